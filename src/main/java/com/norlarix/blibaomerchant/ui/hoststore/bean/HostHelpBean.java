/*
 * Holds no data; only its type sets it apart among HostStoreData implementations.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

public class HostHelpBean implements HostStoreData {
}
