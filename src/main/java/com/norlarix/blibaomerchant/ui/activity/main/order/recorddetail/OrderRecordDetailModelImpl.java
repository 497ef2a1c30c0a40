/*
 * Runs the network calls behind the order detail screen and reports each outcome to the listener
 * given at construction. Every method subscribes through addSubscription with a
 * SubscriberCallBack. Its onSuccess checks the response's success flag and routes the result
 * either to a listener success method or to a failure method. Its onFailure relays errors, and its
 * onFinish reports onCompleted. Failures from the detail load go to onFailure, and failures from
 * the password and refund calls go to onDetailFailure.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.ApiException;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.RefundOrder;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OrderRecordDetailModelImpl extends BaseModel<OrderRecordDetailContract.IOrderRListener> implements OrderRecordDetailContract.IOrderRModel {
    public OrderRecordDetailModelImpl(OrderRecordDetailContract.IOrderRListener iOrderRListener) {
        // The attached listener becomes the listener field that every callback below uses.
        attachModel(iOrderRListener);
    }

    @Override
    public void hasRefundPwd(int shopper_id, String order_num) {
        addSubscription(syncService.hasRefundPwd(shopper_id, order_num), new SubscriberCallBack<RefundOrder>() {
            @Override
            protected void onSuccess(RefundOrder order) {
                // A response whose success flag is false goes through this callback's own
                // onFailure, so the server message reaches onDetailFailure.
                if (order.isSuccess()) {
                    listener.onSuccess(order);
                } else {
                    onFailure(order.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onDetailFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public void setPWDAndAlipayRefund(final OrderRecordV2 order, String password, int shopperId, final String setPwd, final String order_num, String refund_reason, String refund_job_num) {
        // Chains two requests: the refund is requested only after the call that sets the refund
        // password returns success.
        addSubscription(uploadService.setRefundPwd(password, shopperId, setPwd).flatMap(new Func1<HttpResult, Observable<PayResult>>() {
            @Override
            public Observable<PayResult> call(HttpResult result) {
                // Throwing inside flatMap ends the stream with an error, so the refund request is
                // never issued.
                if (result == null) {
                    throw new ApiException("网络请求失败了，请检查网络状态！");
                }
                if (!result.isSuccess()) {
                    throw new ApiException(result.getMsg());
                }
                // The newly set password is used as the refund password in the payload.
                Map<String, Object> map = payModeParams(setPwd, order);
                // The order_num argument, not the order's own number, is the key passed to the pay
                // call.
                return payService.pay(order_num, "blibao.trade.refund", JSON.toJSONString(map));
            }
        }), new SubscriberCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult result) {
                if (result.isSuccess()) {
                    listener.onSuccess(result.getMsg());
                } else {
                    // The message joins msg and sub_msg with a comma, for example "fail,reason".
                    listener.onDetailFailure(result.getMsg() + "," + result.getSub_msg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onDetailFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public void alipayRefund(String orderNum, Map<String, Object> map) {
        // Sends the refund straight away with a payload that the caller has already built.
        addSubscription(payService.pay(orderNum, "blibao.trade.refund", JSON.toJSONString(map)), new SubscriberCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult result) {
                if (result.isSuccess()) {
                    listener.onSuccess(result.getMsg());
                } else {
                    listener.onDetailFailure(result.getMsg() + "," + result.getSub_msg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onDetailFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public void getOrderDetailInfo(int shopper_id, String order_num) {
        addSubscription(syncServiceStatic.getOrderDetail(shopper_id, order_num),
                new SubscriberCallBack<OrderDetailInfo>() {
                    @Override
                    protected void onSuccess(OrderDetailInfo orderDetailInfo) {
                        if (orderDetailInfo != null && orderDetailInfo.isSuccess()) {
                            listener.onSuccess(orderDetailInfo);
                        } else {
                            // Detail failures go to onFailure, which in the presenter also
                            // switches the loading state to 3.
                            listener.onFailure(orderDetailInfo.getMsg());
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

    /**
     * Builds the refund payload for the set-password flow; refund_fee is always the order's
     * total_fee here.
     */
    private Map<String, Object> payModeParams(String refund_password, OrderRecordV2 order) {
        String refund_reason = "正常退款";
        Map<String, Object> map = new HashMap<>();
        map.put("order_num", order.getOrder_num());
        map.put("password", refund_password);
        map.put("machine_id", SpUtil.getLong("machineId"));
        map.put("refund_fee", order.getTotal_fee());
        map.put("refund_reason", refund_reason);
        map.put("shopper_id", SpUtil.getInt("shopperId"));
        String refund_job_num = SpUtil.getString("jobNum");
        // When no job number is stored, the shop name is sent instead; for example, jobNum "" with
        // shopName "A" sends "A".
        if (refund_job_num.isEmpty()) {
            refund_job_num = SpUtil.getString("shopName");
        }
        map.put("refund_job_num", refund_job_num);
        return map;
    }
}
