/*
 * MVP contract for the order-record screen, with separate roles for the view, presenter, model and
 * model listener. The model reports every result through IOrderRecordListener. It covers two
 * flows: the paged remote record query, and reading local pending orders then uploading them one
 * at a time.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.electronicorder;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;

import java.util.List;
import java.util.Map;

public interface OrderElectronicRecordContract {
    /**
     * The record query and the pending-order read each report success or failure and then a
     * completion call. onUpLoadComplete ends each single-order upload.
     */
    interface IOrderRecordListener {
        void onSuccess(List<OrderRecordV2> data);

        void onFailure(String message);

        void onCompleted();

        void onCompletedGetUpLoadOrders();

        void onFailureGetUpLoadOrders(String message);

        void onSuccessGetUpLoadOrders(List<EDEPOrder> edepOrderList);

        void onUpLoadComplete();

    }

    interface IOrderRecordModel {
        /**
         * curpage and numsPerPage select the page; the times are the range taken from the view.
         */
        void getOrderRecords(int storeId, String startTime, String endTime, String queryFlag, String queryItem, int curpage, int numsPerPage);

        void getUpLoadOrders();

        /**
         * The map must carry the order number as a String under "orderNum".
         */
        void updateOrSaveOrder(Map<String, Object> paramsMap);
    }


    interface IOrderRecordPresenter {
        void onSearch();

        void onRefresh();

        void onLoad();

        void getUpLoadOrders();

        void reLoad();

        void openOrderDetail(int position, Intent intent);
    }

    interface IOrderRecordView {
        /**
         * Returns the range as "start,end".
         */
        String getQueryParams();

        void initListView(List<OrderRecordV2> data);

        void updateView();

        void openActivityWithIntent(Intent intent);

        void showLoading(int status);

        void showDialog();

        void hideDialog();

        void showUpLoadDialog();

        void hideUpLoadDialog();

        void showToast(String message);

        void setItemPosition();
    }
}
