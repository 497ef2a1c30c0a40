/*
 * Holds the presenter as its callback through attachModel and passes the request map unchanged to
 * the API manager's static instance. It returns the RxJava 1 Observable without subscribing, and
 * the presenter runs it.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import java.util.Map;

import rx.Observable;

public class OrderStatisticModel extends BaseModel<OrderStatisticContract.IListener> implements OrderStatisticContract.IModel {

    public OrderStatisticModel(OrderStatisticContract.IListener callBack) {
        attachModel(callBack);
    }

    @Override
    public Observable getOrderComeFromStatistics(Map map) {
        return ApiManager.getSyncInstanceStatic().getOrderComeFromStatistics(map);
    }
}
