/*
 * A model that extends BaseModel and adds no requests of its own.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.model;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class EditInfoModel extends BaseModel {
}
