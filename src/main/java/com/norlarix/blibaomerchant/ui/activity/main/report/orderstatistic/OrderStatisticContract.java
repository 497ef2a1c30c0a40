/*
 * Declares the model, view and listener roles for the order statistics screen; the presenter
 * reaches the screen only through IView and reaches the network only through IModel.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import com.norlarix.blibaomerchant.entity.OrderComeFromStatistics;
import com.norlarix.blibaomerchant.entity.OrderReportBean;
import com.norlarix.blibaomerchant.entity.OrderReportThendBean;

import java.util.Map;

import rx.Observable;

public interface OrderStatisticContract {

    interface IModel {
        Observable getOrderComeFromStatistics(Map map);
    }

    interface IView {
        /**
         * Returning null makes the presenter fall back to the store ids of the cached login.
         */
        default String getStoreIds() {
            return null;
        }

        void initListView();

        void showMsg(String msg);

        void setOrderComeFromStatistics(OrderComeFromStatistics orderComeFromStatistics);

        /**
         * The empty defaults let a view ignore the trend and summary results; the activity here
         * overrides neither of them.
         */
        default void callbackOfTrendStaticstics(OrderReportThendBean orderReportThendBean) {

        }

        default void callbackOfStaticstics(OrderReportBean orderComeFromStatistics) {

        }

        void showDialog();

        void hideDialog();
    }

    /**
     * Empty marker that the presenter implements so it can be handed to the model.
     */
    interface IListener {

    }
}
