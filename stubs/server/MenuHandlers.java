// Part of the back-end stand-in: menu templates (goods groups): the system menu, menus filtered by
// type, status, machine, date and creator, create and edit with period and machines (conflicting enabled menus
// are answered instead of saved), enable, disable, delete, the goods of a menu with their prices, copy and import.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MenuHandlers extends GoodsArea {

    static final String[] TYPE_NAMES = {"全部", "堂食", "外卖", "扫码点餐", "口碑"};

    @Override
    protected void register() {
        on("goodsGroup/findSystemGroupIsExist", r -> ok(systemMenu(r) != null));
        on("goodsGroup/createSystemGroup", this::createSystemMenu);
        on("goodsGroup/findPageGoodsGroupList", this::findMenus);
        on("goodsGroup/findGoodsGroupById", r -> ok(menuView(menuOrFail(r, r.has("group_id") ? r.str("group_id") : need(r, "id")), r)));
        on("goodsGroup/findMachineListByGroupId", this::menuMachines);
        on("goodsGroup/saveGoodsGroup", this::saveMenu);
        on("goodsGroup/batchUpdateGoodsGroup", this::setStatus);
        on("goodsGroup/deleteGoodsGroup", r -> deleteMenus(r, ids(r, "id")));
        on("goodsGroup/batchDeleteGoodsGroup", r -> deleteMenus(r, ids(r, "group_ids")));
        on("goodsGroup/findGoodsListByGoodsGroupId", this::menuGoods);
        on("goodsGroup/findCategoryListForGoodsGroup", this::menuCategories);
        on("goodsGroup/saveGoodsGroupGoods", this::saveMenuGoods);
        on("goodsGroup/saveRelGoodsGroupByGoodsId", this::bindGoods);
        on("goodsGroup/deleteRelGoodsGroupByGoodsIds", r -> removeGoods(r, ids(r, "group_ids")));
        on("goodsGroup/batchDeleteGoodsByGoodsIds", r -> removeGoods(r, ids(r, "goods_group_id")));
        on("goodsGroup/updateGoodsGroupById", this::updateMenuGoods);
        on("goodsGroup/copyGoodsGroup", r -> copy(r, menuOrFail(r, need(r, "group_id")), targets(r), r.num("operate_type", 1) == 0));
        on("goodsGroup/importGoodsGroup", r -> copy(r, sourceOrFail(r), java.util.Collections.singletonList(menuOrFail(r, need(r, "group_id"))),
                r.num("operate_type", 1) == 0));
    }

    // ---- menus ----

    /** Menus the session sees: the group's templates (store_id 0) and its own store's menus. */
    private List<JSONObject> menus(Req r) {
        int group = group(r);
        int own = maker(r);
        return state.where("menus", m -> m.getIntValue("shopper_id") == group
                && (m.getIntValue("store_id") == 0 || m.getIntValue("store_id") == own));
    }

    private JSONObject menuOrFail(Req r, Object id) {
        for (JSONObject m : menus(r)) {
            if (m.getString("id").equals(String.valueOf(id))) {
                return m;
            }
        }
        throw bad("菜谱不存在");
    }

    private JSONObject systemMenu(Req r) {
        for (JSONObject m : menus(r)) {
            if (m.getIntValue("is_default") == 1) {
                return m;
            }
        }
        return null;
    }

    /** The machines a menu is on: its machine_ids, or every machine of the store (of the group) when none. */
    private List<JSONObject> machinesOf(JSONObject m, Req r) {
        List<Integer> ids = idList(m.get("machine_ids"));
        int store = store(r);
        int group = group(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : state.all("machines")) {
            JSONObject shop = state.get("shops", x.getIntValue("store_id"));
            boolean mine = ids.isEmpty() ? (store == group ? shop != null && groupOf(shop) == group : x.getIntValue("store_id") == store)
                    : ids.contains(x.getIntValue("id"));
            if (mine) {
                out.add(x);
            }
        }
        return out;
    }

    private JSONArray machineList(JSONObject m, Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject x : machinesOf(m, r)) {
            JSONObject o = new JSONObject(true);
            o.put("id", x.getIntValue("id"));
            o.put("name", x.getString("name"));
            o.put("is_valild", x.getIntValue("is_valild"));
            out.add(o);
        }
        return out;
    }

    /** In effect now: enabled, today within its dates, a listed weekday (1 = Monday) and the time within its hours. */
    private static boolean inEffect(JSONObject m) {
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        String time = new SimpleDateFormat("HH:mm:ss").format(now);
        Calendar c = Calendar.getInstance();
        int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        return m.getIntValue("status") == 0 && today.compareTo(m.getString("start_date")) >= 0
                && today.compareTo(m.getString("end_date")) <= 0 && idList(m.get("week")).contains(day)
                && time.compareTo(m.getString("start_time")) >= 0 && time.compareTo(m.getString("end_time")) <= 0;
    }

    /** A menu as GoodsGroupList reads it; status 2 = enabled and in effect now. */
    private JSONObject menuView(JSONObject m, Req r) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "shopper_id", "store_id", "goods_group_name", "remark", "start_date", "end_date",
                "start_time", "end_time", "week", "is_default", "create_time", "modify_time"}) {
            o.put(k, m.get(k));
        }
        o.put("status", inEffect(m) ? 2 : m.getIntValue("status"));
        o.put("goods_num", String.valueOf(arr(m, "goods").size()));
        JSONArray types = new JSONArray();
        for (int t : idList(m.get("group_types"))) {
            JSONObject v = new JSONObject(true);
            v.put("group_id", m.getIntValue("id"));
            v.put("group_type", t);
            v.put("group_name", t >= 0 && t < TYPE_NAMES.length ? TYPE_NAMES[t] : String.valueOf(t));
            types.add(v);
        }
        o.put("group_type_list", types);
        JSONArray machines = machineList(m, r);
        o.put("machine_list", machines);
        o.put("machine_num", machines.size());
        o.put("machine_state", idList(m.get("machine_ids")).isEmpty() ? 1 : 0);
        o.put("bind_shop_num", m.getIntValue("store_id") == 0 ? storesOf(m.getIntValue("shopper_id")).size() : 1);
        return o;
    }

    private Object findMenus(Req r) {
        List<Integer> types = ids(r, "group_types");
        List<Integer> machines = ids(r, "machine_ids");
        String from = r.has("start_date_time") ? r.str("start_date_time").substring(0, 10) : null;
        String to = r.has("end_date_time") ? r.str("end_date_time").substring(0, 10) : null;
        int own = maker(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : menus(r)) {
            boolean typeOk = types.isEmpty();
            for (int t : idList(m.get("group_types"))) {
                typeOk |= types.contains(t);
            }
            boolean machineOk = machines.isEmpty();
            for (JSONObject x : machinesOf(m, r)) {
                machineOk |= machines.contains(x.getIntValue("id"));
            }
            if (typeOk && machineOk
                    && (!r.has("is_default") || r.num("is_default", 0) == m.getIntValue("is_default"))
                    && (!r.has("status") || r.num("status", 0) == m.getIntValue("status"))
                    && (from == null || m.getString("end_date").compareTo(from) >= 0)
                    && (to == null || m.getString("start_date").compareTo(to) <= 0)
                    && (r.num("group_creator", 0) != 1 || m.getIntValue("store_id") == own)
                    && like(m.getString("goods_group_name"), r.str("goods_group_name_like"))) {
                list.add(menuView(m, r));
            }
        }
        return ok(wrap(r, list));
    }

    private Object menuMachines(Req r) {
        return ok(machineList(menuOrFail(r, need(r, "group_id")), r));
    }

    /** The system menu: every goods item of the store at its own prices, all machines, always valid. */
    private Object createSystemMenu(Req r) {
        if (systemMenu(r) != null) {
            throw bad("系统菜谱已存在");
        }
        JSONObject m = new JSONObject(true);
        m.put("shopper_id", group(r));
        m.put("store_id", maker(r));
        m.put("goods_group_name", "系统菜谱");
        m.put("is_default", 1);
        m.put("status", 0);
        m.put("group_types", new JSONArray(java.util.Collections.<Object>singletonList(0)));
        m.put("machine_ids", new JSONArray());
        m.put("start_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        m.put("end_date", "2999-01-01");
        m.put("start_time", "00:00:00");
        m.put("end_time", "23:59:59");
        m.put("week", "1,2,3,4,5,6,7");
        m.put("create_time", now());
        m.put("modify_time", now());
        JSONArray goods = new JSONArray();
        for (JSONObject g : goodsOf(r)) {
            goods.add(entry(g, m.getIntValue("store_id")));
        }
        m.put("goods", goods);
        state.add("menus", m);
        return ok(m.getString("id"));
    }

    /** Enabled menus other than m (and the system menu) that sell the same type on a shared machine at an overlapping time. */
    private JSONArray conflicts(JSONObject m, Req r) {
        JSONArray out = new JSONArray();
        if (m.getIntValue("status") != 0 || m.getIntValue("is_default") == 1) {
            return out;
        }
        List<Integer> machines = new ArrayList<>();
        for (JSONObject x : machinesOf(m, r)) {
            machines.add(x.getIntValue("id"));
        }
        for (JSONObject o : menus(r)) {
            if (o == m || o.getIntValue("id") == m.getIntValue("id") || o.getIntValue("status") != 0 || o.getIntValue("is_default") == 1
                    || o.getString("end_date").compareTo(m.getString("start_date")) < 0
                    || o.getString("start_date").compareTo(m.getString("end_date")) > 0
                    || o.getString("end_time").compareTo(m.getString("start_time")) < 0
                    || o.getString("start_time").compareTo(m.getString("end_time")) > 0) {
                continue;
            }
            boolean type = false;
            for (int t : idList(o.get("group_types"))) {
                type |= idList(m.get("group_types")).contains(t) || t == 0 || idList(m.get("group_types")).contains(0);
            }
            boolean day = false;
            for (int d : idList(o.get("week"))) {
                day |= idList(m.get("week")).contains(d);
            }
            boolean machine = false;
            JSONArray infos = new JSONArray();
            for (JSONObject x : machinesOf(o, r)) {
                machine |= machines.contains(x.getIntValue("id"));
                JSONObject i = new JSONObject(true);
                i.put("id", x.getIntValue("id"));
                i.put("name", x.getString("name"));
                i.put("shopper_id", x.getIntValue("store_id"));
                infos.add(i);
            }
            if (type && day && machine) {
                JSONObject c = new JSONObject(true);
                c.put("group_id", o.getIntValue("id"));
                for (String k : new String[]{"goods_group_name", "status", "start_date", "end_date", "start_time", "end_time",
                        "week", "store_id", "is_default", "group_types", "machine_ids"}) {
                    c.put(k, o.get(k));
                }
                JSONObject shop = state.get("shops", o.getIntValue("store_id") == 0 ? o.getIntValue("shopper_id") : o.getIntValue("store_id"));
                c.put("store_name", shop == null ? null : shop.getString("nick"));
                c.put("goods_num", String.valueOf(arr(o, "goods").size()));
                c.put("machine_info_list", infos);
                out.add(c);
            }
        }
        return out;
    }

    private static JSONObject conflictInfo(JSONArray list) {
        JSONObject o = new JSONObject(true);
        o.put("count", list.size());
        o.put("goods_group_list", list);
        return o;
    }

    private static String day(String v, String def) {
        return v == null || v.trim().isEmpty() ? def : v.trim().substring(0, Math.min(10, v.trim().length()));
    }

    /** Creates (no group_id) or edits a menu; an enabled menu that conflicts is not saved and the conflicts are answered. */
    private Object saveMenu(Req r) {
        String name = r.str("goods_group_name");
        if (name == null || name.isEmpty()) {
            throw bad("请输入菜谱名称");
        }
        List<Integer> types = ids(r, "group_types");
        if (types.isEmpty()) {
            throw bad("请选择菜谱类型");
        }
        JSONObject old = r.has("group_id") ? menuOrFail(r, r.str("group_id")) : null;
        for (JSONObject m : menus(r)) {
            if (m != old && name.equals(m.getString("goods_group_name"))) {
                throw bad("菜谱名称已存在");
            }
        }
        JSONObject m = new JSONObject(true);
        if (old != null) {
            m.putAll(old);
        }
        m.put("goods_group_name", name);
        m.put("group_types", r.params.getJSONArray("group_types"));
        m.put("machine_ids", r.params.get("machine_ids") instanceof List ? r.params.getJSONArray("machine_ids") : new JSONArray());
        m.put("start_date", day(r.str("start_date"), old != null ? old.getString("start_date") : new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        m.put("end_date", day(r.str("end_date"), old != null ? old.getString("end_date") : "2999-01-01"));
        if (m.getString("end_date").compareTo(m.getString("start_date")) < 0) {
            throw bad("结束日期不能早于开始日期");
        }
        m.put("start_time", r.has("start_time") ? r.str("start_time") : m.getString("start_time") == null ? "00:00:00" : m.getString("start_time"));
        m.put("end_time", r.has("end_time") ? r.str("end_time") : m.getString("end_time") == null ? "23:59:59" : m.getString("end_time"));
        m.put("week", r.has("week") ? r.str("week") : m.getString("week") == null ? "1,2,3,4,5,6,7" : m.getString("week"));
        m.put("status", r.num("status", 0));
        merge(m, r, "remark");
        JSONArray conflicts = conflicts(m, r);
        if (!conflicts.isEmpty()) {
            return ok(conflictInfo(conflicts));
        }
        m.put("modify_time", now());
        if (old != null) {
            old.putAll(m);
        } else {
            m.put("shopper_id", group(r));
            m.put("store_id", maker(r));
            m.put("is_default", 0);
            m.put("create_time", now());
            m.put("goods", new JSONArray());
            state.add("menus", m);
        }
        return ok(conflictInfo(new JSONArray()));
    }

    /** Enables (0) or disables (1) menus; enabling stops at the first menu that conflicts and answers its conflicts. */
    private Object setStatus(Req r) {
        List<Integer> ids = ids(r, "group_ids");
        if (ids.isEmpty()) {
            throw bad("请选择菜谱");
        }
        int status = r.num("status", -1);
        if (status != 0 && status != 1) {
            throw bad("缺少参数 status");
        }
        for (int id : ids) {
            JSONObject m = menuOrFail(r, id);
            JSONObject probe = new JSONObject(true);
            probe.putAll(m);
            probe.put("status", status);
            JSONArray conflicts = conflicts(probe, r);
            if (!conflicts.isEmpty()) {
                return ok(conflictInfo(conflicts));
            }
            m.put("status", status);
            m.put("modify_time", now());
        }
        return ok(conflictInfo(new JSONArray()));
    }

    private Object deleteMenus(Req r, List<Integer> ids) {
        if (ids.isEmpty()) {
            throw bad("请选择菜谱");
        }
        int own = maker(r);
        for (int id : ids) {
            JSONObject m = menuOrFail(r, id);
            if (m.getIntValue("is_default") == 1) {
                throw bad("系统菜谱不能删除");
            }
            if (m.getIntValue("store_id") != own) {
                throw bad("“" + m.getString("goods_group_name") + "”不是本店创建的菜谱，不能删除");
            }
            if (m.getIntValue("status") == 0) {
                throw bad("“" + m.getString("goods_group_name") + "”正在启用中,不能删除,请先停用");
            }
        }
        state.all("menus").removeIf(m -> ids.contains(m.getIntValue("id")));
        JSONObject o = new JSONObject(true);
        o.put("list", new JSONArray());
        o.put("total", 0);
        return ok(o);
    }

    // ---- the goods of a menu ----

    /** A menu entry for goods g at its own prices. */
    private JSONObject entry(JSONObject g, int addedBy) {
        JSONObject e = new JSONObject(true);
        e.put("goods_id", g.getIntValue("id"));
        e.put("store_id", addedBy);
        e.put("sort_code", intOf(g.get("sort_code")));
        JSONArray sizes = new JSONArray();
        for (JSONObject s : sizes(g)) {
            JSONObject v = new JSONObject(true);
            v.put("size_id", s.getIntValue("id"));
            v.put("price", s.get("price"));
            v.put("member_price", s.get("member_price"));
            sizes.add(v);
        }
        e.put("sizes", sizes);
        return e;
    }

    private JSONObject entryOf(JSONObject m, int goodsId) {
        for (JSONObject e : objects(m.get("goods"))) {
            if (e.getIntValue("goods_id") == goodsId) {
                return e;
            }
        }
        return null;
    }

    /** Sets an entry's size prices from a sent list [{size_id, price, member_price}] (sizes of the goods only). */
    private void prices(JSONObject e, JSONObject g, List<JSONObject> sent) {
        for (JSONObject s : sent) {
            boolean known = false;
            for (JSONObject size : sizes(g)) {
                known |= size.getIntValue("id") == intOf(s.get("size_id"));
            }
            if (!known) {
                throw bad("规格不存在");
            }
            if (money(s.get("price")) == null) {
                throw bad("请填写“" + g.getString("name") + "”的价格");
            }
            for (JSONObject v : objects(e.get("sizes"))) {
                if (v.getIntValue("size_id") == intOf(s.get("size_id"))) {
                    v.put("price", money(s.get("price")));
                    v.put("member_price", money(s.get("member_price")));
                }
            }
        }
    }

    /** An entry as GoodsMenuBean reads it (id = the goods id; prices are the menu's). */
    private JSONObject entryView(JSONObject m, JSONObject e, JSONObject g, Req r) {
        JSONObject row = goodsRow(g, store(r));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"category_id", "category_name", "name", "min_image_path", "description", "is_package",
                "is_weight", "status", "size_ids", "bind_prop_num"}) {
            o.put(k, row.get(k));
        }
        o.put("id", g.getIntValue("id"));
        o.put("store_id", e.getIntValue("store_id"));
        o.put("menu_store_id", m.getIntValue("store_id"));
        o.put("shopper_id", g.getIntValue("shopper_id"));
        o.put("sort_code", e.getIntValue("sort_code"));
        o.put("goods_unit", row.getJSONObject("goods_unit") == null ? null : row.getJSONObject("goods_unit").getString("name"));
        o.put("unit_id", intOf(g.get("unit_id")));
        o.put("in_code", g.getString("in_code"));
        o.put("min_sell", intOf(g.get("min_sell")));
        o.put("min_add_unit", intOf(g.get("min_add_unit")));
        o.put("bind_machine_num", e.get("machine_ids") == null ? machinesOf(m, r).size() : idList(e.get("machine_ids")).size());
        JSONArray sizes = new JSONArray();
        List<String> prices = new ArrayList<>();
        for (Object x : row.getJSONArray("size_list")) {
            JSONObject s = (JSONObject) x;
            JSONObject v = new JSONObject(true);
            v.putAll(s);
            v.put("shop_price", s.get("price"));
            for (JSONObject p : objects(e.get("sizes"))) {
                if (p.getIntValue("size_id") == s.getIntValue("id")) {
                    v.put("price", money(p.get("price")));
                    v.put("member_price", p.get("member_price") == null ? 0 : p.getDoubleValue("member_price"));
                }
            }
            if (v.get("member_price") == null) {
                v.put("member_price", 0);
            }
            sizes.add(v);
            prices.add(v.getString("price"));
        }
        o.put("size_list", sizes);
        o.put("prices", String.join(",", prices));
        o.put("price", sizes.isEmpty() ? 0 : sizes.getJSONObject(0).getDoubleValue("price"));
        o.put("goods_price_current", sizes.isEmpty() ? null : sizes.getJSONObject(0).getString("price"));
        return o;
    }

    /** Goods of a menu by category (category_id, else category_parent_id, 0 = all) and name; goods_add_type 1 = those the store added. */
    private Object menuGoods(Req r) {
        JSONObject m = menuOrFail(r, need(r, "group_id"));
        int category = r.num("category_id", 0) != 0 ? r.num("category_id", 0) : r.num("category_parent_id", 0);
        int own = store(r) == group(r) ? -1 : store(r);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : objects(m.get("goods"))) {
            JSONObject g = state.get("goods", e.get("goods_id"));
            if (g != null && (category <= 0 || inCategory(g, category)) && like(g.getString("name"), r.str("name_like"))
                    && (r.num("goods_add_type", 0) != 1 || own == -1 || e.getIntValue("store_id") == own)) {
                list.add(entryView(m, e, g, r));
            }
        }
        list.sort(java.util.Comparator.comparingInt((JSONObject o) -> o.getIntValue("category_id")).thenComparingInt(o -> o.getIntValue("sort_code")));
        return ok(wrap(r, list));
    }

    /** The categories holding goods of the menu, with group_goods_num. */
    private Object menuCategories(Req r) {
        JSONObject m = menuOrFail(r, need(r, "group_id"));
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject e : objects(m.get("goods"))) {
            JSONObject g = state.get("goods", e.get("goods_id"));
            if (g != null) {
                goods.add(g);
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : categoriesOf(group(r))) {
            if (c.getIntValue("parent_id") != 0) {
                continue;
            }
            JSONObject v = categoryView(c, k -> {
                int n = 0;
                for (JSONObject g : goods) {
                    n += inCategory(g, k.getIntValue("id")) ? 1 : 0;
                }
                return n;
            });
            if (v.getIntValue("group_goods_num") > 0) {
                v.getJSONArray("sub_category_list").removeIf(s -> ((JSONObject) s).getIntValue("group_goods_num") == 0);
                out.add(v);
            }
        }
        return ok(out);
    }

    /** Adds (or re-prices) the listed goods in the menu: goods_info_list [{goods_id, sort_code, size_list [{size_id, price, member_price}]}]. */
    private Object saveMenuGoods(Req r) {
        JSONObject m = menuOrFail(r, need(r, "group_id"));
        List<JSONObject> sent = objects(r.params.get("goods_info_list"));
        if (sent.isEmpty()) {
            throw bad("请先选择商品");
        }
        int own = maker(r);
        for (JSONObject item : sent) {
            JSONObject g = goodsOrFail(r, item.get("goods_id"));
            JSONObject was = entryOf(m, g.getIntValue("id"));
            JSONObject e = was != null ? JSONObject.parseObject(was.toJSONString()) : entry(g, own);
            if (item.get("sort_code") != null) {
                e.put("sort_code", intOf(item.get("sort_code")));
            }
            prices(e, g, objects(item.get("size_list")));
            arr(m, "goods").remove(was);
            arr(m, "goods").add(e);
        }
        m.put("modify_time", now());
        return ok("保存成功");
    }

    /** Binds goods (goods_id, or goods_ids) to the menus in group_ids at their own prices. */
    private Object bindGoods(Req r) {
        List<Integer> goods = r.has("goods_id") ? ids(r, "goods_id") : ids(r, "goods_ids");
        List<Integer> menuIds = ids(r, "group_ids");
        if (menuIds.isEmpty()) {
            throw bad("请选择菜谱");
        }
        if (goods.isEmpty()) {
            throw bad("请选择商品");
        }
        int own = maker(r);
        for (int id : menuIds) {
            JSONObject m = menuOrFail(r, id);
            for (int gid : goods) {
                JSONObject g = goodsOrFail(r, gid);
                if (entryOf(m, gid) == null) {
                    arr(m, "goods").add(entry(g, own));
                }
            }
        }
        return ok("添加成功");
    }

    private Object removeGoods(Req r, List<Integer> menuIds) {
        List<Integer> goods = ids(r, "goods_ids");
        if (menuIds.isEmpty()) {
            throw bad("请选择菜谱");
        }
        if (goods.isEmpty()) {
            throw bad("请选择商品");
        }
        for (int id : menuIds) {
            arr(menuOrFail(r, id), "goods").removeIf(x -> goods.contains(((JSONObject) x).getIntValue("goods_id")));
        }
        return ok("移除成功");
    }

    /** One goods item of a menu: its prices (goods_size_price_list), sort code and machines. */
    private Object updateMenuGoods(Req r) {
        JSONObject m = menuOrFail(r, need(r, "group_id"));
        JSONObject g = goodsOrFail(r, need(r, "goods_id"));
        JSONObject e = entryOf(m, g.getIntValue("id"));
        if (e == null) {
            throw bad("菜谱中没有该商品");
        }
        prices(e, g, objects(r.params.get("goods_size_price_list")));
        if (r.has("sort_code")) {
            e.put("sort_code", r.num("sort_code", 0));
        }
        if (r.params.get("machine_ids") instanceof List) {
            e.put("machine_ids", r.params.getJSONArray("machine_ids"));
        }
        return ok("保存成功");
    }

    private List<JSONObject> targets(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (int id : ids(r, "group_ids")) {
            out.add(menuOrFail(r, id));
        }
        if (out.isEmpty()) {
            throw bad("请先选择菜谱");
        }
        return out;
    }

    private JSONObject sourceOrFail(Req r) {
        return targets(r).get(0);
    }

    /** Copies the goods (with prices) of from into each target: replace all (true) or only add the missing ones. */
    private Object copy(Req r, JSONObject from, List<JSONObject> to, boolean replace) {
        for (JSONObject m : to) {
            if (m == from) {
                throw bad("不能选择当前菜谱");
            }
            if (replace) {
                m.put("goods", new JSONArray());
            }
            for (JSONObject e : objects(from.get("goods"))) {
                if (entryOf(m, e.getIntValue("goods_id")) == null) {
                    arr(m, "goods").add(JSONObject.parseObject(e.toJSONString()));
                }
            }
            m.put("modify_time", now());
        }
        return ok("复制成功");
    }
}
