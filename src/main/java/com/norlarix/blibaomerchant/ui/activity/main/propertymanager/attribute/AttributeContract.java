/*
 * Defines the two sides of the property management screen: the presenter side starts the category
 * request and the property-list request, and the view side receives their results.
 * AttributePresenter implements the first side and AttributeActivity the second.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.List;
import java.util.Map;

/**
 * 属性管理
 */
public interface AttributeContract {

    interface Presenter{
        void findPropType();
        void findPropertyPage(Map<String, Object> shopperParams);
    }

    interface IView extends BaseView{
        void findPropertyPageCallBack(ProperManagerHostInfo bean);
        void findPropTypeCallBack(List<FindPropTypeInfo> findPropTypeInfo);
    }
}
