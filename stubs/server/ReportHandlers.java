// Part of the back-end stand-in: the store reports, all computed from the stored paid orders (their
// goods lines, pay model, source, takeout platform, discounts and refunds), members' recharges, vouchers and goods
// tickets of the stores and the time range asked.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportHandlers extends StatsArea {

    @Override
    protected void register() {
        open("ajax/cashierStatistics.htm", this::cashier);
        open("ajax/findGoods.htm", this::goodsSales);
        open("ajax/findOuterSupport.htm", this::takeout);
        open("ajax/staticReportDiscount.htm", this::coupons);
        open("newCashes/orderStatistics.htm", this::orderTotals);
        open("newCashes/orderTrendStatistics.htm", this::orderTrend);
        open("ajax/jyf_outSupport.htm", this::orderSources);
        open("newCashes/itemOrCategoryStatistics.htm", this::itemOrCategory);
        open("ajax/rpCategorySalesVolume.htm", this::categorySales);
        open("ajax/timeslotSales.htm", this::timeSlots);
        open("ajax/getJyfGoodsCancelStatistics.htm", this::goodsTickets);
    }

    private List<JSONObject> ordersOf(Req r, String shopKey) {
        return orders(storesAsked(r, shopKey, null), r.str("startDate"), r.str("endDate"));
    }

    /**
     * One goods line of an order: {goods_id, goods_name, size, category_id, category_name, count, amount}; the category
     * is the goods item's (by goods_id, else by name in the store's group), else the line's own category_name.
     */
    private JSONObject line(JSONObject order, JSONObject it) {
        JSONObject l = new JSONObject();
        String name = it.getString("goods_name") != null ? it.getString("goods_name") : it.getString("goodsName");
        JSONObject store = state.get("shops", order.get("store_id"));
        int group = store == null ? 0 : groupOf(store);
        JSONObject g = it.get("goods_id") != null ? state.get("goods", it.get("goods_id")) : state.where("goods",
                x -> x.getIntValue("shopper_id") == group && x.getString("name").equals(name)).stream().findFirst().orElse(null);
        JSONObject c = g == null ? null : state.get("categories", g.get("category_id"));
        l.put("goods_id", it.getIntValue("goods_id"));
        l.put("goods_name", name);
        l.put("size", it.getString("size_name"));
        l.put("category_id", c != null ? c.getIntValue("id") : it.getIntValue("category_id"));
        l.put("category_name", c != null ? c.getString("name") : it.getString("category_name") != null ? it.getString("category_name") : "未分类");
        BigDecimal count = dec(it, "buy_count");
        l.put("count", count);
        l.put("amount", count.multiply(dec(it, "buy_price")));
        return l;
    }

    /** Goods lines of the orders summed by key (goods+size, or category): [{..., count, amount}]. */
    private List<JSONObject> lines(List<JSONObject> orders, boolean byCategory) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            for (Object x : items(o)) {
                JSONObject l = line(o, (JSONObject) x);
                String key = byCategory ? l.getString("category_name") : l.getString("goods_name") + "|" + l.getString("size");
                JSONObject s = m.get(key);
                if (s == null) {
                    m.put(key, l);
                } else {
                    s.put("count", dec(s, "count").add(dec(l, "count")));
                    s.put("amount", dec(s, "amount").add(dec(l, "amount")));
                }
            }
        }
        List<JSONObject> out = new ArrayList<>(m.values());
        out.sort(Comparator.comparing((JSONObject l) -> dec(l, "amount")).reversed());
        return out;
    }

    // ---- 收银统计 ----

    private Object cashier(Req r) {
        List<Integer> stores = storesAsked(r, "shopperId", null);
        List<JSONObject> orders = orders(stores, r.str("startDate"), r.str("endDate"));
        JSONObject c = new JSONObject(true);
        JSONObject consume = consume(orders);
        c.put("consumOrderStatistic", consume);
        JSONObject prepay = prepay(stores, r.str("startDate"), r.str("endDate"));
        c.put("memberPrepayRecordList", prepay);
        JSONObject total = (JSONObject) consume.clone();
        total.put("total_count", consume.getIntValue("total_count") + prepay.getIntValue("sumTotalCount"));
        total.put("total_price", num(dec(consume, "total_price").add(dec(prepay, "sumRealMoney"))));
        c.put("totalOrderStatistic", total);
        Map<Integer, List<JSONObject>> byPay = new LinkedHashMap<>();
        Map<Integer, List<JSONObject>> byPlatform = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            byPay.computeIfAbsent(payModel(o), k -> new ArrayList<>()).add(o);
            if (takeout(o)) {
                byPlatform.computeIfAbsent(platform(o), k -> new ArrayList<>()).add(o);
            }
        }
        JSONArray pays = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byPay.entrySet()) {
            List<JSONObject> l = e.getValue();
            JSONObject p = new JSONObject(true);
            p.put("payModel", e.getKey());
            p.put("descript", payName(e.getKey()));
            p.put("total_count", l.size());
            p.put("total_price", num(sum(l, "real_price")));
            p.put("original_price", num(sum(l, "total_price")));
            int people = 0;
            for (JSONObject o : l) {
                people += people(o);
            }
            p.put("peopleNum", people);
            p.put("discount_amount", num(sum(l, "discount_amount")));
            p.put("rid_price", num(sum(l, "rid_price")));
            p.put("payPlatform_promotion_fee", num(sum(l, "platform_promotion")));
            p.put("third_promotion_fee", num(merchantPromotion(l)));
            p.put("mixPay_list", new JSONArray());
            pays.add(p);
        }
        c.put("orderStatisticsList", pays);
        JSONArray waimai = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byPlatform.entrySet()) {
            JSONObject w = new JSONObject(true);
            w.put("outerSupportId", e.getKey());
            w.put("outerSupportName", platformName(e.getKey()));
            w.put("total_count", e.getValue().size());
            w.put("promotionPrice", num(sum(e.getValue(), "promotion_price")));
            waimai.add(w);
        }
        c.put("orderWaimaiStatisticsList", waimai);
        c.put("promotionStatistics", promotions(orders));
        c.put("refundStatistics", refunds(orders));
        return res(c);
    }

    /** ConsumOrderStatisticBean: count, people, 原价 (total_price), 实收 (real_price) and averages. */
    static JSONObject consume(List<JSONObject> orders) {
        int people = 0;
        for (JSONObject o : orders) {
            people += people(o);
        }
        BigDecimal paid = sum(orders, "real_price");
        JSONObject c = new JSONObject(true);
        c.put("total_count", orders.size());
        c.put("original_count", orders.size());
        c.put("people_num", people);
        c.put("original_price", num(sum(orders, "total_price")));
        c.put("total_price", num(paid));
        c.put("avg_order", num(div(paid, orders.size())));
        c.put("avg_people", num(div(paid, people)));
        return c;
    }

    /** The merchant's own promotions other than discount and rounding: promotion_price - discount - rid - platform. */
    static BigDecimal merchantPromotion(List<JSONObject> orders) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            s = s.add(merchantPromotion(o));
        }
        return s;
    }

    static BigDecimal merchantPromotion(JSONObject o) {
        return dec(o, "promotion_price").subtract(dec(o, "discount_amount")).subtract(dec(o, "rid_price")).subtract(platformPromotion(o)).max(BigDecimal.ZERO);
    }

    private static JSONObject promotions(List<JSONObject> orders) {
        int discount = 0;
        int rid = 0;
        int third = 0;
        int platform = 0;
        for (JSONObject o : orders) {
            discount += dec(o, "discount_amount").signum() > 0 ? 1 : 0;
            rid += dec(o, "rid_price").signum() > 0 ? 1 : 0;
            third += merchantPromotion(o).signum() > 0 ? 1 : 0;
            platform += platformPromotion(o).signum() > 0 ? 1 : 0;
        }
        JSONObject p = new JSONObject(true);
        p.put("discount_amount", num(sum(orders, "discount_amount")));
        p.put("discount_total_count", discount);
        p.put("rid_amount", num(sum(orders, "rid_price")));
        p.put("rid_total_count", rid);
        p.put("third_promotion_amount", num(merchantPromotion(orders)));
        p.put("third_promotion_total_count", third);
        p.put("payPlatform_promotion_amount", num(sum(orders, "platform_promotion")));
        p.put("payPlatform_promotion_total_count", platform);
        return p;
    }

    /** RefundStatisticsBean: refunded orders, whole (refund covers what was paid) and part. */
    static JSONObject refunds(List<JSONObject> orders) {
        int whole = 0;
        int part = 0;
        BigDecimal wholePay = BigDecimal.ZERO;
        BigDecimal partPay = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            BigDecimal f = dec(o, "refund_price");
            if (f.signum() > 0) {
                if (f.compareTo(dec(o, "real_price")) >= 0) {
                    whole++;
                    wholePay = wholePay.add(f);
                } else {
                    part++;
                    partPay = partPay.add(f);
                }
            }
        }
        JSONObject f = new JSONObject(true);
        f.put("total_count", whole + part);
        f.put("total_pay", num(wholePay.add(partPay)));
        f.put("whole_total_count", whole);
        f.put("whole_total_pay", num(wholePay));
        f.put("part_total_count", part);
        f.put("part_total_pay", num(partPay));
        return f;
    }

    /** MemberPrepayRecordListBean: recharges by pay model; prypay = amount + given. */
    private JSONObject prepay(List<Integer> stores, String start, String end) {
        List<JSONObject> all = recharges(stores, start, end);
        Map<Integer, List<JSONObject>> byPay = new LinkedHashMap<>();
        for (JSONObject c : all) {
            byPay.computeIfAbsent(c.containsKey("pay_model") ? c.getIntValue("pay_model") : 9, k -> new ArrayList<>()).add(c);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byPay.entrySet()) {
            JSONObject x = new JSONObject(true);
            x.put("payModel", e.getKey());
            x.put("payModelDescription", payName(e.getKey()));
            x.put("count", e.getValue().size());
            x.put("totalCount", e.getValue().size());
            x.put("realMoney", num(sum(e.getValue(), "amount")));
            x.put("prypay", num(sum(e.getValue(), "amount").add(sum(e.getValue(), "give"))));
            list.add(x);
        }
        JSONObject p = new JSONObject(true);
        p.put("success", true);
        p.put("message", "");
        p.put("sumTotalCount", all.size());
        p.put("sumRealMoney", num(sum(all, "amount")));
        p.put("sumPryPay", num(sum(all, "amount").add(sum(all, "give"))));
        p.put("resultList", list);
        return p;
    }

    // ---- 单品 / 分类 ----

    /** SalesStatistics: goods sold (by goods and size), with shares of money and quantity. */
    private Object goodsSales(Req r) {
        List<JSONObject> orders = ordersOf(r, "shopperId");
        List<JSONObject> lines = lines(orders, false);
        BigDecimal money = sum(lines, "amount");
        BigDecimal count = sum(lines, "count");
        JSONArray datas = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject d = new JSONObject(true);
            d.put("goods_id", l.getIntValue("goods_id"));
            d.put("goods_name", l.getString("goods_name"));
            d.put("size_type", l.getString("size"));
            d.put("buy_count", num(dec(l, "count")));
            d.put("buy_price", num(dec(l, "amount")));
            d.put("amountProportion", Double.parseDouble(rate(dec(l, "amount"), money)));
            d.put("quantityProportion", Double.parseDouble(rate(dec(l, "count"), count)));
            d.put("total_refund_money", 0);
            datas.add(d);
        }
        BigDecimal refund = sum(orders, "refund_price");
        JSONObject t = new JSONObject(true);
        t.put("totalCount", count.intValue());
        t.put("total_money", num(money));
        t.put("total_preferential_amount", txt(sum(orders, "promotion_price")));
        t.put("totalPrices", num(sum(orders, "total_price")));
        t.put("total_refund_money", num(refund));
        t.put("total_revenue", num(sum(orders, "real_price").subtract(refund)));
        JSONObject o = new JSONObject(true);
        o.put("datas", datas);
        o.put("total", t);
        return res(o);
    }

    /** ClassifyReportBean: type 1 goods, 2 categories, with the previous period of the same length. */
    private Object itemOrCategory(Req r) {
        boolean byCategory = r.num("type", 1) == 2;
        List<Integer> stores = storesAsked(r, "shopId", "storeIds");
        List<JSONObject> lines = lines(orders(stores, r.str("startDate"), r.str("endDate")), byCategory);
        String[] prev = before(r.str("startDate"), r.str("endDate"));
        List<JSONObject> prevLines = lines(orders(stores, prev[0], prev[1]), byCategory);
        BigDecimal money = sum(lines, "amount");
        BigDecimal count = sum(lines, "count");
        JSONArray rows = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject d = new JSONObject(true);
            d.put("row_id", rows.size() + 1);
            d.put("-goodsId", l.getIntValue("goods_id"));
            d.put("goodsName", l.getString("goods_name") + (l.getString("size") == null ? "" : "(" + l.getString("size") + ")"));
            d.put("-categoryId", l.getIntValue("category_id"));
            d.put("categoryName", l.getString("category_name"));
            d.put("-statisName", byCategory ? l.getString("category_name") : d.getString("goodsName"));
            d.put("-buyCount", dec(l, "count").stripTrailingZeros().toPlainString());
            d.put("-buyCountPercent", rate(dec(l, "count"), count) + "%");
            d.put("-buyPrice", txt(dec(l, "amount")));
            d.put("-buyPricePercent", rate(dec(l, "amount"), money) + "%");
            d.put("-buyTotalPrice", txt(dec(l, "amount")));
            d.put("-extraCharge", "0.00");
            rows.add(d);
        }
        JSONObject o = new JSONObject(true);
        o.put("all_buy_count", count.stripTrailingZeros().toPlainString());
        o.put("all_buy_price", txt(money));
        o.put("yesterday_buy_count", sum(prevLines, "count").stripTrailingZeros().toPlainString());
        o.put("yesterday_buy_price", txt(sum(prevLines, "amount")));
        o.put("table_data", rows);
        return res2(o);
    }

    /** ClassifyStatisticResult: sales by category, proportion = percent of the money. */
    private Object categorySales(Req r) {
        List<JSONObject> lines = lines(ordersOf(r, "shopperId"), true);
        BigDecimal money = sum(lines, "amount");
        JSONArray datas = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject d = new JSONObject(true);
            d.put("categoryName", l.getString("category_name"));
            d.put("buyCount", num(dec(l, "count")));
            d.put("buyPrice", num(dec(l, "amount")));
            d.put("proportion", Double.parseDouble(rate(dec(l, "amount"), money)));
            datas.add(d);
        }
        JSONObject t = new JSONObject();
        t.put("total_money", txt(money));
        JSONObject o = new JSONObject(true);
        o.put("datas", datas);
        o.put("total", t);
        return res(o);
    }

    // ---- 外卖 ----

    /** TakeoutStatistics by platform: 原价, 用户实付 (real_price), 商户实收 (原价 - merchant promotion), promotions. */
    private Object takeout(Req r) {
        List<JSONObject> orders = ordersOf(r, "shopperId");
        orders.removeIf(o -> !takeout(o));
        Map<Integer, List<JSONObject>> byPlatform = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            byPlatform.computeIfAbsent(platform(o), k -> new ArrayList<>()).add(o);
        }
        JSONArray datas = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byPlatform.entrySet()) {
            List<JSONObject> l = e.getValue();
            JSONObject d = new JSONObject(true);
            d.put("shopperId", r.str("shopperId"));
            d.put("out_support_id", String.valueOf(e.getKey()));
            d.put("count", l.size());
            d.put("original_price", num(sum(l, "total_price")));
            d.put("user_payment", num(sum(l, "real_price")));
            d.put("total_pay", num(sum(l, "total_price").subtract(merchantPromotion(l))));
            d.put("payPlatform_promotion_fee", num(sum(l, "platform_promotion")));
            d.put("third_promotion_fee", num(merchantPromotion(l)));
            datas.add(d);
        }
        BigDecimal refund = sum(orders, "refund_price");
        JSONObject t = new JSONObject(true);
        t.put("total_money", num(sum(orders, "real_price")));
        t.put("total_original_price", num(sum(orders, "total_price")));
        t.put("total_refund_money", num(refund));
        t.put("total_revenue", num(sum(orders, "real_price").subtract(refund)));
        JSONObject o = new JSONObject(true);
        o.put("datas", datas);
        o.put("total", t);
        return res(o);
    }

    // ---- 优惠券 ----

    /**
     * CouponsReportInfo: vouchers received (received_time) for the stores or their group, verified at the stores
     * (verified_time), the orders they were used on (order_num) and those orders' amount; a curve by hour for one
     * day, else by day.
     */
    private Object coupons(Req r) {
        List<Integer> stores = storesAsked(r, "shopperId", null);
        List<Integer> issuers = new ArrayList<>(stores);
        for (Integer id : stores) {
            issuers.add(groupOf(state.get("shops", id)));
        }
        String start = r.str("startDate");
        String end = r.str("endDate");
        boolean hourly = days(start, end).size() == 1;
        List<JSONObject> sent = state.where("vouchers", v -> issuers.contains(v.getIntValue("store_id")) && within(v.getString("received_time"), start, end));
        List<JSONObject> verified = state.where("vouchers", v -> "VERIFIED".equals(v.getString("status"))
                && stores.contains(v.getIntValue("verified_store_id")) && within(v.getString("verified_time"), start, end));
        Map<String, JSONObject> curve = new LinkedHashMap<>();
        for (String s : slots(start, end)) {
            JSONObject p = new JSONObject(true);
            p.put("timeType", hourly ? s.substring(11) : s.substring(5));
            p.put("sendNum", 0);
            p.put("verifyNum", 0);
            p.put("orderNum", 0);
            p.put("totalPrice", BigDecimal.ZERO);
            curve.put(s, p);
        }
        for (JSONObject v : sent) {
            JSONObject p = curve.get(slot(v.getString("received_time"), hourly));
            if (p != null) {
                p.put("sendNum", p.getIntValue("sendNum") + 1);
            }
        }
        int orderNum = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JSONObject v : verified) {
            JSONObject p = curve.get(slot(v.getString("verified_time"), hourly));
            JSONObject order = state.find("orders", "order_num", v.getString("order_num"));
            if (p != null) {
                p.put("verifyNum", p.getIntValue("verifyNum") + 1);
            }
            if (order != null) {
                orderNum++;
                money = money.add(dec(order, "real_price"));
                if (p != null) {
                    p.put("orderNum", p.getIntValue("orderNum") + 1);
                    p.put("totalPrice", dec(p, "totalPrice").add(dec(order, "real_price")));
                }
            }
        }
        JSONArray curveData = new JSONArray();
        for (JSONObject p : curve.values()) {
            p.put("totalPrice", txt(dec(p, "totalPrice")));
            curveData.add(p);
        }
        JSONObject total = new JSONObject(true);
        total.put("tatolsend", String.valueOf(sent.size()));
        total.put("tatolverify", String.valueOf(verified.size()));
        total.put("tatolOrder", String.valueOf(orderNum));
        total.put("tatolPrice", txt(money));
        JSONObject result = new JSONObject(true);
        result.put("curveData", curveData);
        result.put("totalCount", new JSONArray(java.util.Collections.singletonList(total)));
        JSONObject data = new JSONObject();
        data.put("result_data", new JSONArray(java.util.Collections.singletonList(result)));
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("msg", "");
        o.put("data", data);
        return o;
    }

    // ---- 订单统计 ----

    /** One OrderStatisticsDatasBean: the orders of one source at one date, with its shares of the date's totals. */
    private static JSONObject sourceEntry(String date, int source, List<JSONObject> l, int allCount, BigDecimal allMoney) {
        JSONObject e = new JSONObject(true);
        e.put("orderDate", date);
        e.put("outSupportId", source);
        e.put("outSupportName", sourceName(source));
        e.put("orderCount", l.size());
        e.put("totalMoney", num(sum(l, "real_price")));
        e.put("orderCountRate", rate(BigDecimal.valueOf(l.size()), BigDecimal.valueOf(allCount)) + "%");
        e.put("totalMoneyRate", rate(sum(l, "real_price"), allMoney) + "%");
        return e;
    }

    private static Map<Integer, List<JSONObject>> bySource(List<JSONObject> orders) {
        Map<Integer, List<JSONObject>> m = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            m.computeIfAbsent(source(o), k -> new ArrayList<>()).add(o);
        }
        return m;
    }

    /** OrderReportBean: totals, the previous period's, and per day (newest first) the sources' entries. */
    private Object orderTotals(Req r) {
        List<Integer> stores = storesAsked(r, "shopId", "storeIds");
        List<JSONObject> orders = orders(stores, r.str("startDate"), r.str("endDate"));
        String[] prev = before(r.str("startDate"), r.str("endDate"));
        List<JSONObject> before = orders(stores, prev[0], prev[1]);
        Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            byDay.computeIfAbsent(o.getString("create_time").substring(0, 10), k -> new ArrayList<>()).add(o);
        }
        List<String> dates = new ArrayList<>(byDay.keySet());
        dates.sort(Comparator.reverseOrder());
        JSONArray groups = new JSONArray();
        for (String d : dates) {
            List<JSONObject> day = byDay.get(d);
            JSONArray g = new JSONArray();
            for (Map.Entry<Integer, List<JSONObject>> e : bySource(day).entrySet()) {
                g.add(sourceEntry(d, e.getKey(), e.getValue(), day.size(), sum(day, "real_price")));
            }
            groups.add(g);
        }
        JSONObject o = new JSONObject(true);
        o.put("totalCount", orders.size());
        o.put("totalMoney", num(sum(orders, "real_price")));
        o.put("yesterdayTotalCount", before.size());
        o.put("yesterdayTotalMoney", num(sum(before, "real_price")));
        o.put("orderStatisticsDatas", groups);
        return res2(o);
    }

    /** OrderReportThendBean: one line per source that has orders, a point per hour (one day) or per day. */
    private Object orderTrend(Req r) {
        String start = r.str("startDate");
        String end = r.str("endDate");
        List<JSONObject> orders = orders(storesAsked(r, "shopId", "storeIds"), start, end);
        boolean hourly = days(start, end).size() == 1;
        JSONArray lines = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : bySource(orders).entrySet()) {
            JSONArray points = new JSONArray();
            for (String s : slots(start, end)) {
                List<JSONObject> at = new ArrayList<>();
                for (JSONObject o : e.getValue()) {
                    if (slot(o.getString("create_time"), hourly).equals(s)) {
                        at.add(o);
                    }
                }
                points.add(sourceEntry(s, e.getKey(), at, at.size(), sum(at, "real_price")));
            }
            lines.add(points);
        }
        JSONObject o = new JSONObject();
        o.put("orderStatisticsDatas", lines);
        return res2(o);
    }

    /** OrderComeFromStatistics: orders by source with their shares. */
    private Object orderSources(Req r) {
        List<JSONObject> orders = ordersOf(r, "shopperId");
        BigDecimal money = sum(orders, "real_price");
        JSONArray datas = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : bySource(orders).entrySet()) {
            List<JSONObject> l = e.getValue();
            JSONObject d = new JSONObject(true);
            d.put("outSupportName", sourceName(e.getKey()));
            d.put("order_count", l.size());
            d.put("total_money", num(sum(l, "real_price")));
            d.put("countProportion", rate(BigDecimal.valueOf(l.size()), BigDecimal.valueOf(orders.size())));
            d.put("moneyProportion", rate(sum(l, "real_price"), money));
            datas.add(d);
        }
        JSONObject t = new JSONObject();
        t.put("total_count", String.valueOf(orders.size()));
        t.put("total_money", txt(money));
        JSONObject data = new JSONObject(true);
        data.put("datas", datas);
        data.put("total", t);
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("msg", "");
        o.put("data", data);
        return o;
    }

    // ---- 时段 ----

    /** TimeStatistics: the 24 hours of the day summed over the range: orders, guests, money, per-guest money. */
    private Object timeSlots(Req r) {
        List<JSONObject> orders = ordersOf(r, "shopperId");
        JSONArray slots = new JSONArray();
        JSONArray rows = new JSONArray();
        for (int h = 0; h < 24; h++) {
            String hour = (h < 10 ? "0" : "") + h;
            List<JSONObject> at = new ArrayList<>();
            int people = 0;
            for (JSONObject o : orders) {
                if (o.getString("create_time").substring(11, 13).equals(hour)) {
                    at.add(o);
                    people += people(o);
                }
            }
            BigDecimal money = sum(at, "real_price");
            JSONObject s = new JSONObject(true);
            s.put("slot", hour + ":00");
            s.put("orderCount", String.valueOf(at.size()));
            s.put("count", String.valueOf(people));
            s.put("totalMoney", num(money));
            s.put("guestPrice", num(div(money, people)));
            slots.add(s);
            JSONArray row = new JSONArray(); // slot, guests, money, orders, per-guest money
            row.add(hour + ":00");
            row.add(String.valueOf(people));
            row.add(txt(money));
            row.add(String.valueOf(at.size()));
            row.add(txt(div(money, people)));
            rows.add(row);
        }
        BigDecimal refund = sum(orders, "refund_price");
        JSONObject t = new JSONObject(true);
        t.put("total_money", txt(sum(orders, "real_price")));
        t.put("total_original_price", txt(sum(orders, "total_price")));
        t.put("total_refund_money", txt(refund));
        t.put("total_revenue", txt(sum(orders, "real_price").subtract(refund)));
        JSONObject o = new JSONObject(true);
        o.put("datas", rows);
        o.put("total", t);
        o.put("slotStatistics", slots);
        o.put("totalOrderNum", orders.size());
        return res(o);
    }

    // ---- 商品核销 ----

    /** List<ProductStatistic>: the goods tickets (collection tickets) verified at the stores, by item. */
    private Object goodsTickets(Req r) {
        List<Integer> stores = storesAsked(r, "shopId", null);
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject t : state.where("tickets", t -> t.getString("verified_time") != null && stores.contains(t.getIntValue("store_id"))
                && within(t.getString("verified_time"), r.str("startDate"), r.str("endDate")))) {
            JSONObject p = m.computeIfAbsent(t.getString("item_name"), k -> {
                JSONObject x = new JSONObject(true);
                x.put("goodsName", k);
                x.put("counts", 0);
                x.put("receiptAmount", BigDecimal.ZERO);
                return x;
            });
            p.put("counts", p.getIntValue("counts") + 1);
            p.put("receiptAmount", dec(p, "receiptAmount").add(dec(t, "current_price")));
        }
        JSONArray list = new JSONArray();
        for (JSONObject p : m.values()) {
            p.put("receiptAmount", num(dec(p, "receiptAmount")));
            list.add(p);
        }
        return res(list);
    }
}
