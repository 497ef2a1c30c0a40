/*
 * Runs the screen's three background jobs as subscriptions and sends each outcome to the listener
 * given to the constructor. The first fetches a page of order records from the server. The second
 * reads all pending orders from the local dao as a single emitted list. The third uploads one
 * order, then deletes its local row whether the server accepts or rejects it.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.electronicorder;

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

public class OrderElectronicRecordModelImpl extends BaseModel<OrderElectronicRecordContract.IOrderRecordListener>
        implements OrderElectronicRecordContract.IOrderRecordModel {
    public OrderElectronicRecordModelImpl(OrderElectronicRecordContract.IOrderRecordListener iOrderRecordListener) {
        super();
        // Registers the callback target before any request is made.
        attachModel(iOrderRecordListener);
    }

    @Override
    public void getOrderRecords(int storeId, String startTime, String endTime, String queryFlag, String queryItem, int curpage, int numsPerPage) {
        addSubscription(syncServiceStatic
                        .getAllStaffOrderRecord(storeId, startTime, endTime, queryFlag, curpage, numsPerPage),
                new SubscriberCallBack<OrderResultV2>() {
                    @Override
                    protected void onSuccess(OrderResultV2 orderResult) {
                        // A response counts as success only when it is present, flagged successful
                        // and carries data; anything else is treated as a failure with the server
                        // message.
                        if (orderResult != null && orderResult.isSuccess() && orderResult.getData() != null) {
                            listener.onSuccess(orderResult.getData());
                        } else {
                            // Goes through this callback's own onFailure, so the listener gets one
                            // failure path.
                            onFailure(orderResult.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        listener.onFailure(errorMsg);
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after success or failure, so the presenter gets onCompleted either
                        // way.
                        listener.onCompleted();
                    }


                }
        );
    }

    @Override
    public void getUpLoadOrders() {
        // The dao read is wrapped so it emits exactly one list and then completes, letting it
        // share the subscription handling used for network calls.
        addSubscription(Observable.create(new Observable.OnSubscribe<List<EDEPOrder>>() {
                    @Override
                    public void call(Subscriber<? super List<EDEPOrder>> subscriber) {
                        subscriber.onNext(dao.selectUpLoadOrderAll());
                        subscriber.onCompleted();
                    }
                }),
                new SubscriberCallBack<List<EDEPOrder>>() {
                    @Override
                    protected void onSuccess(List<EDEPOrder> orders) {
                        listener.onSuccessGetUpLoadOrders(orders);
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        listener.onFailureGetUpLoadOrders(errorMsg);
                    }

                    @Override
                    protected void onFinish() {
                        listener.onCompletedGetUpLoadOrders();
                    }
                }
        );
    }

    @Override
    public void updateOrSaveOrder(Map<String, Object> paramsMap) {
        // Read before the request so the log lines and the delete inside the map step can use it.
        final String orderNum = (String) paramsMap.get("orderNum");
        addSubscription(uploadService.updateOrderAction_saveOrder(paramsMap)
                        .filter(new Func1<UpLoadResult, Boolean>() {
                            @Override
                            public Boolean call(UpLoadResult upLoadResult) {
                                // Null responses are dropped here, so the map step never sees
                                // null.
                                return upLoadResult != null;
                            }
                        })
                        .map(new Func1<UpLoadResult, Boolean>() {
                            @Override
                            public Boolean call(UpLoadResult upLoadResult) {
                                if (upLoadResult.isSuccess()) {
                                    LogUtil.LI("订单：" + orderNum + " 上传成功");
                                    dao.delete(orderNum);
                                    return true;
                                }
                                LogUtil.LI("订单：" + orderNum + " 上传失败    原因：" + upLoadResult.getMsg());
                                // The local row is deleted on failure as well; only the returned
                                // Boolean and the log text differ.
                                dao.delete(orderNum);
                                return false;
                            }
                        })

                , new SubscriberCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }

            @Override
            protected void onFailure(String errorMsg) {

            }

            @Override
            protected void onFinish() {
                // Fires once for each updateOrSaveOrder call.
                listener.onUpLoadComplete();
            }
        }
        );


    }
}
