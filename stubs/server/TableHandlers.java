// Part of the back-end stand-in: dining areas and tables of a store: the area/table tree, add, batch
// add, edit, delete, sync to Koubei, the table QR codes sent by e-mail (kept in collection "mails") and the
// table picker of the table-side cashier.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves the dining-area and table endpoints of one store against the state collections areas and
 * tables, where a table belongs to the area whose uid equals its pid, and both uids are built
 * ("A"/"T" + id) only after state.add has given the record its id. Each session endpoint resolves
 * the store through storeOf and rejects areas or tables of another store. The open endpoints that
 * name a store look it up by shopperId and answer through old(...) instead of ok(...). No call
 * reaches Koubei or a mail server here: the sync and the QR mail only add a record to koubeiSyncs
 * or mails.
 */
public class TableHandlers extends GoodsArea {

    @Override
    protected void register() {
        on("diningarea/findDiningAreaAndTableForTree", this::tree);
        on("diningarea/findDiningAreaForPage", r -> ok(json(wrap(r, areaViews(r, storeOf(r))))));
        on("diningarea/findDiningAreaDetailById", r -> ok(areaView(areaOrFail(r, need(r, "id")), null)));
        on("diningarea/findTableDetailById", r -> ok(tableView(tableOrFail(r, need(r, "id")))));
        on("diningarea/saveOrUpdateDiningArea", r -> ok(areaInfo(saveArea(r, r.params, storeOf(r)))));
        on("diningarea/saveOrUpdateDiningAreaForBatch", this::saveAreas);
        on("diningarea/saveOrUpdateTable", this::saveTable);
        on("diningarea/deleteDiningAreaOrTable", this::delete);
        open("alipayUpload/uploadBatchTables.htm", this::syncKoubei);
        open("ajax/queryQRcodeFiles.htm", this::qrStyles);
        open("ajax/createAndSendQRcodes.htm", this::sendQrCodes);
        open("ajax/getAllAreas.htm", this::allAreas);
    }

    /** The store named by store_id (one of the session's group), else the session's store. */
    private int storeOf(Req r) {
        int store = r.num("store_id", store(r));
        JSONObject shop = state.get("shops", store);
        if (shop == null || groupOf(shop) != group(r)) {
            throw bad("门店不存在");
        }
        return store;
    }

    private List<JSONObject> areasOf(int store) {
        List<JSONObject> out = state.where("areas", a -> a.getIntValue("store_id") == store);
        sortBy(out, "sort_code");
        return out;
    }

    private List<JSONObject> tablesOf(JSONObject area) {
        List<JSONObject> out = state.where("tables", t -> area.getString("uid").equals(t.getString("pid")));
        sortBy(out, "sort_code");
        return out;
    }

    private JSONObject areaOrFail(Req r, Object id) {
        JSONObject a = state.get("areas", id);
        if (a == null || a.getIntValue("store_id") != storeOf(r)) {
            throw bad("餐区不存在");
        }
        return a;
    }

    private JSONObject tableOrFail(Req r, Object id) {
        JSONObject t = state.get("tables", id);
        if (t == null || t.getIntValue("store_id") != storeOf(r)) {
            throw bad("餐台不存在");
        }
        return t;
    }

    /** A table as TableInfo reads it, with its area's name. */
    private JSONObject tableView(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        JSONObject area = state.find("areas", "uid", t.getString("pid"));
        o.put("area_name", area == null ? null : area.getString("name"));
        return o;
    }

