// Part of the back-end stand-in: taking money and vouchers: the pay gateway (pay with a
// customer's code from collection wallets, query, refund), member-card pay, table and payment QR codes, discount goods,
// payment records, ticket and voucher verification, and the borrow-and-return orders.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayHandlers extends Area {

    /** Shares the refund rules of the orders tab. */
    private final OrderListHandlers orders = new OrderListHandlers();

    @Override
    protected void register() {
        orders.attach(server);
        open("pay/gateway.htm", this::gateway);
        open("member/interface/saveConsumeV2.htm", this::memberPay);
        open("ajax/payByAlipay.htm", r -> walletPay(r, "WIDout_trade_no", "WIDtotal_fee", "WIDauth_code"));
        open("mybank/pay.htm", r -> walletPay(r, "outTradeNo", "totalAmount", "authCode"));
        open("ajax/getQrcodeInfoV2.htm", this::qrcodeInfo);
        open("ajax/getMachinePaymentCodeV2.htm", this::paymentCode);
        open("ajax/listDiscountByShopperId.htm", this::discountGoods);
        open("settlement/getSettlement.htm", this::payRecords);
        open("ajax/verifyTicket_query.htm", this::ticketQuery);
        open("ajax/verifyTicket_verify.htm", this::ticketVerify);
        on("silverbox/campaign/verifyVoucherListByReceivedUuid", this::voucherVerify);
        on("silverbox/campaign/queryVerifiedListByPage", this::voucherRecords);
        // 信用借还
        open("interface/getBorrowOrderByBorrowCodeV3.htm", this::borrowByCode);
        open("interface/getOrderDetailV3.htm", this::borrowDetail);
        open("interface/confirmReturn.htm", r -> finishBorrow(r, "FINISH"));
        open("interface/cancelBorrowOrder.htm", r -> finishBorrow(r, "CANCEL"));
        open("interface/completeBorrowOrder.htm", r -> finishBorrow(r, r.str("finishType")));
        open("interface/overdueDeduction.htm", r -> finishBorrow(r, "OVERDUE"));
        open("interface/getBorrowedOrderV3.htm", r -> borrowList(r, 0));
        open("interface/getReturnedOrderV3.htm", r -> borrowList(r, 1));
        open("interface/getOverdueOrderV3.htm", r -> borrowList(r, 2));
    }

    static BigDecimal amount(Object v) {
        try {
            return v == null || String.valueOf(v).trim().isEmpty() ? null : new BigDecimal(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JSONObject payAnswer(boolean success, String subCode, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("code", success ? OK : FAILED);
        o.put("msg", success ? "Success" : "Business Failed");
        o.put("sub_code", subCode);
        o.put("sub_msg", success ? null : msg);
        return o;
    }

    /** PayResult.data of a stored payment. */
    static JSONObject payData(JSONObject p) {
        JSONObject d = new JSONObject(true);
        d.put("order_num", p.getString("order_num"));
        d.put("table_num", p.getString("table_num"));
        d.put("total_amount", p.getString("total_amount"));
        d.put("undiscountable_amount", p.getString("undiscountable_amount"));
        d.put("discountable_amount", OrderListHandlers.str(OrderListHandlers.dec(p, "total_amount").subtract(OrderListHandlers.dec(p, "undiscountable_amount"))));
        d.put("receipt_amount", p.getBigDecimal("receipt_amount"));
        d.put("buyer_pay_amount", p.getBigDecimal("buyer_pay_amount"));
        d.put("invoice_amount", p.getString("receipt_amount"));
        d.put("pay_platform_promotion_amount", 0);
        d.put("shop_promotion_amount", 0);
        d.put("pay_model", p.getIntValue("pay_model"));
        d.put("gmt_payment", p.getString("gmt_payment"));
        d.put("trade_no", p.getString("trade_no"));
        return d;
    }

    /** pay/gateway.htm: method blibao.trade.pay / .query / .refund with the JSON biz_content. */
    private Object gateway(Req r) {
        JSONObject biz = r.has("biz_content") ? JSON.parseObject(r.str("biz_content")) : new JSONObject();
        if (!biz.containsKey("order_num")) {
            biz.put("order_num", r.str("out_request_no"));
        }
        String method = r.str("method");
        if ("blibao.trade.pay".equals(method)) {
            return pay(biz);
        } else if ("blibao.trade.query".equals(method)) {
            JSONObject p = state.find("payments", "order_num", biz.getString("order_num"));
            if (p == null) {
                return payAnswer(false, "TRADE_NOT_EXIST", "交易不存在");
            }
            String status = p.getString("status");
            JSONObject o = payAnswer(true, status, null);
            o.put("trade_status", status);
            o.put("data", payData(p));
            return o;
        } else if ("blibao.trade.refund".equals(method)) {
            return refund(biz);
        }
        return payAnswer(false, "INVALID_METHOD", "不支持的接口");
    }

    /** Takes total_amount from the wallet of the customer's code (Alipay or WeChat), once per order_num. */
    private Object pay(JSONObject biz) {
        String orderNum = biz.getString("order_num");
        BigDecimal total = amount(biz.get("total_amount"));
        if (orderNum == null || orderNum.isEmpty()) {
            return payAnswer(false, "MISSING_ORDER_NUM", "缺少订单号");
        }
        if (total == null || total.signum() <= 0) {
            return payAnswer(false, "INVALID_AMOUNT", "请输入正确的金额");
        }
        if (state.find("payments", "order_num", orderNum) != null) {
            return payAnswer(false, "ORDER_EXISTS", "订单号重复");
        }
        if (state.get("shops", biz.get("store_id")) == null) {
            return payAnswer(false, "INVALID_STORE", "门店不存在");
        }
        String error = charge(biz.getString("auth_code"), total);
        if (error != null) {
            return payAnswer(false, "PAYMENT_FAIL", error);
        }
        JSONObject p = record(orderNum, biz.getIntValue("store_id"), biz.get("machine_id"), biz.getString("job_num"),
                biz.getString("auth_code"), total, amount(biz.get("undiscountable_amount")), biz.getString("table_num"));
        JSONObject o = payAnswer(true, "TRADE_SUCCESS", null);
        o.put("trade_status", "TRADE_SUCCESS");
        o.put("data", payData(p));
        return o;
    }

    /** Debits a wallet; the reason when it cannot. */
    private String charge(String code, BigDecimal total) {
        JSONObject w = state.find("wallets", "auth_code", code);
        if (w == null) {
            return "付款码无效，请刷新后重试";
        }
        BigDecimal balance = OrderListHandlers.dec(w, "balance");
        if (balance.compareTo(total) < 0) {
            return "余额不足";
        }
        w.put("balance", balance.subtract(total));
        return null;
    }

    private JSONObject record(String orderNum, int store, Object machine, String jobNum, String code, BigDecimal total,
                              BigDecimal undiscountable, String table) {
        JSONObject w = state.find("wallets", "auth_code", code);
        JSONObject p = new JSONObject(true);
        p.put("order_num", orderNum);
        p.put("store_id", store);
        p.put("machine_id", machine);
        p.put("job_num", jobNum);
        p.put("pay_model", w != null ? w.getIntValue("pay_model") : 20);
        p.put("buyer", w != null ? w.getString("name") : null);
        p.put("total_amount", OrderListHandlers.str(total));
        p.put("undiscountable_amount", OrderListHandlers.str(undiscountable == null ? BigDecimal.ZERO : undiscountable));
        p.put("receipt_amount", total);
        p.put("buyer_pay_amount", total);
        p.put("refund_fee", BigDecimal.ZERO);
        p.put("table_num", table);
        p.put("status", "TRADE_SUCCESS");
        p.put("gmt_payment", LoginHandlers.now());
        state.add("payments", p);
        p.put("trade_no", "T" + System.currentTimeMillis() % 100000000 + p.getIntValue("id"));
        return p;
    }

    /** blibao.trade.refund with the store's refund password, against the consume order or the scan order of order_num. */
    private Object refund(JSONObject biz) {
        String num = biz.getString("order_num");
        JSONObject o = state.find("orders", "order_num", num);
        try {
            if (o != null) {
                orders.refund(o, biz.getString("password"), biz.getString("refund_fee"), biz.getString("refund_reason"),
                        biz.getString("refund_job_num"), biz.containsKey("refund_mode") ? biz.getString("refund_mode") : "1");
            } else {
                JSONObject s = state.find("o2oOrders", "orderNum", num);
                if (s == null) {
                    return payAnswer(false, "TRADE_NOT_EXIST", "订单不存在");
                }
                String pwd = orders.fundPassword(s.get("store_id"));
                if (pwd == null || !pwd.equals(biz.getString("password"))) {
                    return payAnswer(false, "PASSWORD_ERROR", pwd == null ? "请先设置退款密码" : "退款密码错误");
                }
                BigDecimal fee = amount(biz.get("refund_fee"));
                BigDecimal left = OrderListHandlers.dec(s, "totalPay").subtract(OrderListHandlers.dec(s, "refundFee"));
                if (s.getIntValue("payStatus") != 1 || fee == null || fee.signum() <= 0 || fee.compareTo(left) > 0) {
                    return payAnswer(false, "REFUND_AMT_ERROR", "退款金额不能大于可退金额" + OrderListHandlers.str(left) + "元");
                }
                s.put("refundFee", OrderListHandlers.str(OrderListHandlers.dec(s, "refundFee").add(fee)));
                if (fee.compareTo(left) == 0) {
                    s.put("orderStatus", 6);
                }
            }
        } catch (Fail f) {
            JSONObject a = (JSONObject) f.answer;
            return payAnswer(false, "REFUND_FAIL", a.getString("sub_msg"));
        }
        JSONObject a = payAnswer(true, "REFUND_SUCCESS", null);
        a.put("msg", "退款成功");
        return a;
    }

    /** 会员卡支付: the member whose card code was scanned pays from the card balance. */
    private Object memberPay(Req r) {
        String code = r.has("auth_code") ? r.str("auth_code") : r.str("member_code");
        BigDecimal total = amount(r.str("total_amount"));
        if (total == null || total.signum() <= 0) {
            return old(false, "请输入正确的金额");
        }
        JSONObject m = state.find("members", "card_code", code);
        if (m == null) {
            return old(false, "会员码无效");
        }
        if (!r.has("order_num") || state.find("payments", "order_num", r.str("order_num")) != null) {
            return old(false, "订单号重复");
        }
        BigDecimal balance = OrderListHandlers.dec(m, "balance");
        if (balance.compareTo(total) < 0) {
            return old(false, "会员卡余额不足");
        }
        m.put("balance", balance.subtract(total));
        m.put("consume_count", m.getIntValue("consume_count") + 1);
        m.put("last_consume_time", LoginHandlers.now());
        JSONObject p = record(r.str("order_num"), r.num("store_id", 0), r.str("machine_id"), r.str("job_num"), code, total,
                amount(r.str("undiscountable_amount")), r.str("table_num"));
        p.put("member_id", m.get("id"));
        return old(true, "支付成功");
    }

    /** The older Alipay / MyBank paths: AlipayResult {resultCode, result}. */
    private Object walletPay(Req r, String numKey, String totalKey, String codeKey) {
        JSONObject res = new JSONObject(true);
        JSONObject detail = new JSONObject(true);
        BigDecimal total = amount(r.str(totalKey));
        String code = r.has(codeKey) ? r.str(codeKey) : r.str("auth_code");
        String error = total == null || total.signum() <= 0 ? "请输入正确的金额"
                : !r.has(numKey) || state.find("payments", "order_num", r.str(numKey)) != null ? "订单号重复" : charge(code, total);
        if (error != null) {
            res.put("resultCode", "FAILED");
            detail.put("detailErrorDes", error);
        } else {
            JSONObject p = record(r.str(numKey), r.num("shopperId", r.num("storeId", 0)), r.str("machineId"), r.str("jobNum"), code,
                    total, null, r.str("tableNum"));
            res.put("resultCode", "TRADE_SUCCESS");
            detail.put("receiptAmount", total);
            detail.put("buyerPayAmount", total);
            detail.put("payPlatformPromotionAmount", "0.00");
            detail.put("shopPromotionAmount", "0.00");
            detail.put("tradeNo", p.getString("trade_no"));
            detail.put("gmtPayment", p.getString("gmt_payment"));
        }
        res.put("result", detail);
        return res;
    }

    /** ScanCodeInfo of a scanned table or activation code (collection qrcodes by guid) of the store. */
    private Object qrcodeInfo(Req r) {
        JSONObject q = state.find("qrcodes", "guid", r.str("guid"));
        if (q == null) {
            return old(false, "二维码不存在");
        }
        if (q.getIntValue("store_id") != 0 && q.getIntValue("store_id") != r.num("shopId", 0)) {
            return old(false, "该二维码已被其他门店绑定");
        }
        JSONObject o = old(true, "查询成功");
        JSONObject d = (JSONObject) q.clone();
        d.put("url", r.base + "/web/SCANURL/qrcode/index.htm?shopId=" + r.str("shopId") + "&guid=" + q.getString("guid"));
        o.put("data", d);
        return o;
    }

    /** ScanCodeInfo {data: {url}} of the store's payment code (null when none is bound). */
    private Object paymentCode(Req r) {
        if (state.get("shops", r.str("shopId")) == null) {
            return old(false, "门店不存在");
        }
        JSONObject code = null;
        for (JSONObject q : state.where("qrcodes", q -> "payment".equals(q.getString("type")) && q.getIntValue("store_id") == r.num("shopId", 0))) {
            if (code == null || q.getString("machine_id") != null && q.getString("machine_id").equals(r.str("machineId"))) {
                code = q;
            }
        }
        JSONObject o = old(true, "查询成功");
        if (code != null) {
            JSONObject d = new JSONObject();
            d.put("url", r.base + "/web/SCANURL/viewPayment/pay.htm?guid=" + code.getString("guid"));
            o.put("data", d);
        }
        return o;
    }

    /** SingleGoods {data: {data: [...]}}: the store's discount goods (collection discountGoods) on offer now. */
    private Object discountGoods(Req r) {
        int store = r.num("shopperId", 0);
        JSONArray list = new JSONArray();
        String now = LoginHandlers.now();
        for (JSONObject g : state.where("discountGoods", g -> g.getIntValue("store_id") == store)) {
            if ((g.getString("startTime") == null || g.getString("startTime").compareTo(now) <= 0)
                    && (g.getString("endTime") == null || g.getString("endTime").compareTo(now) >= 0)) {
                JSONObject v = (JSONObject) g.clone();
                v.remove("store_id");
                v.put("id", g.getString("id"));
                list.add(v);
            }
        }
        JSONObject inner = new JSONObject();
        inner.put("data", list);
        JSONObject o = old(true, "查询成功");
        o.put("data", inner);
        return o;
    }

    /** PayRecordResult: the store's payments between the dates, newest first, with their sum. */
    private Object payRecords(Req r) {
        int store = r.num("shopperId", 0);
        List<JSONObject> found = OrderHandlers.newestFirst(state.where("payments", p -> p.getIntValue("store_id") == store
                && within(p.getString("gmt_payment"), r.str("startDate"), r.str("endDate"))), "gmt_payment");
        JSONArray list = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject p : found) {
            JSONObject v = new JSONObject(true);
            boolean ok = "TRADE_SUCCESS".equals(p.getString("status"));
            v.put("amount", p.getString("receipt_amount"));
            v.put("channelName", OrderListHandlers.PAY_MODELS.get(p.getIntValue("pay_model")));
            v.put("status", ok ? 1 : 0);
            v.put("statusMsg", ok ? "收款成功" : "收款失败");
            v.put("date", p.getString("gmt_payment"));
            v.put("orderNo", p.getString("order_num"));
            v.put("cardNo", p.getString("trade_no"));
            list.add(v);
            if (ok) {
                sum = sum.add(OrderListHandlers.dec(p, "receipt_amount"));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("settleList", list);
        d.put("totalAmount", sum);
        d.put("totalCount", found.size());
        JSONObject o = new JSONObject(true);
        o.put("code", OK);
        o.put("data", d);
        return o;
    }

    // ---- 券码核销 ----

    private JSONObject ticketOf(Req r) {
        JSONObject t = state.find("tickets", "ticket_code", r.str("ticket_code"));
        if (t == null) {
            JSONObject o = old(false, "券码不存在");
            o.put("subMsg", "券码不存在");
            o.put("code", FAILED);
            throw new Fail(o);
        }
        return t;
    }

    private JSONObject ticketView(JSONObject t) {
        String status = t.getString("status");
        if ("EFFECTIVE".equals(status) && t.getString("expire_date") != null && t.getString("expire_date").compareTo(LoginHandlers.now().substring(0, 10)) < 0) {
            status = "EXPIRED";
        }
        JSONObject o = old(true, "查询成功");
        o.put("ticketCode", t.getString("ticket_code"));
        o.put("ticketStatus", status);
        o.put("ticketStatusDesc", "EFFECTIVE".equals(status) ? "可使用" : "USED".equals(status) ? "该券已被使用" : "该券已过期");
        o.put("itemName", t.getString("item_name"));
        o.put("originalPrice", t.getString("original_price"));
        o.put("currentPrice", t.getString("current_price"));
        o.put("expireDate", t.getString("expire_date"));
        o.put("orderNo", t.getString("order_no"));
        return o;
    }

    /** HeXiaoTickitInfo of a ticket code: usable (EFFECTIVE), used or expired; another shop's ticket is refused. */
    private Object ticketQuery(Req r) {
        JSONObject t = ticketOf(r);
        if (!usableAt(t, r.num("shopper_id", 0))) {
            JSONObject o = old(false, "该券不适用于本门店");
            o.put("subMsg", "该券不适用于本门店");
            return o;
        }
        return ticketView(t);
    }

    private boolean usableAt(JSONObject t, int store) {
        JSONObject shop = state.get("shops", store);
        return shop != null && (t.getIntValue("store_id") == store || t.getIntValue("store_id") == groupOf(shop));
    }

    /** HeXiaoTickicResultInfo: verifies a usable ticket at the store (code 10000) and keeps the verification. */
    private Object ticketVerify(Req r) {
        JSONObject t = ticketOf(r);
        int store = r.num("shopper_id", 0);
        JSONObject view = ticketView(t);
        JSONObject o = new JSONObject(true);
        o.put("ticketCode", t.getString("ticket_code"));
        o.put("itemName", t.getString("item_name"));
        o.put("originalPrice", t.getString("original_price"));
        o.put("currentPrice", t.getString("current_price"));
        if (!usableAt(t, store) || !"EFFECTIVE".equals(view.getString("ticketStatus"))) {
            o.put("success", false);
            o.put("code", FAILED);
            o.put("subMsg", usableAt(t, store) ? view.getString("ticketStatusDesc") : "该券不适用于本门店");
            return o;
        }
        t.put("status", "USED");
        t.put("verified_store_id", store);
        t.put("verified_time", LoginHandlers.now());
        t.put("settle_status", "SETTLE");
        if (t.getString("order_no") == null) {
            t.put("order_no", "V" + t.getString("ticket_code"));
        }
        JSONObject shop = state.get("shops", store);
        o.put("success", true);
        o.put("code", OK);
        o.put("voucherId", t.getString("id"));
        o.put("receiptAmount", t.getString("current_price"));
        o.put("invoiceAmount", t.getString("current_price"));
        o.put("discountAmount", OrderListHandlers.str(OrderListHandlers.dec(t, "original_price").subtract(OrderListHandlers.dec(t, "current_price"))));
        o.put("koubeiSubsidyAmount", "0.00");
        o.put("useShopName", shop.getString("nick"));
        o.put("useDate", t.getString("verified_time"));
        o.put("orderNo", t.getString("order_no"));
        return o;
    }

    /** VeryBean: verifies the customer's received voucher (received_uuid) at the store. */
    private Object voucherVerify(Req r) {
        JSONObject v = state.find("vouchers", "received_record_uuid", r.str("received_uuid"));
        JSONObject o = new JSONObject(true);
        String error = v == null ? "优惠券不存在" : !"RECEIVED".equals(v.getString("status")) ? "优惠券已使用"
                : !usableAt(v, r.num("shopper_id", 0)) ? "该券不适用于本门店" : null;
        if (error != null) {
            o.put("success", false);
            o.put("sub_msg", error);
            return o;
        }
        JSONObject shop = state.get("shops", r.str("shopper_id"));
        v.put("status", "VERIFIED");
        v.put("verified_time", LoginHandlers.now());
        v.put("verified_store_id", shop.getIntValue("id"));
        v.put("shop_name", shop.getString("nick"));
        v.put("operator_id", r.str("machine_id"));
        v.put("out_request_no", "VR" + v.getString("id"));
        JSONObject d = new JSONObject();
        d.put("voucher_name", v.getString("voucher_name"));
        o.put("success", true);
        o.put("data", new JSONArray(java.util.Collections.singletonList(d)));
        return o;
    }

    /** VoucherReportBean page: the vouchers verified at the store in the time range (voucher_name search). */
    private Object voucherRecords(Req r) {
        int store = r.num("store_id", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : state.where("vouchers", v -> "VERIFIED".equals(v.getString("status")) && v.getIntValue("verified_store_id") == store
                && within(v.getString("verified_time"), r.str("start_time"), r.str("end_time"))
                && (!r.has("voucher_name") || v.getString("voucher_name").contains(r.str("voucher_name"))))) {
            JSONObject x = new JSONObject(true);
            for (String k : new String[]{"voucher_id", "received_record_uuid", "voucher_name", "voucher_type", "verified_time", "shop_name",
                    "operator_id", "user_name", "out_request_no"}) {
                x.put(k, v.get(k));
            }
            x.put("uuid", v.getString("received_record_uuid"));
            x.put("verified_status", "VERIFIED");
            rows.add(x);
        }
        rows.sort((a, b) -> b.getString("verified_time").compareTo(a.getString("verified_time")));
        return ok(OrderListHandlers.pageOf(r, rows));
    }

    // ---- 信用借还 ----

    static boolean overdue(JSONObject b) {
        return b.getIntValue("status") == 0 && b.getString("endTime") != null && b.getString("endTime").compareTo(LoginHandlers.now()) < 0;
    }

    private JSONObject borrowView(JSONObject b) {
        JSONObject o = old(true, "查询成功");
        JSONObject info = new JSONObject(true);
        for (String k : new String[]{"orderNum", "orderType", "status", "userNick", "nickName", "contactPhone", "createTime", "borrowTime", "endTime", "payAmount"}) {
            info.put(k, b.get(k));
        }
        o.put("orderInfo", info);
        o.put("itemInfo", b.getJSONArray("items"));
        return o;
    }

    private Object borrowByCode(Req r) {
        JSONObject b = state.find("borrowOrders", "borrowCode", r.str("borrowCode"));
        if (b == null || b.getIntValue("store_id") != r.num("shopperId", 0)) {
            return old(false, "借还码无效");
        }
        return borrowView(b);
    }

    private JSONObject borrowOf(Req r) {
        JSONObject b = state.find("borrowOrders", "orderNum", r.str("orderNum"));
        if (b == null && r.has("orderId")) {
            b = state.get("borrowOrders", r.str("orderId"));
        }
        if (b == null || r.has("shopperId") && b.getIntValue("store_id") != r.num("shopperId", 0)) {
            throw new Fail(old(false, "订单不存在"));
        }
        return b;
    }

    private Object borrowDetail(Req r) {
        return borrowView(borrowOf(r));
    }

    /**
     * Ends a borrowing order: FINISH (returned; payAmount = the rent kept, at most the deposit), CANCEL (撤销, nothing
     * charged) or OVERDUE (an overdue order's deposit is deducted).
     */
    private Object finishBorrow(Req r, String how) {
        JSONObject b = borrowOf(r);
        if (b.getIntValue("status") != 0) {
            return old(false, "订单已完结");
        }
        BigDecimal deposit = BigDecimal.ZERO;
        for (Object x : b.getJSONArray("items") == null ? new JSONArray() : b.getJSONArray("items")) {
            deposit = deposit.add(OrderListHandlers.dec((JSONObject) x, "depositAmount"));
        }
        if ("FINISH".equals(how)) {
            BigDecimal pay = r.has("payAmount") ? amount(r.str("payAmount")) : BigDecimal.ZERO;
            if (pay == null || pay.signum() < 0) {
                return old(false, "请输入正确的金额");
            }
            if (pay.compareTo(deposit) > 0) {
                return old(false, "扣款金额不能大于押金" + OrderListHandlers.str(deposit) + "元");
            }
            b.put("status", 1);
            b.put("payAmount", OrderListHandlers.str(pay));
        } else if ("CANCEL".equals(how)) {
            b.put("status", -1);
            b.put("payAmount", "0.00");
        } else if ("OVERDUE".equals(how)) {
            if (!overdue(b)) {
                return old(false, "订单未逾期");
            }
            b.put("status", 2);
            b.put("payAmount", OrderListHandlers.str(deposit));
        } else {
            return old(false, "完结方式不正确");
        }
        b.put("finishTime", LoginHandlers.now());
        b.put("jobNum", r.str("jobNum"));
        b.put("remark", r.str("remark"));
        return old(true, "操作成功");
    }

    /** BorrowRecordInfo: 0 borrowing (not overdue), 1 ended (returned / cancelled / deducted), 2 overdue, created in the range. */
    private Object borrowList(Req r, int kind) {
        int store = r.num("shopperId", 0);
        List<JSONObject> found = OrderHandlers.newestFirst(state.where("borrowOrders", b -> b.getIntValue("store_id") == store
                && within(b.getString("createTime"), r.str("startTime"), r.str("endTime"))
                && (kind == 0 ? b.getIntValue("status") == 0 && !overdue(b) : kind == 1 ? b.getIntValue("status") != 0 : overdue(b))), "createTime");
        JSONArray list = new JSONArray();
        for (JSONObject b : found) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"orderNum", "orderType", "createTime", "userNick", "borrowTime"}) {
                o.put(k, b.get(k));
            }
            o.put("orderId", b.getString("id"));
            o.put("overdueTime", overdue(b) || b.getIntValue("status") == 2 ? b.getString("endTime") : null);
            o.put("payAmountType", b.getIntValue("status") == 2 ? "扣除押金" : b.getIntValue("status") == -1 ? "已撤销" : null);
            o.put("isCanDeduction", overdue(b) ? 1 : 0);
            JSONArray items = new JSONArray();
            for (Object x : b.getJSONArray("items") == null ? new JSONArray() : b.getJSONArray("items")) {
                JSONObject it = new JSONObject(true);
                it.put("goodsName", ((JSONObject) x).getString("goodsName"));
                it.put("categoryName", ((JSONObject) x).getString("categoryName"));
                items.add(it);
            }
            o.put("itemInfo", items);
            list.add(o);
        }
        JSONObject res = old(true, "查询成功");
        res.put("order", list);
        return res;
    }
}
