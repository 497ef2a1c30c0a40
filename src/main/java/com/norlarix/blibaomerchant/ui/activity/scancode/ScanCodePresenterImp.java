/*
 * Routes a scanned code according to the scanner screen's capture type, and runs the payment
 * itself for the table-side pay type. parseZxingCode trims the code and switches on the type. Type
 * 0 and any type not listed go to route, which picks a target by the code's shape. The pay path
 * stores cashInfo and payMap and hands the request to the model. The model answers through
 * PayListener, whose handlers build a TradeResult from both stored values and finish in paid.
 * verification and verifyVoucher call the APIs directly and report to the view.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.AlipayResult;
import com.norlarix.blibaomerchant.entity.CashParams;
import com.norlarix.blibaomerchant.entity.MemberPayResult;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.VeryBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.UpdateEvent;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaXinCodeBean;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OrderNumUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码结果分发: what a decoded code does depends on the scanner's capturetype
 * (0 二维码扫描, 1 桌边付, 2 核销码, 3 店铺码, 4 信用借还, 5 桌台码, 6/7 商家扫码, 8 条码扫描, 9 券码扫描).
 * Type 1 pays the CashParams handed in as "cashInfo" with the customer's pay code; the others hand
 * the code to the screen that asked for it or open the screen the code belongs to.
 */
