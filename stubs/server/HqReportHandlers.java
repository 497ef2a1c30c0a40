// Part of the back-end stand-in: the chain (HQ) reports: business totals by day, income breakdown,
// store ranking, voucher verification trend and list, and the organisation tree of the shop picker; computed from
// the stored orders, members' recharges and vouchers of the stores asked.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HqReportHandlers extends StatsArea {

    @Override
    protected void register() {
        open("newCashes/getBusinessesDataIndex.htm", this::businessIndex);
        open("newCashes/getBusinessesDataStatistics.htm", this::businessStatistics);
        open("newCashes/getBusinessesDataStatisticsRank.htm", this::rank);
        on("silverbox/campaign/queryVoucherVerifyAll", this::voucherTrend);
        on("silverbox/campaign/queryVoucherVerifyStatistics", this::voucherList);
        on("org/findAll", this::orgTree);
    }

    /** The orders of the request's stores and range, of orderType 1 (堂食) or 2 (外卖) when asked. */
    private List<JSONObject> ordersAsked(Req r, List<Integer> stores) {
        List<JSONObject> orders = orders(stores, r.str("startDate"), r.str("endDate"));
        String type = r.str("orderType");
        if ("1".equals(type) || "2".equals(type)) {
            orders.removeIf(o -> takeout(o) != "2".equals(type));
        }
        return orders;
    }

    /** Money as the HQ screens read it: "0" for nothing, else 2 decimals. */
    static String m(BigDecimal d) {
        return d.signum() == 0 ? "0" : txt(d);
    }

    /** One CashierBean: the day's (or range's) business totals. */
    private JSONObject cashierBean(String date, List<Integer> stores, String start, String end) {
        List<JSONObject> orders = orders(stores, start, end);
        JSONObject f = ReportHandlers.refunds(orders);
        JSONObject c = new JSONObject(true);
        c.put("orderDate", date);
        c.put("orderCount", String.valueOf(orders.size()));
        c.put("sumBusinesses", txt(sum(orders, "total_price")));
        c.put("sumTotalPrice", txt(sum(orders, "real_price")));
        c.put("backRefundCount", f.getString("total_count"));
        c.put("sumBackRefundPrice", txt(dec(f, "total_pay")));
        c.put("newVipCount", String.valueOf(newMembers(stores, start, end)));
        c.put("addPrice", txt(sum(recharges(stores, start, end), "amount")));
        return c;
    }

    /** List<CashierBean>: isDetail 1 one per day of the range, else one for the whole range. */
    private Object businessIndex(Req r) {
        List<Integer> stores = storesAsked(r, "shopId", "storeIds");
        String start = r.str("startDate");
        String end = r.str("endDate");
        JSONArray list = new JSONArray();
        if ("1".equals(r.str("isDetail"))) {
            for (String d : days(start, end)) {
                list.add(cashierBean(d, stores, d, d));
            }
        } else {
            list.add(cashierBean(start == null ? "" : start.substring(0, Math.min(10, start.length())), stores, start, end));
        }
        return res(list);
    }

    /** StatisticsBean: totals, 堂食 / 外卖 composition, promotions, pay models, members and refunds. */
    private Object businessStatistics(Req r) {
        List<Integer> stores = storesAsked(r, "shopId", "storeIds");
        List<JSONObject> orders = ordersAsked(r, stores);
        JSONObject s = totals(orders);
        s.put("storeName", stores.size() == 1 ? state.get("shops", stores.get(0)).getString("nick") : stores.size() + "家店铺");
        List<JSONObject> eat = new ArrayList<>();
        List<JSONObject> wm = new ArrayList<>();
        for (JSONObject o : orders) {
            (takeout(o) ? wm : eat).add(o);
        }
        JSONObject byOrder = new JSONObject(true);
        JSONObject byPrice = new JSONObject(true);
        for (Object[] part : new Object[][]{{"st", eat}, {"wm", wm}}) {
            @SuppressWarnings("unchecked")
            List<JSONObject> l = (List<JSONObject>) part[1];
            String k = (String) part[0];
            byOrder.put(k + "OrderCount", l.size());
            byOrder.put(k + "OrderPriceAvg", txt(div(sum(l, "real_price"), l.size())));
            byOrder.put(k + "OrderCountRate", rate(BigDecimal.valueOf(l.size()), BigDecimal.valueOf(orders.size())));
            byPrice.put(k + "SumBusinesses", m(sum(l, "total_price")));
            byPrice.put(k + "SumTotalPrice", m(sum(l, "real_price")));
            byPrice.put(k + "SumPromotion", m(sum(l, "promotion_price")));
        }
        JSONObject compose = new JSONObject(true);
        compose.put("businessesComposeOrder", byOrder);
        compose.put("businessesComposePrice", byPrice);
        s.put("businessesCompose", compose);
        BigDecimal promotion = sum(orders, "promotion_price");
        JSONArray promos = new JSONArray();
        Object[][] kinds = {{"折扣优惠", sum(orders, "discount_amount")}, {"抹零优惠", sum(orders, "rid_price")},
                {"商家优惠", ReportHandlers.merchantPromotion(orders)}, {"平台优惠", sum(orders, "platform_promotion")}};
        for (Object[] k : kinds) {
            BigDecimal v = (BigDecimal) k[1];
            if (v.signum() > 0) {
                JSONObject p = new JSONObject(true);
                p.put("promotionName", k[0]);
                p.put("promotionPrice", txt(v));
                p.put("promotionRate", rate(v, promotion));
                promos.add(p);
            }
        }
        s.put("promotionComposes", promos);
        Map<Integer, List<JSONObject>> byPay = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            byPay.computeIfAbsent(payModel(o), k -> new ArrayList<>()).add(o);
        }
        JSONArray counts = new JSONArray();
        JSONArray prices = new JSONArray();
        BigDecimal paid = sum(orders, "real_price");
        for (Map.Entry<Integer, List<JSONObject>> e : byPay.entrySet()) {
            JSONObject c = new JSONObject(true);
            c.put("payModel", e.getKey());
            c.put("payModelName", payName(e.getKey()));
            c.put("payModelCount", e.getValue().size());
            c.put("payModelRate", Double.parseDouble(rate(BigDecimal.valueOf(e.getValue().size()), BigDecimal.valueOf(orders.size()))));
            counts.add(c);
            JSONObject p = new JSONObject(true);
            p.put("payModel", e.getKey());
            p.put("payModelName", payName(e.getKey()));
            p.put("payModelPrice", txt(sum(e.getValue(), "real_price")));
            p.put("payModelRate", Double.parseDouble(rate(sum(e.getValue(), "real_price"), paid)));
            prices.add(p);
        }
        JSONObject pay = new JSONObject(true);
        pay.put("payModelComposeCounts", counts);
        pay.put("payModelComposePrices", prices);
        s.put("payModelCompose", pay);
        JSONObject vip = new JSONObject(true);
        vip.put("newVipCount", newMembers(stores, r.str("startDate"), r.str("endDate")));
        vip.put("addPrice", m(sum(recharges(stores, r.str("startDate"), r.str("endDate")), "amount")));
        s.put("vipStitistics", vip);
        JSONObject f = ReportHandlers.refunds(orders);
        JSONObject back = new JSONObject(true);
        back.put("allRefundCount", f.getIntValue("total_count"));
        back.put("allRefundPrice", m(dec(f, "total_pay")));
        back.put("wholeRefundCount", f.getIntValue("whole_total_count"));
        back.put("wholeRefundPrice", m(dec(f, "whole_total_pay")));
        back.put("partRefundCount", f.getIntValue("part_total_count"));
        back.put("partRefundPrice", m(dec(f, "part_total_pay")));
        s.put("backRefundStatistics", back);
        return res(s);
    }

    /** The totals StatisticsBean and RankBean share. */
    private static JSONObject totals(List<JSONObject> orders) {
        int people = 0;
        for (JSONObject o : orders) {
            people += people(o);
        }
        BigDecimal paid = sum(orders, "real_price");
        JSONObject s = new JSONObject(true);
        s.put("orderCount", orders.size());
        s.put("personCount", people);
        s.put("sumBusinesses", m(sum(orders, "total_price")));
        s.put("sumTotalPrice", m(paid));
        s.put("sumPromotion", m(sum(orders, "promotion_price")));
        s.put("sumBackRefundPrice", m(sum(orders, "refund_price")));
        s.put("orderPriceAvg", txt(div(paid, orders.size())));
        s.put("personPriceAvg", txt(div(paid, people)));
        return s;
    }

    /** List<RankBean>: the stores by turnover (sumBusinesses), highest first. */
    private Object rank(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Integer id : storesAsked(r, "shopId", "storeIds")) {
            List<Integer> one = new ArrayList<>();
            one.add(id);
            JSONObject s = totals(ordersAsked(r, one));
            s.put("storeName", state.get("shops", id).getString("nick"));
            list.add(s);
        }
        list.sort(Comparator.comparing((JSONObject s) -> dec(s, "sumBusinesses")).reversed());
        return res(list);
    }

    // ---- 代金券核销 ----

    /** The vouchers verified at the request's stores (shopper_id, store_id) in [verified_start_time, verified_end_time]. */
    private List<JSONObject> verified(Req r) {
        List<Integer> stores = storesAsked(r, "shopper_id", "store_id");
        return state.where("vouchers", v -> "VERIFIED".equals(v.getString("status")) && stores.contains(v.getIntValue("verified_store_id"))
                && within(v.getString("verified_time"), r.str("verified_start_time"), r.str("verified_end_time")));
    }

    /** VoucherVerifyAllBean: the count and a point per hour (one day) or per day; no points without verifications. */
    private Object voucherTrend(Req r) {
        List<JSONObject> found = verified(r);
        String start = r.str("verified_start_time");
        String end = r.str("verified_end_time");
        boolean hourly = days(start, end).size() == 1;
        JSONArray list = new JSONArray();
        if (!found.isEmpty()) {
            for (String s : slots(start, end)) {
                int n = 0;
                for (JSONObject v : found) {
                    n += slot(v.getString("verified_time"), hourly).equals(s) ? 1 : 0;
                }
                JSONObject p = new JSONObject(true);
                p.put("store_id", idList(r.params.get("store_id")).isEmpty() ? 0 : idList(r.params.get("store_id")).get(0));
                p.put("timeslot", hourly ? s.substring(11) : s.substring(5));
                p.put("verify_number", n);
                list.add(p);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("verified_num", found.size());
        o.put("list", list);
        return res2(o);
    }

    static String voucherTypeName(String type) {
        return "DISCOUNT".equals(type) ? "折扣券" : "EXCHANGE".equals(type) ? "兑换券" : "代金券";
    }

    /** VoucherVerifyStatisticsBean: verifications by voucher, most first, paged (page_num, page_size). */
    private Object voucherList(Req r) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject v : verified(r)) {
            JSONObject x = m.computeIfAbsent(v.getString("voucher_name"), k -> {
                JSONObject o = new JSONObject(true);
                o.put("voucher_name", k);
                o.put("voucher_type_name", voucherTypeName(v.getString("voucher_type")));
                o.put("verify_count", "0");
                return o;
            });
            x.put("verify_count", String.valueOf(x.getIntValue("verify_count") + 1));
        }
        List<JSONObject> rows = new ArrayList<>(m.values());
        rows.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("verify_count")).reversed());
        JSONObject o = new JSONObject();
        o.put("list", page(rows, r.num("page_num", 1), r.num("page_size", 100)));
        return res2(o);
    }

    // ---- 组织 ----

    /**
     * List<OrgTreeBean>: the organisations of the session's group (collection orgs {code, nick, parent_id, shopper_id,
     * store_ids}) as a tree; an organisation login sees the organisations under its own (itself too unless cover_self
     * is false).
     */
    private Object orgTree(Req r) {
        JSONObject me = me(r);
        int group = groupOf(myShop(r));
        List<JSONObject> roots = new ArrayList<>();
        if (me.getString("org_id") != null) {
            JSONObject own = state.get("orgs", me.get("org_id"));
            if (own != null) {
                if (r.params.getBooleanValue("cover_self") || !r.params.containsKey("cover_self")) {
                    roots.add(own);
                } else {
                    roots.addAll(state.where("orgs", x -> x.getIntValue("parent_id") == own.getIntValue("id")));
                }
            }
        } else {
            roots.addAll(state.where("orgs", x -> x.getIntValue("shopper_id") == group && x.getIntValue("parent_id") == 0));
        }
        JSONArray out = new JSONArray();
        for (JSONObject o : roots) {
            out.add(orgNode(o));
        }
        return ok(out);
    }

    /**
     * The shop picker's filters (ShopCondition): org_id (the organisation's store_ids and its sub-organisations'),
     * province_code, city_code, area_code and store_name; for the store lists to apply (findStores, findStoreList).
     */
    static boolean pickerMatch(State state, JSONObject store, Req r) {
        for (String k : new String[]{"province_code", "city_code", "area_code"}) {
            if (r.has(k) && !r.str(k).equals(store.getString(k))) {
                return false;
            }
        }
        if (r.has("store_name") && (store.getString("nick") == null || !store.getString("nick").contains(r.str("store_name")))) {
            return false;
        }
        return !r.has("org_id") || orgHas(state, state.get("orgs", r.str("org_id")), store.getIntValue("id"));
    }

    private static boolean orgHas(State state, JSONObject org, int store) {
        if (org == null) {
            return false;
        }
        if (org.getJSONArray("store_ids") != null && org.getJSONArray("store_ids").contains(store)) {
            return true;
        }
        for (JSONObject c : state.where("orgs", x -> x.getIntValue("parent_id") == org.getIntValue("id"))) {
            if (orgHas(state, c, store)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject orgNode(JSONObject org) {
        JSONObject n = new JSONObject(true);
        n.put("id", org.getString("id"));
        n.put("code", org.getString("code"));
        n.put("nick", org.getString("nick"));
        JSONArray children = new JSONArray();
        for (JSONObject c : state.where("orgs", x -> x.getIntValue("parent_id") == org.getIntValue("id"))) {
            children.add(orgNode(c));
        }
        n.put("children", children);
        return n;
    }
}
