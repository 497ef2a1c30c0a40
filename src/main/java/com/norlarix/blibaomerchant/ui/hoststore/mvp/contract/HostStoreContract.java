/*
 * Pairs a presenter that requests the host store's business data from a parameter map with the one
 * view callback that receives the result.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;

import java.util.Map;

public interface HostStoreContract {
    interface View extends IView {
        void getHostStoreDataCallBack(BusinessesBean businessesBean);
    }

    interface Presenter {
        void getHostStoreData(Map<String, Object> map);
    }
}