public class ScanCodePresenterImp extends BasePresenter<ScanCodeContract.IScanCodeView, ScanCodeModelImp>
        implements ScanCodeContract.IScanCodePresenter {

    /** 12 位数字: 票券码 (same length the manual entry accepts). */
    private static final String TICKET_CODE = "^\\d{12}$";

    /**
     * Read anew from the view's intent on each pay call. baseResult, paid and onTimeout read it
     * afterwards, so it always describes the latest payment.
     */
    private CashParams cashInfo;
    /** The pay request of the running payment; a timeout query reuses its order number. */
    private Map<String, Object> payMap;

    public ScanCodePresenterImp(ScanCodeContract.IScanCodeView view) {
        attachView(view);
    }

    @Override
    protected ScanCodeModelImp createModel() {
        // The model reports its pay outcomes through this listener, so each outcome reaches
        // PayListener below.
        return new ScanCodeModelImp(new PayListener());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Also stops the model's own subscriptions, so pay results stop arriving once the screen
        // has gone.
        model.unSubscribe();
    }

    @Override
    public void parseZxingCode(String result) {
        // Results that arrive after the screen has detached are ignored.
        if (view == null) {
            return;
        }
        // The code is trimmed before matching, so surrounding whitespace does not defeat the
        // twelve-digit check. A null result counts as empty.
        String code = result == null ? "" : result.trim();
        if (TextUtils.isEmpty(code)) {
            view.showMsg();
            return;
        }
        switch (view.getScanCodeType()) {
            case 1://桌边付
                pay(code);
                break;
            case 2://核销码
                EventBus.getDefault().post(new UpdateEvent(code), "hexiao_code");
                view.closeView(false);
                break;
            case 3://店铺码: 门店ID
                // A shop code that is a link with a shopId parameter posts only that value, so
                // "…?shopId=88" posts "88". A code without the parameter is posted whole.
                String shopId = param(code, "shopId");
                EventBus.getDefault().post(TextUtils.isEmpty(shopId) ? code : shopId, "capture_obtain_shopperid");
                view.closeView(false);
                break;
            case 4://信用借还
                String borrowCode = param(code, "borrowCode");
                // Same fallback as above: the borrowCode parameter when present, otherwise the
                // whole code.
                view.isReturnBorrow(TextUtils.isEmpty(borrowCode) ? code : borrowCode);
                break;
            case 5://桌台码
                String guid = param(code, "guid");
                // true marks a table code, so a valid answer goes to resultScanCodeInfo rather
                // than to the activation page.
                verification(TextUtils.isEmpty(guid) ? code : guid, true);
                break;
            case 7://商家扫码 (H5 页面取码)
                view.onAliSuccess(code);
                break;
            // Type 6 falls through and is handled exactly like type 8.
            case 6:
            case 8://条码扫描
                view.onCodeSuccess(code);
                break;
            case 9://券码扫描
                // Exactly twelve digits, such as "123456789012", opens the write-off screen. Any
                // other text, including eleven or thirteen digits, is sent as a voucher uuid.
                if (code.matches(TICKET_CODE)) {
                    view.startHeXaioView(code);
                } else {
                    verifyVoucher(code);
                }
                break;
            default://二维码扫描
                route(code);
                break;
        }
    }

    /**
     * 二维码扫描: 票券码 → 核销; a JSON code with "value" → 雅信订单; a link with lineCall → 排队叫号机,
     * with scanLogin → 网页登录, with borrowCode → 借还, with guid → 激活/绑定; anything else is not ours.
     */
    private void route(String code) {
        // The checks run in this order, so a twelve-digit code never reaches the JSON or link
        // tests.
        if (code.matches(TICKET_CODE)) {
            view.startHeXaioView(code);
        } else if (code.startsWith("{")) {
            YaXinCodeBean bean = null;
            try {
                // A parse error is swallowed and leaves bean null. That falls to showMsg, just
                // like a JSON code whose value is empty.
                bean = JSON.parseObject(code, YaXinCodeBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                view.gotoYaxinAct(bean);
            } else {
                view.showMsg();
            }
        } else if (code.startsWith("http")) {
            // These are plain substring tests on the whole link and run first. So a link that
            // contains both lineCall and a guid parameter opens the queue-number screen.
            if (code.contains("lineCall")) {
                view.startQueueNumber(code);
            } else if (code.contains("scanLogin")) {
                view.startLoginView(code);
            } else if (!TextUtils.isEmpty(param(code, "borrowCode"))) {
                view.isReturnBorrow(param(code, "borrowCode"));
            } else if (!TextUtils.isEmpty(param(code, "guid"))) {
                // false means a valid answer opens activation for this guid instead of returning
                // the table info.
                verification(param(code, "guid"), false);
            } else {
                // A link that matches none of the tests above is opened in the browser.
                view.startBrowser(code);
            }
        } else {
            // Reached by text that is not twelve digits, not JSON and not a link starting with
            // http.
            view.showMsg();
        }
    }

    /**
     * Returns the named query parameter, or null in three cases: the parameter is absent, there is
     * no query, or the Uri call throws, as it does for a non-hierarchical string. Callers
     * therefore only need an empty check.
     */
    private static String param(String code, String name) {
        try {
            return Uri.parse(code).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 查询二维码信息. A table code hands the answer back to the screen that asked; an activation
     * code opens the activation page for its guid.
     */
    private void verification(final String guid, final boolean tableCode) {
        view.showLoading("二维码查询中...");
        // The shop id is sent as text, built from the stored int.
        addSubscription(ApiManager.getSyncInstance().scanCodeVerification(SpUtil.getInt("shopperId") + "", guid),
                new SubscriberCallBack<ScanCodeInfo>() {
                    @Override
                    protected void onSuccess(ScanCodeInfo info) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        // A reply that arrives but reports failure shows its msg. Only a
                        // successful reply is routed by tableCode.
                        if (!info.isSuccess()) {
                            view.onFailure(info.getMsg());
                        } else if (tableCode) {
                            view.resultScanCodeInfo(info);
                        } else {
                            view.resultActivation(guid);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * 核销优惠券 by the voucher's received uuid.
     */
    private void verifyVoucher(String receivedUuid) {
        view.showLoading("核销中...");
        Map<String, Object> map = new HashMap<>();
        map.put("received_uuid", receivedUuid);
        // The stored ids identify the shop and this machine to the write-off call.
        map.put("shopper_id", SpUtil.getInt("shopperId"));
        map.put("machine_id", SpUtil.getLong("machineId"));
        addSubscription(ApiManager.getCloudInstance().getGoToVery(TokenUtils.parseMap2Body(map)),
                new SubscriberCallBack<VeryBean>() {
                    @Override
                    protected void onSuccess(VeryBean veryBean) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        if (veryBean.isSuccess()) {
                            view.verySuccess(veryBean);
                        } else {
                            // On failure, the text shown is the reply's sub_msg.
                            view.onFailure(veryBean.getSub_msg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * 桌边付: an Alipay or WeChat pay code goes to pay, any other code is taken as a member code.
     */
    private void pay(String authCode) {
        Intent intent = view.getDataIntent();
        // cashInfo is replaced before the null check, so a missing extra also clears the previous
        // payment's info. onTimeout then does nothing until a payment starts again.
        cashInfo = intent == null ? null : (CashParams) intent.getParcelableExtra("cashInfo");
        if (cashInfo == null) {
            view.onFailure("收款信息有误");
            return;
        }
        // An order that already has a number keeps it; otherwise a new number is generated. A
        // non-empty number here is also what makes paid post pay_success_online.
        String orderNum = TextUtils.isEmpty(cashInfo.getOrderNum()) ? OrderNumUtils.createOrderNum() : cashInfo.getOrderNum();
        payMap = new HashMap<>();
        payMap.put("order_num", orderNum);
        payMap.put("auth_code", authCode);
        // Amounts are passed through formatDouble before they are sent.
        payMap.put("total_amount", FormatUtils.formatDouble(cashInfo.getTotalMoney()));
        payMap.put("undiscountable_amount", FormatUtils.formatDouble(cashInfo.getDisCountMoney()));
        payMap.put("table_num", cashInfo.getTableNumber());
        payMap.put("goods_detail", cashInfo.getGoodsDetail());
        payMap.put("pay_source", cashInfo.getPaySource());
        payMap.put("store_id", SpUtil.getInt("shopperId"));
        payMap.put("machine_id", SpUtil.getLong("machineId"));
        payMap.put("job_num", SpUtil.getString("jobNum"));
        view.showLoading("支付中，请耐心等待...");
        // Alipay and WeChat codes go to the normal pay call. Any other code, whatever its format,
        // is tried as a member pay code.
        if (FormatUtils.isAliPayAuthCode(authCode) || FormatUtils.isWXAuthCode(authCode)) {
            model.pay(payMap);
        } else {
            model.memberPay(payMap);
        }
    }

    /**
     * 重新查询: asks for the state of the payment that timed out.
     */
    public void onTimeout() {
        // There is nothing to query until pay has stored both values.
        if (payMap == null || cashInfo == null) {
            return;
        }
        Map<String, Object> query = new HashMap<>();
        // Reuses the order number of the last pay request, so the query asks about that exact
        // order. The amount, goods and pay source come from the stored cashInfo.
        query.put("order_num", payMap.get("order_num"));
        query.put("machine_id", SpUtil.getLong("machineId"));
        query.put("store_id", SpUtil.getInt("shopperId"));
        model.queryAlipayOrderState(query, cashInfo.getTotalMoney(), cashInfo.getGoodsDetail(), cashInfo.getPaySource());
    }

    /**
     * A finished payment: the receipt is printed, the cashier form is cleared, an order paid from
     * its detail screen is settled there, and the success screen opens.
     */
    private void paid(TradeResult tradeResult, PayResult payResult) {
        // These events are posted before the view is touched, so printing and form clearing happen
        // even when the screen has detached.
        EventBus.getDefault().post(tradeResult, "print_desksidecash");
        EventBus.getDefault().post(new BooleanEvent(true), "pay_result");
        // Only onSuccess(PayResult) passes a result; the Alipay and member successes pass null. So
        // pay_success_online is posted only on that path, and only when cashInfo came with its own
        // order number.
        if (payResult != null && cashInfo != null && !TextUtils.isEmpty(cashInfo.getOrderNum())) {
            EventBus.getDefault().post(payResult, "pay_success_online");
        }
        if (view != null) {
            view.hideLoading();
            view.onSuccess(tradeResult);
        }
    }

    /**
     * Starts every TradeResult from the request and cashInfo. It needs pay to have set payMap and
     * cashInfo first, which holds because only PayListener calls it.
     */
    private TradeResult baseResult() {
        TradeResult tradeResult = new TradeResult();
        tradeResult.setOrderNum((String) payMap.get("order_num"));
        tradeResult.setTableNum(cashInfo.getTableNumber());
        tradeResult.setTotalMoney(FormatUtils.formatDouble(cashInfo.getTotalMoney()));
        tradeResult.setUndiscountableAmount(FormatUtils.formatDouble(cashInfo.getDisCountMoney()));
        tradeResult.setCashier(SpUtil.getString("name"));
        return tradeResult;
    }

    /**
     * What the model reports back.
     */
    private class PayListener implements ScanCodeContract.IScanCodeListener {

        @Override
        public void onCodeSuccess(ScanCodeInfo url) {
        }

        @Override
        public void onFailure(String message) {
            if (view != null) {
                view.onFailure(message);
            }
        }

        @Override
        public void onSuccess(PayResult r) {
            // When the reply carries data, its values replace the ones baseResult copied from the
            // request, including table number, total and order number.
            PayResult.DataBean data = r.getData();
            TradeResult tradeResult = baseResult();
            if (data != null) {
                tradeResult.setTableNum(data.getTable_num());
                tradeResult.setTotalMoney(FormatUtils.formatDouble(data.getTotal_amount()));
                tradeResult.setPayPlatformPromotionAmount(FormatUtils.formatDouble(data.getPay_platform_promotion_amount()));
                tradeResult.setShopPromotionAmount(FormatUtils.formatDouble(data.getShop_promotion_amount()));
                tradeResult.setOrderNum(data.getOrder_num());
                tradeResult.setTotalPay(FormatUtils.formatDouble(data.getInvoice_amount()));
                // totalPrices and receiptAmount are plain string forms of receipt_amount, not
                // passed through formatDouble like the other amounts.
                tradeResult.setTotalPrices(String.valueOf(data.getReceipt_amount()));
                tradeResult.setPayModel(data.getPay_model());
                tradeResult.setGmtPayment(data.getGmt_payment());
                tradeResult.setTradeNo(data.getTrade_no());
                tradeResult.setUndiscountableAmount(FormatUtils.formatDouble(data.getUndiscountable_amount()));
                tradeResult.setDiscountableAmount(FormatUtils.formatDouble(data.getDiscountable_amount()));
                tradeResult.setReceiptAmount(data.getReceipt_amount() + "");
                tradeResult.setBuyerPayAmount(data.getBuyer_pay_amount() + "");
            }
            paid(tradeResult, r);
        }

        @Override
        public void onSuccess(AlipayResult alipayResult) {
            // Keeps the request's totals. When a result is present, it adds only the receipt and
            // buyer amounts, the promotions, the trade number and the payment time.
            TradeResult tradeResult = baseResult();
            AlipayResult.ResultBean result = alipayResult.getResult();
            if (result != null) {
                tradeResult.setReceiptAmount(result.getReceiptAmount() + "");
                tradeResult.setBuyerPayAmount(result.getBuyerPayAmount() + "");
                // Promotion amounts are copied as given, without formatDouble.
                tradeResult.setPayPlatformPromotionAmount(result.getPayPlatformPromotionAmount());
                tradeResult.setShopPromotionAmount(result.getShopPromotionAmount());
                tradeResult.setTradeNo(result.getTradeNo());
                tradeResult.setGmtPayment(result.getGmtPayment());
            }
            paid(tradeResult, null);
        }

        @Override
        public void onMemberPaySuccess(MemberPayResult memberPayResult) {
            TradeResult tradeResult = baseResult();
            // A member payment brings no separate reply figures, so the paid amount and the total
            // price both equal the formatted total from the request.
            tradeResult.setTotalPay(tradeResult.getTotalMoney());
            tradeResult.setTotalPrices(tradeResult.getTotalMoney());
            paid(tradeResult, null);
        }

        /**
         * The state query did not confirm the payment: the order is kept as an exception order.
         */
        @Override
        public void onAbnormal(String message) {
            // Ends the loading state and shows the message in an alert for the cashier.
            if (view != null) {
                view.hideLoading();
                view.showAlertDialog(message);
            }
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Reported by the model when its own state query times out. This is separate from the
         * presenter's onTimeout, which starts a query.
         */
        @Override
        public void onTimeout() {
            if (view != null) {
                view.hideLoading();
                view.showAlertDialog("系统查询支付超时");
            }
        }
    }
}
