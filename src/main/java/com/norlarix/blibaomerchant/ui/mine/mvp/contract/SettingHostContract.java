/*
 * Declares the settings screen's roles. The presenter loads the account details and checks the
 * pay-password state. The view receives a LoginInfo, a count, or a failure message.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.LoginInfo;

public interface SettingHostContract {
    interface View extends IView{
        void userDetailCallBack(LoginInfo bean);

        /**
         * Receives the count field parsed from the pay-password check response, which may be null
         * if the field is absent.
         */
        void setPayPasswordCallBack(Integer count);

        void onFailure(String message);
    }

    interface Presenter{
        void getSettingSecureDetail();

        void checkPayPassWord();
    }
}
