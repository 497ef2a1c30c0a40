/*
 * Runs the scan-code screen's network calls through BaseModel's addSubscription and turns each
 * response into calls on the listener handed to the constructor. Most methods map a success flag
 * in the response body to a success callback or onFailure, and signal onCompleted from onFinish.
 * The payByAlipay path also saves a local EDEPOrder through dao before paying, and fills it in
 * when the result is TRADE_SUCCESS. The order-state query deletes the local row on success and
 * saves one on failure. mAuthCode is written by pay and read by queryAlipayOrderState, so a query
 * classifies the auth code of the most recent pay call.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.AlipayResult;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.MemberPayResult;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.event.OrderEvent;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.OrderUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TypeUtils;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class ScanCodeModelImp extends BaseModel<ScanCodeContract.IScanCodeListener>
        implements ScanCodeContract.IScanCodeModel {

    /**
     * Auth code of the last pay request. queryAlipayOrderState's failure branch classifies it to
     * choose the pay type of the order it saves.
     */
    private String mAuthCode;

    public ScanCodeModelImp(ScanCodeContract.IScanCodeListener listener) {
        // Hands the listener to BaseModel. Every subscriber callback below reports through the
        // inherited listener field.
        attachModel(listener);
    }

    /**
     * 条码校验
     * @param eCode 条码
     * @param deviceNo 机器标识
     */
    @Override
    public void scanCodeVerification(String eCode, String deviceNo) {

        // Success and failure go straight to the listener. onCompleted is sent from onFinish
        // rather than from those branches.
        addSubscription(syncService.scanCodeVerification(eCode, deviceNo),
                new SubscriberCallBack<ScanCodeInfo>() {
                    @Override
                    protected void onSuccess(ScanCodeInfo url) {
                        listener.onCodeSuccess(url);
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

    /**
     * 支付宝被扫
     */
    @Override
    public void payByAlipay(Map<String, Object> requestMap, int paySource) {
        // Read once, outside the stream, so order creation, the update after success and the event
        // posted on failure all use the same order number.
        final String WIDout_trade_no = (String) requestMap.get("WIDout_trade_no");
        // The stream first saves a local order when paySource is not 5. It calls the payment
        // service only when the step before yields true, then updates the local order when the
        // result is TRADE_SUCCESS.
        addSubscription(Observable.just(requestMap)
                        .filter(new Func1<Map<String, Object>, Boolean>() {
                            @Override
                            public Boolean call(Map<String, Object> requestMap) {
                                //paySource 不为 5 时需要创建本地订单
                                return (paySource != 5);
                            }
                        })
                        .map(new Func1<Map<String, Object>, Boolean>() {
                            @Override
                            public Boolean call(Map<String, Object> requestMap) {

                                String WIDtotal_fee = (String) requestMap.get("WIDtotal_fee");
                                String tableNum = (String) requestMap.get("tableNum");
                                
                                // The literal 1 becomes the order's pay type (the poundage
                                // parameter). The emitted flag is whatever dao.save returned.
                                return createOrder(WIDtotal_fee, WIDout_trade_no, 1, tableNum);
                            }
                        })
                        .defaultIfEmpty(true)//未创建本地订单时直接继续支付
                        .flatMap(new Func1<Boolean, Observable<AlipayResult>>() {
                            @Override
                            public Observable<AlipayResult> call(Boolean isCreate) {
                                if (isCreate) {
                                    return payService.payByAlipay(requestMap);
                                } else {
                                    // Returning an empty Observable means neither the later map
                                    // nor the subscriber's onSuccess runs for this request.
                                    listener.onFailure("\u521b\u5efa\u8ba2\u5355\u5931\u8d25\uff01");
                                    return Observable.empty();
                                }
                            }
                        })
                        .map(new Func1<AlipayResult, AlipayResult>() {
                            @Override
                            public AlipayResult call(AlipayResult alipayResult) {
                                if ("TRADE_SUCCESS".equals(alipayResult.getResultCode())) {

                                    LogUtil.LE("\u652f\u4ed8\u6210\u529f", JSON.toJSONString(alipayResult));
                                    //更新本地订单信息
                                    updateEDEPOrder(alipayResult, WIDout_trade_no);
                                }
                                return alipayResult;
                            }
                        }),
                new SubscriberCallBack<AlipayResult>() {
                    @Override
                    protected void onSuccess(AlipayResult alipayResult) {
                        // A non-success code reports the detail error text from getResult().
                        // onCompleted follows in both branches.
                        if("TRADE_SUCCESS".equals(alipayResult.getResultCode())) {
                            listener.onSuccess(alipayResult);
                        } else {
                            listener.onFailure(alipayResult.getResult().getDetailErrorDes());
                        }

                        listener.onCompleted();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A transport failure does not call listener.onFailure. It clears
                        // pauseVerify and posts an OrderEvent for this order number on the
                        // alipay_check tag, leaving the outcome to that event's handler.
                        listener.onCompleted();
                        SpUtil.putBoolean("pauseVerify",false);
                        EventBus.getDefault().post(new OrderEvent(WIDout_trade_no),"alipay_check");

                    }
                    @Override
                    protected void onFinish() {
                        // pauseVerify is reset on finish as well as in onFailure.
                        SpUtil.putBoolean("pauseVerify", false);
                        LogUtil.LI("alipay onFinish");
                    }
                });

    }

    @Override
    public void myBankPay(Map<String, Object> requestMap) {
        // Handles the result like payByAlipay but creates no local order and sends no onCompleted.
        addSubscription(mBpService.mybankPay(requestMap),
                new SubscriberCallBack<AlipayResult>() {
                    @Override
                    protected void onSuccess(AlipayResult alipayResult) {
                        if("TRADE_SUCCESS".equals(alipayResult.getResultCode())) {
                            listener.onSuccess(alipayResult);
                        } else {
                            listener.onFailure(alipayResult.getResult().getDetailErrorDes());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        SpUtil.putBoolean("pauseVerify",false);
                        listener.onFailure(message);
                    }

                    @Override
                    protected void onFinish() {
                        SpUtil.putBoolean("pauseVerify", false);
                        LogUtil.LI("\u652f\u4ed8\u7ed3\u675f");
                    }
                });

    }



    @Override
    public void pay(Map<String, Object> requestMap) {
        final String order_num = (String) requestMap.get("order_num");
        mAuthCode = (String) requestMap.get("auth_code");
        // The order number is passed as its own argument and also travels inside the whole map,
        // which is serialized to JSON as the body. blibao.trade.pay selects the operation.
        addSubscription(payService.pay(order_num, "blibao.trade.pay", JSON.toJSONString(requestMap)),
                new SubscriberCallBack<PayResult>() {
                    @Override
                    protected void onSuccess(PayResult alipayResult) {
                        if (alipayResult.isSuccess()) {
                            listener.onSuccess(alipayResult);
                        } else {
                            // Uses sub_msg when it is present and falls back to msg when sub_msg
                            // is null or empty.
                            listener.onFailure(TextUtils.isEmpty(alipayResult.getSub_msg()) ? alipayResult.getMsg() : alipayResult.getSub_msg());
                            LogUtil.LI("\u652f\u4ed8\u5931\u8d25");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LogUtil.LI("\u652f\u4ed8\u5931\u8d25");
                        listener.onFailure(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A socket timeout goes to onTimeout and skips super.onError. Any other
                        // error keeps the base SubscriberCallBack handling.
                        if (e instanceof SocketTimeoutException) {
                            listener.onTimeout();
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        LogUtil.LI("\u652f\u4ed8\u7ed3\u675f");
                        listener.onCompleted();
                    }
                });
    }

    @Override
    public void memberPay(Map<String, Object> requestMap) {

        // The body's isSuccess decides between onMemberPaySuccess and onFailure with the body's
        // msg.
        addSubscription(memberService.memberPay(requestMap),
                new SubscriberCallBack<MemberPayResult>() {
                    @Override
                    protected void onSuccess(MemberPayResult memberPay) {
                        if (memberPay.isSuccess()){
                            listener.onMemberPaySuccess(memberPay);
                        }else {
                            listener.onFailure(memberPay.getMsg());
                            LogUtil.LI("\u652f\u4ed8\u5931\u8d25");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LogUtil.LI("\u652f\u4ed8\u5931\u8d25");
                        listener.onFailure(message);

                    }


                    @Override
                    public void onError(Throwable e) {
                        // Replaces the base error handling entirely, so any Throwable becomes
                        // onFailure with getMessage(), which can be null.
                        listener.onFailure(e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        LogUtil.LI("\u652f\u4ed8\u7ed3\u675f");
                        listener.onCompleted();
                    }
                });
    }

    /**
     * Builds a local order that reads as unpaid: payStatus 0, isException 1, zero for every amount
     * but the original price, and an empty trade number, pay time and goods detail.
     * updateEDEPOrder fills these in later. The machine id, parentId (from shopperId), shopperId
     * (from shopperPId) and jobNum are read from SpUtil.
     */
    private boolean createOrder(String WIDtotal_fee, String WIDout_trade_no, int poundage, String tableNum) {
        EDEPOrder edepOrder = new EDEPOrder();
        edepOrder.setOrderNum(WIDout_trade_no);
        edepOrder.setOrderDate(new Date(System.currentTimeMillis()));
        edepOrder.setOriginalPrice(TypeUtils.getDouble(WIDtotal_fee));
        edepOrder.setTotalPrice(0);
        edepOrder.setTotalPay(0);
        edepOrder.setPayPlatformPromotionFee(0);
        edepOrder.setThirdPromotionFee(0);
        edepOrder.setMachineId(SpUtil.getLong("machineId"));
        edepOrder.setParentId(SpUtil.getInt("shopperId"));
        edepOrder.setPayType(poundage);
        edepOrder.setBackPay(0);
        edepOrder.setTradeNo("");
        edepOrder.setPayTime("");
        edepOrder.setJobNum(SpUtil.getString("jobNum"));
        edepOrder.setShopperId(SpUtil.getInt("shopperPId"));
        edepOrder.setPayStatus(0);
        edepOrder.setIsException(1);
        edepOrder.setTableNum(tableNum);
        edepOrder.setUploadCount(0);
        edepOrder.setGoodsDetail("");
        LogUtil.LW("\u521b\u5efa\u8ba2\u5355\u6210\u529f");

        // The boolean from dao.save decides, in payByAlipay's flatMap, whether payment is
        // attempted.
        return dao.save(edepOrder);
    }

    /**
     * 支付完成后更新本地的订单数据
     */
    private void updateEDEPOrder(AlipayResult alipayResult, String order_num) {
        AlipayResult.ResultBean result = alipayResult.getResult();
        // Looks the order up again by number instead of reusing createOrder's object. When none
        // exists, as after paySource 5 skipped creation, only a log line is written.
        EDEPOrder edepOrder = dao.selectByOrderNum(order_num);
        if (edepOrder != null) {
            edepOrder.setTotalPrice(result.getReceiptAmount());
            edepOrder.setTotalPay(result.getBuyerPayAmount());
            edepOrder.setPayPlatformPromotionFee(TypeUtils.getDouble(result.getPayPlatformPromotionAmount()));
            edepOrder.setThirdPromotionFee(TypeUtils.getDouble(result.getShopPromotionAmount()));
            edepOrder.setBackPay(0);
            edepOrder.setTradeNo(result.getTradeNo());
            edepOrder.setPayTime(result.getGmtPayment());
            // Stores the discount goods detail as a JSON string in the same column that
            // createOrder left empty.
            edepOrder.setGoodsDetail(
                    JSON.toJSONString(alipayResult.getResult().getDiscountGoodsDetail()));
            // payStatus 1 marks the row as paid before it is written back with dao.update.
            edepOrder.setPayStatus(1);
            dao.update(edepOrder);
            LogUtil.LW("\u66f4\u65b0\u8ba2\u5355\u6210\u529f");
        } else
            LogUtil.LW("\u66f4\u65b0\u8ba2\u5355\u5931\u8d25");
    }

    /**
     * 查询支付宝订单状态
     */
    @Override
    public void queryAlipayOrderState(Map<String, Object> requestMap
            , final double totalFee, final String goodDetail, final int paySource) {
        final String order_num = (String) requestMap.get("order_num");
        // Same endpoint as pay, but with the blibao.trade.query operation and the map serialized
        // as the body.
        addSubscription(payService.pay(order_num, "blibao.trade.query"
                , JSON.toJSONString(requestMap)), new SubscriberCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult alipayResult) {
                // Success needs both sub_code TRADE_SUCCESS and non-null data. Missing either one
                // routes to this callback's own onFailure, which saves an order and reports
                // onAbnormal rather than onFailure.
                if ("TRADE_SUCCESS".equals(alipayResult.getSub_code())) {
                    if (alipayResult.getData() != null) {
                        LogUtil.LE("\u652f\u4ed8\u6210\u529f");
                        // Once payment is confirmed the local row for this order number is
                        // deleted, if one exists.
                        if (dao.selectByOrderNum(order_num) != null)
                            dao.delete(order_num);
                        listener.onSuccess(alipayResult);
                    } else {
                        LogUtil.LE("\u652f\u4ed8\u5f02\u5e38");
                        onFailure(TextUtils.isEmpty(alipayResult.getSub_msg()) ? alipayResult.getMsg() : alipayResult.getSub_msg());
                    }
                } else {
                    LogUtil.LE("\u652f\u4ed8\u5f02\u5e38");
                    onFailure(TextUtils.isEmpty(alipayResult.getSub_msg()) ? alipayResult.getMsg() : alipayResult.getSub_msg());
                }
            }

            @Override
            protected void onFailure(String message) {
                // Saves only when no row exists for this order number, so a repeated failed query
                // does not write a second one.
                if (dao.selectByOrderNum(order_num) == null) {
                    // Pay type given to OrderUtil is 1 when isAliPayAuthCode accepts mAuthCode, 21
                    // when isWXAuthCode does, and 10000 otherwise. The failure message is stored
                    // with the order.
                    if (FormatUtils.isAliPayAuthCode(mAuthCode)) {
                        EDEPOrder edepOrder = OrderUtil.getConsumeOrder(order_num
                                , totalFee, 1, goodDetail, message, paySource);
                        dao.save(edepOrder);
                    } else if (FormatUtils.isWXAuthCode(mAuthCode)) {
                        EDEPOrder edepOrder = OrderUtil.getConsumeOrder(order_num
                                , totalFee, 21, goodDetail, message, paySource);
                        dao.save(edepOrder);
                    } else {
                        EDEPOrder edepOrder = OrderUtil.getConsumeOrder(order_num
                                , totalFee, 10000, goodDetail, message, paySource);
                        dao.save(edepOrder);
                    }
                }
                // Every failure path in the query ends here, whether or not a row was saved.
                listener.onAbnormal(message);
            }

            @Override
            protected void onFinish() {
                // onCompleted is sent from onFinish, apart from the success and abnormal branches.
                listener.onCompleted();
            }
        });
    }

}
