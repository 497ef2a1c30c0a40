/*
 * Declares an empty Serializable type with no state or methods of its own.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ShopListInfo implements Serializable {

}
