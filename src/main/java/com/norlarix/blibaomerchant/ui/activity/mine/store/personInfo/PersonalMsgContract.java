/*
 * Declares the presenter call that saves staff fields and the view callback that receives loaded
 * staff data.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo;

import com.norlarix.blibaomerchant.base.mvp.IView;

import java.util.Map;

public interface PersonalMsgContract {

    public interface Presenter {

        void updateStaffInfo(Map<String, Object> requestBody);
    }

    public interface View extends IView {

        void staffMsgCallBack(StaffMsgBean staffMsgBean);
    }
}
