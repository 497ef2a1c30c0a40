/*
 * Declares both sides of the specification-list screen. The presenter takes a name filter for
 * fetching and a parameter map for deleting; the view receives the fetched list or a
 * delete-success signal, on top of BaseView's methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;

import java.util.Map;

public interface SpecificationManagementContract {
    interface  Presenter{
        void findPageSpecificationList(String name);

        void deleteSpecification(Map<String,Object> params);
    }

    interface  View extends BaseView {
        void  findPageSpecificationListCallBack(SpecificationListInfo dishesListInfo);

        void deleteSpecificationCallBack();
    }
}
