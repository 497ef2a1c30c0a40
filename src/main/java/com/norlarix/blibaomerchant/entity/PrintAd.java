/*
 * A serializable type with no fields or methods, so its instances carry no data.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class PrintAd implements Serializable {

}
