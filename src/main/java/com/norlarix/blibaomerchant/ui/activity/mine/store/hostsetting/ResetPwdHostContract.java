/*
 * Declares the single success callback the reset-password screen gets, on top of IView's messaging
 * methods.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import com.norlarix.blibaomerchant.base.mvp.IView;

public class ResetPwdHostContract {
    //重置登陆密码的
    interface View extends IView {

        void updateOrgObjectPasswordByIdCallBack();
    }
}
