/*
 * Serializable class with no fields or methods of its own.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {

}
