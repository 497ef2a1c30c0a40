/*
 * Declares the host report screen's two-way contract: the presenter takes request parameter maps,
 * and the view receives header totals, a shop list and sub-shop results.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;

import java.util.List;
import java.util.Map;

public interface HostReportContract {
    interface View extends IView {
        void onHeadData(BusinessesBean businessesBean);

        /**
         * onTop comes back exactly as the caller passed it to getHostReportShopListData.
         */
        void onShopList(List<BusAllDataBean> busAllDataBeans, boolean onTop);


        void setSubShopperList(StoreManage storeManage);

        void getSubShopperListComplete();
    }

    interface Presenter {

        void getHostStoreData(Map<String, Object> map);

        void getHostReportShopListData(Map<String, Object> map, boolean onTop);
    }
}
