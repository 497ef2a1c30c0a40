// Part of the back-end stand-in: the chain owner's (HQ) side: dashboard totals computed from the
// stored orders, shop detail and store count, branch store management, refund approvals.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class HostHandlers extends Area {

    static final String[] APPLY_STATUS = {"待审核", "已同意", "已拒绝"};

    @Override
    protected void register() {
        open("ajax/shopperDetail.htm", this::shopperDetail);
        on("goods/findStoreNum", r -> ok(String.valueOf(storesFor(me(r), groupOf(myShop(r))).size())));
        on("cashes/getBusinessesData.htm", this::businessesData);
        on("shopinfo/findSubShopperListForPage", this::subShopperList);
        on("shopinfo/findStores", this::findStores);
        on("shopinfo/saveShopper", this::saveShopper);
        on("sysuser/updateOrgObjectPasswordById", this::resetStorePassword);
        on("applyOrderRefund/findApplyOrderRefundListForPage", this::refundApplications);
        on("applyOrderRefund/verifyApplyOrderRefund", this::verifyRefund);
    }

    /** ShopDetail: the shop's flat profile plus its config flags (CTR_*, IS_*). */
    private Object shopperDetail(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        JSONObject o = new JSONObject(true);
        if (shop == null) {
            o.put("statusCode", "404");
            o.put("result", "商户不存在");
            return o;
        }
        o.put("statusCode", "200");
        o.put("result", "success");
        o.put("shop_id", shop.getString("id"));
        o.put("shopper_id", shop.getString("id"));
        o.put("shopName", shop.getString("nick"));
        o.put("shopperName", shop.getString("nick"));
        o.put("minLogo", shop.getString("min_logo"));
        o.put("contact", shop.getString("contact"));
        o.put("contactPhone", shop.getString("contact_phone"));
        o.put("address", shop.getString("address"));
        o.put("cityId", shop.getString("city_code"));
        o.put("machineId", r.str("machineId"));
        o.put("remoteTime", System.currentTimeMillis());
        if (shop.getJSONObject("config") != null) {
            o.putAll(shop.getJSONObject("config"));
        }
        return o;
    }

    private static double sum(List<JSONObject> orders, String field) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            s = s.add(o.getBigDecimal(field) == null ? BigDecimal.ZERO : o.getBigDecimal(field));
        }
        return s.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** BusinessesBean for the group's stores (or storeIds) and orders created between startDate and endDate. */
    private Object businessesData(Req r) {
        JSONObject group = shopOrFail(r.has("shopId") ? r.str("shopId") : r.session.get("shopper_id"));
        List<Integer> ids = new ArrayList<>();
        for (JSONObject s : storesFor(me(r), groupOf(group))) {
            if (!r.has("storeIds") || (',' + r.str("storeIds") + ',').contains(',' + s.getString("id") + ',')) {
                ids.add(s.getIntValue("id"));
            }
        }
        List<JSONObject> orders = state.where("orders", o -> ids.contains(o.getIntValue("store_id"))
                && within(o.getString("create_time"), r.str("startDate"), r.str("endDate")));
        List<JSONObject> eat = new ArrayList<>();
        List<JSONObject> takeout = new ArrayList<>();
        for (JSONObject o : orders) {
            ("takeout".equals(o.getString("order_type")) ? takeout : eat).add(o);
        }
        JSONObject b = new JSONObject(true);
        double received = sum(orders, "real_price");
        b.put("countAll", orders.size());
        b.put("countEatImmediately", eat.size());
        b.put("countTakeOutFood", takeout.size());
        b.put("sumBusinesses", sum(orders, "total_price"));
        b.put("sumTotalPrice", received);
        b.put("sumPromotion", sum(orders, "promotion_price"));
        b.put("sumBackRefundPrice", sum(orders, "refund_price"));
        b.put("sumEatImmediately", sum(eat, "real_price"));
        b.put("sumTakeOutFood", sum(takeout, "real_price"));
        b.put("avgPrice", orders.isEmpty() ? 0 : BigDecimal.valueOf(received / orders.size()).setScale(2, RoundingMode.HALF_UP).doubleValue());
        return ok(b);
    }

    private int groupParam(Req r, String key) {
        return groupOf(shopOrFail(r.has(key) ? r.str(key) : r.session.get("shopper_id")));
    }

    /** StoreManage {total, list}: the group's branches matching condition, paged. */
    private Object subShopperList(Req r) {
        String cond = r.has("condition") ? r.str("condition") : "";
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject s : storesFor(me(r), groupParam(r, "shopper_id"))) {
            JSONObject v = shopView(s);
            String text = v.getString("nick") + '|' + v.getString("username") + '|' + v.getString("shop_code")
                    + '|' + v.getString("contact") + '|' + v.getString("contact_phone");
            if (text.contains(cond)) {
                v.put("type_id_list", String.join(",", v.getJSONArray("type_id_list").toJavaList(String.class)));
                v.put("type_name_list", String.join(",", v.getJSONArray("type_name_list").toJavaList(String.class)));
                found.add(v);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("total", found.size());
        o.put("list", page(found, r.num("page_num", 1), r.num("page_size", 20)));
        return ok(o);
    }

    /** List<SubShopperListInfo> of the group's stores the account may see. */
    private Object findStores(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject s : storesFor(me(r), groupParam(r, "shopper_id"))) {
            if (!HqReportHandlers.pickerMatch(state, s, r)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("store_id", s.getIntValue("id"));
            o.put("store_name", s.getString("nick"));
            o.put("isShow", "1");
            list.add(o);
        }
        return ok(list);
    }

    /** Adds a branch store with its login account under the owner's group. */
    private Object saveShopper(Req r) {
        JSONObject mine = myShop(r);
        if (!"parent_shop".equals(me(r).getString("user_type")) || (r.has("parent_id") && r.num("parent_id", 0) != mine.getIntValue("id"))) {
            throw bad("无权添加门店");
        }
        if (!r.has("nick")) {
            throw bad("请输入门店名称");
        }
        if (!r.has("username")) {
            throw bad("请输入登录账号");
        }
        if (!r.has("password") || r.str("password").length() < 6) {
            throw bad("密码长度不能少于6位");
        }
        if (r.has("phone") && !LoginHandlers.isPhone(r.str("phone"))) {
            throw bad("请输入有效的手机号码");
        }
        if (state.find("accounts", "username", r.str("username")) != null) {
            throw bad("账号已存在");
        }
        JSONObject shop = new JSONObject(true);
        merge(shop, r, AccountHandlers.SHOP_FIELDS);
        shop.put("parent_id", mine.getIntValue("id"));
        shop.put("shop_type", 2);
        state.add("shops", shop);
        shop.put("shop_code", "S" + shop.getIntValue("id"));
        JSONObject a = new JSONObject(true);
        a.put("username", r.str("username"));
        a.put("password", r.str("password"));
        a.put("phone", r.str("phone"));
        a.put("type", "SHOP");
        a.put("user_type", "sub_shop");
        a.put("shopper_id", shop.getIntValue("id"));
        a.put("status", 1);
        state.add("accounts", a);
        return ok(shop.getString("id"));
    }

    /** New password for a branch's login account, set by its group owner. */
    private Object resetStorePassword(Req r) {
        JSONObject shop = shopOrFail(need(r, "obj_id"));
        if (groupOf(shop) != myShop(r).getIntValue("id") || shop.getIntValue("id") == groupOf(shop)) {
            throw bad("无权操作该门店");
        }
        if (!r.has("password") || r.str("password").length() < 6) {
            throw bad("密码长度不能少于6位");
        }
        JSONObject owner = ownerOf(shop);
        if (owner == null) {
            throw bad("该门店没有登录账号");
        }
        owner.put("password", r.str("password"));
        sessions.closeAll(owner.getIntValue("id"));
        return ok("重置成功");
    }

    /** ReturnMoneyInfo {total, list}: refund requests of the group's stores (store_ids, date range), newest first. */
    private Object refundApplications(Req r) {
        List<Integer> ids = new ArrayList<>();
        JSONArray only = r.params.getJSONArray("store_ids");
        for (JSONObject s : storesFor(me(r), groupParam(r, "shopper_id"))) {
            if (only == null || only.isEmpty() || only.contains(s.getString("id")) || only.contains(s.getIntValue("id"))) {
                ids.add(s.getIntValue("id"));
            }
        }
        List<JSONObject> found = state.where("refundApplications", a -> ids.contains(a.getIntValue("store_id"))
                && within(a.getString("apply_time"), r.str("start_date"), r.str("end_date")));
        found.sort((x, y) -> y.getIntValue("id") - x.getIntValue("id"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : page(found, r.num("pageNum", 1), r.num("pageSize", 20))) {
            JSONObject v = (JSONObject) a.clone();
            JSONObject store = state.get("shops", a.get("store_id"));
            v.put("store_name", store == null ? null : store.getString("nick"));
            v.put("apply_status_str", APPLY_STATUS[a.getIntValue("apply_status")]);
            list.add(v);
        }
        JSONObject o = new JSONObject(true);
        o.put("total", found.size());
        o.put("list", list);
        return ok(o);
    }

    /** Approves (apply_status 1, with the owner's pay password) or refuses (2, with a reason) a pending request. */
    private Object verifyRefund(Req r) {
        JSONObject a = state.get("refundApplications", need(r, "id"));
        if (a == null) {
            throw bad("退款申请不存在");
        }
        if (a.getIntValue("apply_status") != 0) {
            throw bad("该申请已处理");
        }
        String status = need(r, "apply_status");
        if ("1".equals(status)) {
            String pay = me(r).getString("pay_password");
            if (pay == null) {
                throw bad("请先设置支付密码");
            }
            if (!pay.equals(r.str("fund_account_password"))) {
                throw bad("资金密码错误");
            }
            JSONObject order = state.find("orders", "order_num", a.getString("order_num"));
            if (order != null) {
                order.put("refund_price", order.getBigDecimal("refund_price") == null ? a.getBigDecimal("refund_amount")
                        : order.getBigDecimal("refund_price").add(a.getBigDecimal("refund_amount")));
            }
        } else if ("2".equals(status)) {
            if (!r.has("refuse_des")) {
                throw bad("请选择拒绝原因");
            }
            a.put("refuse_type", r.str("refuse_type"));
            a.put("refuse_des", r.str("refuse_des"));
        } else {
            throw bad("审核状态不正确");
        }
        a.put("apply_status", Integer.parseInt(status));
        a.put("verifier", r.str("verifier"));
        a.put("verify_time", LoginHandlers.now());
        return ok("审核成功");
    }
}
