/*
 * Marker interface with no methods, so the banner, help and menu beans share one type.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

public interface  HostStoreData {

}
