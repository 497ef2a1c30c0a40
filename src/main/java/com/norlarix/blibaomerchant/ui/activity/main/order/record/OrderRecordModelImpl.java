/*
 * Provides the order record model. It loads pages of records from the sync service, reads orders
 * waiting to be uploaded from the local DAO, and uploads one order. Each result goes to the
 * listener passed to the constructor. The services, dao, listener and addSubscription come from
 * BaseModel. Each request is handed to addSubscription with a SubscriberCallBack. That callback
 * turns a success, failure or finish into the matching listener call.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.OrderResultV2;
import com.norlarix.blibaomerchant.entity.UpLoadResult;
import com.norlarix.blibaomerchant.utils.LogUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * @Desc 订单记录的model层，请求网络获取到数据的时候传递给listener
 */
public class OrderRecordModelImpl extends BaseModel<OrderRecordContract.IOrderRecordListener> implements OrderRecordContract.IOrderRecordModel {


    public OrderRecordModelImpl(OrderRecordContract.IOrderRecordListener listener) {
        // attachModel stores the listener that every callback below calls.
        attachModel(listener);
    }

    @Override
    public void getOrderRecords(int itemCount, String startNum, String time_start, String time_end, String shopID, int tag, int page) {
        // startNum and shopID are not passed to the service. Only the item count, the two times,
        // tag and page are sent.
        Observable<OrderResultV2> orderRecord = syncServiceStatic.getAllOrderRecord(itemCount, time_start, time_end, tag, page);

        addSubscription(orderRecord, new SubscriberCallBack<OrderResultV2>() {
            @Override
            protected void onSuccess(OrderResultV2 result) {
                Log.i("order", "订单记录：" + JSON.toJSONString(result));
                if (result.isSuccess()) {
                    listener.onSuccess(result.getData());
                } else {
                    // A server reply without success goes through the same onFailure as a
                    // transport error. The listener therefore sees the message from getMsg in both
                    // cases.
                    onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                listener.onFailure(message);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public void getUpLoadOrders() {
        // Observable.create defers the DAO query until addSubscription subscribes, so the database
        // is read only when the request actually starts.
        final Observable<List<EDEPOrder>> upLoadOrderObservable = Observable.create(new Observable.OnSubscribe<List<EDEPOrder>>() {
            @Override
            public void call(Subscriber<? super List<EDEPOrder>> subscriber) {
                List<EDEPOrder> ordersUpLoad = dao.selectUpLoadOrderAll();
                // The whole list is sent as one item and then the stream completes. An empty list
                // still reaches onSuccessGetUpLoadOrders.
                subscriber.onNext(ordersUpLoad);
                subscriber.onCompleted();
            }
        });
        addSubscription(upLoadOrderObservable, new SubscriberCallBack<List<EDEPOrder>>() {
            @Override
            protected void onSuccess(List<EDEPOrder> list) {
                listener.onSuccessGetUpLoadOrders(list);
            }

            @Override
            protected void onFailure(String message) {
                listener.onFailureGetUpLoadOrders(message);
            }

            @Override
            protected void onFinish() {
                listener.onCompletedGetUpLoadOrders();
            }
        });
    }

    @Override
    public void updateOrSaveOrder(Map<String, Object> params) {
        //得到订单编号
        final String tradenum = (String) params.get("orderNum");
        Map<String, Object> finalParams = params;

        addSubscription(uploadService
                .updateOrderAction_saveOrder(finalParams)//发送订单
                .filter(new Func1<UpLoadResult, Boolean>() {
                    @Override
                    public Boolean call(UpLoadResult result) {
                        // A null reply is dropped here, so map and onSuccess never receive one.
                        return result != null;
                    }
                })
                .map(new Func1<UpLoadResult, Boolean>() {
                    @Override
                    public Boolean call(UpLoadResult upLoadResult) {
                        if (upLoadResult.isSuccess()) {
                            //上传订单成功
                            LogUtil.LI("订单：" + tradenum + " 上传成功");
                            // Both branches delete the local record keyed by tradenum. Only the
                            // returned flag and the log line differ between success and rejection.
                            dao.delete(tradenum);
                            return true;
                        } else {
                            //上传订单失败
                            LogUtil.LI("订单：" + tradenum + " 上传失败" + "    原因：" + upLoadResult.getMsg());
                            dao.delete(tradenum);
                            return false;
                        }
                    }
                }),
                new SubscriberCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    protected void onFailure(String message) {
                    }

                    @Override
                    protected void onFinish() {
                        // onUpLoadComplete is the only signal this upload gives the listener. The
                        // Boolean from map is not passed on.
                        listener.onUpLoadComplete();
                    }
                });

    }
}
