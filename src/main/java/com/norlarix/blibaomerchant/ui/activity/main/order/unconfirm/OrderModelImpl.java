/*
 * Fetches one of four order lists from o2oService (unconfirmed, in progress, finished or refund)
 * and reports back to the presenter. Each method subscribes a SubscriberCallBack that logs the raw
 * result as JSON. If the result is marked successful, the orders go to listener.onSuccess; if not,
 * the result's message goes through the callback's own onFailure. listener.onCompleted is called
 * from onFinish. Before reporting, the unconfirmed request also records the newly added items of
 * the first order in the OrderItem singleton.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderResult;
import com.norlarix.blibaomerchant.event.OrderItem;
import com.norlarix.blibaomerchant.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderModelImpl extends BaseModel<OrderContract.IUnConfirmListener>
        implements OrderContract.IUnConfirmModel {

    public OrderModelImpl(OrderContract.IUnConfirmListener listener) {
        // Hands the presenter to BaseModel; the callbacks below report through its listener field.
        attachModel(listener);
    }

    @Override
    public void getUnconfirmedOrder(int shopperId, long lastId, String queryParames) {
        addSubscription(o2oService.getUnconfirmedOrder(shopperId, queryParames), new SubscriberCallBack<OrderResult>() {
            @Override
            protected void onSuccess(OrderResult result) {
                LogUtil.LI("未确认订单：" + JSON.toJSONString(result));
                // A response can arrive and still be marked unsuccessful. Its message then takes
                // the same onFailure path as the failures that SubscriberCallBack reports itself.
                if (result.isSuccess()) {

                    //更新是否有新增的商品
                    List<Order> orders = result.getOrders();
                    // Only the first order is checked, and every item with isAdd equal to 1 is
                    // collected. An order whose items are flagged 1, 0, 1 stores a two-item list.
                    // With no orders, the earlier OrderItem value stays as it was.
                    if (orders != null && orders.size() > 0) {
                        List<Item> orderMenuItem = orders.get(0).getItems();
                        ArrayList<Item> orderIsAdds = new ArrayList<>();
                        for(Item item : orderMenuItem){
                            if(item.getIsAdd() == 1){
                                orderIsAdds.add(item);
                            }
                        }
                        OrderItem.getInstance().setOrderIsAdds(orderIsAdds);
                    }

                    listener.onSuccess(result.getOrders());
                } else {
                    // Calls this callback's own onFailure, which forwards the message to the
                    // presenter.
                    onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                // The presenter closes its search dialog here.
                listener.onCompleted();
            }
        });
    }

    @Override
    public void getProcessOrder(int shopperId, long lastId, String queryParames) {
        addSubscription(o2oService.getProcessOrder(shopperId, queryParames), new SubscriberCallBack<OrderResult>() {
            @Override
            protected void onSuccess(OrderResult result) {
                LogUtil.LI("进行中订单：" + JSON.toJSONString(result));
                if (result.isSuccess()) {
                    listener.onSuccess(result.getOrders());
                } else {
                    onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public void getFinishedOrder(int shopperId, long lastId, String queryParames) {
        addSubscription(o2oService.getFinishedOrder(shopperId, queryParames), new SubscriberCallBack<OrderResult>() {
            @Override
            protected void onSuccess(OrderResult result) {
                LogUtil.LI("已完成订单：" + JSON.toJSONString(result));
                if (result.isSuccess()) {
                    // The orders go to the presenter unchanged; for type 35, the presenter copies
                    // them into its shared list.
                    listener.onSuccess(result.getOrders());
                } else {
                    onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public void getRefundOrder(int shopperId, long lastId, String queryParames) {
        // Same flow as the other three requests, sent to the refund endpoint.
        addSubscription(o2oService.getRefundOrder(shopperId, queryParames), new SubscriberCallBack<OrderResult>() {
            @Override
            protected void onSuccess(OrderResult result) {
                LogUtil.LI("退款订单：" + JSON.toJSONString(result));
                if (result.isSuccess()) {
                    listener.onSuccess(result.getOrders());
                } else {
                    onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }
}
