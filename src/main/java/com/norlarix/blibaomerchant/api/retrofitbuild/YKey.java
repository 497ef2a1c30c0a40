/*
 * Runtime-retained method annotation whose key and default value must both be given; the HTTP
 * method defaults to POST and the body flag defaults to true.
 */
package com.norlarix.blibaomerchant.api.retrofitbuild;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface YKey {


    /**
     * key
     */
    String value();

    /**
     * defaultValue
     */
    String defaultValue();

    /**
     * Http请求方法
     */
    String httpMethod() default "POST";

    /**
     * 是否有请求体
     */
    boolean hasBody() default true;

}
