/*
 * Declares an empty interface with no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

public interface IGoodRequest {
}
