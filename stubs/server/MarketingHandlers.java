// Part of the back-end stand-in: marketing and Koubei goods: the Koubei authorisation of a shop
// (shops[].koubei_shop_id), its voucher items (collection koubeiItems) listed by status, shown, put on or off the
// shelf, created and edited with their periods, images and texts; the Koubei categories (koubeiCategories) and
// image library (koubeiImages, uploads kept in files); and the marketing portal page.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MarketingHandlers extends StatsArea {

    /** itemStatus picker index -> item_status (0 = all). */
    static final String[] STATUS = {null, "EFFECTIVE", "PAUSE", "FREEZE", "INIT", "INVALID"};

    @Override
    protected void register() {
        open("ajax/queryTokenByShopperId.htm", this::accredit);
        open("ajax/queryKoubeiCateringByShopperId.htm", this::items);
        open("ajax/queryKoubeiCateringDetails.htm", this::detail);
        open("ajax/updateItemState.htm", this::shelf);
        open("ajax/createKoubeiCateringItem.htm", r -> save(r, false));
        open("ajax/updateKoubeiCateringItem.htm", r -> save(r, true));
        open("ajax/queryShopCategory.htm", this::categories);
        open("ajax/listKoubeiImages.htm", this::images);
        open("ajax/douploadImg.htm", this::upload);
        open("account/appShopperLogin.htm", this::portal);
        // 旧商品选择页 (GoodsManageActivity / GoodsSearchActivity, from the voucher item editor)
        open("shopappajx/shopAppGoodsAction_listCategory.htm", this::oldCategories);
        open("shopappajx/shopAppGoodsAction_listGoods.htm", this::oldGoods);
        open("goodscategory/get_by_goods_name.htm", this::oldSearch);
        open("shopinfo/findSubShopperList", r -> res(storesOf(groupOf(shopOrFail(need(r, "shopper_id"))))));
    }

    static JSONObject code(String code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    /** {code 10000, koubeiId} for an authorised shop, else code 40005. */
    private Object accredit(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        if (shop == null) {
            return code(FAILED, "商户不存在");
        }
        if (shop.getString("koubei_shop_id") == null || shop.getString("koubei_shop_id").isEmpty()) {
            return code("40005", "店铺尚未授权口碑，请先授权");
        }
        JSONObject o = code(OK, "Success");
        o.put("koubeiId", shop.getString("koubei_shop_id"));
        return o;
    }

    private JSONObject itemOrNull(Req r) {
        JSONObject k = state.get("koubeiItems", r.str("id"));
        return k == null || k.getIntValue("shopper_id") != r.num("shopperId", 0) ? null : k;
    }

    /** GoodsItemInfo: the shop's items of one status (0 all), newest first, pageSize a page; pageCounts = pages. */
    private Object items(Req r) {
        int shopper = r.num("shopperId", 0);
        int status = r.num("itemStatus", 0);
        String wanted = status > 0 && status < STATUS.length ? STATUS[status] : null;
        List<JSONObject> found = state.where("koubeiItems", k -> k.getIntValue("shopper_id") == shopper
                && (wanted == null || wanted.equals(k.getString("item_status"))));
        found.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        int size = Math.max(1, r.num("pageSize", 10));
        JSONArray datas = new JSONArray();
        for (JSONObject k : page(found, r.num("currentPage", 1), size)) {
            JSONObject d = new JSONObject(true);
            for (String f : new String[]{"id", "item_id", "item_status", "subject", "counts", "inventory", "original_price", "price"}) {
                d.put(f, k.getString(f));
            }
            datas.add(d);
        }
        JSONObject o = code(OK, "Success");
        o.put("datas", datas);
        o.put("pageCounts", String.valueOf((found.size() + size - 1) / size));
        return o;
    }

    /** ItemDetailGoodsInfo: the item's parameters, the JSON-text lists made lists again. */
    private Object detail(Req r) {
        JSONObject k = itemOrNull(r);
        if (k == null) {
            return code(FAILED, "商品不存在");
        }
        JSONObject p = new JSONObject(true);
        for (String f : new String[]{"subject", "sku_id", "category_id", "original_price", "price", "cover", "picture_details",
                "merchant_introduction", "ticket_display_mode", "inventory", "validity_period", "unavailable_periods",
                "available_periods", "buyer_notes", "latest_notice"}) {
            p.put(f, k.getString(f));
        }
        p.put("item_dishes", list(k.getString("item_dishes")));
        p.put("item_packages", list(k.getString("item_packages")));
        JSONArray shops = new JSONArray();
        for (String s : (k.getString("shop_ids") == null ? "" : k.getString("shop_ids")).split(",")) {
            if (!s.trim().isEmpty()) {
                JSONObject x = new JSONObject();
                x.put("shop_id", s.trim());
                shops.add(x);
            }
        }
        p.put("shop_ids", shops);
        JSONObject o = code(OK, "Success");
        o.put("itemParameters", p);
        return o;
    }

    private static JSONArray list(String json) {
        return json == null || !json.trim().startsWith("[") ? new JSONArray() : JSON.parseArray(json);
    }

    /** On (EFFECTIVE) or off (PAUSE) the shelf; frozen or expired items stay as they are. */
    private Object shelf(Req r) {
        JSONObject k = itemOrNull(r);
        String to = r.str("stateType");
        if (k == null) {
            return code(FAILED, "商品不存在");
        }
        if (!"EFFECTIVE".equals(to) && !"PAUSE".equals(to)) {
            return code(FAILED, "状态不正确");
        }
        if ("FREEZE".equals(k.getString("item_status")) || "INVALID".equals(k.getString("item_status"))) {
            return code(FAILED, "商品已冻结或已失效，不能操作");
        }
        k.put("item_status", to);
        return code(OK, "EFFECTIVE".equals(to) ? "上架成功" : "下架成功");
    }

    static final String[] FIELDS = {"subject", "sku_id", "category_id", "shop_ids", "original_price", "price", "cover", "picture_details",
            "item_dishes", "item_packages", "merchant_introduction", "ticket_display_mode", "inventory", "validity_period",
            "unavailable_periods", "available_periods", "buyer_notes", "latest_notice", "gmt_start"};

    /** Creates (EFFECTIVE from gmt_start) or edits a voucher item from itemParameters (a JSON text). */
    private Object save(Req r, boolean edit) {
        JSONObject p = r.has("itemParameters") ? JSON.parseObject(r.str("itemParameters")) : null;
        if (p == null) {
            return code(FAILED, "缺少参数 itemParameters");
        }
        JSONObject shop = state.get("shops", p.getString("shopper_id"));
        if (shop == null) {
            return code(FAILED, "商户不存在");
        }
        if (shop.getString("koubei_shop_id") == null) {
            return code("40005", "店铺尚未授权口碑，请先授权");
        }
        String error = p.getString("subject") == null || p.getString("subject").trim().isEmpty() ? "商品名称不能为空"
                : p.getString("cover") == null || p.getString("cover").isEmpty() ? "请选择商品首图"
                : p.getString("category_id") == null || p.getString("category_id").isEmpty() ? "请选择商品类目" : null;
        BigDecimal price = null;
        BigDecimal original = null;
        try {
            price = new BigDecimal(p.getString("price"));
            original = new BigDecimal(p.getString("original_price"));
        } catch (RuntimeException e) {
            error = error != null ? error : "价格格式不正确";
        }
        if (error == null && (price.signum() <= 0 || price.compareTo(original) > 0)) {
            error = "售卖价须大于0且不高于原价";
        }
        if (error == null && !String.valueOf(p.getString("inventory")).matches("\\d+")) {
            error = "发放数量不正确";
        }
        if (error != null) {
            return code(FAILED, error);
        }
        JSONObject k;
        if (edit) {
            k = state.get("koubeiItems", p.getString("id"));
            if (k == null || k.getIntValue("shopper_id") != shop.getIntValue("id")) {
                return code(FAILED, "商品不存在");
            }
        } else {
            k = new JSONObject(true);
            k.put("shopper_id", shop.getIntValue("id"));
            k.put("item_status", "EFFECTIVE");
            k.put("counts", "0");
            state.add("koubeiItems", k);
            k.put("item_id", "KB" + (20190000 + k.getIntValue("id")));
        }
        for (String f : FIELDS) {
            if (p.containsKey(f)) {
                k.put(f, p.getString(f));
            }
        }
        k.put("price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        k.put("original_price", original.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        JSONObject o = code(OK, edit ? "修改成功" : "创建成功");
        o.put("id", k.getString("id"));
        o.put("item_id", k.getString("item_id"));
        return o;
    }

    /** ShopCategoryInfo: the Koubei item categories (collection koubeiCategories {category_id, name, parent_id}). */
    private Object categories(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject c : state.all("koubeiCategories")) {
            JSONObject x = new JSONObject(true);
            x.put("category_id", c.getString("category_id"));
            x.put("name", c.getString("name"));
            x.put("parent_id", c.getString("parent_id"));
            list.add(x);
        }
        JSONObject batch = new JSONObject();
        batch.put("category_list", list);
        JSONObject ret = new JSONObject();
        ret.put("koubei_item_category_children_batchquery_response", batch);
        JSONObject o = new JSONObject(true);
        o.put("success", "true");
        o.put("msg", "");
        o.put("retData", ret);
        return o;
    }

    private JSONObject imageView(Req r, JSONObject img) {
        JSONObject d = new JSONObject(true);
        d.put("image_id", img.getString("image_id"));
        d.put("image_url", r.abs("/" + img.getString("path")));
        d.put("image_url_local", r.abs("/" + img.getString("path")));
        return d;
    }

    /** ChoosePhotoInfo: the shop's Koubei image library, newest first. */
    private Object images(Req r) {
        int shopper = r.num("shopperId", 0);
        JSONArray datas = new JSONArray();
        List<JSONObject> found = state.where("koubeiImages", i -> i.getIntValue("shopper_id") == shopper);
        for (int i = found.size() - 1; i >= 0; i--) {
            datas.add(imageView(r, found.get(i)));
        }
        JSONObject o = new JSONObject(true);
        o.put("success", "true");
        o.put("msg", "");
        o.put("datas", datas);
        return o;
    }

    /** Adds the uploaded headImg to the shop's image library: {success, data {image_id, image_url}}. */
    private Object upload(Req r) {
        if (state.get("shops", r.str("shopperId")) == null) {
            return old(false, "商户不存在");
        }
        Req.Upload f = r.files.get("headImg") != null ? r.files.get("headImg") : r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (f == null) {
            return old(false, "请选择图片");
        }
        JSONObject img = new JSONObject(true);
        img.put("shopper_id", r.num("shopperId", 0));
        img.put("path", saveFile(f));
        state.add("koubeiImages", img);
        img.put("image_id", "IMG" + img.getIntValue("id"));
        JSONObject o = old(true, "上传成功");
        o.put("data", imageView(r, img));
        return o;
    }

    // ---- 旧商品选择 ----

    private JSONObject shopOf(Req r) {
        return shopOrFail(r.str("shopperId"));
    }

    /** The categories of the shop's group (collection categories), first level first: List<GoodsTypeInfo>. */
    private Object oldCategories(Req r) {
        int group = groupOf(shopOf(r));
        JSONArray list = new JSONArray();
        for (JSONObject c : state.where("categories", c -> c.getIntValue("shopper_id") == group)) {
            JSONObject t = new JSONObject(true);
            t.put("id", c.getIntValue("id"));
            t.put("name", c.getString("name"));
            t.put("deep", c.getIntValue("parent_id") == 0 ? 1 : 2);
            t.put("sortCode", c.getIntValue("sort_index"));
            t.put("isLock", 0);
            list.add(t);
        }
        list.sort(java.util.Comparator.comparingInt((Object t) -> ((JSONObject) t).getIntValue("deep")));
        return res(list);
    }

    /** A goods item as GoodsSearch.GoodListBean: shelf, lock and sold-out state at the shop, sizes with prices. */
    private static JSONObject oldGoodsItem(JSONObject g, int store) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.getIntValue("id"));
        o.put("name", g.getString("name"));
        o.put("categoryId", g.getIntValue("category_id"));
        o.put("shopper_id", g.getIntValue("shopper_id"));
        o.put("sortCode", g.getIntValue("sort_code"));
        o.put("status", g.getIntValue("status"));
        o.put("isWeight", g.getIntValue("is_weight"));
        o.put("isPackage", g.getIntValue("is_package") == 1);
        o.put("isShelf", has(g, "shelf_ids", store) ? 1 : 0);
        o.put("isLock", has(g, "lock_ids", store) ? 1 : 0);
        o.put("isBlank", has(g, "empty_ids", store));
        o.put("minImagePath", g.getString("min_image_path"));
        o.put("description", g.getString("description"));
        JSONArray sizes = new JSONArray();
        for (Object x : g.getJSONArray("sizes") == null ? new JSONArray() : g.getJSONArray("sizes")) {
            JSONObject z = new JSONObject(true);
            z.put("type", ((JSONObject) x).getString("type"));
            z.put("price", ((JSONObject) x).getString("price"));
            sizes.add(z);
        }
        if (sizes.isEmpty()) {
            JSONObject z = new JSONObject(true);
            z.put("type", "标准");
            z.put("price", g.getString("price"));
            sizes.add(z);
        }
        o.put("sizes", sizes);
        o.put("props", new JSONArray());
        return o;
    }

    private static boolean has(JSONObject g, String key, int store) {
        return g.getJSONArray(key) != null && g.getJSONArray(key).contains(store);
    }

    /** The goods of the group usable at the shop: the group's own and the shop's. */
    private List<JSONObject> goodsOf(JSONObject shop) {
        int group = groupOf(shop);
        int store = shop.getIntValue("id");
        return state.where("goods", g -> g.getIntValue("shopper_id") == group && (g.getIntValue("store_id") == 0 || g.getIntValue("store_id") == store));
    }

    /** The goods of one category (and its sub-categories): List<GoodListBean>. */
    private Object oldGoods(Req r) {
        JSONObject shop = shopOf(r);
        int category = r.num("categoryId", 0);
        JSONArray list = new JSONArray();
        for (JSONObject g : goodsOf(shop)) {
            JSONObject c = state.get("categories", g.get("category_id"));
            if (g.getIntValue("category_id") == category || (c != null && c.getIntValue("parent_id") == category)) {
                list.add(oldGoodsItem(g, shop.getIntValue("id")));
            }
        }
        return res(list);
    }

    /** Goods whose name contains goodsName, grouped by category: List<GoodsSearch>. */
    private Object oldSearch(Req r) {
        JSONObject shop = shopOf(r);
        String key = r.has("goodsName") ? r.str("goodsName") : "";
        java.util.Map<Integer, JSONObject> byCategory = new java.util.LinkedHashMap<>();
        for (JSONObject g : goodsOf(shop)) {
            if (g.getString("name").contains(key)) {
                JSONObject c = state.get("categories", g.get("category_id"));
                JSONObject s = byCategory.computeIfAbsent(g.getIntValue("category_id"), k -> {
                    JSONObject x = new JSONObject(true);
                    x.put("id", k);
                    x.put("name", c == null ? "未分类" : c.getString("name"));
                    x.put("parentId", c == null ? "0" : c.getString("parent_id"));
                    x.put("sortIndex", c == null ? 0 : c.getIntValue("sort_index"));
                    x.put("goodList", new JSONArray());
                    return x;
                });
                s.getJSONArray("goodList").add(oldGoodsItem(g, shop.getIntValue("id")));
            }
        }
        return res(new JSONArray(new ArrayList<>(byCategory.values())));
    }

    /** 营销中心 (marketing portal): the shop's vouchers with how many were received and verified. */
    private Object portal(Req r) {
        JSONObject shop = shopOrFail(r.str("shopperId"));
        int group = groupOf(shop);
        java.util.Map<String, int[]> m = new java.util.LinkedHashMap<>();
        for (JSONObject v : state.where("vouchers", v -> v.getIntValue("store_id") == shop.getIntValue("id") || v.getIntValue("store_id") == group)) {
            int[] n = m.computeIfAbsent(v.getString("voucher_name"), k -> new int[2]);
            n[0]++;
            n[1] += "VERIFIED".equals(v.getString("status")) ? 1 : 0;
        }
        StringBuilder b = new StringBuilder("<p>" + HomeHandlers.esc(shop.getString("nick")) + " 营销活动</p><ul>");
        for (java.util.Map.Entry<String, int[]> e : m.entrySet()) {
            b.append("<li>").append(HomeHandlers.esc(e.getKey())).append("：已领取").append(e.getValue()[0]).append("张，已核销")
                    .append(e.getValue()[1]).append("张</li>");
        }
        return HomeHandlers.page("营销中心", b.append("</ul>").toString());
    }
}
