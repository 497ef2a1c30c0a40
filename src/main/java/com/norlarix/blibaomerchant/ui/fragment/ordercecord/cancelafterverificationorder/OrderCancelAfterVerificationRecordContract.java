/*
 * Defines the roles of an MVP arrangement for the verification order record list. The fragment
 * implements the view, the presenter implements both the presenter and listener roles, and the
 * model answers getOrderRecords through the listener. Control flows from the view into the
 * presenter, down to the model, and back as onSuccess or onFailure followed by onCompleted.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.cancelafterverificationorder;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;

import java.util.List;

public interface OrderCancelAfterVerificationRecordContract {
    interface IOrderRecordModel {
        /**
         * beginTime and endTime arrive as yyyy-MM-dd HH:mm:ss timestamps built by the presenter.
         */
        void getOrderRecords(int shopperId,String beginTime,String endTime);
    }

    interface IOrderRecordPresenter {
        void reLoad();
        void onRefresh();
        void onSearch();
        void openOrderDetail(int p, Intent intent);
    }

    interface IOrderRecordView {
        void initListView(List<MerchandiseVerificationOrder.DataBean> data);
        void updateView();
        void setItemPosition();
        String getQueryParams();
        void openActivityWithIntent(Intent intent);
        void showLoading(int state);
        void showDialog();
        void hideDialog();
        void showToast(String msg);
    }
    interface IOrderRecordListener {
        void onSuccess(List<MerchandiseVerificationOrder.DataBean> orders);
        void onFailure(String msg);
        void onCompleted();
    }
}
