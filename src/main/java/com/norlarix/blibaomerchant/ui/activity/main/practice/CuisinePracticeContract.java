/*
 * Pairs the cooking-method screen's view callbacks with the presenter calls that fetch and delete
 * cooking methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice;

import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;

import java.util.Map;

public interface CuisinePracticeContract {

    interface View extends BaseView {
        /**
         * 做法管理
         */
        void findGoodsCookingCallBack(GoodsCookingInfo info);

        /**
         * Called only after a delete succeeds. Failures go to onFailure.
         */
        void deleteGoodsCookingCallBack();
    }

    interface Presenter {
        /**
         * 做法管理
         */
        void findGoodsCooking(String keyWord);

        /**
         * map carries the request fields. The activity puts a list of uuids under "cooking_uuids".
         */
        void deleteGoodsCooking(Map<String, Object> map);

    }
}
