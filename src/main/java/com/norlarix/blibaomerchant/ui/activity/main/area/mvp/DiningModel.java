/*
 * Empty BaseModel subclass with no fields or methods of its own.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area.mvp;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class DiningModel extends BaseModel {
}
