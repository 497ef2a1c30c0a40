/*
 * Model for the dining index screen, adding nothing to BaseModel.
 */
package com.norlarix.blibaomerchant.ui.table.mvp;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class DiningIndexModel extends BaseModel {
}
