/*
 * Pairs the add, update and delete specification requests on the presenter side with one success
 * callback each on the view side. Failures and loading state go through BaseView's methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification;

import com.norlarix.blibaomerchant.base.mvp.BaseView;

import java.util.Map;

public interface AddSpecificationContract {

    interface Presenter{


        void saveSpecificationList(Map<String, Object> params);

        void updateSpecification(Map<String, Object> params);

        void deleteSpecification(Map<String, Object> params);
    }

    interface View extends BaseView{

        void saveSpecificationCallBack();

        void updateSpecificationCallBack();

        void deleteSpecificationCallBack();
    }
}
