// Part of the back-end stand-in: the store's consume orders (collection orders) as the orders tab, the order
// history and the exception screen read them: filtered pages, detail, refund with the fund password,
// repeal, electronic trades re-uploaded as orders, local orders uploaded, refund-password setting, goods-voucher records.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderListHandlers extends Area {

    /** pay_model -> name (PayModelUtils' labels). */
    static final Map<Integer, String> PAY_MODELS = new LinkedHashMap<>();
    /** outer_support_id -> order source. */
    static final Map<Integer, String> SOURCES = new LinkedHashMap<>();
    static final String[] PAY_STATUS = {"未付款", "已付款", "已撤单", "挂单", "已退款"};

    static {
        PAY_MODELS.put(1, "支付宝");
        PAY_MODELS.put(21, "微信支付");
        PAY_MODELS.put(9, "人工现金");
        PAY_MODELS.put(20, "会员卡");
        PAY_MODELS.put(1000, "银行卡");
        SOURCES.put(1, "云POS系统");
        SOURCES.put(2, "会员APP");
        SOURCES.put(3, "简易付");
        SOURCES.put(4, "支付宝口碑");
        SOURCES.put(5, "扫码下单");
    }

    @Override
    protected void register() {
        on("config-system/getPayModel", r -> ok(options(PAY_MODELS, "descript", "prop_value")));
        on("config-system/getOuterSupport", r -> ok(options(SOURCES, "name", "id")));
        on("order/consume/findPageOrderList", r -> ok(pageOf(r, consumeRows(r))));
        on("order/elect/findPageOrderList", this::electList);
        on("order/refund/findPageOrderList", this::refundList);
        on("order/koubei/findPageOrderList", this::koubeiList);
        on("order/consume/findOrderDetails", this::orderDetails);
        on("order/consume/saveRefund", this::saveRefund);
        on("order/consume/saveRepealOrder", this::repeal);
        on("order/elect/saveOrderByAlipayTradeRecord", this::reUpload);
        // 订单记录（电E）、本地订单上传、退款密码、商品券核销记录
        open("ajax/allQueryOrderByEmployee.htm", this::orderRecords);
        open("ajax/allFindOrderDetailsByOrderNum.htm", this::recordDetail);
        open("ajax/updateOrderAction_saveOrder.htm", this::uploadOrder);
        open("ajax/jyf_getAlipayTradeRecord.htm", this::hasRefundPwd);
        open("ajax/fundAccountAction_setPassword.htm", this::setRefundPwd);
        open("verification/jyfGoodsCancel.htm", this::goodsVerifyRecords);
        open("verification/getJyfGoodsCancelDetails.htm", this::goodsVerifyDetail);
        open("ajax/uploadExceptionInfoNew.htm", this::uploadException);
        open("ajax/processInfo.htm", this::processLog);
    }

    static JSONArray options(Map<Integer, String> m, String nameKey, String idKey) {
        JSONArray a = new JSONArray();
        for (Map.Entry<Integer, String> e : m.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put(nameKey, e.getValue());
            o.put(idKey, String.valueOf(e.getKey()));
            a.add(o);
        }
        return a;
    }

    static BigDecimal dec(JSONObject o, String k) {
        BigDecimal d = o.getBigDecimal(k);
        return d == null ? BigDecimal.ZERO : d;
    }

    static String str(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** What the customer paid for an order: real_price. */
    static BigDecimal paid(JSONObject o) {
        return dec(o, "real_price");
    }

    static int payStatus(JSONObject o) {
        return o.containsKey("pay_status") ? o.getIntValue("pay_status") : 1;
    }

    static int payModel(JSONObject o) {
        return o.containsKey("pay_model") ? o.getIntValue("pay_model") : 1;
    }

    /** The stores a list covers: store_id / store_ids of the request, else the session's store (a group: all its stores). */
    List<Integer> storesAsked(Req r) {
        List<Integer> ids = new ArrayList<>();
        JSONArray many = r.params.getJSONArray("store_ids");
        if (many != null && !many.isEmpty()) {
            for (Object x : many) {
                ids.add(Integer.parseInt(String.valueOf(x)));
            }
        } else if (r.has("store_id")) {
            ids.add(r.num("store_id", 0));
        } else {
            JSONObject shop = myShop(r);
            if (shop.getIntValue("parent_id") != 0 || storesOf(shop.getIntValue("id")).contains(shop)) {
                ids.add(shop.getIntValue("id"));
            } else {
                for (JSONObject s : storesFor(me(r), shop.getIntValue("id"))) {
                    ids.add(s.getIntValue("id"));
                }
            }
        }
        return ids;
    }

    /** An order row as OrderResponceBean reads it. */
    JSONObject row(JSONObject o) {
        JSONObject v = new JSONObject(true);
        BigDecimal refund = dec(o, "refund_price");
        int status = payStatus(o);
        v.put("id", o.getIntValue("id"));
        v.put("order_id", o.getString("id"));
        v.put("order_num", o.getString("order_num"));
        v.put("order_date", o.getString("create_time"));
        v.put("pay_time", o.containsKey("pay_time") ? o.getString("pay_time") : o.getString("create_time"));
        v.put("shopper_id", o.getIntValue("store_id"));
        JSONObject store = state.get("shops", o.get("store_id"));
        v.put("store_name", store == null ? null : store.getString("nick"));
        v.put("original_price", str(dec(o, "total_price")));
        v.put("total_prices", str(paid(o)));
        v.put("total_fee", str(paid(o)));
        v.put("total_pay", str(paid(o)));
        v.put("receipt_amount", str(paid(o).subtract(refund)));
        v.put("total_refund", refund);
        v.put("pay_model", payModel(o));
        v.put("pay_model_name", PAY_MODELS.get(payModel(o)));
        v.put("pay_status", status);
        v.put("pay_status_str", status >= 0 && status < PAY_STATUS.length ? PAY_STATUS[status] : PAY_STATUS[1]);
        int source = o.containsKey("outer_support_id") ? o.getIntValue("outer_support_id") : 1;
        v.put("outer_support_id", source);
        v.put("support_name", SOURCES.get(source));
        v.put("is_exception", o.getIntValue("is_exception"));
        v.put("is_can_refund", status == 1 && refund.compareTo(paid(o)) < 0 ? 1 : 0);
        v.put("people_number", o.getIntValue("people_number"));
        v.put("table_num", o.getString("table_num"));
        v.put("trade_num", o.getString("trade_num"));
        JSONArray items = o.getJSONArray("items");
        v.put("goods_name", items == null || items.isEmpty() ? null : items.getJSONObject(0).getString("goods_name"));
        return v;
    }

    /** The filters of OrderRequestBean: time (order or pay time), pay status, pay models, sources, price, search. */
    static boolean filter(Req r, JSONObject row) {
        String time = "1".equals(r.str("time_type")) ? row.getString("pay_time") : row.getString("order_date");
        if (!within(time, r.str("start_date"), r.str("end_date"))) {
            return false;
        }
        if (r.has("pay_status") && r.num("pay_status", 0) != row.getIntValue("pay_status")) {
            return false;
        }
        if (!inList(r.params.getJSONArray("pay_models"), row.getString("pay_model"))
                || !inList(r.params.getJSONArray("outer_support_ids"), row.getString("outer_support_id"))) {
            return false;
        }
        if (r.has("min_price") && row.getDoubleValue("total_prices") < Double.parseDouble(r.str("min_price"))
                || r.has("max_price") && row.getDoubleValue("total_prices") > Double.parseDouble(r.str("max_price"))) {
            return false;
        }
        if (r.has("order_num") && !r.str("order_num").equals(row.getString("order_num"))) {
            return false;
        }
        String q = r.str("search");
        return q == null || q.isEmpty() || String.valueOf(row.getString("order_num")).contains(q)
                || String.valueOf(row.getString("table_num")).contains(q);
    }

    static boolean inList(JSONArray list, String value) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (Object x : list) {
            if (String.valueOf(x).equals(value)) {
                return true;
            }
        }
        return false;
    }

    List<JSONObject> consumeRows(Req r) {
        List<Integer> stores = storesAsked(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : state.where("orders", o -> stores.contains(o.getIntValue("store_id")))) {
            JSONObject v = row(o);
            if (filter(r, v)) {
                rows.add(v);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.getString("order_date")).compareTo(String.valueOf(a.getString("order_date"))));
        return rows;
    }

    static JSONObject pageOf(Req r, List<JSONObject> rows) {
        JSONObject o = new JSONObject(true);
        o.put("total", rows.size());
        o.put("list", page(rows, r.num("page_num", 1), r.num("page_size", 20)));
        return o;
    }

    /** 电子订单: paid trades (collection payments) of the stores that no uploaded order stands for yet. */
    private Object electList(Req r) {
        List<Integer> stores = storesAsked(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : state.where("payments", p -> stores.contains(p.getIntValue("store_id"))
                && "TRADE_SUCCESS".equals(p.getString("status")) && state.find("orders", "order_num", p.getString("order_num")) == null)) {
            JSONObject o = new JSONObject(true);
            o.put("id", p.get("id"));
            o.put("order_num", p.getString("order_num"));
            o.put("store_id", p.get("store_id"));
            o.put("create_time", p.getString("gmt_payment"));
            o.put("pay_time", p.getString("gmt_payment"));
            o.put("total_price", p.get("total_amount"));
            o.put("real_price", p.get("receipt_amount"));
            o.put("refund_price", p.get("refund_fee"));
            o.put("pay_model", p.get("pay_model"));
            o.put("pay_status", 0);
            o.put("is_exception", 1);
            o.put("trade_num", p.getString("trade_no"));
            o.put("table_num", p.getString("table_num"));
            o.put("outer_support_id", 3);
            JSONObject v = row(o);
            if (filter(r, v)) {
                rows.add(v);
            }
        }
        return ok(pageOf(r, rows));
    }

    /** RefuseBean rows: the refunds (collection refunds) of the stores, by time, pay model and source. */
    private Object refundList(Req r) {
        List<Integer> stores = storesAsked(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : state.where("refunds", f -> stores.contains(f.getIntValue("store_id"))
                && within(f.getString("create_date"), r.str("start_date"), r.str("end_date"))
                && inList(r.params.getJSONArray("pay_models"), f.getString("pay_model"))
                && inList(r.params.getJSONArray("outer_support_ids"), f.getString("outer_support_id")))) {
            JSONObject v = (JSONObject) f.clone();
            v.put("total_prices", f.getString("refund_fee")); // the amount the refund row shows
            v.put("shopper_id", f.getString("store_id"));
            v.remove("store_id");
            v.put("pay_status", "4");
            v.put("outer_support_name", SOURCES.get(f.getIntValue("outer_support_id")));
            String q = r.str("search");
            if (q == null || q.isEmpty() || f.getString("order_id").contains(q)) {
                rows.add(v);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.getString("create_date")).compareTo(String.valueOf(a.getString("create_date"))));
        return ok(pageOf(r, rows));
    }

    /** KoubeiOrderBean rows from the stores' Koubei orders. */
    private Object koubeiList(Req r) {
        List<Integer> stores = storesAsked(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : state.where("koubeiOrders", o -> stores.contains(o.getIntValue("store_id"))
                && within(o.getString("createTime"), r.str("start_date"), r.str("end_date")))) {
            JSONObject v = new JSONObject(true);
            JSONObject store = state.get("shops", o.get("store_id"));
            v.put("id", o.getString("id"));
            v.put("order_no", o.getString("orderNum"));
            v.put("store_id", o.getString("store_id"));
            v.put("store_name", store == null ? null : store.getString("nick"));
            v.put("shop_name", o.getString("shopName"));
            v.put("order_date", o.getString("createTime"));
            v.put("gmt_create", o.getString("createTime"));
            v.put("total_amount", o.getString("totalFee"));
            v.put("amount", o.getString("totalFee"));
            v.put("pay_amount", o.getString("totalPay"));
            v.put("receipt_amount", o.getString("totalPay"));
            v.put("buyer_phone", o.getString("buyerMobile"));
            v.put("memo", o.getString("note"));
            v.put("trans_no", o.getString("tradeNo"));
            v.put("order_status", o.getString("orderStatus"));
            int st = o.getIntValue("orderStatus");
            v.put("item_status", st == 6 ? "已退款" : st == 11 ? "已核销" : st == 2 ? "已拒单" : "已付款");
            JSONArray items = o.getJSONArray("items");
            v.put("goods_name", items == null || items.isEmpty() ? null : items.getJSONObject(0).getString("goodsName"));
            String q = r.str("search");
            if (q == null || q.isEmpty() || o.getString("orderNum").contains(q)) {
                rows.add(v);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.getString("order_date")).compareTo(String.valueOf(a.getString("order_date"))));
        return ok(pageOf(r, rows));
    }

    JSONObject orderOrFail(Req r) {
        JSONObject o = state.find("orders", "order_num", r.str("order_num"));
        if (o == null && r.has("order_id")) {
            o = state.get("orders", r.str("order_id"));
        }
        if (o == null) {
            throw bad("订单不存在");
        }
        return o;
    }

    /** OrderDetailBean: the order, its goods, discounts, the payment and the refunds made. */
    private Object orderDetails(Req r) {
        JSONObject o = orderOrFail(r);
        JSONObject row = row(o);
        JSONObject info = new JSONObject(true);
        info.putAll(row);
        info.put("store_id", o.getIntValue("store_id"));
        info.put("machine_id", o.getIntValue("machine_id"));
        info.put("job_num", o.getString("job_num"));
        info.put("promotion_price", str(dec(o, "promotion_price")));
        JSONObject machine = state.get("machines", o.get("machine_id"));
        info.put("machine_name", machine == null ? null : machine.getString("name"));
        JSONObject d = new JSONObject(true);
        d.put("order_info", info);
        d.put("promotion_amount", str(dec(o, "promotion_price")));
        d.put("third_promotion_amount", 0);
        JSONArray items = new JSONArray();
        int i = 0;
        for (Object x : o.getJSONArray("items") == null ? new JSONArray() : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) x;
            JSONObject v = new JSONObject(true);
            v.put("id", String.valueOf(++i));
            v.put("order_num", o.getString("order_num"));
            v.put("order_id", o.getIntValue("id"));
            v.put("goods_name", it.getString("goods_name"));
            v.put("buy_count", it.getString("buy_count"));
            v.put("buy_price", it.getString("buy_price"));
            v.put("original_price", it.getString("buy_price"));
            v.put("num", it.getIntValue("buy_count"));
            v.put("item_details", new JSONArray());
            v.put("item_props", new JSONArray());
            items.add(v);
        }
        d.put("order_items", items);
        JSONArray promos = new JSONArray();
        if (dec(o, "promotion_price").signum() > 0) {
            JSONObject p = new JSONObject(true);
            p.put("promotion_name", o.containsKey("promotion_name") ? o.getString("promotion_name") : "店铺优惠");
            p.put("promotion_amount", str(dec(o, "promotion_price")));
            p.put("discount_type", "1");
            p.put("promotion_source", 1);
            promos.add(p);
        }
        d.put("order_promotion_records", promos);
        d.put("order_third_promotion_records", new JSONArray());
        JSONObject pay = new JSONObject(true);
        pay.put("order_num", o.getString("order_num"));
        pay.put("pay_model", payModel(o));
        pay.put("pay_model_name", PAY_MODELS.get(payModel(o)));
        pay.put("pay_status", payStatus(o));
        pay.put("pay_time", row.getString("pay_time"));
        pay.put("total_fee", row.getString("total_fee"));
        pay.put("total_pay", row.getString("total_pay"));
        pay.put("total_prices", row.getString("total_prices"));
        pay.put("trade_no", o.getString("trade_num"));
        pay.put("job_num", o.getString("job_num"));
        d.put("order_pay_detail_list", payStatus(o) == 0 ? new JSONArray() : new JSONArray(java.util.Collections.singletonList(pay)));
        JSONArray refunds = new JSONArray();
        for (JSONObject f : state.where("refunds", f -> o.getString("order_num").equals(f.getString("order_id")))) {
            refunds.add(f);
        }
        d.put("refund_records", refunds);
        return ok(d);
    }

    /** The fund (refund) password of a store: its owner account's pay password. */
    String fundPassword(Object storeId) {
        JSONObject shop = state.get("shops", storeId);
        JSONObject owner = shop == null ? null : ownerOf(shop);
        if (owner == null && shop != null) {
            owner = ownerOf(state.get("shops", groupOf(shop)));
        }
        return owner == null ? null : owner.getString("pay_password");
    }

    /**
     * Refunds part or all of what an order took: the amount must be positive and not more than what is left, the
     * password the store's fund password. Records the refund; a full refund marks the order 已退款.
     */
    JSONObject refund(JSONObject o, String password, String fee, String reason, String jobNum, String mode) {
        String pwd = fundPassword(o.get("store_id"));
        if (pwd == null) {
            throw bad("请先设置退款密码");
        }
        if (!pwd.equals(password)) {
            throw bad("退款密码错误");
        }
        if (payStatus(o) != 1) {
            throw bad("订单不可退款");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(fee);
        } catch (RuntimeException e) {
            throw bad("请输入正确的退款金额");
        }
        BigDecimal left = paid(o).subtract(dec(o, "refund_price"));
        if (amount.signum() <= 0) {
            throw bad("请输入正确的退款金额");
        }
        if (amount.compareTo(left) > 0) {
            throw bad("退款金额不能大于可退金额" + str(left) + "元");
        }
        o.put("refund_price", dec(o, "refund_price").add(amount));
        if (amount.compareTo(left) == 0) {
            o.put("pay_status", 4);
        }
        JSONObject f = new JSONObject(true);
        f.put("store_id", o.getIntValue("store_id"));
        f.put("order_id", o.getString("order_num"));
        f.put("out_trade_no", o.getString("order_num"));
        f.put("trade_no", o.getString("trade_num"));
        f.put("out_request_no", o.getString("order_num") + "R" + (state.all("refunds").size() + 1));
        f.put("refund_fee", str(amount));
        f.put("send_back_fee", str(amount));
        f.put("refund_reason", reason);
        f.put("refund_job_num", jobNum);
        f.put("refund_mode", mode);
        f.put("refund_mode_name", "1".equals(mode) ? "原路退回" : "现金退款");
        f.put("pay_model", String.valueOf(payModel(o)));
        f.put("total_pay", str(paid(o)));
        f.put("total_prices", str(paid(o)));
        f.put("outer_support_id", o.containsKey("outer_support_id") ? o.getIntValue("outer_support_id") : 1);
        f.put("create_date", LoginHandlers.now());
        f.put("apply_status", 1);
        state.add("refunds", f);
        JSONObject p = state.find("payments", "order_num", o.getString("order_num"));
        if (p != null) {
            p.put("refund_fee", dec(p, "refund_fee").add(amount));
        }
        return f;
    }

    private Object saveRefund(Req r) {
        JSONObject o = orderOrFail(r);
        JSONObject me = me(r);
        refund(o, r.str("fund_account_password"), r.str("refund_fee"), r.str("refund_reason"),
                me == null ? null : me.getString("job_num"), "1");
        return ok("退款成功");
    }

    static JSONObject codeAnswer(boolean ok, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", ok ? OK : FAILED);
        o.put("msg", ok ? "Success" : msg);
        o.put("sub_msg", ok ? null : msg);
        return o;
    }

    /** 撤单: an order not yet refunded is repealed (已撤单) and what it took goes back. */
    private Object repeal(Req r) {
        JSONObject o = state.find("orders", "order_num", r.str("order_num"));
        if (o == null) {
            return codeAnswer(false, "订单不存在");
        }
        if (payStatus(o) == 2) {
            return codeAnswer(false, "订单已撤单");
        }
        if (dec(o, "refund_price").signum() > 0 || payStatus(o) == 4) {
            return codeAnswer(false, "已退款的订单不能撤单");
        }
        o.put("pay_status", 2);
        o.put("repeal_time", LoginHandlers.now());
        return codeAnswer(true, null);
    }

    /** 补录: an electronic trade (payments id = order_id) becomes a paid consume order of the chosen source. */
    private Object reUpload(Req r) {
        JSONObject p = state.get("payments", r.str("order_id"));
        if (p == null) {
            return codeAnswer(false, "交易记录不存在");
        }
        if (state.find("orders", "order_num", p.getString("order_num")) != null) {
            return codeAnswer(false, "订单已上传");
        }
        if (!SOURCES.containsKey(r.num("outer_support_id", 0))) {
            return codeAnswer(false, "请选择订单来源");
        }
        JSONObject o = orderFromPayment(p);
        o.put("outer_support_id", r.num("outer_support_id", 0));
        state.add("orders", o);
        return codeAnswer(true, null);
    }

    static JSONObject orderFromPayment(JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.put("order_num", p.getString("order_num"));
        o.put("store_id", p.getIntValue("store_id"));
        o.put("machine_id", p.get("machine_id"));
        o.put("job_num", p.getString("job_num"));
        o.put("create_time", p.getString("gmt_payment"));
        o.put("pay_time", p.getString("gmt_payment"));
        o.put("order_type", "eat_in");
        o.put("total_price", p.get("total_amount"));
        o.put("real_price", p.get("receipt_amount"));
        o.put("promotion_price", dec(p, "total_amount").subtract(dec(p, "receipt_amount")));
        o.put("refund_price", dec(p, "refund_fee"));
        o.put("pay_model", p.getIntValue("pay_model"));
        o.put("pay_status", 1);
        o.put("trade_num", p.getString("trade_no"));
        o.put("table_num", p.getString("table_num"));
        o.put("status", "finished");
        return o;
    }

    // ---- 订单记录 (old .htm) ----

    /** OrderResultV2: the store's orders between startDate and endDate (of one cashier when jobNum is given), paged. */
    private Object orderRecords(Req r) {
        int store = r.num("shopperId", 0);
        String job = r.str("jobNum");
        List<JSONObject> found = state.where("orders", o -> o.getIntValue("store_id") == store
                && (job == null || job.isEmpty() || job.equals(o.getString("job_num")))
                && within(o.getString("create_time"), r.str("startDate"), r.str("endDate")));
        found.sort((a, b) -> String.valueOf(b.getString("create_time")).compareTo(String.valueOf(a.getString("create_time"))));
        JSONArray data = new JSONArray();
        for (JSONObject o : page(found, Math.max(1, r.num("pageIndex", 1)), r.num("pageSize", 15))) {
            data.add(record(o));
        }
        JSONObject res = old(true, "查询成功");
        res.put("data", data);
        return res;
    }

    JSONObject record(JSONObject o) {
        JSONObject row = row(o);
        JSONObject v = new JSONObject(true);
        v.put("id", o.getString("id"));
        v.put("shopper_id", o.getString("store_id"));
        v.put("machine_id", o.getString("machine_id"));
        v.put("order_num", o.getString("order_num"));
        // the record screens read order_date as epoch milliseconds; orders kept here are synced
        v.put("order_date", String.valueOf(millis(o.getString("create_time"), false)));
        v.put("sync_status", "1");
        v.put("pay_time", row.getString("pay_time"));
        v.put("job_num", o.getString("job_num"));
        JSONObject staff = o.getString("job_num") == null ? null : state.find("accounts", "job_num", o.getString("job_num"));
        v.put("name", staff == null ? null : staff.getString("name"));
        v.put("table_num", o.getString("table_num"));
        v.put("original_price", row.getString("original_price"));
        v.put("promotion_price", str(dec(o, "promotion_price")));
        v.put("total_discount", str(dec(o, "promotion_price")));
        v.put("total_fee", row.getString("total_fee"));
        v.put("total_prices", row.getString("total_prices"));
        v.put("total_pay", row.getString("total_pay"));
        v.put("receipt_amount", row.getString("receipt_amount"));
        v.put("pay_model", row.getString("pay_model"));
        v.put("pay_status", row.getString("pay_status"));
        v.put("trade_num", o.getString("trade_num"));
        v.put("is_exception", String.valueOf(o.getIntValue("is_exception")));
        v.put("is_out", "takeout".equals(o.getString("order_type")) ? "1" : "0");
        v.put("outer_support_id", row.getString("outer_support_id"));
        return v;
    }

    /** OrderDetailInfo {success, data}: one order of the store with its goods. */
    private Object recordDetail(Req r) {
        JSONObject o = state.find("orders", "order_num", r.str("orderNum"));
        JSONObject res = new JSONObject(true);
        if (o == null || r.has("shopperId") && o.getIntValue("store_id") != r.num("shopperId", 0)) {
            res.put("success", false);
            res.put("code", 404);
            res.put("msg", "订单不存在");
            return res;
        }
        JSONObject row = row(o);
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"order_num", "order_date", "table_num", "original_price", "total_prices", "total_pay", "trade_no"}) {
            d.put(k, row.get(k));
        }
        d.put("trade_no", o.getString("trade_num"));
        d.put("order_date", String.valueOf(millis(o.getString("create_time"), false)));
        d.put("job_num", o.getString("job_num"));
        d.put("pay_model", payModel(o));
        d.put("pay_mode_description", PAY_MODELS.get(payModel(o)));
        d.put("promotion_price", str(dec(o, "promotion_price")));
        d.put("total_discount", str(dec(o, "promotion_price")));
        d.put("total_refund", str(dec(o, "refund_price")));
        d.put("order_status", row.getString("pay_status_str"));
        JSONArray items = new JSONArray();
        int i = 0;
        for (Object x : o.getJSONArray("items") == null ? new JSONArray() : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) x;
            JSONObject v = new JSONObject(true);
            v.put("id", ++i);
            v.put("goods_name", it.getString("goods_name"));
            v.put("buy_count", it.getString("buy_count"));
            v.put("buy_price", it.getDoubleValue("buy_price"));
            v.put("original_price", it.getString("buy_price"));
            items.add(v);
        }
        d.put("itemList", items);
        res.put("success", true);
        res.put("code", 200);
        res.put("msg", "查询成功");
        res.put("data", d);
        return res;
    }

    /** Keeps an order the app made offline (its local order table); an order already kept is updated. */
    private Object uploadOrder(Req r) {
        if (!r.has("orderNum")) {
            return old(false, "缺少订单号");
        }
        int store = r.num("parentId", 0) != 0 ? r.num("parentId", 0) : r.num("shopperId", 0);
        if (state.get("shops", store) == null) {
            return old(false, "门店不存在");
        }
        JSONObject o = state.find("orders", "order_num", r.str("orderNum"));
        if (o == null) {
            o = new JSONObject(true);
            o.put("order_num", r.str("orderNum"));
            o.put("refund_price", 0);
            o.put("order_type", "eat_in");
            o.put("status", "finished");
            state.add("orders", o);
        }
        o.put("store_id", store);
        o.put("machine_id", r.num("machineId", 0));
        o.put("create_time", r.has("orderDate") ? r.str("orderDate") : LoginHandlers.now());
        o.put("total_price", new BigDecimal(r.has("originalPrice") ? r.str("originalPrice") : "0"));
        o.put("real_price", new BigDecimal(r.has("totalPrice") ? r.str("totalPrice") : "0"));
        o.put("promotion_price", dec(o, "total_price").subtract(dec(o, "real_price")).max(BigDecimal.ZERO));
        o.put("pay_model", r.num("payType", 9));
        o.put("pay_status", r.num("payStatus", 1));
        o.put("is_exception", r.num("isException", 0));
        o.put("trade_num", r.str("tradeNo"));
        o.put("pay_time", r.has("payTime") ? r.str("payTime") : o.getString("create_time"));
        o.put("job_num", r.str("jobNum"));
        o.put("table_num", r.str("tableNum"));
        o.put("outer_support_id", r.num("orderSource", 3));
        if (r.has("goodsDetail") && r.str("goodsDetail").startsWith("[")) {
            o.put("goods_detail", JSON.parseArray(r.str("goodsDetail")));
        }
        return old(true, "上传成功");
    }

    /** RefundOrder {success, date: {has_password}}: whether the store has a fund (refund) password. */
    private Object hasRefundPwd(Req r) {
        if (state.get("shops", r.str("shopperId")) == null) {
            return old(false, "门店不存在");
        }
        JSONObject res = old(true, "查询成功");
        JSONObject d = new JSONObject();
        d.put("has_password", fundPassword(r.str("shopperId")) != null);
        res.put("date", d);
        return res;
    }

    /** Sets the fund password after the owner's login password is checked (HttpResult {success, msg}). */
    private Object setRefundPwd(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        JSONObject owner = shop == null ? null : ownerOf(shop);
        if (owner == null) {
            return old(false, "门店不存在");
        }
        if (!owner.getString("password").equals(r.str("loginPassword"))) {
            return old(false, "登录密码错误");
        }
        if (!r.has("password") || !r.str("password").matches("\\d{6}")) {
            return old(false, "退款密码须为6位数字");
        }
        owner.put("pay_password", r.str("password"));
        JSONObject res = old(true, "设置成功");
        res.put("code", OK);
        return res;
    }

    /** MerchandiseVerificationOrder: the store's goods vouchers verified between the dates (status SETTLE). */
    private Object goodsVerifyRecords(Req r) {
        int store = r.num("shopId", 0);
        List<JSONObject> found = state.where("tickets", t -> (t.containsKey("verified_store_id") ? t.getIntValue("verified_store_id") : t.getIntValue("store_id")) == store
                && t.getString("verified_time") != null && (!r.has("status") || r.str("status").equals(t.getString("settle_status")))
                && within(t.getString("verified_time"), r.str("startDate"), r.str("endDate")));
        JSONArray data = new JSONArray();
        for (JSONObject t : found) {
            JSONObject v = new JSONObject(true);
            v.put("id", t.getString("id"));
            v.put("subject", t.getString("item_name"));
            v.put("amount", t.getString("current_price"));
            v.put("status", t.getString("settle_status"));
            v.put("createTime", String.valueOf(millis(t.getString("verified_time"), false)));
            data.add(v);
        }
        JSONObject res = old(true, "查询成功");
        res.put("data", data);
        return res;
    }

    private Object goodsVerifyDetail(Req r) {
        JSONObject t = state.get("tickets", r.str("orderId"));
        if (t == null || t.getString("verified_time") == null) {
            return old(false, "核销记录不存在");
        }
        JSONObject d = new JSONObject(true);
        JSONObject store = state.get("shops", t.containsKey("verified_store_id") ? t.get("verified_store_id") : t.get("store_id"));
        d.put("status", t.getString("settle_status"));
        d.put("subject", t.getString("item_name"));
        d.put("originalPrice", t.getString("original_price"));
        d.put("nowPrice", t.getString("current_price"));
        d.put("amount", t.getString("current_price"));
        d.put("discountAmount", str(dec(t, "original_price").subtract(dec(t, "current_price"))));
        d.put("koubeiAmount", "0.00");
        d.put("cancelShop", store == null ? null : store.getString("nick"));
        d.put("cancelTime", String.valueOf(millis(t.getString("verified_time"), false)));
        d.put("orderNo", t.getString("order_no"));
        d.put("ticketCode", t.getString("ticket_code"));
        JSONObject res = old(true, "查询成功");
        res.put("data", d);
        return res;
    }

    /** Exception reports of the background service: kept (collection exceptionReports). */
    private Object uploadException(Req r) {
        JSONObject e = new JSONObject(true);
        e.putAll(r.params);
        e.put("time", LoginHandlers.now());
        state.add("exceptionReports", e);
        return old(true, "上传成功");
    }

    /** Auto-accept logging of the background service: kept (collection processLogs). */
    private Object processLog(Req r) {
        JSONObject e = new JSONObject(true);
        e.putAll(r.params);
        e.put("time", LoginHandlers.now());
        state.add("processLogs", e);
        return old(true, "记录成功");
    }
}
