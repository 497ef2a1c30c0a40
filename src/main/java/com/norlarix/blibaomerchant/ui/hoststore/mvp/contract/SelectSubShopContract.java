/*
 * Pairs a presenter that fetches the sub-shop list from a parameter map with the view callback
 * that receives the resulting StoreManage.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.StoreManage;

import java.util.Map;

public interface SelectSubShopContract {
    interface View extends IView {
        void getSubShopperListCallBack(StoreManage storeManage);
    }

    interface Presenter {
        void getSubShopperList(Map<String, Object> map);
    }
}
