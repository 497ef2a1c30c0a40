/*
 * Menu-template model that adds nothing to BaseModel; the presenter creates it.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class MenuTemplateModel extends BaseModel {
}
