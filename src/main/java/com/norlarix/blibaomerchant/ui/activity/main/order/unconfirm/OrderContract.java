/*
 * Declares the four roles of the order-list MVP cycle. The view shows orders and progress, the
 * presenter takes user actions, and the model fetches one of four order lists. The model reports
 * back to the presenter through the listener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.PayResult;

import java.util.List;

/**
 * MVP-Contract
 */
public interface OrderContract {
    interface IUnConfirmView {
        void initListView(List<Order> orders);

        void updateView();

        void openActivityWithIntent(Intent intent);

        void showLoading(int status);

        String getQueryParames();

        void showDialog();

        void hideDialog();
    }

    interface IUnConfirmPresenter {
        void onLoad();

        void onRefresh(int operation);

        void reLoad();

        void onSearch();

        void openOrderDetail(int position, Intent intent);
    }

    /**
     * OrderPresenterImpl implements this interface. OrderModelImpl reports results through
     * onSuccess or onFailure and calls onCompleted from its finish callback.
     */
    interface IUnConfirmListener {
        void onSuccess(List<Order> orders);

        void refundSuccess(PayResult payResult);

        void onFailure(String msg);

        void onCompleted();
    }

    interface IUnConfirmModel {

        void getUnconfirmedOrder(int shopperId, long lastId, String queryParames);

        void getProcessOrder(int shopperId, long lastId, String queryParames);

        void getFinishedOrder(int shopperId, long lastId, String queryParames);

        void getRefundOrder(int shopperId, long lastId, String queryParames);

    }
}
