package com.norlarix.blibaomerchant.ui.launch.register_old;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

/**
 * 注册的model层
 */
public class RegisterModel extends BaseModel implements RegisterContract.Model {

}
