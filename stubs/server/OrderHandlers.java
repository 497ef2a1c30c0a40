// Part of the back-end stand-in: scan-order (o2o) and Koubei orders (as the take-orders screens and the background
// service's polling read them): the take-orders tabs, accept, refuse, verify the pick-up code, refunds, settle, print flags.
// Orders are kept in the Order entity's own field names (collections o2oOrders, koubeiOrders).
// orderStatus: 0 待接单, 1 进行中, 2 已拒单, 5 退款中, 6 已退款, 7 拒绝退款, 11 已完成, 12 交易取消.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderHandlers extends Area {

    static final List<Integer> UNCONFIRMED = Arrays.asList(0);
    static final List<Integer> PROCESSING = Arrays.asList(1);
    static final List<Integer> FINISHED = Arrays.asList(2, 11, 12);
    static final List<Integer> REFUND = Arrays.asList(5, 6, 7);

    @Override
    protected void register() {
        // 扫码点餐订单（取单）
        open("app/getUnconfirmedOrderV2.htm", r -> tab(r, UNCONFIRMED));
        open("app/getProcessOrderV2.htm", r -> tab(r, PROCESSING));
        open("app/getFinishedOrderV2.htm", r -> tab(r, FINISHED));
        open("app/getRefundOrder.htm", r -> tab(r, REFUND));
        open("app/processOrderV2.htm", this::processOrder);
        open("app/refusedOrderV2.htm", this::refuseOrder);
        open("app/hexiao.htm", this::hexiao);
        open("app/refundAgree.htm", r -> refundDecision(r, "o2oOrders", true));
        open("app/refundRefuse.htm", r -> refundDecision(r, "o2oOrders", false));
        open("app/refundGoods.htm", this::refundGoods);
        open("app/settleAccounts.htm", this::settleAccounts);
        open("app/aliPay.htm", this::payCode);
        // 口碑订单
        open("koubei/getKoubeiOrder.htm", this::koubeiOrders);
        open("koubei/processOrder.htm", this::koubeiProcess);
        open("koubei/refusedWaimai.htm", this::koubeiRefuse);
        open("koubei/hexiao.htm", this::koubeiVerify);
        open("koubei/refundOrder.htm", this::koubeiRefund);
        open("koubei/acceptRefund.htm", r -> refundDecision(r, "koubeiOrders", true));
        open("koubei/rejectRefund.htm", r -> refundDecision(r, "koubeiOrders", false));
        open("koubei/getIsPrint.htm", this::koubeiIsPrint);
        open("koubei/updateIsPrint.htm", this::koubeiUpdatePrint);
        open("koubei/prepareOrder.htm", this::koubeiPrepare);
        // 雅信订单
        open("ajax/getOrderByOrderNum.htm", this::yaxinOrder);
        open("ajax/confirmDeliveryOrder.htm", this::yaxinDeliver);
    }

    static JSONObject result(boolean success, String msg) {
        return old(success, msg);
    }

    /** The shop a call works in: the shopperId / storeId field, else the token's shop. */
    int storeOf(Req r) {
        for (String k : new String[]{"shopperId", "storeId", "store_id", "shopper_id", "shopId"}) {
            if (r.has(k)) {
                return r.num(k, 0);
            }
        }
        return r.session == null ? 0 : ((Number) r.session.get("shopper_id")).intValue();
    }

    /** Text search of the take-orders screens: order number, table, pick-up code or phone. */
    static boolean matches(JSONObject o, String q) {
        if (q == null || q.isEmpty()) {
            return true;
        }
        for (String k : new String[]{"orderNum", "tableNum", "identifyingCode", "takeMealCode", "buyerMobile", "outTakeNo"}) {
            if (o.getString(k) != null && o.getString(k).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** An order as the Order entity reads it (the store key left out), orderSeq its number in the store's orders of its day. */
    JSONObject view(JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        v.remove("store_id");
        v.remove("id");
        String time = o.getString("createTime");
        int seq = 0;
        for (String table : new String[]{"o2oOrders", "koubeiOrders"}) {
            seq += state.where(table, x -> x.getIntValue("store_id") == o.getIntValue("store_id") && x.getString("createTime").startsWith(time.substring(0, 10))
                    && x.getString("createTime").compareTo(time) <= 0).size();
        }
        v.put("orderSeq", seq);
        return v;
    }

    static List<JSONObject> newestFirst(List<JSONObject> list, String timeKey) {
        list.sort((a, b) -> String.valueOf(b.getString(timeKey)).compareTo(String.valueOf(a.getString(timeKey))));
        return list;
    }

    /** OrderResult {success, msg, orders}: the store's scan orders in the tab's states, matching queryParameter. */
    private Object tab(Req r, List<Integer> states) {
        int store = storeOf(r);
        if (state.get("shops", store) == null) {
            return result(false, "门店不存在");
        }
        List<JSONObject> found = newestFirst(state.where("o2oOrders", o -> o.getIntValue("store_id") == store
                && states.contains(o.getIntValue("orderStatus")) && matches(o, r.str("queryParameter"))), "createTime");
        JSONArray orders = new JSONArray();
        for (JSONObject o : found) {
            orders.add(view(o));
        }
        JSONObject res = result(true, "查询成功");
        res.put("orders", orders);
        return res;
    }

    private JSONObject orderOf(Req r, String table) {
        JSONObject o = state.find(table, "orderNum", r.str("orderNum"));
        if (o == null || (r.has("shopperId") || r.has("storeId")) && o.getIntValue("store_id") != storeOf(r)) {
            throw new Fail(result(false, "订单不存在"));
        }
        return o;
    }

    private static void expect(JSONObject o, int status, String msg) {
        if (o.getIntValue("orderStatus") != status) {
            throw new Fail(result(false, msg));
        }
    }

    /** 接单: a waiting, paid order goes to 进行中 on this machine; hexiaoType 1 tells the app to verify it at once. */
    private Object processOrder(Req r) {
        JSONObject o = orderOf(r, "o2oOrders");
        expect(o, 0, "订单已处理");
        o.put("orderStatus", 1);
        o.put("machineId", r.str("machineId"));
        o.put("acceptTime", LoginHandlers.now());
        JSONObject res = result(true, "接单成功");
        res.put("code", o.getString("orderNum"));
        res.put("hexiaoType", o.getIntValue("hexiaoType"));
        res.put("identifyingCode", o.getString("identifyingCode"));
        return res;
    }

    /** 拒单: a waiting order is refused with a reason; a paid one is refunded in full. */
    private Object refuseOrder(Req r) {
        JSONObject o = orderOf(r, "o2oOrders");
        expect(o, 0, "订单已处理");
        if (!r.has("reason")) {
            return result(false, "请输入拒单原因");
        }
        o.put("orderStatus", 2);
        o.put("refuseMessage", r.str("reason"));
        if (o.getIntValue("payStatus") == 1) {
            o.put("refundFee", o.getString("totalPay"));
        }
        return result(true, "拒单成功");
    }

    /** 核销: the accepted order's pick-up code must match; the order is then finished. */
    private Object hexiao(Req r) {
        JSONObject o = orderOf(r, "o2oOrders");
        expect(o, 1, "订单不是进行中的订单");
        String code = o.getString("identifyingCode");
        if (code != null && !code.isEmpty() && !code.equals(r.str("identifyingCode"))) {
            return result(false, "核销码错误");
        }
        o.put("orderStatus", 11);
        o.put("isHexiao", 1);
        o.put("hexiaoTime", LoginHandlers.now());
        JSONObject res = result(true, "核销成功");
        res.put("code", o.getString("orderNum"));
        return res;
    }

    /** A pending refund request (退款中) is granted (已退款) or refused (拒绝退款, with a reason). */
    private Object refundDecision(Req r, String table, boolean agree) {
        JSONObject o = orderOf(r, table);
        expect(o, 5, "订单没有待处理的退款");
        if (agree) {
            o.put("orderStatus", 6);
            o.put("refundFee", o.getString("totalPay"));
            o.put("refundTime", LoginHandlers.now());
            return result(true, "退款成功");
        }
        if (!r.has("reason") && !r.has("refuseReason")) {
            return result(false, "请输入拒绝原因");
        }
        o.put("orderStatus", 7);
        o.put("refuseMessage", r.has("reason") ? r.str("reason") : r.str("refuseReason"));
        return result(true, "已拒绝退款");
    }

    /** 退菜: one item of the order is marked refunded and its price comes off; answers Orders {order}. */
    private Object refundGoods(Req r) {
        JSONObject o = orderOf(r, "o2oOrders");
        JSONObject item = null;
        for (Object x : o.getJSONArray("items") == null ? new JSONArray() : o.getJSONArray("items")) {
            if (String.valueOf(((JSONObject) x).get("id")).equals(r.str("itemId"))) {
                item = (JSONObject) x;
            }
        }
        if (item == null || item.getIntValue("isRefund") == 1) {
            throw new Fail(result(false, item == null ? "菜品不存在" : "该菜品已退"));
        }
        item.put("isRefund", 1);
        double less = item.getDoubleValue("buyPrice") * Math.max(1, item.getIntValue("buyConut"));
        for (String k : new String[]{"totalFee", "totalPrices", "totalPay"}) {
            if (o.getString(k) != null) {
                o.put(k, money(o.getDoubleValue(k) - less));
            }
        }
        o.put("originalPrice", Math.max(0, o.getDoubleValue("originalPrice") - less));
        JSONObject res = new JSONObject(true);
        res.put("order", view(o));
        return res;
    }

    static String money(double d) {
        return String.format("%.2f", Math.max(0, d));
    }

    /** 结账: an unpaid order is marked paid with the pay model and amounts given (0 = the order's own); answers the Order. */
    private Object settleAccounts(Req r) {
        JSONObject o = state.find("o2oOrders", "orderNum", r.str("orderNum"));
        if (o == null) {
            return Reply.json(200, new JSONObject());
        }
        if (o.getIntValue("payStatus") != 1) {
            o.put("payStatus", 1);
            o.put("payModel", r.num("payModel", 9));
            o.put("payTime", LoginHandlers.now());
            if (r.num("totalPay", 0) > 0) {
                o.put("totalPay", money(Double.parseDouble(r.str("totalPay"))));
            } else if (o.getString("totalPay") == null) {
                o.put("totalPay", o.getString("totalFee"));
            }
            if (r.has("tradeNo")) {
                o.put("tradeNo", r.str("tradeNo"));
            }
        }
        return view(o);
    }

    /** OrderPayInfo: the QR code a customer scans to pay an unpaid scan order, with the amount due. */
    private Object payCode(Req r) {
        JSONObject o = orderOf(r, "o2oOrders");
        if (o.getIntValue("payStatus") == 1) {
            return result(false, "订单已支付");
        }
        JSONObject res = result(true, "下单成功");
        res.put("qrCode", r.base + "/web/SCANURL/viewPayment/order.htm?orderNum=" + o.getString("orderNum"));
        res.put("totalPrices", r.has("totalAmount") ? r.str("totalAmount") : o.getString("totalFee"));
        return res;
    }

    // ---- 口碑 ----

    /** KoubeiOrderResult: the store's Koubei orders in one state (5 = the refund states), paged, with the total count. */
    private Object koubeiOrders(Req r) {
        int store = storeOf(r);
        int status = r.num("orderStatus", 0);
        List<Integer> states = status == 5 ? REFUND : status == 11 ? FINISHED : Arrays.asList(status);
        List<JSONObject> found = newestFirst(state.where("koubeiOrders", o -> o.getIntValue("store_id") == store
                && states.contains(o.getIntValue("orderStatus")) && matches(o, r.str("queryParameter"))), "createTime");
        JSONArray orders = new JSONArray();
        for (JSONObject o : page(found, r.num("pageNum", 1), r.num("pageSize", 20))) {
            orders.add(view(o));
        }
        JSONObject res = result(true, "查询成功");
        res.put("totalCount", found.size());
        res.put("orders", orders);
        return res;
    }

    private Object koubeiProcess(Req r) {
        JSONObject o = orderOf(r, "koubeiOrders");
        expect(o, 0, "订单已处理");
        o.put("orderStatus", 1);
        o.put("machineId", r.str("machineId"));
        JSONObject res = result(true, "接单成功");
        res.put("code", o.getString("orderNum"));
        return res;
    }

    private Object koubeiRefuse(Req r) {
        JSONObject o = orderOf(r, "koubeiOrders");
        expect(o, 0, "订单已处理");
        o.put("orderStatus", 2);
        o.put("refuseMessage", r.str("reason"));
        return result(true, "拒单成功");
    }

    /** 口碑核销 by the pick-up code: the store's accepted (or waiting) order with that code is finished; "code" = its number. */
    private Object koubeiVerify(Req r) {
        int store = storeOf(r);
        String code = r.str("identifyingCode");
        if (code == null || code.isEmpty()) {
            return result(false, "请输入核销码");
        }
        List<JSONObject> found = state.where("koubeiOrders", o -> o.getIntValue("store_id") == store
                && code.equals(o.getString("identifyingCode")));
        if (found.isEmpty()) {
            return result(false, "核销码不存在");
        }
        JSONObject o = found.get(0);
        if (o.getIntValue("isHexiao") == 1) {
            return result(false, "该码已核销");
        }
        if (o.getIntValue("orderStatus") != 0 && o.getIntValue("orderStatus") != 1) {
            return result(false, "订单状态不可核销");
        }
        o.put("orderStatus", 11);
        o.put("isHexiao", 1);
        o.put("hexiaoTime", LoginHandlers.now());
        JSONObject res = result(true, "核销成功");
        res.put("code", o.getString("orderNum"));
        res.put("identifyingCode", code);
        return res;
    }

    /** 商家主动退款 with the fund password: the paid order is refunded (已退款). */
    private Object koubeiRefund(Req r) {
        JSONObject o = orderOf(r, "koubeiOrders");
        JSONObject shop = state.get("shops", o.get("store_id"));
        JSONObject owner = shop == null ? null : ownerOf(shop);
        String pwd = owner == null ? null : owner.getString("pay_password");
        if (pwd == null) {
            return result(false, "请先设置退款密码");
        }
        if (!pwd.equals(r.str("refundPsw"))) {
            return result(false, "退款密码错误");
        }
        if (o.getIntValue("payStatus") != 1 || o.getIntValue("orderStatus") == 6) {
            return result(false, "订单不可退款");
        }
        o.put("orderStatus", 6);
        o.put("refundFee", o.getString("totalPay"));
        o.put("refundReason", r.str("refundReason"));
        return result(true, "退款成功");
    }

    private Object koubeiIsPrint(Req r) {
        JSONObject o = orderOf(r, "koubeiOrders");
        JSONObject res = result(true, "查询成功");
        res.put("print", o.getBooleanValue("koubeiPrint"));
        return res;
    }

    private Object koubeiUpdatePrint(Req r) {
        JSONObject o = state.find("koubeiOrders", "orderNum", r.str("orderNum"));
        if (o == null) {
            o = state.find("o2oOrders", "orderNum", r.str("orderNum"));
        }
        if (o == null) {
            return result(false, "订单不存在");
        }
        o.put("koubeiPrint", r.num("isPrint", 1) == 1);
        return result(true, "更新成功");
    }

    /** 出餐 (备餐完成) of an accepted Koubei order. */
    private Object koubeiPrepare(Req r) {
        JSONObject o = orderOf(r, "koubeiOrders");
        expect(o, 1, "订单不是进行中的订单");
        o.put("prepMealStatus", 1);
        return result(true, "出餐成功");
    }

    // ---- 雅信 ----

    /** YaxinResult {order}: the order of the scanned code (orderNum / value), with its items. */
    private Object yaxinOrder(Req r) {
        String num = r.has("orderNum") ? r.str("orderNum") : r.str("value");
        JSONObject o = state.find("yaxinOrders", "orderNum", num);
        JSONObject res = new JSONObject(true);
        if (o == null) {
            res.put("success", false);
            res.put("msg", "订单不存在");
            return res;
        }
        JSONObject v = (JSONObject) o.clone();
        v.remove("store_id");
        res.put("success", true);
        res.put("order", v);
        return res;
    }

    /** 确认送达: a not yet delivered order gets its deliverer and the delivered state. */
    private Object yaxinDeliver(Req r) {
        JSONObject o = state.find("yaxinOrders", "orderNum", r.has("orderNum") ? r.str("orderNum") : r.str("value"));
        if (o == null || r.has("storeId") && o.getIntValue("store_id") != r.num("storeId", 0)) {
            return old(false, "订单不存在");
        }
        if (o.getIntValue("deliveryStatus") == 3) {
            return old(false, "订单已确认送达");
        }
        o.put("orderStatus", 11);
        o.put("deliveryStatus", 3); // 3 = 已送达, as the Yaxin screen reads it
        o.put("consignTime", LoginHandlers.now());
        o.put("delivererName", r.str("deliveryUsername"));
        o.put("deliveryId", r.str("deliveryId"));
        return old(true, "确认送达成功");
    }
}
