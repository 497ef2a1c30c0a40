/*
 * Declares the MVP contracts for the order record screen. The model fetches a page of records,
 * reads the locally pending upload orders and uploads one order. It reports each outcome to a
 * listener through success, failure and completion callbacks. The presenter interface lists the
 * user actions, and the view interface lists what the presenter may update on screen.
 * OrderRecordActivity implements the view, and OrderRecordModelImpl implements the model.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;

import java.util.List;
import java.util.Map;

public interface OrderRecordContract {
    /**
     * mvp model 层
     */
    public interface IOrderRecordModel {
        /**
         * In OrderRecordModelImpl, time and currentTime are sent as the start and end of the date
         * range. tag and page are also forwarded to the service.
         */
        void getOrderRecords(int itemCount, String startNum, String time, String currentTime, String shopID, int tag, int page);

        void getUpLoadOrders();

        void updateOrSaveOrder(Map<String, Object> params);

    }

    public interface IOrderRecordListener {
        void onSuccess(List<OrderRecordV2> orders);

        void onSuccessGetUpLoadOrders(List<EDEPOrder> orders);

        void onFailure(String message);

        void onFailureGetUpLoadOrders(String message);

        void onCompleted();

        void onCompletedGetUpLoadOrders();

        /**
         * Sent when a single order upload from updateOrSaveOrder finishes. It carries no success
         * flag.
         */
        void onUpLoadComplete();

    }

    public interface IOrderRecordPresenter {
        void onRefresh();

        void onLoad();

        void onSearch();

        void openOrderDetail(int i, Intent intent);

        void reLoad();

        void getUpLoadOrders();


    }

    public interface IOrderRecordView {
        void initListView(List<OrderRecordV2> orders);

        void updateView();

        /**
         * OrderRecordActivity returns the start and end dates joined by a comma.
         */
        String getQueryParams();

        void openActivityWithIntent(Intent intent);

        void showLoading(int tag);

        void showDialog();

        void hideDialog();

        void showUpLoadDialog();

        void hideUpLoadDialog();

        void showToast(String message);

    }
}
