/*
 * Empty class that only implements HomeData, adding no state.
 */
package com.norlarix.blibaomerchant.entity.main;

public class FootBean implements HomeData{
}
