// Part of the back-end stand-in: specifications, attributes and cooking methods: lists with search,
// add, edit and (batch) delete; attribute groups (propClasses) with their values (props), sell-out, binding values
// to goods and putting them on or off sale in stores.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PropertyHandlers extends GoodsArea {

    @Override
    protected void register() {
        on("specification/findPageSpecificationList", this::findSpecs);
        on("specification/saveSpecification", r -> saveSpec(r, null));
        on("specification/updateSpecification", r -> saveSpec(r, mine("specifications", "shop_id", need(r, "id"), group(r), "规格不存在")));
        on("specification/deleteSpecification", this::deleteSpecs);
        on("property/findPropType", r -> ok(state.all("propTypes")));
        on("property/findPropertyPage", this::findProperties);
        on("property/findPropertyInfo", this::propertyInfo);
        on("property/findPropertyDetailById", this::propertyValueDetail);
        on("property/updateProperty", this::updateProperty);
        on("property/deletePropForBatch", this::deleteProperties);
        on("property/saveGoodsPropSellout", this::propSellout);
        on("property/bindingPropGoodForBatch", this::bindToGoods);
        on("property/saveOrUpdatePropUpperLowerShelvesForBatch", this::propShelves);
        on("goodsCooking/findGoodsCooking", this::findCookings);
        on("goodsCooking/findGoodsCookingType", r -> ok(state.all("cookingTypes")));
        on("goodsCooking/saveGoodsCooking", r -> saveCooking(r, null));
        on("goodsCooking/updateGoodsCooking", r -> saveCooking(r, mine("cookings", "shopper_id", need(r, "id"), group(r), "做法不存在")));
        on("goodsCooking/deleteGoodsCooking", this::deleteCookings);
    }

    /** A record of the session's group (its group id in field owner), else the error msg. */
    private JSONObject mine(String table, String owner, Object id, int group, String msg) {
        JSONObject o = state.get(table, id);
        if (o == null || o.getIntValue(owner) != group) {
            throw bad(msg);
        }
        return o;
    }

    private void unique(String table, String owner, int group, String field, String name, JSONObject self, String msg) {
        for (JSONObject o : state.where(table, o -> o.getIntValue(owner) == group && name.equals(o.getString(field)))) {
            if (o != self) {
                throw bad(msg);
            }
        }
    }

    // ---- specifications ----

    private Object findSpecs(Req r) {
        int group = group(r);
        String name = r.str("specification_name");
        boolean fuzzy = "1".equals(r.str("is_fuzzy_find"));
        List<JSONObject> list = state.where("specifications", s -> s.getIntValue("shop_id") == group
                && (name == null || name.isEmpty() || (fuzzy ? like(s.getString("specification_name"), name) : name.equals(s.getString("specification_name")))));
        sortBy(list, "sort_code");
        JSONArray out = new JSONArray();
        for (JSONObject s : list) {
            JSONObject v = new JSONObject(true);
            v.putAll(s);
            v.put("price_rate", new java.math.BigDecimal(s.getString("price_rate"))); // sent as a number, as ListBean reads it
            out.add(v);
        }
        JSONObject o = new JSONObject(true);
        o.put("list", wrap(r, out).get("list"));
        return ok(o);
    }

    private Object saveSpec(Req r, JSONObject spec) {
        String name = r.str("specification_name");
        if (name == null || name.isEmpty()) {
            throw bad("请填写规格名称");
        }
        if (!r.has("material_rate") || !r.has("price_rate")) {
            throw bad("请填写用料倍率和价格倍率");
        }
        if (!r.str("material_rate").matches("\\d+(\\.\\d+)?") || !r.str("price_rate").matches("\\d+(\\.\\d+)?")) {
            throw bad("倍率须为数字");
        }
        int group = group(r);
        JSONObject s = spec != null ? spec : new JSONObject(true);
        unique("specifications", "shop_id", group, "specification_name", name, s, "规格名称已存在");
        merge(s, r, "specification_name", "material_rate", "price_rate", "is_system_record");
        s.put("last_update", now());
        if (spec == null) {
            s.put("shop_id", group);
            s.put("store_id", maker(r));
            s.put("sort_code", state.where("specifications", x -> x.getIntValue("shop_id") == group).size() + 1);
            s.put("create_time", now());
            state.add("specifications", s);
            s.put("specification_code", "S" + s.getString("id"));
        }
        return ok(s.getString("id"));
    }

    private Object deleteSpecs(Req r) {
        List<Integer> ids = ids(r, "id");
        if (ids.isEmpty()) {
            throw bad("请选择规格");
        }
        for (int id : ids) {
            mine("specifications", "shop_id", id, group(r), "规格不存在");
        }
        state.all("specifications").removeIf(s -> ids.contains(s.getIntValue("id")));
        return ok("删除成功");
    }

    // ---- attributes ----

    private JSONObject valueView(JSONObject p) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "class_id", "name", "type_id", "type_value", "sort_code", "third_prop_id", "is_valid", "store_id"}) {
            v.put(k, p.get(k));
        }
        JSONObject type = state.get("propTypes", p.get("type_id"));
        v.put("type_name", type == null ? null : type.getString("name"));
        v.put("bind_shop_num", String.valueOf(arr(p, "store_ids").size()));
        return v;
    }

    private List<JSONObject> valuesOf(JSONObject cls) {
        List<JSONObject> out = state.where("props", p -> p.getIntValue("class_id") == cls.getIntValue("id"));
        sortBy(out, "sort_code");
        return out;
    }

    private JSONObject classView(JSONObject c) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "store_id", "shopper_id", "prop_is_radio", "is_must_option", "sort_code", "is_valid"}) {
            o.put(k, c.get(k));
        }
        return o;
    }

    /** Attribute groups with their values; type_id keeps values of that business type, name_like matches group or value names. */
    private Object findProperties(Req r) {
        String type = r.str("type_id");
        String like = r.str("name_like");
        List<JSONObject> classes = state.where("propClasses", c -> c.getIntValue("shopper_id") == group(r));
        sortBy(classes, "sort_code");
        JSONArray list = new JSONArray();
        for (JSONObject c : classes) {
            JSONArray values = new JSONArray();
            for (JSONObject p : valuesOf(c)) {
                if ((type == null || type.isEmpty() || type.equals(p.getString("type_id")))
                        && (like(c.getString("name"), like) || like(p.getString("name"), like))) {
                    values.add(valueView(p));
                }
            }
            if (values.isEmpty() && ((type != null && !type.isEmpty()) || !like(c.getString("name"), like))) {
                continue;
            }
            JSONObject o = classView(c);
            o.put("goods_prop_list", values);
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("list", wrap(r, list).get("list"));
        return ok(o);
    }

    /** One attribute group with its values (FindPropTypeBean). */
    private Object propertyInfo(Req r) {
        JSONObject c = mine("propClasses", "shopper_id", need(r, "id"), group(r), "属性不存在");
        JSONObject o = classView(c);
        JSONArray values = new JSONArray();
        for (JSONObject p : valuesOf(c)) {
            values.add(valueView(p));
        }
        o.put("goods_prop_list", values);
        return ok(o);
    }

    /** One attribute value with its group name and the stores selling it (PropertyDetailByIdInfo). */
    private Object propertyValueDetail(Req r) {
        JSONObject p = state.get("props", need(r, "id"));
        JSONObject c = p == null ? null : state.get("propClasses", p.get("class_id"));
        if (c == null || c.getIntValue("shopper_id") != group(r)) {
            throw bad("属性值不存在");
        }
        JSONObject v = valueView(p);
        v.put("class_name", c.getString("name"));
        JSONObject detail = new JSONObject(true);
        detail.put("goods_prop_list", new JSONArray(java.util.Collections.<Object>singletonList(v)));
        JSONArray stores = new JSONArray();
        for (Object id : arr(p, "store_ids")) {
            JSONObject s = state.get("shops", id);
            JSONObject o = new JSONObject();
            o.put("store_name", s == null ? null : s.getString("nick"));
            stores.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("prop_detail_resp_to", detail);
        o.put("find_prop_rel_store_resp_tolist", stores);
        return ok(o);
    }

    /**
     * Saves an attribute group (id 0 or absent: new) and the values it sends in goods_props (without id: new),
     * deleting those in delete_ids; values not sent stay as they are.
     */
    private Object updateProperty(Req r) {
        int group = group(r);
        String name = r.str("name");
        if (name == null || name.isEmpty()) {
            throw bad("请输入属性名称");
        }
        JSONObject c = r.num("id", 0) == 0 ? new JSONObject(true) : mine("propClasses", "shopper_id", r.str("id"), group, "属性不存在");
        unique("propClasses", "shopper_id", group, "name", name, c, "属性名称已存在");
        List<JSONObject> sent = objects(r.params.get("goods_props"));
        List<Integer> deleted = ids(r, "delete_ids");
        List<String> names = new ArrayList<>();
        if (c.get("id") != null) {
            for (JSONObject p : valuesOf(c)) {
                boolean resent = false;
                for (JSONObject v : sent) {
                    resent |= intOf(v.get("id")) == p.getIntValue("id");
                }
                if (!resent && !deleted.contains(p.getIntValue("id"))) {
                    names.add(p.getString("name"));
                }
            }
        }
        for (JSONObject v : sent) {
            if (v.getString("name") == null || v.getString("name").trim().isEmpty()) {
                throw bad("请输入属性值名称");
            }
            if (v.get("type_id") == null || state.get("propTypes", v.get("type_id")) == null) {
                throw bad("请选择业务类型");
            }
            if (names.contains(v.getString("name"))) {
                throw bad("属性值“" + v.getString("name") + "”已存在");
            }
            names.add(v.getString("name"));
        }
        merge(c, r, "name", "sort_code", "prop_is_radio", "is_must_option");
        if (c.get("id") == null) {
            c.put("shopper_id", group);
            c.put("store_id", maker(r));
            c.put("is_valid", 1);
            state.add("propClasses", c);
        }
        removeValues(deleted);
        for (JSONObject v : sent) {
            JSONObject p = intOf(v.get("id")) == 0 ? null : state.get("props", v.get("id"));
            if (p == null) {
                p = new JSONObject(true);
                p.put("store_id", maker(r));
                state.add("props", p);
                if (store(r) != group) {
                    mark(p, "store_ids", store(r), true);
                }
            }
            for (String k : new String[]{"name", "sort_code", "third_prop_id", "type_id", "type_value"}) {
                if (v.containsKey(k)) {
                    p.put(k, v.get(k));
                }
            }
            p.put("class_id", c.getIntValue("id"));
            p.put("is_valid", v.get("is_valid") == null ? "1" : v.getString("is_valid"));
        }
        JSONObject o = new JSONObject(true);
        o.put("code", OK);
        o.put("msg", "保存成功");
        o.put("id", c.getIntValue("id"));
        return ok(o);
    }

    private void removeValues(List<Integer> ids) {
        state.all("props").removeIf(p -> ids.contains(p.getIntValue("id")));
        for (JSONObject g : state.all("goods")) {
            arr(g, "props").removeIf(x -> ids.contains(intOf(((JSONObject) x).get("prop_id"))));
        }
    }

    /** Deletes whole groups (class_ids, with their values) and single values (prop_ids). */
    private Object deleteProperties(Req r) {
        List<Integer> classes = ids(r, "class_ids");
        List<Integer> values = ids(r, "prop_ids");
        if (classes.isEmpty() && values.isEmpty()) {
            throw bad("请选择要删除的属性");
        }
        for (int id : classes) {
            JSONObject c = mine("propClasses", "shopper_id", id, group(r), "属性不存在");
            for (JSONObject p : valuesOf(c)) {
                values.add(p.getIntValue("id"));
            }
        }
        removeValues(values);
        state.all("propClasses").removeIf(c -> classes.contains(c.getIntValue("id")));
        return ok("删除成功");
    }

    private JSONObject valueOrFail(Object id, int group) {
        JSONObject p = state.get("props", id);
        JSONObject c = p == null ? null : state.get("propClasses", p.get("class_id"));
        if (c == null || c.getIntValue("shopper_id") != group) {
            throw bad("属性值不存在");
        }
        return p;
    }

    /** Sell-out of values at the session's store: goods_prop_ids on, un_goods_prop_ids off. */
    private Object propSellout(Req r) {
        List<Integer> on = ids(r, "goods_prop_ids");
        List<Integer> off = ids(r, "un_goods_prop_ids");
        if (on.isEmpty() && off.isEmpty()) {
            throw bad("请选择属性值");
        }
        for (int id : on) {
            mark(valueOrFail(id, group(r)), "sellout_ids", store(r), true);
        }
        for (int id : off) {
            mark(valueOrFail(id, group(r)), "sellout_ids", store(r), false);
        }
        return ok("操作成功");
    }

    /** Values in prop_ids bound to (operate_type 1) or unbound from (other) the goods in goods_ids. */
    private Object bindToGoods(Req r) {
        List<Integer> values = ids(r, "prop_ids");
        List<Integer> goods = ids(r, "goods_ids");
        if (values.isEmpty() || goods.isEmpty()) {
            throw bad("没有属性或者商品");
        }
        for (int id : values) {
            valueOrFail(id, group(r));
        }
        boolean bind = r.num("operate_type", 1) == 1;
        for (int id : goods) {
            JSONObject g = goodsOrFail(r, id);
            JSONArray props = arr(g, "props");
            props.removeIf(x -> values.contains(intOf(((JSONObject) x).get("prop_id"))));
            if (bind) {
                for (int v : values) {
                    JSONObject p = new JSONObject(true);
                    p.put("prop_id", v);
                    p.put("is_default", "0");
                    props.add(p);
                }
            }
        }
        return ok(bind ? "绑定成功" : "解绑成功");
    }

    /** Values (prop_shops: {class_id, prop_ids}) put on (operate_type 1) or off (2) sale in the stores. */
    private Object propShelves(Req r) {
        List<Integer> stores = ids(r, "store_ids");
        if (stores.isEmpty()) {
            throw bad("请选择店铺");
        }
        List<Integer> values = new ArrayList<>();
        for (JSONObject s : objects(r.params.get("prop_shops"))) {
            values.addAll(idList(s.get("prop_ids")));
        }
        if (values.isEmpty()) {
            throw bad("请选择属性值");
        }
        boolean on = r.num("operate_type", 0) == 1;
        for (int id : values) {
            JSONObject p = valueOrFail(id, group(r));
            for (int s : stores) {
                mark(p, "store_ids", s, on);
            }
        }
        return ok(on ? "上架成功" : "下架成功");
    }

    // ---- cooking methods ----

    private Object findCookings(Req r) {
        String like = r.str("name_like");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : state.where("cookings", c -> c.getIntValue("shopper_id") == group(r) && like(c.getString("name"), like))) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "uuid", "name", "store_id"}) {
                o.put(k, c.get(k));
            }
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("list", wrap(r, list).get("list"));
        return ok(o);
    }

    private Object saveCooking(Req r, JSONObject cooking) {
        String name = r.str("name");
        if (name == null || name.isEmpty()) {
            throw bad("请输入做法名称");
        }
        int group = group(r);
        JSONObject c = cooking != null ? cooking : new JSONObject(true);
        unique("cookings", "shopper_id", group, "name", name, c, "做法名称已存在");
        c.put("name", name);
        if (cooking == null) {
            c.put("shopper_id", group);
            c.put("store_id", maker(r));
            state.add("cookings", c);
            c.put("uuid", "ck" + c.getString("id"));
        }
        return ok(c.getString("uuid"));
    }

    private Object deleteCookings(Req r) {
        List<String> uuids = new ArrayList<>();
        Object sent = r.params.get("cooking_uuids");
        for (Object u : sent instanceof List ? (List<?>) sent : new ArrayList<Object>()) {
            JSONObject c = state.find("cookings", "uuid", u);
            if (c == null || c.getIntValue("shopper_id") != group(r)) {
                throw bad("做法不存在");
            }
            uuids.add(String.valueOf(u));
        }
        if (uuids.isEmpty()) {
            throw bad("请选择要删除的做法");
        }
        state.all("cookings").removeIf(c -> uuids.contains(c.getString("uuid")));
        for (JSONObject g : state.all("goods")) {
            arr(g, "cookings").removeIf(x -> uuids.contains(((JSONObject) x).getString("cooking_uuid")));
        }
        return ok("删除成功");
    }
}
