/*
 * Declares the two sides of the phone-binding screen. The presenter sends a verification code,
 * checks a code, and binds or updates a phone number. The view gets one callback for each success,
 * or onFailure with a message.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;

import java.util.Map;

public interface BindPhoneContract {
    interface View extends IView{
        void sendMsgCodeCallBack(String result);

        void bindPhoneCallBack(String result);

        /**
         * The presenter hands back the type it was given in checkMsgCode unchanged, so the view
         * can tell which flow the code check belonged to.
         */
        void checkMsgCallBack(int type,String result);

        void updatePhoneCallBack(String result);

        void onFailure(String str);
    }

    interface Presenter{
        void sendMsgCode(String phoneNum);

        void bindPhoneNum(Map<String, Object> paramsMap);

        void checkMsgCode(Map<String, Object> paramsMap,int type);

        void updatePhoneNum(Map<String, Object> paramsMap);
    }
}
