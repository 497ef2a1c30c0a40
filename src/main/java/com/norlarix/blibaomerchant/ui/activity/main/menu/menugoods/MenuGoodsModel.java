/*
 * Empty BaseModel subclass for the menu-goods screens, with no members.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class MenuGoodsModel extends BaseModel {

}
