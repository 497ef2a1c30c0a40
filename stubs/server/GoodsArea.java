// Part of the back-end stand-in: lookups shared by the goods, property and menu handlers: the
// group and store a request works in, goods and categories of a group, and a goods item as the list rows read it.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

abstract class GoodsArea extends Area {

    /** The group (parent shop, or the single shop itself) whose goods the session works on. */
    protected int group(Req r) {
        return groupOf(myShop(r));
    }

    /** The store the session works in (the group itself for a group or single-shop login). */
    protected int store(Req r) {
        return myShop(r).getIntValue("id");
    }

    /** The store_id of a record the session makes: its own store's id; 0 (a group record) for a chain's group. */
    protected int maker(Req r) {
        return storesOf(group(r)).contains(myShop(r)) ? store(r) : 0;
    }

    protected static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    protected static String money(Object v) {
        if (v == null || String.valueOf(v).trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(String.valueOf(v).trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw bad("价格格式不正确");
        }
    }

    protected static int intOf(Object v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ids the request sends under key: a JSON list, one number or a comma-separated text. */
    protected static List<Integer> ids(Req r, String key) {
        return idList(r.params.get(key));
    }

    protected static List<Integer> idList(Object v) {
        List<Integer> out = new ArrayList<>();
        List<?> items = v instanceof List ? (List<?>) v : v == null ? new ArrayList<>() : java.util.Arrays.asList(String.valueOf(v).split(","));
        for (Object o : items) {
            if (o instanceof JSONObject) {
                o = ((JSONObject) o).get("id");
            }
            if (o != null && String.valueOf(o).trim().matches("-?\\d+(\\.0*)?")) {
                out.add(intOf(o));
            }
        }
        return out;
    }

    /** A list field of a record (created empty). */
    protected static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    /** Adds or removes id in the record's id list. */
    protected static void mark(JSONObject o, String key, int id, boolean on) {
        JSONArray a = arr(o, key);
        a.removeIf(x -> intOf(x) == id);
        if (on) {
            a.add(id);
        }
    }

    protected static boolean has(JSONObject o, String key, int id) {
        for (Object x : arr(o, key)) {
            if (intOf(x) == id) {
                return true;
            }
        }
        return false;
    }

    protected static boolean like(String value, String part) {
        return part == null || part.isEmpty() || (value != null && value.contains(part));
    }

    protected static void sortBy(List<JSONObject> list, String key) {
        list.sort(Comparator.comparingInt((JSONObject o) -> intOf(o.get(key))).thenComparingInt(o -> o.getIntValue("id")));
    }

    // ---- goods and categories ----

    /** A goods item of the session's group. */
    protected JSONObject goodsOrFail(Req r, Object id) {
        JSONObject g = state.get("goods", id);
        if (g == null || g.getIntValue("shopper_id") != group(r)) {
            throw bad("商品不存在");
        }
        return g;
    }

    /** The goods of the session's group that its store sees: all of them for the group, else those given to the store. */
    protected List<JSONObject> goodsOf(Req r) {
        int group = group(r);
        int store = store(r);
        return state.where("goods", g -> g.getIntValue("shopper_id") == group
                && (store == group || has(g, "store_ids", store)));
    }

    protected List<JSONObject> categoriesOf(int group) {
        List<JSONObject> out = state.where("categories", c -> c.getIntValue("shopper_id") == group);
        sortBy(out, "sort_index");
        return out;
    }

    /** True when goods g lies in category id (the category itself or, for a first level one, one of its subs). */
    protected boolean inCategory(JSONObject g, int id) {
        if (g.getIntValue("category_id") == id) {
            return true;
        }
        JSONObject c = state.get("categories", g.getIntValue("category_id"));
        return c != null && c.getIntValue("parent_id") == id;
    }

    /** A category as GoodsCategoryBean reads it, its second level under sub_category_list; goodsNum counts per category (a menu's goods), else all its goods. */
    protected JSONObject categoryView(JSONObject c, java.util.function.ToIntFunction<JSONObject> goodsNum) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "parent_id", "shopper_id", "sort_index", "image_path", "third_category_id"}) {
            o.put(k, c.get(k));
        }
        o.put("deep", c.getIntValue("parent_id") == 0 ? 1 : 2);
        int direct = state.where("goods", g -> g.getIntValue("category_id") == c.getIntValue("id")).size();
        // the goods under it, its sub-categories' included (the lists keep first levels with bind_goods_num > 0)
        o.put("bind_goods_num", goodsNum != null ? goodsNum.applyAsInt(c) : state.where("goods", g -> inCategory(g, c.getIntValue("id"))).size());
        o.put("is_bind_goods", direct > 0 ? 1 : 0);
        o.put("is_create_sub", direct > 0 ? 0 : 1);
        o.put("group_goods_num", goodsNum == null ? null : goodsNum.applyAsInt(c));
        if (c.getIntValue("parent_id") == 0) {
            JSONArray subs = new JSONArray();
            for (JSONObject s : categoriesOf(c.getIntValue("shopper_id"))) {
                if (s.getIntValue("parent_id") == c.getIntValue("id")) {
                    subs.add(categoryView(s, goodsNum));
                }
            }
            o.put("sub_category_list", subs);
        }
        return o;
    }

    protected JSONObject unitView(Object id) {
        JSONObject u = state.get("units", id);
        if (u == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.put("id", u.getString("id"));
        o.put("name", u.getString("name"));
        return o;
    }

    protected static List<JSONObject> sizes(JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (Object s : arr(g, "sizes")) {
            out.add((JSONObject) s);
        }
        return out;
    }

    /** A goods item as the goods list rows (GoodsBeanNew ListBean) read it, seen from one store. */
    protected JSONObject goodsRow(JSONObject g, int store) {
        JSONObject o = new JSONObject(true);
        int id = g.getIntValue("id");
        o.put("id", id);
        o.put("goods_id", id);
        o.put("shopper_id", g.getString("shopper_id"));
        o.put("store_id", g.getIntValue("store_id"));
        o.put("is_store_create", g.getIntValue("store_id") > 0 ? 1 : 0);
        o.put("name", g.getString("name"));
        for (String k : new String[]{"min_image_path", "description", "is_weight", "is_package", "status"}) {
            o.put(k, g.get(k));
        }
        o.put("sort_code", intOf(g.get("sort_code")));
        o.put("goods_code", g.getString("in_code"));
        JSONObject c = state.get("categories", g.getIntValue("category_id"));
        JSONObject parent = c == null ? null : state.get("categories", c.getIntValue("parent_id"));
        o.put("category_id", g.getIntValue("category_id"));
        o.put("category_name", c == null ? null : c.getString("name"));
        o.put("category_parent_id", parent == null ? 0 : parent.getIntValue("id"));
        o.put("category_parent_name", parent == null ? null : parent.getString("name"));
        o.put("goods_unit", unitView(g.get("unit_id")));
        JSONArray sizeList = new JSONArray();
        List<String> sizeIds = new ArrayList<>();
        for (JSONObject s : sizes(g)) {
            JSONObject v = new JSONObject(true);
            v.put("id", s.getIntValue("id"));
            v.put("size_id", s.getIntValue("id"));
            v.put("goods_id", id);
            v.put("type", s.getString("type"));
            v.put("size_type", s.getString("type"));
            v.put("price", money(s.get("price")));
            v.put("store_price", money(s.get("price")));
            v.put("member_price", money(s.get("member_price")));
            v.put("bag_price", money(s.get("bag_price")));
            v.put("sort_code", intOf(s.get("sort_code")));
            v.put("default_size", s.getString("default_size"));
            v.put("size_code", s.getString("size_code"));
            sizeList.add(v);
            sizeIds.add(s.getString("id"));
        }
        o.put("size_list", sizeList);
        o.put("size_ids", String.join(",", sizeIds));
        String price = sizeList.isEmpty() ? money(g.get("price")) : sizeList.getJSONObject(0).getString("price");
        o.put("price", price);
        o.put("store_price", price);
        o.put("member_price", money(g.get("member_price")));
        o.put("bag_price", money(g.get("bag_price")));
        o.put("is_shelves", has(g, "shelf_ids", store) ? 1 : 0);
        o.put("is_empty", has(g, "empty_ids", store) ? 1 : 0);
        o.put("is_sellout", has(g, "lock_ids", store) ? 2 : 1);
        o.put("bind_shop_num", arr(g, "store_ids").size());
        o.put("shelevs_shop_num", arr(g, "shelf_ids").size());
        o.put("bind_prop_num", arr(g, "props").size());
        int machines = 0;
        for (JSONObject m : state.where("machines", m -> m.getIntValue("store_id") == store)) {
            machines += has(g, "machine_off_ids", m.getIntValue("id")) ? 0 : 1;
        }
        o.put("count_machine", String.valueOf(machines));
        return o;
    }

    /** Goods rows filtered by category_id (-1 or none = all) and name_like, sorted by category and sort code. */
    protected List<JSONObject> goodsRows(Req r, List<JSONObject> goods) {
        int category = r.has("category_id") ? r.num("category_id", -1) : -1;
        String like = r.str("name_like");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goods) {
            if ((category == -1 || inCategory(g, category)) && like(g.getString("name"), like)) {
                rows.add(goodsRow(g, store(r)));
            }
        }
        rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("category_id"))
                .thenComparingInt(o -> o.getIntValue("sort_code")).thenComparingInt(o -> o.getIntValue("id")));
        return rows;
    }

    /** ListWrapBean {list, total} of one page (page_num / page_size, all when absent). */
    protected static JSONObject wrap(Req r, List<?> all) {
        JSONObject o = new JSONObject(true);
        int size = r.num("page_size", Integer.MAX_VALUE);
        o.put("list", page(new ArrayList<>(all), Math.max(1, r.num("page_num", r.num("page_number", 1))), size));
        o.put("total", all.size());
        return o;
    }

    /** Next id for a goods size (sizes are numbered across all goods, menus and packages refer to them). */
    protected int nextSizeId() {
        int max = 0;
        for (JSONObject g : state.all("goods")) {
            for (JSONObject s : sizes(g)) {
                max = Math.max(max, s.getIntValue("id"));
            }
        }
        return max + 1;
    }

    protected static String json(Object o) {
        return JSON.toJSONString(o);
    }

    protected static List<JSONObject> objects(Object v) {
        List<JSONObject> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                if (o instanceof JSONObject) {
                    out.add((JSONObject) o);
                }
            }
        }
        return out.isEmpty() ? Collections.<JSONObject>emptyList() : out;
    }
}
