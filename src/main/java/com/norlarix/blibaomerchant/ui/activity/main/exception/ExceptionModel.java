/*
 * Sends payment-state queries for locally stored exception orders and brings the local store in
 * line with each answer. Queries go through payService with the "blibao.trade.query" method. A
 * single query is built by the presenter; a batch maps each order to request parameters and
 * flat-maps them into query calls. When a payment is confirmed, an order with source 5 first gets
 * a settlement call; then the local record is deleted and the listener's onSuccess runs. onFinish
 * always reaches the listener so the presenter can hide its dialog.
 */
package com.norlarix.blibaomerchant.ui.activity.main.exception;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ExceptionModel extends BaseModel<ExceptionContract.IListener> implements ExceptionContract.IModel {
    /**
     * Counts confirmed orders in the current batch; the batch's onFinish shows the count and
     * resets it to 0.
     */
    private int successCount = 0;

    public ExceptionModel(ExceptionContract.IListener listener) {
        super();
        attachModel(listener);
    }

    public void queryOrderState(Map<String, Object> map, final EDEPOrder record) {
        // The order number is read back from the parameter map, so the caller must put it under
        // "order_num" as a String.
        final String orderNumLocal = (String) map.get("order_num");
        addSubscription(payService.pay(orderNumLocal, "blibao.trade.query", JSON.toJSONString(map)), new
                SubscriberCallBack<PayResult>() {

                    @Override
                    protected void onSuccess(PayResult result) {

                        // A single query counts as paid only when sub_code is TRADE_SUCCESS and
                        // data is present. The batch path instead tests result.isSuccess().
                        if ("TRADE_SUCCESS".equals(result.getSub_code()) && result.getData() != null) {
                            LogUtil.LE("支付成功");
                            EDEPOrder order = dao.selectByOrderNum(orderNumLocal);
                            if (order != null) {
                                // Orders with source 5 also get a settlement call, which runs
                                // asynchronously; the local delete does not wait for it, and a
                                // failed settlement stores the record again.
                                if (order.getOrderSource() == 5) {
                                    settleAccounts(result, order);
                                }
                                dao.delete(orderNumLocal);
                            }

                            listener.onSuccess(result);
                        } else {
                            LogUtil.LE("支付异常");
                            // The message prefers sub_msg and falls back to msg when sub_msg is
                            // empty. It is stored on the record via dao.update and passed to the
                            // listener, which opens the delete dialog.
                            record.setErrorMsg(TextUtils.isEmpty(result.getSub_msg()) ? result.getMsg() : result
                                    .getSub_msg());
                            dao.update(record);
                            listener.onFailure(TextUtils.isEmpty(result.getSub_msg()) ? result.getMsg() : result
                                    .getSub_msg(), orderNumLocal);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        listener.onFinish();
                    }

                    // A failed single query only shows its message; the order's state is unknown.
                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                    }


                });

    }

    public void queryAllOrderState(List<EDEPOrder> edepOrderList) {

        // Each order becomes a map of order_num, machine_id and store_id, with the last two read
        // from SpUtil. flatMap merges the query calls, so results can come back in any order. That
        // is why the handler looks the order up by the number in the response rather than by input
        // position.
        addSubscription(Observable.from(edepOrderList).map(new Func1<EDEPOrder, Map<String, Object>>() {
            @Override
            public Map<String, Object> call(EDEPOrder edepOrder) {
                Map<String, Object> map = new HashMap<>();
                map.put("order_num", edepOrder.getOrderNum());
                map.put("machine_id", SpUtil.getLong("machineId"));
                map.put("store_id", SpUtil.getInt("shopperId"));
                return map;
            }
        }).flatMap(new Func1<Map<String, Object>, Observable<PayResult>>() {
            @Override
            public Observable<PayResult> call(Map<String, Object> map) {
                String orderNumLocal = (String) map.get("order_num");
                return payService.pay(orderNumLocal, "blibao.trade.query", JSON.toJSONString(map));
            }
        }), new SubscriberCallBack<PayResult>() {

            @Override
            protected void onSuccess(PayResult result) {

                // Results that are not successful, or that have no data, are skipped in a batch:
                // nothing is updated locally and the listener is not called.
                if (result.isSuccess() && result.getData() != null) {
                    successCount++;
                    EDEPOrder order = dao.selectByOrderNum(result.getData().getOrder_num());
                    if (order != null) {
                        if (order.getOrderSource() == 5) {
                            settleAccounts(result, order);
                        }
                        dao.delete(result.getData().getOrder_num());
                    }
                    listener.onSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }


            @Override
            protected void onFinish() {
                // Runs once the merged stream ends. For example, after three confirmed results the
                // toast reads "3笔异常订单校验成功" and the counter returns to 0 for the next batch.
                listener.onFinish();
                ToastUtil.showShort(successCount + "笔异常订单校验成功");
                successCount = 0;
            }
        });
    }

    /**
     * Sends the order number, pay model, buyer and receipt amounts and trade number from the query
     * data, with both promotion amounts converted by String.valueOf; result.getData() must be
     * non-null. Callers delete the local record right after starting this call. A settlement
     * failure saves the record back into the store, undoing that delete.
     */
    public void settleAccounts(PayResult result, final EDEPOrder record) {
        addSubscription(o2oService.settleAccounts(result.getData().getOrder_num(),
                result.getData().getPay_model(),
                result.getData().getBuyer_pay_amount(),
                result.getData().getTrade_no(),
                result.getData().getReceipt_amount(),
                String.valueOf(result.getData().getShop_promotion_amount()),
                String.valueOf(result.getData().getPay_platform_promotion_amount())), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order order) {
                LogUtil.LE("在线订单结账成功");
            }

            @Override
            protected void onFailure(String msg) {
                dao.save(record);
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

}
