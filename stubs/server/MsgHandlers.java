// Part of the back-end stand-in: short messages: each store's SMS balance and credit (collection
// smsAccounts), warning state, templates (msgTemplates), sending (kept in messages, one message off the balance),
// the send log and the SMS purchases (smsOrders).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MsgHandlers extends Area {

    /** msg_type id -> name. */
    static final String[][] TYPES = {{"1", "验证码"}, {"2", "会员通知"}, {"3", "营销短信"}, {"6", "余额提醒"}};
    /** Below this many messages the balance is low (warning state 1). */
    static final int LOW = 100;

    @Override
    protected void register() {
        on("message/findMessageTypeList", r -> ok(types()));
        on("message/findMessageCount", this::messageCount);
        on("message/findMsgTemplate", this::templates);
        on("message/findMessageOrderList", this::smsOrders);
        on("message/findPageMessageRecordList", this::records);
        open("ajax/checkMsgCount.htm", this::checkMsgCount);
        open("ajax/noticeClientSmsInfo.htm", this::send);
    }

    static JSONArray types() {
        JSONArray a = new JSONArray();
        for (String[] t : TYPES) {
            JSONObject o = new JSONObject(true);
            o.put("msg_type_id", t[0]);
            o.put("msg_type_name", t[1]);
            a.add(o);
        }
        return a;
    }

    /** The SMS account of a store (an empty one when it has none). */
    private JSONObject account(int store) {
        JSONObject a = state.find("smsAccounts", "store_id", store);
        if (a == null) {
            a = new JSONObject(true);
            a.put("store_id", store);
            a.put("sms_count", 0);
            a.put("credit_count", 0);
            state.add("smsAccounts", a);
        }
        return a;
    }

    /** 0 enough, 1 low, 2 living on credit, 3 credit used up. */
    static int sendState(JSONObject a) {
        int sms = a.getIntValue("sms_count");
        int credit = a.getIntValue("credit_count");
        return sms >= LOW ? 0 : sms > 0 ? 1 : sms + credit > 0 ? 2 : 3;
    }

    /** Messages a store sent in the last 7 days, per day (at least 1). */
    private int dailyUse(int store) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);
        String since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        int n = 0;
        for (JSONObject m : state.where("messages", m -> m.getIntValue("store_id") == store && m.getString("create_time").compareTo(since) >= 0)) {
            n += Math.max(1, m.getIntValue("consume_count"));
        }
        return Math.max(1, (n + 6) / 7);
    }

    /** MessageInfoBean.Entry of an SMS account. */
    private JSONObject entry(JSONObject a) {
        int sms = a.getIntValue("sms_count");
        int credit = a.getIntValue("credit_count");
        int state = sendState(a);
        JSONObject e = new JSONObject(true);
        e.put("sms_count", sms);
        e.put("credit_count", sms >= 0 ? credit : credit + sms);
        e.put("can_owe_msg_count", credit);
        e.put("use_count", sms < 0 ? -sms : 0);
        e.put("message_sum_count", a.getIntValue("bought_count"));
        e.put("is_send_state", state);
        e.put("is_send_warning", state == 0 ? 0 : 1);
        e.put("predict_days", Math.max(0, (state == 2 ? credit + sms : sms)) / dailyUse(a.getIntValue("store_id")));
        e.put("granting_date", a.getIntValue("granting_date"));
        e.put("today_date", LoginHandlers.now().substring(0, 10));
        return e;
    }

    /** MessageInfoBean: the store's own account and, for a chain store, the group's. */
    private Object messageCount(Req r) {
        JSONObject shop = myShop(r);
        int group = groupOf(shop);
        boolean chain = group != shop.getIntValue("id") || !storesOf(group).contains(shop);
        JSONObject o = new JSONObject(true);
        o.put("is_chain", chain ? 1 : 0);
        o.put("msg_count_resp_dto", entry(account(shop.getIntValue("id"))));
        o.put("group_msg_resp_dto", chain ? entry(account(group)) : null);
        return ok(o);
    }

    /** ShortMsgTemplate: the templates, with the month and day the balance is expected to last until. */
    private Object templates(Req r) {
        JSONObject a = account(myShop(r).getIntValue("id"));
        JSONObject info = entry(a);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, info.getIntValue("predict_days"));
        JSONArray list = new JSONArray();
        for (JSONObject t : state.all("msgTemplates")) {
            JSONObject o = new JSONObject(true);
            o.put("template_code", t.getString("template_code"));
            o.put("template_content", t.getString("template_content"));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("template_list", list);
        o.put("month", String.valueOf(c.get(Calendar.MONTH) + 1));
        o.put("day", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        return ok(o);
    }

    /** MsgCountBean: the balance warning of the store (type sms_yj_0 = none) and the template that goes with it. */
    private Object checkMsgCount(Req r) {
        JSONObject shop = state.get("shops", r.str("storeId"));
        if (shop == null) {
            return old(false, "门店不存在");
        }
        JSONObject a = account(shop.getIntValue("id"));
        int st = sendState(a);
        JSONObject d = new JSONObject(true);
        d.put("msgCount", a.getIntValue("sms_count"));
        d.put("canOwnCount", String.valueOf(a.getIntValue("credit_count")));
        d.put("templateCode", "SMS_YJ_" + st);
        d.put("buyUrl", r.base + "/web/SHORT_MESSAGE/buy.htm?storeId=" + shop.getString("id"));
        JSONObject o = old(true, "查询成功");
        o.put("type", "sms_yj_" + st);
        o.put("data", d);
        return o;
    }

    /**
     * Sends one message to a mobile from the store's balance (credit once the balance is gone; refused when both are
     * used up). The text is the template's (templateCode) with the store's figures filled in.
     */
    private Object send(Req r) {
        JSONObject res = new JSONObject(true);
        JSONObject shop = state.get("shops", r.str("storeId"));
        String error = shop == null ? "门店不存在" : !LoginHandlers.isPhone(r.str("mobile")) ? "请输入正确的手机号码" : null;
        JSONObject a = shop == null ? null : account(shop.getIntValue("id"));
        if (error == null && sendState(a) == 3) {
            error = "短信余额不足，请先充值";
        }
        if (error != null) {
            res.put("success", false);
            res.put("code", FAILED);
            res.put("msg", error);
            return res;
        }
        JSONObject template = state.find("msgTemplates", "template_code", r.str("templateCode"));
        Calendar until = Calendar.getInstance();
        until.add(Calendar.DAY_OF_MONTH, entry(a).getIntValue("predict_days"));
        String text = template == null ? r.str("content") : template.getString("template_content")
                .replace("${msgCount}", a.getString("sms_count")).replace("${shopName}", shop.getString("nick"))
                .replace("${canOwnCount}", a.getString("credit_count")).replace("${month}", String.valueOf(until.get(Calendar.MONTH) + 1))
                .replace("${day}", String.valueOf(until.get(Calendar.DAY_OF_MONTH)))
                .replace("${buyUrl}", r.base + "/web/SHORT_MESSAGE/buy.htm?storeId=" + shop.getString("id"));
        a.put("sms_count", a.getIntValue("sms_count") - 1);
        JSONObject m = new JSONObject(true);
        m.put("store_id", shop.getIntValue("id"));
        m.put("shopper_id", groupOf(shop));
        m.put("shop_name", shop.getString("nick"));
        m.put("mobile", r.str("mobile"));
        m.put("msg_type", r.has("msgType") ? r.str("msgType") : "6");
        m.put("template_code", r.str("templateCode"));
        m.put("content", text);
        m.put("consume_count", 1);
        m.put("is_fee", 1);
        m.put("source", r.str("source"));
        m.put("source_ip", r.str("sourceIp"));
        m.put("account_type", "SHOP");
        m.put("create_time", LoginHandlers.now());
        state.add("messages", m);
        m.put("provider_seq", "SMS" + m.getString("id"));
        res.put("success", true);
        res.put("code", OK);
        res.put("msg", "发送成功");
        return res;
    }

    /** MessageRecordBean page: the store's sent messages, newest first, by type, mobile, fee flag and date. */
    private Object records(Req r) {
        int store = myShop(r).getIntValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : state.where("messages", m -> m.getIntValue("store_id") == store
                && (!r.has("msg_type") || r.str("msg_type").equals(m.getString("msg_type")))
                && (!r.has("mobile") || m.getString("mobile").contains(r.str("mobile")))
                && (!r.has("is_fee") || r.num("is_fee", 0) == m.getIntValue("is_fee"))
                && within(m.getString("create_time"), r.str("start_date"), r.str("end_date")))) {
            rows.add(m);
        }
        rows.sort((x, y) -> y.getString("create_time").compareTo(x.getString("create_time")));
        return ok(OrderListHandlers.pageOf(r, rows));
    }

    /** MessageOrderBean page: the SMS packages bought by the store (or its group), paid between the dates. */
    private Object smsOrders(Req r) {
        JSONObject shop = myShop(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : state.where("smsOrders", o -> (o.getIntValue("store_id") == shop.getIntValue("id") || o.getIntValue("store_id") == groupOf(shop))
                && (!r.has("trade_status") || r.str("trade_status").equals(o.getString("trade_status")))
                && within(o.getString("pay_time"), r.str("start_pay_date"), r.str("end_pay_date")))) {
            JSONObject v = new JSONObject(true);
            for (String k : new String[]{"order_num", "pay_time", "pay_model_name", "pay_amount", "count"}) {
                v.put(k, o.getString(k));
            }
            rows.add(v);
        }
        rows.sort((x, y) -> y.getString("pay_time").compareTo(x.getString("pay_time")));
        return ok(OrderListHandlers.pageOf(r, rows));
    }
}
