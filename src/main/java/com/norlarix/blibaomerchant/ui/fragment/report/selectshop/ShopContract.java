/*
 * Defines the contract for the shop picker: the presenter fetches organizations and shops and
 * returns the results through the two view callbacks.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import java.util.List;

public interface ShopContract {

    interface IView extends BaseView {

        void findorgCallback(List<OrgTreeBean> list);

        void subStoreCallBack(List<SubStoreBean> list);
    }

    interface IPresenter {
        void getSubStoreList(ShopCondition condition);
    }
}
