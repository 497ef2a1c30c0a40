/*
 * Declares the view callbacks for a meal-group screen: one receives the list of groups and the
 * other receives one group's detail.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.contract;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;

import java.util.List;

public interface GoodsMealGroupContract {

    /**
     * The detail callback returns the group id with the detail, so the receiver can tell which
     * group the detail belongs to.
     */
    interface View extends BaseView {

        /**
         * 设置返回的套餐项列表数据
         *
         * @param mealGroupBeanList data
         */
        void mealGroupDataCallBack(List<MealGroupBean> mealGroupBeanList);

        /**
         * 设置返回的套餐项详细信息
         *
         * @param mealGroupDetailBeans detail data
         * @param groupId              套餐Id
         */
        void mealGroupDetailDataCallBack(MealGroupDetailBean mealGroupDetailBeans, int groupId);

    }


    interface Presenter  {

    }
}
