/*
 * Declares the account-password screen's roles. The presenter updates the login password and sets,
 * updates or checks a pay password from caller-built parameter maps. The view gets a matching
 * callback for each success and onFailure with a message on error.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;

import java.util.Map;

public interface SetAccountPwdContract {
    interface View extends IView {
        void setPayCallBack(String result);

        /**
         * SetAccountPwdPresenter passes the new password taken from its request map here, not a
         * server result.
         */
        void updateCallBack(String pwd);

        void updatePayCallBack(String result);

        void checkOldPwdCallBack(String result);

        void onFailure(String result);
    }

    interface Presenter {
        void setUserPayPassword(Map<String, Object> paramsMap);

        void updateUserPasswordByUsername(Map<String, Object> paramsMap);

        void updatePayPassword(Map<String, Object> paramsMap);

        void checkOldPassWord(Map<String, Object> paramsMap);
    }
}
