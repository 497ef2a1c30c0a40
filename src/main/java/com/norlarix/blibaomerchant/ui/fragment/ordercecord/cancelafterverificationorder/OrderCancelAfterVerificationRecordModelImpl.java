/*
 * Requests one shopper's verification records for a time window through the inherited syncService
 * and reports the outcome to the listener given to its constructor. That listener is the
 * presenter, so results, errors and completion all flow back there.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.cancelafterverificationorder;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;

public class OrderCancelAfterVerificationRecordModelImpl
        extends BaseModel<OrderCancelAfterVerificationRecordContract.IOrderRecordListener>
        implements OrderCancelAfterVerificationRecordContract.IOrderRecordModel {

    public OrderCancelAfterVerificationRecordModelImpl(OrderCancelAfterVerificationRecordContract.IOrderRecordListener iOrderRecordListener) {
        // Stores the listener in the base class, where the callbacks below read it as listener.
        attachModel(iOrderRecordListener);
    }

    @Override
    public void getOrderRecords(int shopperId, String beginTime, String endTime) {
        // The service call always carries "SETTLE" as its fourth argument.
        addSubscription(syncService.orderMerchandiseVerificationRecord(shopperId, beginTime, endTime,"SETTLE"),
                new SubscriberCallBack<MerchandiseVerificationOrder>() {
                    @Override
                    protected void onSuccess(MerchandiseVerificationOrder res) {
                        Log.i("order","核销订单记录："+ JSON.toJSONString(res));
                        // A response that arrives but reports failure is routed to the same
                        // onFailure as a transport error, carrying the server's message.
                        if (res.isSuccess()) {
                            listener.onSuccess(res.getData());
                        } else {
                            onFailure(res.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onFailure(msg);
                    }

                    @Override
                    protected void onFinish() {
                        // Lets the presenter dismiss the search dialog once the request ends.
                        listener.onCompleted();
                    }
                });
    }
}
