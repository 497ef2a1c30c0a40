// Part of the back-end stand-in: the store's people and devices: the cashier machine's device, members,
// staff accounts and posts (roles with their menu permissions), the older positions screen, cloud printers, payment
// channels, store switching and the scan-order settings (the shop's config flags).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StaffHandlers extends Area {

    static final String EMPLOYEE = "EMPLOYEE";
    /** Payment channels per pay type (1 支付宝, 2 微信): {payModel, descript}. */
    static final String[][][] CHANNELS = {
            {{"1", "支付宝官方"}, {"5201", "蚂蚁支付宝"}, {"8001", "聚合支付宝"}},
            {{"21", "微信官方"}, {"5202", "蚂蚁微信"}, {"8002", "聚合微信"}}};
    /** Labels of the scan-order settings. */
    static final String[][] SCAN_CONFIG = {
            {"CTR_SWEEP_FIRST_PAYMENT", "扫码下单先付款"}, {"CTR_APP_RECEIVE_SWEEPORDER", "商家APP承接扫码下单"},
            {"CTR_CLOUD_PRINT", "云打印"}, {"CTR_SWEEP_AUTO_ACCEPT_ORDER", "在线(扫码)订单自动接单"},
            {"CTR_ONLINE_NEED_HEXIAO", "网络订单需要核销"}, {"CTR_SWEEP_VUE_MODE", "启用VUE版本"},
            {"CTR_ONLINE_ORDER", "支持在线订单"}, {"IS_OPEN_DESKMATE_SINGLEPIONT", "先付后吃同桌单点"},
            {"CTR_ONLINE_PRE_ORDER", "预点单自提"}, {"IS_REPEAT_GOODS", "重复点餐提醒"}};

    private final AccountHandlers accounts = new AccountHandlers();

    @Override
    protected void register() {
        accounts.attach(server);
        // 收银机
        open("ajax/createBasisWhiteBoxBind.htm", this::uploadMachine);
        // 会员
        open("appshoperinterface/getMemberStatics.htm", this::members);
        open("appshoperinterface/getMember.htm", this::memberStatistic);
        // 员工与岗位
        on("employee/findEmployees", this::findEmployees);
        on("role/findOperateRoles", this::findRoles);
        on("employee/saveEmployee", this::saveEmployee);
        on("user-system/employee/updateEmployee", this::updateEmployee);
        on("employee/updateEmployeeValid", this::updateEmployeeValid);
        on("control/findControlByOperateId", this::findControls);
        on("role/addJobs", this::addJobs);
        open("shopappajx/shoppAppLoginAction_getAllEmpoyees.htm", this::positions);
        open("shopappajx/shoppAppLoginAction_addPositon.htm", this::addPosition);
        open("shopappajx/shoppAppLoginAction_editPositon.htm", this::editPosition);
        open("shopappajx/shoppAppLoginAction_deletePositon.htm", this::deletePosition);
        // 云打印机
        open("yunprinter/findPriter.htm", this::findPrinters);
        open("yunprinter/bind.htm", this::bindPrinter);
        open("yunprinter/unbind.htm", this::unbindPrinter);
        open("yunprinter/print.htm", this::cloudPrint);
        // 收银通道、门店切换、扫码点餐设置
        open("payChannel/getPayChannel.htm", this::payChannels);
        open("ajax/setPayChannl.htm", this::savePayChannel);
        on("sysuser/findStoreList", this::storeList);
        on("sysuser/storeManagement", this::switchStore);
        on("shopConfig/findAppScanConfig", this::scanConfig);
        on("shopConfig/updateShopConfig", this::updateScanConfig);
    }

    /** The store a call names (store_id / storeId / shopperId), else the token's store. */
    private JSONObject storeOf(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return shopOrFail(r.str(k));
            }
        }
        return myShop(r);
    }

    // ---- 收银机 ----

    /** The device bound as a machine of the store: brand, model and versions kept on the machine. */
    private Object uploadMachine(Req r) {
        JSONObject m = state.get("machines", r.str("machineId"));
        if (m == null || m.getIntValue("store_id") != r.num("shopperId", 0)) {
            return old(false, "收银机不存在");
        }
        merge(m, r, "brand", "model", "systemVersion", "clientVersion");
        m.put("bind_time", LoginHandlers.now());
        return old(true, "绑定成功");
    }

    // ---- 会员 ----

    /** MemberResult {result}: the store's members (name / mobile / card search), paged. */
    private Object members(Req r) {
        int store = r.num("shopperId", 0);
        String key = r.str("typeValue");
        List<JSONObject> found = state.where("members", m -> m.getIntValue("store_id") == store && (key == null || key.isEmpty()
                || m.getString("name").contains(key) || m.getString("mobile").contains(key) || String.valueOf(m.getString("cardId")).contains(key)));
        JSONArray list = new JSONArray();
        for (JSONObject m : page(found, r.num("pageNo", 1), r.num("pageSize", 20))) {
            JSONObject v = new JSONObject(true);
            for (String k : new String[]{"id", "name", "mobile", "sex", "cardId", "avatar", "created"}) {
                v.put(k, m.get(k));
            }
            v.put("creatTime", String.valueOf(millis(m.getString("created"), false)));
            v.put("blances", OrderListHandlers.str(OrderListHandlers.dec(m, "balance")));
            List<JSONObject> paid = state.where("payments", p -> m.getString("id").equals(p.getString("member_id")));
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject p : paid) {
                sum = sum.add(OrderListHandlers.dec(p, "receipt_amount"));
            }
            BigDecimal total = sum.add(OrderListHandlers.dec(m, "order_prices"));
            int count = paid.size() + m.getIntValue("order_counts");
            v.put("orderCounts", count);
            v.put("orderPrices", total.doubleValue());
            v.put("orderPricesCounts", count == 0 ? 0 : total.divide(BigDecimal.valueOf(count), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
            list.add(v);
        }
        JSONObject o = old(true, "查询成功");
        o.put("result", list);
        return o;
    }

    /** Member statistics between the dates: registrations, recharges (with gifts), member-card spending. */
    private Object memberStatistic(Req r) {
        int store = r.num("shopperId", 0);
        String from = r.str("startDate");
        String to = r.str("endDate");
        List<JSONObject> all = state.where("members", m -> m.getIntValue("store_id") == store);
        int added = 0;
        int recharges = 0;
        BigDecimal recharged = BigDecimal.ZERO;
        BigDecimal given = BigDecimal.ZERO;
        for (JSONObject m : all) {
            if (within(m.getString("created"), from, to)) {
                added++;
            }
            for (Object x : m.getJSONArray("recharges") == null ? new JSONArray() : m.getJSONArray("recharges")) {
                JSONObject c = (JSONObject) x;
                if (within(c.getString("time"), from, to)) {
                    recharges++;
                    recharged = recharged.add(OrderListHandlers.dec(c, "amount"));
                    given = given.add(OrderListHandlers.dec(c, "give"));
                }
            }
        }
        List<JSONObject> spent = state.where("payments", p -> p.getIntValue("store_id") == store && p.get("member_id") != null
                && within(p.getString("gmt_payment"), from, to));
        BigDecimal spend = BigDecimal.ZERO;
        List<String> spenders = new ArrayList<>();
        for (JSONObject p : spent) {
            spend = spend.add(OrderListHandlers.dec(p, "receipt_amount"));
            if (!spenders.contains(p.getString("member_id"))) {
                spenders.add(p.getString("member_id"));
            }
        }
        JSONObject register = new JSONObject(true);
        register.put("increaseMember", String.valueOf(added));
        register.put("cumulativeMember", String.valueOf(all.size()));
        JSONObject recharge = new JSONObject(true);
        recharge.put("rechargeCounts", String.valueOf(recharges));
        recharge.put("rechargePrice", OrderListHandlers.str(recharged));
        recharge.put("givePrice", OrderListHandlers.str(given));
        JSONObject consumption = new JSONObject(true);
        consumption.put("consumptionMember", String.valueOf(spenders.size()));
        consumption.put("consumptionPrice", OrderListHandlers.str(spend));
        consumption.put("perConsumption", OrderListHandlers.str(spent.isEmpty() ? BigDecimal.ZERO
                : spend.divide(BigDecimal.valueOf(spent.size()), 2, BigDecimal.ROUND_HALF_UP)));
        JSONObject result = new JSONObject(true);
        result.put("register", register);
        result.put("recharge", recharge);
        result.put("consumption", consumption);
        JSONObject o = old(true, "查询成功");
        o.put("result", result);
        return o;
    }

    // ---- 员工 ----

    private List<JSONObject> staffOf(int store) {
        return state.where("accounts", a -> EMPLOYEE.equals(a.getString("type")) && a.getIntValue("shopper_id") == store);
    }

    /** StaffManagementBeanInfo {list}: the store's employees, by post (operation_id = role id) and search term. */
    private Object findEmployees(Req r) {
        JSONObject shop = storeOf(r, "store_id");
        JSONObject role = r.has("operation_id") ? state.get("roles", r.str("operation_id")) : null;
        String q = r.str("condition");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : staffOf(shop.getIntValue("id"))) {
            JSONArray codes = a.getJSONArray("role_codes") == null ? new JSONArray() : a.getJSONArray("role_codes");
            if (r.has("operation_id") && (role == null || !codes.contains(role.getString("operate_code")))) {
                continue;
            }
            if (q != null && !q.isEmpty() && !(a.getString("name") + '|' + a.getString("phone") + '|' + a.getString("job_num")).contains(q)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("sys_user_id", a.getString("id"));
            o.put("employee_name", a.getString("name"));
            o.put("phone", a.getString("phone"));
            o.put("is_valid", a.getIntValue("status") == 0 ? 2 : 1);
            list.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("list", page(list, r.num("page_num", 1), r.num("page_size", 1000)));
        return ok(o);
    }

    private List<JSONObject> rolesOf(int store) {
        return state.where("roles", x -> x.getIntValue("shopper_id") == store);
    }

    /** List<CheckPostBeanInfo>: the store's posts. */
    private Object findRoles(Req r) {
        JSONObject shop = storeOf(r, "store_id");
        JSONArray list = new JSONArray();
        for (JSONObject role : rolesOf(shop.getIntValue("id"))) {
            JSONObject o = new JSONObject(true);
            o.put("id", role.getIntValue("id"));
            o.put("name", role.getString("operation_name"));
            o.put("operate_code", role.getString("operate_code"));
            o.put("check", false);
            list.add(o);
        }
        return ok(list);
    }

    /** The checks shared by add and edit: name, login name and job number unique, posts of the store, password. */
    private void checkEmployee(Req r, JSONObject shop, JSONObject self) {
        if (!r.has("name")) {
            throw bad("请输入员工姓名");
        }
        if (r.has("phone") && !LoginHandlers.isPhone(r.str("phone"))) {
            throw bad("请输入有效的手机号码");
        }
        if (r.has("username")) {
            JSONObject other = state.find("accounts", "username", r.str("username"));
            if (other != null && other != self) {
                throw bad("登录账号已存在");
            }
        }
        if (r.has("job_num")) {
            for (JSONObject a : staffOf(shop.getIntValue("id"))) {
                if (a != self && r.str("job_num").equals(a.getString("job_num"))) {
                    throw bad("工号已存在");
                }
            }
        }
        JSONArray codes = r.params.getJSONArray("operate_code");
        if (codes == null || codes.isEmpty()) {
            throw bad("请选择岗位");
        }
        for (Object c : codes) {
            JSONObject role = state.find("roles", "operate_code", c);
            if (role == null || role.getIntValue("shopper_id") != shop.getIntValue("id")) {
                throw bad("岗位不存在");
            }
        }
        if (self == null && (!r.has("password") || r.str("password").length() < 6)) {
            throw bad("密码长度不能少于6位");
        }
    }

    private void fill(JSONObject a, Req r) {
        merge(a, r, "name", "sex", "phone", "job_num", "username", "person_card");
        if (r.has("password")) {
            a.put("password", r.str("password"));
        }
        a.put("role_codes", r.params.getJSONArray("operate_code"));
        if (!r.has("username")) {
            a.put("username", a.getString("job_num"));
        }
    }

    private Object saveEmployee(Req r) {
        JSONObject shop = storeOf(r, "store_id");
        if (!r.has("job_num")) {
            throw bad("请输入工号");
        }
        checkEmployee(r, shop, null);
        JSONObject a = new JSONObject(true);
        a.put("type", EMPLOYEE);
        a.put("user_type", "shop");
        a.put("shopper_id", shop.getIntValue("id"));
        a.put("status", 1);
        fill(a, r);
        state.add("accounts", a);
        return ok(a.getString("id"));
    }

    private JSONObject employeeOf(Req r) {
        JSONObject a = state.get("accounts", r.str("user_id"));
        if (a == null || !EMPLOYEE.equals(a.getString("type"))) {
            throw bad("员工不存在");
        }
        return a;
    }

    /** AddStaffActivity's edit: every field including login name, password and posts. */
    private Object updateEmployee(Req r) {
        JSONObject a = employeeOf(r);
        checkEmployee(r, shopOrFail(a.get("shopper_id")), a);
        fill(a, r);
        return ok(accounts.staffView(a));
    }

    /** is_valid 1 enables, 2 disables the employee (a disabled one is logged out and cannot log in). */
    private Object updateEmployeeValid(Req r) {
        JSONObject a = employeeOf(r);
        String v = need(r, "is_valid");
        if (!"1".equals(v) && !"2".equals(v)) {
            throw bad("状态不正确");
        }
        a.put("status", "1".equals(v) ? 1 : 0);
        if ("2".equals(v)) {
            sessions.closeAll(a.getIntValue("id"));
        }
        return ok("1".equals(v) ? "启用成功" : "停用成功");
    }

    /** The menu permissions a post carries; a post without its own list has every menu of navigates. */
    private JSONArray navsOf(JSONObject role) {
        if (role.getJSONArray("navs") != null) {
            return role.getJSONArray("navs");
        }
        JSONArray navs = new JSONArray();
        for (JSONObject n : state.all("navigates")) {
            JSONObject o = new JSONObject(true);
            o.put("gu_code", n.getString("code"));
            o.put("is_checked", 1);
            navs.add(o);
        }
        return navs;
    }

    /** FindControlByOperateIdInfo {navs}: the permissions of the post picked as template. */
    private Object findControls(Req r) {
        JSONObject role = state.find("roles", "operate_code", r.str("operate_code"));
        if (role == null) {
            throw bad("岗位不存在");
        }
        JSONArray list = new JSONArray();
        for (Object x : navsOf(role)) {
            JSONObject n = (JSONObject) x;
            JSONObject o = new JSONObject(true);
            o.put("navigate_gu_code", n.getString("gu_code"));
            o.put("is_checked", n.getDoubleValue("is_checked"));
            list.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("navs", list);
        return ok(o);
    }

    /** 新建岗位: a post of the store with the permissions copied (nav_ids); names are unique in the store. */
    private Object addJobs(Req r) {
        JSONObject shop = storeOf(r, "store_id");
        String name = need(r, "name");
        for (JSONObject role : rolesOf(shop.getIntValue("id"))) {
            if (name.equals(role.getString("operation_name"))) {
                throw bad("岗位名称已存在");
            }
        }
        JSONObject role = new JSONObject(true);
        role.put("operate_code", need(r, "operate_code"));
        role.put("operation_name", name);
        role.put("shopper_id", shop.getIntValue("id"));
        role.put("role_type", "CUSTOM_EMPLOYEE");
        role.put("navs", r.params.getJSONArray("nav_ids") == null ? new JSONArray() : r.params.getJSONArray("nav_ids"));
        state.add("roles", role);
        return ok(role.getString("id"));
    }

    // ---- 岗位（旧接口，JSON 文本） ----

    private static JSONObject position(JSONObject role) {
        JSONObject o = new JSONObject(true);
        o.put("id", role.getIntValue("id"));
        o.put("name", role.getString("operation_name"));
        o.put("value", role.getIntValue("id"));
        return o;
    }

    private Object positions(Req r) {
        int store = r.num("shopperId", 0);
        String q = r.str("searchName");
        JSONArray list = new JSONArray();
        for (JSONObject role : rolesOf(store)) {
            if (q == null || q.isEmpty() || role.getString("operation_name").contains(q)) {
                list.add(position(role));
            }
        }
        JSONObject data = new JSONObject();
        data.put("positions", list);
        JSONObject o = old(true, "查询成功");
        o.put("data", data);
        return o;
    }

    private Object addPosition(Req r) {
        int store = r.num("shopperId", 0);
        String name = r.str("positonName");
        if (name == null || name.isEmpty()) {
            return old(false, "请输入岗位名称");
        }
        if (state.get("shops", store) == null) {
            return old(false, "门店不存在");
        }
        for (JSONObject role : rolesOf(store)) {
            if (name.equals(role.getString("operation_name"))) {
                return old(false, "岗位名称已存在");
            }
        }
        JSONObject role = new JSONObject(true);
        role.put("operation_name", name);
        role.put("shopper_id", store);
        state.add("roles", role);
        role.put("operate_code", "P" + store + "_" + role.getString("id"));
        JSONObject o = old(true, "添加成功");
        o.put("data", position(role));
        return o;
    }

    private JSONObject positionOf(Req r) {
        JSONObject role = state.get("roles", r.str("id"));
        if (role == null || role.getIntValue("shopper_id") != r.num("shopperId", 0)) {
            throw new Fail(old(false, "岗位不存在"));
        }
        return role;
    }

    private Object editPosition(Req r) {
        JSONObject role = positionOf(r);
        if (!r.has("name")) {
            return old(false, "请输入岗位名称");
        }
        role.put("operation_name", r.str("name"));
        JSONObject o = old(true, "修改成功");
        o.put("data", position(role));
        return o;
    }

    private Object deletePosition(Req r) {
        JSONObject role = positionOf(r);
        for (JSONObject a : staffOf(role.getIntValue("shopper_id"))) {
            if (a.getJSONArray("role_codes") != null && a.getJSONArray("role_codes").contains(role.getString("operate_code"))) {
                return old(false, "该岗位下还有员工，不能删除");
            }
        }
        state.remove("roles", role.get("id"));
        return old(true, "删除成功");
    }

    // ---- 云打印机 (CommonResult2) ----

    static JSONObject result2(boolean success, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("code", success ? 200 : 400);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private Object findPrinters(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject p : state.where("cloudPrinters", p -> p.getString("store_id").equals(r.str("storeId")))) {
            JSONObject v = (JSONObject) p.clone();
            v.remove("store_id");
            v.remove("id");
            list.add(v);
        }
        return result2(true, "查询成功", list);
    }

    /**
     * Binds the scanned printer (sn, from collection printerDevices) to the store, or saves the settings of one bound
     * to it already; a printer bound to another store is refused.
     */
    private Object bindPrinter(Req r) {
        if (!r.has("sn")) {
            return result2(false, "请扫描打印机上的二维码", null);
        }
        if (state.get("shops", r.str("storeId")) == null) {
            return result2(false, "门店不存在", null);
        }
        if (state.find("printerDevices", "sn", r.str("sn")) == null) {
            return result2(false, "打印机编号无效", null);
        }
        JSONObject p = state.find("cloudPrinters", "sn", r.str("sn"));
        if (p != null && !p.getString("store_id").equals(r.str("storeId"))) {
            return result2(false, "该打印机已被其他门店绑定", null);
        }
        if (p == null) {
            p = new JSONObject(true);
            p.put("sn", r.str("sn"));
            p.put("store_id", r.num("storeId", 0));
            p.put("name", "云打印机");
            state.add("cloudPrinters", p);
        }
        merge(p, r, "name", "receiptType", "paperWidth", "fontSize", "fontSizeBack");
        for (String k : new String[]{"receiptType", "paperWidth", "fontSize", "fontSizeBack"}) {
            if (p.containsKey(k)) {
                p.put(k, p.getIntValue(k));
            }
        }
        return result2(true, "绑定成功", p.getString("sn"));
    }

    private Object unbindPrinter(Req r) {
        JSONObject p = state.find("cloudPrinters", "sn", r.str("sn"));
        if (p == null || !p.getString("store_id").equals(r.str("storeId"))) {
            return result2(false, "打印机未绑定", null);
        }
        state.remove("cloudPrinters", p.get("id"));
        return result2(true, "解绑成功", p.getString("sn"));
    }

    /** Sends the ticket of an order (type 1 front, 2 kitchen) to the store's cloud printers: kept in cloudPrints. */
    private Object cloudPrint(Req r) {
        JSONObject o = state.find("o2oOrders", "orderNum", r.str("orderNum"));
        if (o == null) {
            o = state.find("koubeiOrders", "orderNum", r.str("orderNum"));
        }
        if (o == null) {
            return result2(false, "订单不存在", null);
        }
        Object store = o.get("store_id");
        List<JSONObject> printers = state.where("cloudPrinters", p -> p.getString("store_id").equals(String.valueOf(store)));
        if (printers.isEmpty()) {
            return result2(false, "门店未绑定云打印机", null);
        }
        for (JSONObject p : printers) {
            JSONObject job = new JSONObject(true);
            job.put("sn", p.getString("sn"));
            job.put("orderNum", r.str("orderNum"));
            job.put("type", r.num("type", 1));
            job.put("time", LoginHandlers.now());
            state.add("cloudPrints", job);
        }
        return result2(true, "已发送", String.valueOf(printers.size()));
    }

    // ---- 收银通道 ----

    private Object payChannels(Req r) {
        JSONObject shop = shopOrFail(r.str("storeId"));
        JSONObject chosen = state.setting("payChannels").getJSONObject(shop.getString("id"));
        JSONArray list = new JSONArray();
        for (int t = 0; t < CHANNELS.length; t++) {
            String type = String.valueOf(t + 1);
            String pick = chosen == null || chosen.getString(type) == null ? CHANNELS[t][0][0] : chosen.getString(type);
            JSONArray channels = new JSONArray();
            for (String[] c : CHANNELS[t]) {
                JSONObject o = new JSONObject(true);
                o.put("payModel", c[0]);
                o.put("descript", c[1]);
                o.put("isChecked", c[0].equals(pick) ? "1" : "0");
                channels.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("payType", type);
            o.put("channels", channels);
            list.add(o);
        }
        return ok(list);
    }

    private Object savePayChannel(Req r) {
        JSONObject shop = shopOrFail(r.str("storeId"));
        JSONArray data = r.params.getJSONArray("payData");
        if (data == null || data.isEmpty()) {
            throw bad("请选择收银通道");
        }
        JSONObject all = state.setting("payChannels");
        JSONObject mine = all.getJSONObject(shop.getString("id"));
        if (mine == null) {
            mine = new JSONObject();
            all.put(shop.getString("id"), mine);
        }
        for (Object x : data) {
            JSONObject d = (JSONObject) x;
            int t = d.getIntValue("payType");
            boolean known = false;
            for (String[] c : t >= 1 && t <= CHANNELS.length ? CHANNELS[t - 1] : new String[0][]) {
                known |= c[0].equals(d.getString("payModel"));
            }
            if (!known) {
                throw bad("收银通道不存在");
            }
            mine.put(String.valueOf(t), d.getString("payModel"));
        }
        // CashSetPresenterImpl counts a save as done only on code 10001
        return envelope("10001", "保存成功", "保存成功");
    }

    // ---- 门店切换 ----

    /** List<SubStoreBean>: the group (type 集团) and the stores the account may enter that the shop picker's filters keep, the current one checked. */
    private Object storeList(Req r) {
        JSONObject account = me(r);
        JSONObject group = state.get("shops", groupOf(shopOrFail(account.get("shopper_id"))));
        int current = ((Number) r.session.get("shopper_id")).intValue();
        boolean chain = "parent_shop".equals(account.getString("user_type")) || "org".equals(account.getString("user_type"));
        List<JSONObject> stores = new ArrayList<>();
        if (!chain) {
            stores.add(shopOrFail(account.get("shopper_id")));
        } else {
            if ("parent_shop".equals(account.getString("user_type"))) {
                stores.add(group);
            }
            stores.addAll(storesFor(account, group.getIntValue("id")));
        }
        JSONArray list = new JSONArray();
        for (JSONObject s : stores) {
            if (!HqReportHandlers.pickerMatch(state, s, r)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("store_id", s.getIntValue("id"));
            o.put("store_name", s.getString("nick"));
            o.put("type", chain && s == group ? "集团" : "店铺"); // the report shop picker keeps "店铺" entries
            o.put("checked", s.getIntValue("id") == current);
            list.add(o);
        }
        return ok(list);
    }

    /** Moves the session into a store the account may enter (findUserByToken then answers for it). */
    private Object switchStore(Req r) {
        JSONObject account = me(r);
        JSONObject target = shopOrFail(need(r, "store_id"));
        JSONObject home = shopOrFail(account.get("shopper_id"));
        boolean allowed = target == home || ("parent_shop".equals(account.getString("user_type")) || "org".equals(account.getString("user_type")))
                && groupOf(target) == groupOf(home) && (target.getIntValue("id") == groupOf(home) || storesFor(account, groupOf(home)).contains(target));
        if (!allowed) {
            throw bad("无权进入该门店");
        }
        r.session.put("shopper_id", target.getIntValue("id"));
        return ok("切换成功");
    }

    // ---- 扫码点餐设置 ----

    private Object scanConfig(Req r) {
        JSONObject shop = myShop(r);
        JSONObject config = shop.getJSONObject("config") == null ? new JSONObject() : shop.getJSONObject("config");
        JSONArray names = r.params.getJSONArray("prop_name");
        JSONArray list = new JSONArray();
        int i = 0;
        for (String[] c : SCAN_CONFIG) {
            i++;
            if (names != null && !names.contains(c[0])) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("config_id", String.valueOf(i));
            o.put("shopper_id", shop.getString("id"));
            o.put("prop_name", c[0]);
            o.put("prop_lable", c[1]);
            o.put("prop_value", config.containsKey(c[0]) ? config.getString(c[0]) : "0");
            list.add(o);
        }
        return ok(list);
    }

    private Object updateScanConfig(Req r) {
        JSONObject shop = myShop(r);
        JSONArray infos = r.params.getJSONArray("prop_infos");
        if (infos == null || infos.isEmpty()) {
            throw bad("缺少参数 prop_infos");
        }
        JSONObject config = shop.getJSONObject("config");
        if (config == null) {
            config = new JSONObject(true);
            shop.put("config", config);
        }
        for (Object x : infos) {
            JSONObject p = (JSONObject) x;
            boolean known = false;
            for (String[] c : SCAN_CONFIG) {
                known |= c[0].equals(p.getString("prop_name"));
            }
            if (!known || !("0".equals(p.getString("prop_value")) || "1".equals(p.getString("prop_value")))) {
                throw bad("设置项不正确");
            }
        }
        for (Object x : infos) {
            JSONObject p = (JSONObject) x;
            config.put(p.getString("prop_name"), p.getIntValue("prop_value"));
        }
        return ok("设置成功");
    }
}
