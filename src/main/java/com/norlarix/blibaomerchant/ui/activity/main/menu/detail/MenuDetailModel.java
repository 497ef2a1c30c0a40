/*
 * An empty BaseModel subclass, returned by MenuDetailPresenter.createModel.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.detail;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class MenuDetailModel extends BaseModel {
}
