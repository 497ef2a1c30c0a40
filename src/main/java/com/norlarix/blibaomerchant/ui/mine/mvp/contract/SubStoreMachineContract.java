/*
 * Declares a search over machines: the presenter takes a search string, and the view receives a
 * single MachineBean or a failure message.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.MachineBean;

public interface SubStoreMachineContract {
    interface View extends IView{
        void findMachineListCallBack(MachineBean machineBean);

        void onFailure(String result);
    }
    interface Presenter{
        void findMachineList(String searchContent);
    }
}
