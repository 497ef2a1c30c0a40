/*
 * Pairs the three operations the add/edit screen requests, each taking a parameter map, with the
 * view callbacks the presenter calls after each one succeeds.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking;

import com.norlarix.blibaomerchant.base.mvp.BaseView;

import java.util.Map;

/**
 * 新增做法
 */

public interface AddCookingContract {

    interface Presenter {

        void deleteGoodsCooking(Map<String, Object> maps);

        void saveGoodsCooking(Map<String, Object> maps);

        void updateGoodsCooking(Map<String, Object> maps);
    }

    interface View extends BaseView {

        void deleteGoodsCookingCallBack();

        void saveGoodsCookingCallBack(String name);

        void updateGoodsCookingCallBack();
    }
}
