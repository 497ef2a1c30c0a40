/*
 * Runtime-retained annotation, allowed on types or methods, that names one UrlEnum service;
 * CloudPrinterApi carries it at type level.
 */
package com.norlarix.blibaomerchant.api.retrofitbuild;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.METHOD})
public @interface YUrl {

    UrlEnum value();

}
