/*
 * Pairs the register screen's callbacks with the presenter's two requests, each of which takes a
 * map from field name to value that becomes the request body.
 */
package com.norlarix.blibaomerchant.ui.launch.register;

import com.norlarix.blibaomerchant.base.mvp.BaseView;

import java.util.Map;

public interface RegisterContract {
    // view interface
    interface View extends BaseView {
        void sendMsgCodeCallBack();
        void saveFastregisterCallBack(); // register
    }
    interface Presenter {
        void sendMsgCode(Map<String, Object> map);
        void saveFastregister(Map<String, Object> map);
    }
}