    /** An area as AreaDetail reads it with its tables (those whose name matches like, when given). */
    private JSONObject areaView(JSONObject a, String like) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "sort_code", "uid", "store_id"}) {
            o.put(k, a.get(k));
        }
        JSONArray tables = new JSONArray();
        for (JSONObject t : tablesOf(a)) {
            if (like(t.getString("name"), like) || like(a.getString("name"), like)) {
                tables.add(tableView(t));
            }
        }
        o.put("dining_table_list", tables);
        o.put("table_num", String.valueOf(tablesOf(a).size()));
        return o;
    }

    private List<JSONObject> areaViews(Req r, int store) {
        String like = r.str("name_like");
        String only = r.has("uid") ? r.str("uid") : r.str("pid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : areasOf(store)) {
            if (only != null && !only.isEmpty() && !only.equals(a.getString("uid"))) {
                continue;
            }
            JSONObject v = areaView(a, like);
            if (like(a.getString("name"), like) || !v.getJSONArray("dining_table_list").isEmpty()) {
                out.add(v);
            }
        }
        return out;
    }

    private Object tree(Req r) {
        return ok(wrap(r, areaViews(r, storeOf(r))));
    }

    /** An area as AreaInfo reads it (saveOrUpdateDiningArea's answer). */
    private JSONObject areaInfo(JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "uid", "sort_code"}) {
            o.put(k, a.get(k));
        }
        o.put("size", tablesOf(a).size());
        return o;
    }

    private JSONObject saveArea(Req r, JSONObject in, int store) {
        String name = in.getString("name") == null ? "" : in.getString("name").trim();
        if (name.isEmpty()) {
            throw bad("请输入餐区名称");
        }
        JSONObject a = intOf(in.get("id")) == 0 ? new JSONObject(true) : areaOrFail(r, in.get("id"));
        for (JSONObject x : areasOf(store)) {
            if (x != a && name.equals(x.getString("name"))) {
                throw bad("餐区“" + name + "”已存在");
            }
        }
        a.put("name", name);
        if (in.get("sort_code") != null && !in.getString("sort_code").isEmpty()) {
            a.put("sort_code", in.getString("sort_code"));
        }
        if (a.get("id") == null) {
            a.put("store_id", store);
            if (a.get("sort_code") == null) {
                a.put("sort_code", String.valueOf(areasOf(store).size() + 1));
            }
            state.add("areas", a);
            a.put("uid", "A" + a.getString("id"));
        }
        return a;
    }

    /** Saves every area of dining_area_list, after checking all names (none empty, none twice). */
    private Object saveAreas(Req r) {
        int store = storeOf(r);
        List<JSONObject> list = objects(r.params.get("dining_area_list"));
        if (list.isEmpty()) {
            throw bad("没有要添加的餐区");
        }
        Set<String> names = new LinkedHashSet<>();
        for (JSONObject in : list) {
            String name = in.getString("name") == null ? "" : in.getString("name").trim();
            if (name.isEmpty()) {
                throw bad("请输入餐区名称");
            }
            if (!names.add(name)) {
                throw bad("餐区“" + name + "”重复");
            }
            for (JSONObject x : areasOf(store)) {
                if (name.equals(x.getString("name")) && x.getIntValue("id") != intOf(in.get("id"))) {
                    throw bad("餐区“" + name + "”已存在");
                }
            }
        }
        for (JSONObject in : list) {
            saveArea(r, in, store);
        }
        return ok("保存成功");
    }

    /**
     * One table (is_single_create 1, also edits with id), or table_num tables named prefix + number from the
     * start code (third_table_id), skipping the numbers in not_numbers.
     */
    private Object saveTable(Req r) {
        int store = storeOf(r);
        JSONObject area = state.find("areas", "uid", r.str("pid"));
        if (area == null || area.getIntValue("store_id") != store) {
            throw bad("请选择餐区");
        }
        if (r.num("person_num", 0) <= 0) {
            throw bad("请选择餐台人数");
        }
        List<String> names = new ArrayList<>();
        if (r.num("is_single_create", 1) == 1) {
            if (!r.has("name")) {
                throw bad("请输入餐台名称");
            }
            names.add(r.str("name"));
        } else {
            int count = r.num("table_num", 0);
            if (count <= 0) {
                throw bad("请输入正确的餐台数量");
            }
            List<Integer> skip = idList(r.str("not_numbers"));
            for (int n = r.num("third_table_id", 1); names.size() < count; n++) {
                if (!skip.contains(n)) {
                    names.add((r.has("name") ? r.str("name") : "") + n);
                }
            }
        }
        JSONObject self = r.has("id") ? tableOrFail(r, r.str("id")) : null;
        for (JSONObject t : state.where("tables", t -> t.getIntValue("store_id") == store)) {
            if (t != self && names.contains(t.getString("name"))) {
                throw bad("餐台“" + t.getString("name") + "”已存在");
            }
        }
        for (String name : names) {
            JSONObject t = self != null ? self : new JSONObject(true);
            t.put("name", name);
            t.put("pid", area.getString("uid"));
            t.put("person_num", r.num("person_num", 0));
            t.put("table_type", r.num("table_type", 2));
            if (self == null) {
                t.put("store_id", store);
                t.put("sort_code", r.has("sort_code") ? r.str("sort_code") : String.valueOf(tablesOf(area).size() + 1));
                t.put("third_table_id", names.size() == 1 ? r.str("third_table_id") : "");
                t.put("service_type", 0);
                state.add("tables", t);
                t.put("uid", "T" + t.getString("id"));
            } else {
                merge(t, r, "sort_code", "third_table_id");
            }
        }
        return ok("保存成功");
    }

    /** Deletes by uid (or uids): an area goes with its tables. */
    private Object delete(Req r) {
        int store = storeOf(r);
        List<String> uids = new ArrayList<>();
        if (r.params.get("uids") instanceof List) {
            for (Object u : r.params.getJSONArray("uids")) {
                uids.add(String.valueOf(u));
            }
        } else if (r.has("uid")) {
            uids.add(r.str("uid"));
        }
        if (uids.isEmpty()) {
            throw bad("请选择要删除的餐区餐台");
        }
        for (String uid : uids) {
            JSONObject x = state.find("areas", "uid", uid);
            if (x == null) {
                x = state.find("tables", "uid", uid);
            }
            if (x == null || x.getIntValue("store_id") != store) {
                throw bad("餐区或餐台不存在");
            }
        }
        state.all("areas").removeIf(a -> uids.contains(a.getString("uid")));
        state.all("tables").removeIf(t -> uids.contains(t.getString("uid")) || uids.contains(t.getString("pid")));
        return ok("删除成功");
    }

    /** {success, data: [AreaInfo]}: the store's areas, each with its tables as JSON texts in children (ScanCodeTableSelectController). */
    private Object allAreas(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        if (shop == null) {
            return old(false, "商户不存在");
        }
        JSONArray data = new JSONArray();
        for (JSONObject a : areasOf(shop.getIntValue("id"))) {
            JSONObject o = areaInfo(a);
            List<String> children = new ArrayList<>();
            for (JSONObject t : tablesOf(a)) {
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"id", "name", "uid", "sort_code", "table_type"}) {
                    v.put(k, t.get(k));
                }
                v.put("puid", a.getString("uid"));
                v.put("personNum", t.getIntValue("person_num"));
                children.add(json(v));
            }
            o.put("children", children);
            data.add(o);
        }
        JSONObject o = old(true, "Success");
        o.put("data", data);
        return o;
    }

    /** Pushes the store's tables to Koubei (recorded in koubeiSyncs). */
    private Object syncKoubei(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        if (shop == null) {
            return old(false, "商户不存在");
        }
        List<JSONObject> tables = state.where("tables", t -> t.getIntValue("store_id") == shop.getIntValue("id"));
        if (tables.isEmpty()) {
            return old(false, "没有可同步的桌台");
        }
        JSONObject sync = new JSONObject(true);
        sync.put("store_id", shop.getIntValue("id"));
        sync.put("koubei_shop_id", r.str("koubeiShopId"));
        sync.put("table_count", tables.size());
        sync.put("time", now());
        state.add("koubeiSyncs", sync);
        return old(true, "同步成功");
    }

    /** The QR code styles (QrCodeInfo), pictures as absolute URLs. */
    private Object qrStyles(Req r) {
        JSONObject o = old(true, "Success");
        JSONArray data = new JSONArray();
        for (JSONObject s : state.all("qrStyles")) {
            JSONObject v = new JSONObject(true);
            v.put("title", s.getString("title"));
            v.put("content", s.getString("content"));
            v.put("picture", r.base + "/" + s.getString("picture"));
            data.add(v);
        }
        o.put("data", data);
        return o;
    }

    /** Records the mail that would carry the chosen tables' QR codes (guids: {data: [{area, tableIds, tableNames}]}). */
    private Object sendQrCodes(Req r) {
        String email = r.str("email");
        if (email == null || !email.matches("[\\w.-]+@[\\w.-]+\\.[A-Za-z]{2,}")) {
            return old(false, "邮箱格式不正确");
        }
        if (state.find("qrStyles", "title", r.str("codeStyle")) == null) {
            return old(false, "二维码样式不存在");
        }
        JSONObject shop = state.get("shops", r.str("shopperId"));
        if (shop == null) {
            return old(false, "商户不存在");
        }
        JSONArray codes = new JSONArray();
        JSONObject guids = r.has("guids") ? JSON.parseObject(r.str("guids")) : null;
        for (JSONObject area : guids == null ? new ArrayList<JSONObject>() : objects(guids.get("data"))) {
            for (Object id : area.getJSONArray("tableIds") == null ? new JSONArray() : area.getJSONArray("tableIds")) {
                JSONObject t = state.get("tables", id);
                if (t == null || t.getIntValue("store_id") != shop.getIntValue("id")) {
                    return old(false, "餐台不存在");
                }
                JSONObject code = new JSONObject(true);
                code.put("area", area.getString("area"));
                code.put("table", t.getString("name"));
                code.put("url", r.base + "/scan/" + shop.getString("id") + "/" + t.getString("uid"));
                codes.add(code);
            }
        }
        if (codes.isEmpty()) {
            return old(false, "请选择餐台");
        }
        JSONObject mail = new JSONObject(true);
        mail.put("to", email);
        mail.put("subject", shop.getString("nick") + " 桌台二维码");
        mail.put("code_style", r.str("codeStyle"));
        mail.put("shopper_id", shop.getIntValue("id"));
        mail.put("codes", codes);
        mail.put("time", now());
        state.add("mails", mail);
        return old(true, "发送成功");
    }
}
