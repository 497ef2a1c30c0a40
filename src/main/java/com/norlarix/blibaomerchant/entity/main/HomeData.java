/*
 * Marker interface with no methods; implementing it only tags a class as HomeData.
 */
package com.norlarix.blibaomerchant.entity.main;

public interface  HomeData {}
