// Part of the back-end stand-in: the home dashboard: today's and yesterday's sales, the latest trade,
// the business-data panel (uploaded / not uploaded / exception orders, settled and open money, open tables), menu
// and control permissions, the loan switch; and the web pages the home grid opens in WebViews (novice guide, help,
// employee rewards, WeShop, group buying, aggregate pay, loan).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HomeHandlers extends StatsArea {

    @Override
    protected void register() {
        open("appshoperinterface/getStatistics.htm", this::salesVolume);
        open("ajax/findLatestAlipayOrderByShopperId.htm", this::latestTrade);
        open("ajax/queryBusinessData.htm", this::businessData);
        on("menu/findMenuByConditions", this::menus);
        on("control/findControlByUserIdAndNavId", this::controls);
        on("shopConfig/findIsOpenJisuyunlLoan", this::loanSwitch);
        // 网页
        open("shopApp/toNewShopGuide.htm", this::noviceGuide);
        open("shopApp/toLoan.htm", r -> page("贷款", "<p>" + esc(shopOrFail(r.str("shopId")).getString("nick"))
                + "：极速贷款服务暂未开通，请联系客服开通。</p>"));
        open("shopappajx/toAppQuestionType.htm", r -> storedPage("help.html"));
        open("employee/index.htm", this::rewards);
        open("employee/applyMoney.htm", this::applyMoney);
        open("groupbuy/b.html", this::groupBuy);
        open("JHZF", this::aggregatePay);
        // UrlEnum.WE_SHOP: the WeShop page for a shop (shopperId), else the H5 registration of WebPages ("#/register")
        open("WE_SHOP", r -> r.has("shopperId") ? weShop(r) : Reply.html(WebPages.REGISTER));
    }

    // ---- 首页数据 ----

    /** getStatistics.htm: {success, result: HomePagerLeftInfo} for the store and range (orders, members). */
    private Object salesVolume(Req r) {
        List<Integer> stores = storesAsked(r, "shopperId", null);
        String start = r.str("startDate");
        String end = r.str("endDate");
        List<JSONObject> orders = orders(stores, start, end);
        JSONObject info = new JSONObject(true);
        info.put("orderCounts", orders.size());
        info.put("orderMoney", txt(sum(orders, "real_price")));
        info.put("increaseMember", newMembers(stores, start, end));
        info.put("rechargeMember", num(sum(recharges(stores, start, end), "amount")));
        info.put("consumptionMember", num(sum(state.where("payments", p -> stores.contains(p.getIntValue("store_id")) && p.get("member_id") != null
                && within(p.getString("gmt_payment"), start, end)), "receipt_amount")));
        JSONObject o = old(true, "");
        o.put("result", info);
        return o;
    }

    /** MainNewOrder: the store's latest paid order (最新交易). */
    private Object latestTrade(Req r) {
        int store = r.num("shopper_id", 0);
        JSONObject last = null;
        for (JSONObject o : state.where("orders", o -> o.getIntValue("store_id") == store && paidOrder(o))) {
            if (last == null || o.getString("create_time").compareTo(last.getString("create_time")) > 0) {
                last = o;
            }
        }
        JSONObject res = new JSONObject(true);
        res.put("success", last != null);
        res.put("code", last != null ? 10000 : 40004);
        res.put("msg", last != null ? "" : "暂无交易");
        if (last != null) {
            JSONObject shop = state.get("shops", store);
            JSONObject d = new JSONObject(true);
            d.put("orderDate", millis(last.getString("create_time"), false));
            d.put("buyerNick", last.getString("buyer_nick"));
            d.put("shopperNick", shop == null ? null : shop.getString("nick"));
            d.put("payModel", payModel(last));
            d.put("payModelDscript", payName(payModel(last)));
            d.put("originalPrice", num(dec(last, "total_price")));
            d.put("userPay", num(dec(last, "real_price")));
            d.put("receiptAmount", num(dec(last, "real_price").add(platformPromotion(last))));
            d.put("platformDiscount", num(platformPromotion(last)));
            d.put("shopperDiscount", num(ReportHandlers.merchantPromotion(last).add(dec(last, "discount_amount")).add(dec(last, "rid_price"))));
            res.put("data", d);
        }
        return res;
    }

    /** queryDate: yyyy-MM-dd, or a day of the month (the latest such day up to today). */
    static String dayOf(String q) {
        Calendar c = Calendar.getInstance();
        if (q != null && q.matches("\\d{1,2}")) {
            int day = Integer.parseInt(q);
            if (day > c.get(Calendar.DAY_OF_MONTH)) {
                c.add(Calendar.MONTH, -1);
            }
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            return fmt(c.getTimeInMillis(), DAY);
        }
        return q != null && q.length() >= 10 ? q.substring(0, 10) : fmt(c.getTimeInMillis(), DAY);
    }

    /** BusinessData of the store for the day asked. */
    private Object businessData(Req r) {
        int store = r.num("storeId", 0);
        JSONObject shop = state.get("shops", store);
        JSONObject res = new JSONObject(true);
        if (shop == null) {
            res.put("success", false);
            res.put("msg", "门店不存在");
            return res;
        }
        String day = dayOf(r.str("queryDate"));
        String threeDaysAgo = fmt(millis(day, false) - 2 * 86400000L, DAY);
        List<JSONObject> all = state.where("orders", o -> o.getIntValue("store_id") == store && within(o.getString("create_time"), day, day));
        List<JSONObject> paid = new ArrayList<>();
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject o : all) {
            if (paidOrder(o)) {
                paid.add(o);
            } else if (o.getIntValue("pay_status") == 0) {
                open.add(o);
            }
        }
        List<JSONObject> openInThreeDays = state.where("orders", o -> o.getIntValue("store_id") == store && o.containsKey("pay_status")
                && o.getIntValue("pay_status") == 0 && within(o.getString("create_time"), threeDaysAgo, day));
        List<JSONObject> waimai = new ArrayList<>(paid);
        waimai.removeIf(o -> !takeout(o));
        int notUploaded = state.where("payments", p -> p.getIntValue("store_id") == store && "TRADE_SUCCESS".equals(p.getString("status"))
                && within(p.getString("gmt_payment"), day, day) && state.find("orders", "order_num", p.getString("order_num")) == null).size();
        Set<String> openTables = new LinkedHashSet<>();
        int placed = 0;
        for (JSONObject o : all) {
            if (o.getString("table_num") != null && !o.getString("table_num").isEmpty()) {
                placed++;
                if (!paidOrder(o)) {
                    openTables.add(o.getString("table_num"));
                }
            }
        }
        int tables = state.where("tables", t -> t.getIntValue("store_id") == store).size();
        JSONObject d = new JSONObject(true);
        d.put("shop_id", groupOf(shop));
        d.put("store_id", store);
        d.put("deadline", fmt(System.currentTimeMillis(), "MM-dd HH:mm"));
        d.put("upload_order_count", all.size());
        d.put("not_uploaded_order_count", notUploaded);
        d.put("exception_order_count", state.where("orders", o -> o.getIntValue("store_id") == store && o.getIntValue("is_exception") == 1
                && within(o.getString("create_time"), day, day)).size());
        d.put("checked_order_count", paid.size());
        d.put("checked_order_amount", num(sum(paid, "real_price").subtract(sum(paid, "refund_price"))));
        d.put("no_checked_order_amount", num(sum(open, "total_price")));
        d.put("third_no_checked_order_amount", num(sum(openInThreeDays, "total_price")));
        d.put("waimai_upload_order_count", waimai.size());
        d.put("waimai_checked_order_amount", num(sum(waimai, "real_price")));
        d.put("place_orders", placed);
        d.put("open_table_count", openTables.size());
        d.put("not_open_table_counts", Math.max(0, tables - openTables.size()));
        d.put("open_table_rate", tables == 0 ? 0 : Math.round(openTables.size() * 10000.0 / tables) / 100.0);
        res.put("success", true);
        res.put("msg", "");
        res.put("data", d);
        return res;
    }

    // ---- 权限 ----

    /** The navigates (menus) an account may use: all for owners, the checked navs of an employee's posts. */
    private List<JSONObject> navigatesOf(JSONObject account) {
        List<JSONObject> navs = state.all("navigates");
        if (!"EMPLOYEE".equals(account.getString("type"))) {
            return new ArrayList<>(navs);
        }
        Set<String> codes = new LinkedHashSet<>();
        JSONArray roleCodes = account.getJSONArray("role_codes") == null ? new JSONArray() : account.getJSONArray("role_codes");
        for (Object rc : roleCodes) {
            JSONObject role = state.find("roles", "operate_code", rc);
            if (role == null) {
                continue;
            }
            if (role.getJSONArray("navs") == null) {
                for (JSONObject n : navs) {
                    codes.add(n.getString("code"));
                }
            } else {
                for (Object x : role.getJSONArray("navs")) {
                    if (((JSONObject) x).getIntValue("is_checked") == 1) {
                        codes.add(((JSONObject) x).getString("gu_code"));
                    }
                }
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : navs) {
            if (codes.contains(n.getString("code"))) {
                out.add(n);
            }
        }
        return out;
    }

    /** ListWrapBean<MenuBean> of the session's account. */
    private Object menus(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject n : navigatesOf(me(r))) {
            JSONObject m = new JSONObject(true);
            m.put("id", n.getIntValue("id"));
            m.put("code", n.getString("code"));
            m.put("gu_code", n.getString("code"));
            m.put("parent_gu_code", n.getString("parent_code"));
            m.put("name", n.getString("name"));
            m.put("level", 1);
            m.put("sort", n.getIntValue("id"));
            m.put("is_valid", 1);
            m.put("invoke_source", r.num("invoke_source", 1600));
            m.put("nav_type", "menu");
            list.add(m);
        }
        JSONObject o = new JSONObject(true);
        o.put("total", list.size());
        o.put("list", list);
        return ok(o);
    }

    /** List<PermissionControlBean> of a navigate: its controls, checked when the account may use the navigate. */
    private Object controls(Req r) {
        JSONObject nav = state.find("navigates", "code", need(r, "navigate_gu_code"));
        if (nav == null) {
            throw bad("菜单不存在");
        }
        boolean allowed = navigatesOf(me(r)).contains(nav);
        JSONArray list = new JSONArray();
        for (Object c : nav.getJSONArray("controls") == null ? new JSONArray() : nav.getJSONArray("controls")) {
            JSONObject p = new JSONObject(true);
            p.put("attribute", String.valueOf(c));
            p.put("is_checked", allowed ? 1 : 0);
            list.add(p);
        }
        return ok(list);
    }

    /** List<ShopConfig>: the shop's loan switch (config IS_OPEN_JISUYUN_LOAN). */
    private Object loanSwitch(Req r) {
        JSONObject shop = myShop(r);
        JSONObject config = shop.getJSONObject("config");
        JSONObject c = new JSONObject(true);
        c.put("shopper_id", shop.getString("id"));
        c.put("prop_name", "IS_OPEN_JISUYUN_LOAN");
        c.put("prop_lable", "极速贷款");
        c.put("prop_value", config == null || config.getString("IS_OPEN_JISUYUN_LOAN") == null ? "0" : config.getString("IS_OPEN_JISUYUN_LOAN"));
        JSONArray list = new JSONArray();
        list.add(c);
        return ok(list);
    }

    // ---- 网页 ----

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }

    /** A page of the "pages" collection by name. */
    private Object storedPage(String name) {
        JSONObject p = state.find("pages", "name", name);
        return p == null ? Reply.status(404, "no page") : page(p.getString("title"), p.getString("body"));
    }

    /**
     * 新手指引: the setup steps with what the stores already have (goods, areas and tables, posts, staff, machines);
     * each step's button calls the app's bridge (androidApp) to open the screen that does it.
     */
    private Object noviceGuide(Req r) {
        JSONObject shop = shopOrFail(r.has("storeId") ? r.str("storeId") : r.str("shopId"));
        int store = shop.getIntValue("id");
        int group = groupOf(shop);
        Object[][] steps = {
                {"添加商品", state.where("goods", g -> g.getIntValue("shopper_id") == group || g.getIntValue("shopper_id") == store).size(), "件商品", "jumpGoodsManager"},
                {"设置属性", state.where("propClasses", p -> p.getIntValue("shopper_id") == group || p.getIntValue("shopper_id") == store).size(), "个属性", "jumpPropManager"},
                {"设置餐区桌台", state.where("tables", t -> t.getIntValue("store_id") == store).size(), "张桌台", "jumpDiningAreaManager"},
                {"设置岗位", state.where("roles", x -> x.getIntValue("shopper_id") == store || x.getIntValue("shopper_id") == group).size(), "个岗位", "jumpPositionManager"},
                {"添加员工", state.where("accounts", a -> "EMPLOYEE".equals(a.getString("type")) && a.getIntValue("shopper_id") == store).size(), "名员工", "jumpEmployeeManager"},
                {"绑定收银机", state.where("machines", m -> m.getIntValue("store_id") == store).size(), "台收银机", null}};
        StringBuilder b = new StringBuilder("<p>" + esc(shop.getString("nick")) + "，完成以下设置即可开始营业：</p><ol>");
        for (Object[] s : steps) {
            int n = (Integer) s[1];
            b.append("<li><b>").append(s[0]).append("</b> ").append(n > 0 ? "已完成（" + n + s[2] + "）" : "未完成");
            if (s[3] != null) {
                b.append(" <button onclick=\"androidApp.").append(s[3]).append("()\">去设置</button>");
            }
            b.append("</li>");
        }
        b.append("</ol><p>遇到问题？<a href=\"tel:4000000000\">拨打客服电话</a></p>");
        return page("新手指引", b.toString());
    }

    /** 员工奖励: the employee's rewards (collection rewards {employee_id, time, amount, des}); applyMoney() withdraws the balance. */
    private Object rewards(Req r) {
        JSONObject emp = state.get("accounts", r.str("employeeId"));
        if (emp == null) {
            return page("员工奖励", "<p>员工不存在</p>");
        }
        List<JSONObject> list = state.where("rewards", x -> x.getIntValue("employee_id") == emp.getIntValue("id"));
        StringBuilder b = new StringBuilder("<p>" + esc(emp.getString("name") != null ? emp.getString("name") : emp.getString("username"))
                + "，可提现奖励：<b id=\"balance\">" + txt(sum(list, "amount")) + "</b> 元</p><ul>");
        for (JSONObject x : list) {
            b.append("<li>").append(esc(x.getString("time"))).append(" ").append(esc(x.getString("des"))).append(" ")
                    .append(txt(dec(x, "amount"))).append("元</li>");
        }
        b.append("</ul><p id=\"m\"></p><script>function applyMoney(){var x=new XMLHttpRequest();x.open('POST','apply" + "Money.htm');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){var a=JSON.parse(x.responseText);"
                + "document.getElementById('m').innerText=a.msg;if(a.success)document.getElementById('balance').innerText='0.00';};"
                + "x.send('employeeId=" + emp.getIntValue("id") + "');}"
                + "function helpJSFunction(){document.getElementById('m').innerText='奖励按完成的订单发放，可随时提现到绑定的账户。';}</script>");
        return page("员工奖励", b.toString());
    }

    /** Withdraws an employee's reward balance: a negative reward entry clears it. */
    private Object applyMoney(Req r) {
        JSONObject emp = state.get("accounts", r.str("employeeId"));
        if (emp == null) {
            return old(false, "员工不存在");
        }
        BigDecimal balance = sum(state.where("rewards", x -> x.getIntValue("employee_id") == emp.getIntValue("id")), "amount");
        if (balance.signum() <= 0) {
            return old(false, "暂无可提现奖励");
        }
        JSONObject w = new JSONObject(true);
        w.put("employee_id", emp.getIntValue("id"));
        w.put("time", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        w.put("amount", balance.negate());
        w.put("des", "提现");
        state.add("rewards", w);
        return old(true, "已申请提现 " + txt(balance) + " 元");
    }

    /** 微商城 (UrlEnum.WE_SHOP?shopperId=): the group's goods on sale with their prices. */
    private Object weShop(Req r) {
        JSONObject shop = shopOrFail(r.str("shopperId"));
        int group = groupOf(shop);
        StringBuilder b = new StringBuilder("<p>" + esc(shop.getString("nick")) + " 微商城</p><ul>");
        for (JSONObject g : state.where("goods", g -> g.getIntValue("shopper_id") == group || g.getIntValue("shopper_id") == shop.getIntValue("id"))) {
            b.append("<li>").append(esc(g.getString("name"))).append(" ¥").append(esc(g.getString("price"))).append("</li>");
        }
        return page("微商城", b.append("</ul>").toString());
    }

    /** 团购 (groupbuy/b.html?shop_id=&store_id=): the store's Koubei voucher items on sale. */
    private Object groupBuy(Req r) {
        JSONObject shop = shopOrFail(r.str("store_id"));
        StringBuilder b = new StringBuilder("<p>" + esc(shop.getString("nick")) + " 团购</p><ul>");
        for (JSONObject k : state.where("koubeiItems", k -> k.getIntValue("shopper_id") == shop.getIntValue("id") && "EFFECTIVE".equals(k.getString("item_status")))) {
            b.append("<li>").append(esc(k.getString("subject"))).append(" ¥").append(esc(k.getString("price")))
                    .append(" <s>¥").append(esc(k.getString("original_price"))).append("</s></li>");
        }
        return page("团购", b.append("</ul>").toString());
    }

    /** 聚合支付 (UrlEnum.JHZF?shopperId=): today's paid orders of the store by pay model. */
    private Object aggregatePay(Req r) {
        JSONObject shop = shopOrFail(r.str("shopperId"));
        List<Integer> one = new ArrayList<>();
        one.add(shop.getIntValue("id"));
        String today = fmt(System.currentTimeMillis(), DAY);
        java.util.Map<Integer, List<JSONObject>> byPay = new java.util.LinkedHashMap<>();
        for (JSONObject o : orders(one, today, today)) {
            byPay.computeIfAbsent(payModel(o), k -> new ArrayList<>()).add(o);
        }
        StringBuilder b = new StringBuilder("<p>" + esc(shop.getString("nick")) + " 今日收款</p><ul>");
        for (java.util.Map.Entry<Integer, List<JSONObject>> e : byPay.entrySet()) {
            b.append("<li>").append(esc(payName(e.getKey()))).append("：").append(e.getValue().size()).append("笔 ¥")
                    .append(txt(sum(e.getValue(), "real_price"))).append("</li>");
        }
        return page("聚合支付", b.append("</ul>").toString());
    }
}
