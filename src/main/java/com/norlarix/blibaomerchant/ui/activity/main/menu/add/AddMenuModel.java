/*
 * Empty model that AddMenuPresenter creates through createModel; it holds no state.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class AddMenuModel extends BaseModel {
}
