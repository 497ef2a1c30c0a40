/*
 * Defines both sides of the attribute batch screen: the view receives results for the list, batch
 * delete and sellout requests, and the presenter takes each request as a parameter map.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.Map;

public interface AttrManagerContract {
    interface IView extends BaseView{
        void findPropertyPageCallBack(ProperManagerHostInfo propertyBean);
        void deletePropertyForBatch(String message);
        void saveGoodsPropSelloutCallback(String message);
    }
    interface Presenter{
        void findPropertyPage(Map<String,Object> map);
        void deletePropForBatch(Map<String,Object> map);
        void saveGoodsPropSellout(Map<String,Object> map);
    }

}
