package com.norlarix.blibaomerchant.ui.launch.forget;

import com.norlarix.blibaomerchant.base.mvp.BaseView;

import java.util.Map;

/**
 * Splits the screen into two roles: the View gets the success callbacks, and the Presenter takes
 * form values as key-value maps for the two requests.
 */
public interface ForgetPassWordContract {

    interface View extends BaseView {

        void sendMsgCodeCallBack();

        void getBackPasswordCallBack();

    }

    interface Presenter {

        void sendMsgCode(Map<String, Object> map);

        void getBackPassword(Map<String, Object> map);

    }
}
