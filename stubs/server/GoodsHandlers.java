// Part of the back-end stand-in: goods and categories: goods lists by category, page and name,
// add and edit with sizes, attributes, cooking methods and set meals, detail, delete, batch sell-out, lock,
// shelving, category moves, store and machine assignment, menu-photo import; first- and second-level categories.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GoodsHandlers extends GoodsArea {

    @Override
    protected void register() {
        on("category/findCategoryList", this::findCategoryList);
        on("category/saveOrUpdateCategory", this::saveOrUpdateCategory);
        on("category/saveSubCategory", this::saveSubCategory);
        on("category/updateSubCategory", this::updateSubCategory);
        on("category/updateSubCategoryParentId", this::moveSubCategories);
        on("category/deleteCategoryForBatch", this::deleteCategories);
        on("goods/findGoodsListForIndex", this::findGoodsList);
        on("goods/findPageGoodsListForGoodsGroup", r -> ok(wrap(r, goodsRows(r, goodsOf(r)))));
        on("goods/findPageGoodsAndSizeList", this::findGoodsAndSizes);
        on("goods/findUnitList", r -> ok(state.all("units")));
        on("goods/findSysDictionaryList", this::findTags);
        on("goods/findPageStatisticsCategoryList", this::findStatisticsCategories);
        // the new item's id as the JSON text AddGoodsPresenter parses into IdBean
        on("goods/saveGoods", r -> ok("{\"id\":" + saveGoods(r, null).getIntValue("id") + "}"));
        on("packageGoods/savePackageGoods", r -> ok("{\"id\":" + saveGoods(r, null).getIntValue("id") + "}"));
        on("goods/updateGoods", r -> ok(String.valueOf(saveGoods(r, goodsOrFail(r, need(r, "id"))).getIntValue("id"))));
        on("packageGoods/updatePackageGoods", r -> ok(String.valueOf(saveGoods(r, goodsOrFail(r, need(r, "id"))).getIntValue("id"))));
        on("packageGoods/findPackageGoodsById", r -> ok(goodsDetail(goodsOrFail(r, need(r, "id")), store(r))));
        on("goods/updateGoodsByIds", this::deleteGoods);
        on("goods/findPackageGoodsByGoodsIds", this::packagesHolding);
        on("storeConfig/saveGoodsSelloutForBatch", r -> markGoods(r, "empty_ids"));
        on("storeConfig/saveGoodsIfLockedForBatch", r -> markGoods(r, "lock_ids"));
        on("goods/saveRelGoodsCategoryForBatch", this::moveGoods);
        on("goods/saveShelvesGoodsShopForBatch", r -> assignStores(r, true));
        on("goods/saveGoodsToShopForBatch", r -> assignStores(r, false));
        on("goods/updatePriceShopToStroeReqTO", this::useGoodsToStore);
        on("goods/updateStoreGoodsForShop", this::toGroupGoods);
        on("goods/saveInitializeDataForNewStore", this::initStore);
        on("storeConfig/saveMachineGoods", this::saveMachineGoods);
        on("machine/findMachineListForPage", this::findMachines);
        on("suitGroupGoods/findPackageAndSuitGroupList", this::findPackages);
        on("suitGroupGoods/findSuitGroupDetailBySuitGroupIds", this::findSuitGroups);
        open("ajax/uploadCookImg.htm", this::uploadMenuPhoto);
        open("ajax/getAnalysisResult.htm", this::analysisResult);
        open("shopappajx/uploadThirdGoods.htm", this::uploadThirdGoods);
    }

    // ---- categories ----

    private JSONObject categoryOrFail(Object id, int group) {
        JSONObject c = state.get("categories", id);
        if (c == null || c.getIntValue("shopper_id") != group) {
            throw bad("分类不存在");
        }
        return c;
    }

    /** First-level categories with their subs; name_like keeps matches (and parents of matching subs). */
    private Object findCategoryList(Req r) {
        String like = r.str("name_like");
        boolean noGoods = "1".equals(r.str("is_filter_bind_goods"));
        JSONArray out = new JSONArray();
        for (JSONObject c : categoriesOf(group(r))) {
            if (c.getIntValue("parent_id") != 0) {
                continue;
            }
            JSONObject v = categoryView(c, null);
            if (noGoods && v.getIntValue("is_bind_goods") == 1) {
                continue;
            }
            if (!like(c.getString("name"), like)) {
                v.getJSONArray("sub_category_list").removeIf(s -> !like(((JSONObject) s).getString("name"), like));
                if (v.getJSONArray("sub_category_list").isEmpty()) {
                    continue;
                }
            }
            out.add(v);
        }
        return ok(out);
    }

    private void checkName(int group, int parentId, String name, int selfId) {
        if (name == null || name.isEmpty()) {
            throw bad("请输入分类名称");
        }
        for (JSONObject c : categoriesOf(group)) {
            if (c.getIntValue("parent_id") == parentId && name.equals(c.getString("name")) && c.getIntValue("id") != selfId) {
                throw bad("分类名称已存在");
            }
        }
    }

    /** A first-level category: new without id, else updated. */
    private Object saveOrUpdateCategory(Req r) {
        int group = group(r);
        JSONObject c = r.has("id") ? categoryOrFail(r.str("id"), group) : new JSONObject(true);
        checkName(group, 0, r.str("name"), c.getIntValue("id"));
        merge(c, r, "name", "sort_index", "third_category_id", "image_path");
        if (c.get("id") == null) {
            c.put("shopper_id", group);
            c.put("parent_id", 0);
            state.add("categories", c);
        }
        return ok(c.getString("id"));
    }

    /** A first-level category that may take sub-categories: one holding goods itself may not. */
    private JSONObject parentOrFail(Object id, int group) {
        JSONObject p = categoryOrFail(id, group);
        if (p.getIntValue("parent_id") != 0) {
            throw bad("上级分类须为一级分类");
        }
        if (!state.where("goods", g -> g.getIntValue("category_id") == p.getIntValue("id")).isEmpty()) {
            throw bad("“" + p.getString("name") + "”下已有商品，不能添加二级分类");
        }
        return p;
    }

    private Object saveSubCategory(Req r) {
        int group = group(r);
        for (JSONObject s : objects(r.params.get("sub_category"))) {
            JSONObject p = parentOrFail(s.get("category_parent_id"), group);
            checkName(group, p.getIntValue("id"), s.getString("name"), 0);
            JSONObject c = new JSONObject(true);
            c.put("shopper_id", group);
            c.put("parent_id", p.getIntValue("id"));
            for (String k : new String[]{"name", "sort_index", "third_category_id", "image_path"}) {
                c.put(k, s.get(k));
            }
            state.add("categories", c);
        }
        return ok("保存成功");
    }

    private Object updateSubCategory(Req r) {
        int group = group(r);
        JSONObject c = categoryOrFail(need(r, "category_id"), group);
        int parent = r.has("category_parent_id") ? parentOrFail(r.str("category_parent_id"), group).getIntValue("id") : c.getIntValue("parent_id");
        checkName(group, parent, r.str("name"), c.getIntValue("id"));
        merge(c, r, "name", "sort_index", "third_category_id", "image_path");
        c.put("parent_id", parent);
        return ok("保存成功");
    }

    private Object moveSubCategories(Req r) {
        int group = group(r);
        JSONObject p = parentOrFail(need(r, "category_parent_id"), group);
        List<Integer> ids = ids(r, "category_ids");
        if (ids.isEmpty()) {
            throw bad("请选择要迁移的分类");
        }
        for (int id : ids) {
            JSONObject c = categoryOrFail(id, group);
            checkName(group, p.getIntValue("id"), c.getString("name"), id);
            c.put("parent_id", p.getIntValue("id"));
        }
        return ok("迁移成功");
    }

    /** Deletes the listed categories (with their subs); those still holding goods stay and come back in fail_category. */
    private Object deleteCategories(Req r) {
        int group = group(r);
        JSONArray failed = new JSONArray();
        for (JSONObject item : objects(r.params.get("category_list"))) {
            JSONObject c = categoryOrFail(item.get("category_id"), group);
            int id = c.getIntValue("id");
            if (!state.where("goods", g -> inCategory(g, id)).isEmpty()) {
                JSONObject f = new JSONObject();
                f.put("category_name", c.getString("name"));
                failed.add(f);
                continue;
            }
            state.all("categories").removeIf(x -> x.getIntValue("id") == id || x.getIntValue("parent_id") == id);
        }
        JSONObject result = new JSONObject(true);
        result.put("count", failed.size());
        result.put("fail_category", failed);
        return ok(result.toJSONString());
    }

    // ---- goods lists ----

    private Object findGoodsList(Req r) {
        List<JSONObject> rows = goodsRows(r, goodsOf(r));
        int on = 0;
        for (JSONObject o : rows) {
            on += o.getIntValue("is_shelves");
        }
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("on_shelves_count", on);
        data.put("off_shelves_count", rows.size() - on);
        data.put("page_store_goods", wrap(r, rows));
        return ok(data);
    }

    /** One row per size of each plain goods item, to pick set-meal contents from (GoodsChooseBean). */
    private Object findGoodsAndSizes(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject row : goodsRows(r, goodsOf(r))) {
            if (row.getIntValue("is_package") != 0) {
                continue;
            }
            for (Object o : row.getJSONArray("size_list")) {
                JSONObject s = (JSONObject) o;
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"goods_id", "name", "min_image_path", "is_weight", "is_package", "status",
                        "category_id", "category_name", "category_parent_id", "sort_code", "description"}) {
                    v.put(k, row.get(k));
                }
                v.put("id", row.get("goods_id"));
                v.put("parent_category_name", row.get("category_parent_name"));
                v.put("unit_name", row.getJSONObject("goods_unit") == null ? null : row.getJSONObject("goods_unit").getString("name"));
                v.put("size_id", s.get("size_id"));
                v.put("size_type", s.get("type"));
                v.put("size_price", s.get("price"));
                v.put("size_sort_code", s.get("sort_code"));
                v.put("default_size", intOf(s.get("default_size")));
                list.add(v);
            }
        }
        return ok(wrap(r, list));
    }

    private Object findTags(Req r) {
        String pcode = r.has("pcode") ? r.str("pcode") : "";
        JSONArray out = new JSONArray();
        for (JSONObject t : state.where("tags", t -> pcode.equals(t.getString("pcode") == null ? "" : t.getString("pcode")))) {
            JSONObject o = new JSONObject(true);
            o.put("code", t.getString("code"));
            o.put("name", t.getString("name"));
            out.add(o);
        }
        return ok(out);
    }

    private Object findStatisticsCategories(Req r) {
        JSONObject o = new JSONObject(true);
        o.put("list", state.all("statisticsCategories"));
        return ok(o);
    }

    // ---- add, edit, detail, delete ----

    /** Puts a new goods item where its creator works: a branch sells it at once, a group hands it out later. */
    private void place(JSONObject g, int store, int group) {
        List<JSONObject> stores = storesOf(group);
        boolean single = stores.size() == 1 && stores.get(0).getIntValue("id") == group;
        g.put("store_id", store == group && !single ? 0 : store);
        if (store != group || single) {
            mark(g, "store_ids", store, true);
            mark(g, "shelf_ids", store, true);
        }
    }

    /**
     * saveGoods / savePackageGoods (old == null) and updateGoods / updatePackageGoods: name, category, prices,
     * sizes from size_list (for set meals size_list holds the contents and suit_groups the groups), attributes
     * from prop_infos, cooking methods from rel_goods_cooking.
     */
    private JSONObject saveGoods(Req r, JSONObject old) {
        int group = group(r);
        String name = r.str("name");
        if (name == null || name.isEmpty()) {
            throw bad("请输入商品名称");
        }
        for (JSONObject x : state.where("goods", x -> x.getIntValue("shopper_id") == group && name.equals(x.getString("name")))) {
            if (old == null || x.getIntValue("id") != old.getIntValue("id")) {
                throw bad("商品名称已存在");
            }
        }
        if (!r.has("category_id")) {
            throw bad("请选择商品分类");
        }
        JSONObject category = categoryOrFail(r.str("category_id"), group);
        if (!state.where("categories", c -> c.getIntValue("parent_id") == category.getIntValue("id")).isEmpty()) {
            throw bad("请选择二级分类");
        }
        int isPackage = r.num("is_package", old == null ? 0 : old.getIntValue("is_package"));
        JSONObject g = old != null ? JSONObject.parseObject(old.toJSONString()) : new JSONObject(true);
        merge(g, r, "name", "is_weight", "unit_id", "statistics_uuid", "sort_code", "min_image_path", "screen_image_path",
                "in_code", "label_uuid", "description", "min_sell", "min_add_unit", "third_goods_id");
        g.put("category_id", category.getIntValue("id"));
        g.put("is_package", isPackage);
        g.put("price", money(r.str("price")));
        g.put("member_price", money(r.str("member_price")));
        g.put("bag_price", money(r.str("bag_price")));
        List<JSONObject> sent = objects(r.params.get("size_list"));
        JSONArray sizes = new JSONArray();
        if (isPackage == 0 && !sent.isEmpty()) {
            for (JSONObject s : sent) {
                if (money(s.get("price")) == null) {
                    throw bad("请填写规格价格");
                }
                boolean kept = false;
                for (JSONObject was : old == null ? new ArrayList<JSONObject>() : sizes(old)) {
                    kept |= was.getIntValue("id") == intOf(s.get("id"));
                }
                JSONObject size = new JSONObject(true);
                size.put("id", kept ? intOf(s.get("id")) : 0);
                size.put("type", s.getString("type"));
                size.put("price", money(s.get("price")));
                size.put("member_price", money(s.get("member_price")));
                size.put("bag_price", money(s.get("bag_price")));
                size.put("sort_code", s.get("sort_code"));
                size.put("is_system_record", intOf(s.get("is_system_record")));
                sizes.add(size);
            }
        } else {
            if (money(r.str("price")) == null) {
                throw bad("请输入商品价格");
            }
            JSONObject size = new JSONObject(true);
            size.put("id", old != null && !sizes(old).isEmpty() ? sizes(old).get(0).getIntValue("id") : 0);
            size.put("type", "标准");
            size.put("price", money(r.str("price")));
            size.put("member_price", money(r.str("member_price")));
            size.put("bag_price", money(r.str("bag_price")));
            size.put("sort_code", 1);
            sizes.add(size);
        }
        int next = nextSizeId();
        for (Object o : sizes) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("id") == 0) {
                s.put("id", next++);
            }
        }
        ((JSONObject) sizes.get(0)).put("default_size", "1");
        g.put("sizes", sizes);
        if (isPackage == 1 || isPackage == 3) {
            if (sent.isEmpty()) {
                throw bad("请添加套餐商品");
            }
            g.put("package_items", new JSONArray(new ArrayList<Object>(sent)));
        }
        List<JSONObject> groups = isPackage == 2 ? suitGroups(r) : null;
        g.put("props", new JSONArray(new ArrayList<Object>(objects(r.params.get("prop_infos")))));
        g.put("cookings", new JSONArray(new ArrayList<Object>(objects(r.params.get("rel_goods_cooking")))));
        if (old == null) {
            g.put("shopper_id", group);
            g.put("status", 1);
            g.put("create_time", now());
            state.add("goods", g);
            place(g, store(r), group);
        } else {
            old.clear();
            old.putAll(g);
            g = old;
        }
        int id = g.getIntValue("id");
        if (groups != null) {
            state.all("suitGroups").removeIf(s -> s.getIntValue("package_id") == id);
            for (JSONObject sg : groups) {
                sg.put("package_id", id);
                sg.put("shop_id", group);
                state.add("suitGroups", sg);
            }
        }
        return g;
    }

    /** The groups of a combination set meal (suit_groups), checked; kept in suitGroups so other set meals can reuse them. */
    private List<JSONObject> suitGroups(Req r) {
        List<JSONObject> sent = objects(r.params.get("suit_groups"));
        if (sent.isEmpty()) {
            throw bad("请添加套餐");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : sent) {
            if (s.getString("name") == null || s.getString("name").isEmpty()) {
                throw bad("请输入分组名称");
            }
            JSONObject sg = new JSONObject(true);
            for (String k : new String[]{"name", "start_number", "end_number", "state", "sort"}) {
                sg.put(k, s.get(k));
            }
            sg.put("goods", s.getJSONArray("suit_group_goods") == null ? new JSONArray() : s.getJSONArray("suit_group_goods"));
            sg.put("is_valid", 1);
            sg.put("create_time", now());
            out.add(sg);
        }
        return out;
    }

    /** A goods item as GoodsDetailBean / GoodsDetailsInfo read it. */
    private JSONObject goodsDetail(JSONObject g, int store) {
        JSONObject row = goodsRow(g, store);
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"name", "price", "member_price", "bag_price", "is_weight", "is_package", "status",
                "min_image_path", "store_id", "category_parent_id", "category_parent_name", "goods_unit", "is_store_create"}) {
            o.put(k, row.get(k));
        }
        o.put("store_price", row.get("price"));
        for (String k : new String[]{"screen_image_path", "in_code", "description", "min_sell", "min_add_unit", "third_goods_id",
                "label_uuid", "statistics_uuid"}) {
            o.put(k, g.get(k));
        }
        o.put("sort_code", g.getString("sort_code"));
        o.put("goods_code", g.getString("in_code"));
        JSONObject stat = state.find("statisticsCategories", "uuid", g.getString("statistics_uuid"));
        o.put("statistics_name", stat == null ? null : stat.getString("name"));
        JSONObject shop = state.get("shops", g.getIntValue("store_id"));
        o.put("store_name", shop == null ? null : shop.getString("nick"));
        JSONObject c = state.get("categories", g.getIntValue("category_id"));
        o.put("category", c == null ? null : categoryView(c, null));
        JSONArray sizes = new JSONArray();
        for (JSONObject s : sizes(g)) {
            JSONObject v = new JSONObject(true);
            v.putAll(s);
            v.put("goods_id", g.getIntValue("id"));
            v.put("store_price", s.get("price"));
            v.put("shop_price", s.get("price")); // the price a store's detail shows (GoodsSizeBean)
            sizes.add(v);
        }
        o.put("size_list", sizes);
        JSONArray classes = new JSONArray();
        for (JSONObject p : objects(g.get("props"))) {
            JSONObject prop = state.get("props", p.get("prop_id"));
            JSONObject cls = prop == null ? null : state.get("propClasses", prop.get("class_id"));
            if (cls == null) {
                continue;
            }
            JSONObject entry = null;
            for (Object x : classes) {
                if (((JSONObject) x).getIntValue("class_id") == cls.getIntValue("id")) {
                    entry = (JSONObject) x;
                }
            }
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("id", cls.getIntValue("id"));
                entry.put("class_id", cls.getIntValue("id"));
                entry.put("class_name", cls.getString("name"));
                entry.put("goods_id", g.getIntValue("id"));
                entry.put("shopper_id", cls.getIntValue("shopper_id"));
                entry.put("prop_is_radio", cls.get("prop_is_radio"));
                entry.put("goods_prop_list", new JSONArray());
                classes.add(entry);
            }
            JSONObject v = new JSONObject(true);
            for (String k : new String[]{"id", "name", "type_id", "sort_code", "is_valid", "type_value"}) {
                v.put(k, prop.get(k));
            }
            v.put("is_default", intOf(p.get("is_default")));
            entry.getJSONArray("goods_prop_list").add(v);
        }
        o.put("goods_prop_class_list", classes);
        JSONArray cookings = new JSONArray();
        for (JSONObject k : objects(g.get("cookings"))) {
            JSONObject cooking = state.find("cookings", "uuid", k.getString("cooking_uuid"));
            JSONObject v = new JSONObject(true);
            v.putAll(k);
            v.put("goods_id", g.getIntValue("id"));
            v.put("cooking_name", cooking == null ? null : cooking.getString("name"));
            v.put("price", money(k.get("price")));
            cookings.add(v);
        }
        o.put("rel_goods_cooking", cookings);
        JSONArray labels = new JSONArray();
        JSONObject tag = state.find("tags", "code", g.getString("label_uuid"));
        if (tag != null) {
            JSONObject parent = state.find("tags", "code", tag.getString("pcode"));
            JSONObject l = new JSONObject(true);
            l.put("label_uuid", tag.getString("code"));
            l.put("label_name", tag.getString("name"));
            l.put("p_code", tag.getString("pcode"));
            l.put("parent_label_uuid", tag.getString("pcode"));
            l.put("parent_label_name", parent == null ? null : parent.getString("name"));
            labels.add(l);
        }
        o.put("goods_label_list", labels);
        JSONArray shops = new JSONArray();
        for (Object id : arr(g, "store_ids")) {
            JSONObject s = state.get("shops", id);
            JSONObject v = new JSONObject(true);
            v.put("store_id", intOf(id));
            v.put("store_name", s == null ? null : s.getString("nick"));
            shops.add(v);
        }
        o.put("rel_goods_shop_list", shops);
        JSONArray groups = new JSONArray();
        if (g.getIntValue("is_package") == 2) {
            for (JSONObject sg : state.where("suitGroups", s -> s.getIntValue("package_id") == g.getIntValue("id"))) {
                JSONObject v = new JSONObject(true);
                v.put("suit_group_name", sg.getString("name"));
                for (String k : new String[]{"start_number", "end_number", "state", "sort"}) {
                    v.put(k, sg.get(k));
                }
                v.put("size_list", contents(objects(sg.get("goods"))));
                groups.add(v);
            }
        } else if (g.getJSONArray("package_items") != null) {
            JSONObject v = new JSONObject(true);
            v.put("size_list", contents(objects(g.get("package_items"))));
            groups.add(v);
        }
        o.put("goods_size_list", groups);
        return o;
    }

    /** Set-meal contents as GoodsSizeListBean.SizeListBean, with the category of each goods item. */
    private JSONArray contents(List<JSONObject> items) {
        JSONArray out = new JSONArray();
        for (JSONObject i : items) {
            JSONObject v = new JSONObject(true);
            v.putAll(i);
            v.put("name", i.getString("goods_name"));
            if (i.get("num") == null) {
                v.put("num", i.get("goods_num"));
            }
            JSONObject goods = state.get("goods", i.get("goods_id"));
            if (goods != null) {
                JSONObject row = goodsRow(goods, 0);
                for (String k : new String[]{"category_id", "category_name", "category_parent_id", "category_parent_name"}) {
                    v.put(k, row.get(k));
                }
            }
            out.add(v);
        }
        return out;
    }

    /** goods/updateGoodsByIds {goods_ids}: deletes the goods, also from the menus. */
    private Object deleteGoods(Req r) {
        List<Integer> ids = ids(r, "goods_ids");
        if (ids.isEmpty()) {
            throw bad("请选择商品");
        }
        for (int id : ids) {
            goodsOrFail(r, id);
        }
        state.all("goods").removeIf(g -> ids.contains(g.getIntValue("id")));
        for (JSONObject m : state.all("menus")) {
            arr(m, "goods").removeIf(x -> ids.contains(((JSONObject) x).getIntValue("goods_id")));
        }
        return ok("删除成功");
    }

    /** "[]" when no set meal contains the goods, else the names of those set meals. */
    private Object packagesHolding(Req r) {
        List<Integer> ids = ids(r, "goods_ids");
        JSONArray names = new JSONArray();
        for (JSONObject g : state.where("goods", g -> g.getIntValue("is_package") != 0)) {
            boolean holds = false;
            for (JSONObject i : objects(g.get("package_items"))) {
                holds |= ids.contains(i.getIntValue("goods_id"));
            }
            for (JSONObject sg : state.where("suitGroups", s -> s.getIntValue("package_id") == g.getIntValue("id"))) {
                for (JSONObject i : objects(sg.get("goods"))) {
                    holds |= ids.contains(i.getIntValue("goods_id"));
                }
            }
            if (holds) {
                names.add(g.getString("name"));
            }
        }
        return ok(names.toJSONString());
    }

    // ---- batch operations ----

    private List<JSONObject> goodsListOrFail(Req r, String key) {
        List<Integer> ids = ids(r, key);
        if (ids.isEmpty()) {
            throw bad("请选择商品");
        }
        List<JSONObject> out = new ArrayList<>();
        for (int id : ids) {
            out.add(goodsOrFail(r, id));
        }
        return out;
    }

    /** Sell-out (empty_ids) or lock (lock_ids) at the session's store: operate_type 1 sets, 2 clears. */
    private Object markGoods(Req r, String key) {
        boolean on = r.num("operate_type", 0) == 1;
        if (!on && r.num("operate_type", 0) != 2) {
            throw bad("缺少参数 operate_type");
        }
        for (JSONObject g : goodsListOrFail(r, "goods_ids")) {
            mark(g, key, store(r), on);
        }
        return ok("修改成功");
    }

    private Object moveGoods(Req r) {
        JSONObject c = categoryOrFail(need(r, "category_id"), group(r));
        if (!state.where("categories", x -> x.getIntValue("parent_id") == c.getIntValue("id")).isEmpty()) {
            throw bad("请选择二级分类");
        }
        for (JSONObject g : goodsListOrFail(r, "goods_ids")) {
            g.put("category_id", c.getIntValue("id"));
        }
        return ok("转移成功");
    }

    private List<Integer> storesOrFail(Req r) {
        List<Integer> stores = ids(r, "store_ids");
        if (stores.isEmpty()) {
            throw bad("请选择店铺");
        }
        for (int s : stores) {
            if (state.get("shops", s) == null || groupOf(state.get("shops", s)) != group(r)) {
                throw bad("门店不存在");
            }
        }
        return stores;
    }

    /**
     * Shelves (true): is_distribute 1 hands out and puts on sale, 0 takes off sale and withdraws.
     * Distribution (false): 1 hands out only (usable, not on sale), 0 withdraws (and takes off sale).
     */
    private Object assignStores(Req r, boolean shelves) {
        List<Integer> stores = storesOrFail(r);
        boolean on = r.num("is_distribute", 0) == 1;
        for (JSONObject g : goodsListOrFail(r, "goods_ids")) {
            for (int s : stores) {
                mark(g, "store_ids", s, on);
                if (shelves || !on) {
                    mark(g, "shelf_ids", s, on);
                }
            }
        }
        return ok(on ? "操作成功" : "取消成功");
    }

    /** Applies the chosen goods (size_list entries) to the chosen stores. */
    private Object useGoodsToStore(Req r) {
        List<Integer> stores = storesOrFail(r);
        List<JSONObject> sizes = objects(r.params.get("size_list"));
        if (sizes.isEmpty()) {
            throw bad("请选择商品");
        }
        for (JSONObject s : sizes) {
            JSONObject g = goodsOrFail(r, s.get("goods_id"));
            for (int store : stores) {
                mark(g, "store_ids", store, true);
            }
        }
        return ok("应用成功");
    }

    /** A store-made goods item becomes a group goods item (store_id 0), which the group may hand out. */
    private Object toGroupGoods(Req r) {
        JSONObject g = goodsOrFail(r, need(r, "goods_id"));
        g.put("store_id", r.num("store_id", 0));
        return ok("转换成功");
    }

    /** A new store gets every goods item of its group, on sale. */
    private Object initStore(Req r) {
        JSONObject account = state.get("accounts", r.has("user_id") ? r.str("user_id") : r.session.get("user_id"));
        if (account == null) {
            throw bad("用户不存在");
        }
        JSONObject shop = shopOrFail(account.get("shopper_id"));
        for (JSONObject g : state.where("goods", g -> g.getIntValue("shopper_id") == groupOf(shop))) {
            mark(g, "store_ids", shop.getIntValue("id"), true);
            mark(g, "shelf_ids", shop.getIntValue("id"), true);
        }
        return ok("数据同步成功");
    }

    /** Goods on (is_valid 1) or off (0) the chosen cash machines of the store. */
    private Object saveMachineGoods(Req r) {
        List<Integer> machines = ids(r, "machine_ids");
        if (machines.isEmpty()) {
            throw bad("请选择机器");
        }
        int store = r.num("store_id", store(r));
        for (int m : machines) {
            JSONObject machine = state.get("machines", m);
            if (machine == null || machine.getIntValue("store_id") != store) {
                throw bad("机器不存在");
            }
        }
        boolean on = r.num("is_valid", 0) == 1;
        for (JSONObject g : goodsListOrFail(r, "goods_ids")) {
            for (int m : machines) {
                mark(g, "machine_off_ids", m, !on);
            }
        }
        return ok("设置成功");
    }

    /** The store's cash machines (MachineBean; a group login: those of all its stores), filtered by machine_name_like. */
    private Object findMachines(Req r) {
        int store = r.num("store_id", store(r));
        String like = r.str("machine_name_like");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : state.where("machines", m -> like(m.getString("name"), like) && (m.getIntValue("store_id") == store
                || store == group(r) && state.get("shops", m.get("store_id")) != null && groupOf(state.get("shops", m.get("store_id"))) == store))) {
            JSONObject o = new JSONObject(true);
            o.put("id", m.getIntValue("id"));
            o.put("name", m.getString("name"));
            o.put("is_valild", m.getIntValue("is_valild"));
            list.add(o);
        }
        return ok(wrap(r, list));
    }

    // ---- set-meal groups ----

    private JSONObject suitGroupView(JSONObject sg) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "shop_id", "create_time", "sort", "state", "start_number", "end_number",
                "package_id", "is_valid"}) {
            v.put(k, sg.get(k));
        }
        v.put("goods_count", arr(sg, "goods").size());
        return v;
    }

    /** The combination set meals of the group with their groups (MealGroupBean). */
    private Object findPackages(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject g : goodsOf(r)) {
            if (g.getIntValue("is_package") != 2) {
                continue;
            }
            JSONObject v = goodsRow(g, store(r));
            JSONArray groups = new JSONArray();
            for (JSONObject sg : state.where("suitGroups", s -> s.getIntValue("package_id") == g.getIntValue("id"))) {
                groups.add(suitGroupView(sg));
            }
            v.put("suit_group_list", groups);
            out.add(v);
        }
        return ok(out);
    }

    private Object findSuitGroups(Req r) {
        List<Integer> ids = ids(r, "suit_group_ids");
        JSONArray list = new JSONArray();
        for (int id : ids) {
            JSONObject sg = state.get("suitGroups", id);
            if (sg == null) {
                throw bad("套餐分组不存在");
            }
            JSONObject v = suitGroupView(sg);
            JSONArray goods = new JSONArray();
            for (JSONObject i : objects(sg.get("goods"))) {
                goods.add(i);
            }
            v.put("rel_suit_group_goods_list", goods);
            list.add(v);
        }
        JSONObject o = new JSONObject(true);
        o.put("suit_group_list", list);
        return ok(o);
    }

    // ---- import from a menu photo ----

    /** Keeps the photo and opens a recognition request; its result is the menuRecognition setting's rows. */
    private Object uploadMenuPhoto(Req r) {
        if (r.files.isEmpty()) {
            return old(false, "请选择图片");
        }
        Req.Upload f = r.files.values().iterator().next();
        JSONObject file = new JSONObject();
        file.put("content_type", "image/jpeg");
        file.put("bytes", f.bytes);
        state.add("files", file);
        file.put("name", "u" + file.getIntValue("id") + ".jpg");
        JSONObject req = new JSONObject(true);
        req.put("shop_id", r.num("shopId", 0));
        req.put("store_id", r.num("storeId", 0));
        req.put("file", "files/" + file.getString("name"));
        state.add("recognitions", req);
        req.put("request_id", "R" + req.getIntValue("id"));
        JSONObject o = old(true, "上传成功");
        o.put("requestId", req.getString("request_id"));
        return o;
    }

    private Object analysisResult(Req r) {
        JSONObject req = state.find("recognitions", "request_id", r.str("requestId"));
        if (req == null) {
            return old(false, "识别请求不存在");
        }
        JSONObject o = old(true, "识别成功");
        o.put("status", 1);
        o.put("data", state.setting("menuRecognition").getJSONArray("rows"));
        return o;
    }

    /**
     * Recognised goods ({categoryName, goodsName, price, size}): "add" creates them (and missing first-level
     * categories) and counts those whose name exists; "update" also sets the price of those.
     */
    private Object uploadThirdGoods(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        JSONObject o = new JSONObject(true);
        if (shop == null) {
            o.put("code", FAILED);
            o.put("msg", "商户不存在");
            return o;
        }
        int group = groupOf(shop);
        boolean update = "update".equals(r.str("uploadType"));
        int dup = 0;
        for (Object x : JSON.parseArray(r.has("goodsCategorys") ? r.str("goodsCategorys") : "[]")) {
            JSONObject item = (JSONObject) x;
            String cat = item.getString("categoryName");
            JSONObject c = null;
            for (JSONObject k : categoriesOf(group)) { // a category of that name, or the first sub of it
                List<JSONObject> subs = state.where("categories", s -> s.getIntValue("parent_id") == k.getIntValue("id"));
                if (c == null && k.getString("name").equals(cat)) {
                    c = subs.isEmpty() ? k : subs.get(0);
                }
            }
            if (c == null) {
                c = new JSONObject(true);
                c.put("shopper_id", group);
                c.put("parent_id", 0);
                c.put("name", cat);
                c.put("sort_index", categoriesOf(group).size() + 1);
                state.add("categories", c);
            }
            JSONObject g = null;
            for (JSONObject k : state.where("goods", k -> k.getIntValue("shopper_id") == group)) {
                if (k.getString("name").equals(item.getString("goodsName"))) {
                    g = k;
                }
            }
            String price = money(item.get("price"));
            if (g != null) {
                dup++;
                if (update) {
                    g.put("price", price);
                    sizes(g).get(0).put("price", price);
                    g.put("category_id", c.getIntValue("id"));
                }
                continue;
            }
            g = new JSONObject(true);
            g.put("shopper_id", group);
            g.put("name", item.getString("goodsName"));
            g.put("category_id", c.getIntValue("id"));
            g.put("is_weight", 0);
            g.put("is_package", 0);
            g.put("status", 1);
            g.put("price", price);
            JSONObject size = new JSONObject(true);
            size.put("id", nextSizeId());
            size.put("type", item.getString("size"));
            size.put("price", price);
            size.put("sort_code", 1);
            size.put("default_size", "1");
            g.put("sizes", new JSONArray(java.util.Collections.<Object>singletonList(size)));
            g.put("create_time", now());
            state.add("goods", g);
            place(g, shop.getIntValue("id"), group);
        }
        o.put("success", true);
        o.put("code", OK);
        o.put("msg", "保存成功");
        o.put("count", update ? 0 : dup);
        return o;
    }
}
