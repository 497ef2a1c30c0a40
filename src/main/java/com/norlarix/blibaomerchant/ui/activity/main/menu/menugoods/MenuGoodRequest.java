/*
 * Holds the filter and paging fields for a menu-goods query and converts them into a request
 * argument map. parse2Map leaves out ints equal to 0 and strings that are null or empty, so unset
 * fields never reach the request. The category fields follow their own rules. A -1 in either one
 * drops both, and when both are 0 an explicit category_parent_id of 0 is sent.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ManagerPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Describe 菜单-菜品 请求参数
 */
public class MenuGoodRequest {
    /**
     * 0 means unset for every int field because parse2Map skips zeros; -1 has an extra meaning for
     * the two category fields.
     */
    private int category_id;
    private int category_parent_id;
    private int goods_add_type;
    private String goods_group_name;
    private String goods_size_type;
    private int goods_type;
    private int group_id;
    private int is_order;
    private String name_like;
    private int page_num;
    private int page_size;
    private int store_id;
    /**
     * Sent as it is whenever it is non-null, even when it is empty.
     */
    private List<Integer> store_ids;

    /**
     * Picks the subcategory when it is set, else the parent. category_id 0 with parent 5 gives 5,
     * and category_id 8 with parent 5 gives 8.
     */
    public int getSpecCategoryId(){
        return category_id==0?category_parent_id:category_id;
    }

    public Map<String, Object> parse2Map() {
        Map<String, Object> args = new HashMap<>();

        // A -1 in either field removes both from the map; for example, (3, -1) sends no category.
        if (category_id != -1 && category_parent_id != -1) {
            addArg(args, "category_id", category_id);
            addArg(args, "category_parent_id", category_parent_id);

            // addArg skips zeros, so without this line a both-zero pair would send nothing. Here
            // it sends category_parent_id 0 alone, with no category_id. By contrast, (0, 5) sends
            // only category_parent_id 5.
            if (category_id == 0 && category_parent_id == 0) {
                args.put("category_parent_id", 0);
            }
        }

        addArg(args, "goods_add_type", goods_add_type);
        addArg(args, "goods_group_name", goods_group_name);
        addArg(args, "goods_size_type", goods_size_type);
        addArg(args, "goods_type", goods_type);
        addArg(args, "group_id", group_id);
        addArg(args, "is_order", is_order);
        addArg(args, "name_like", name_like);
        addArg(args, "page_num", page_num);
        addArg(args, "page_size", page_size);
        addArg(args, "store_id", store_id);

        // The list goes in directly rather than through addArg, so only null is filtered.
        if (store_ids != null) {
            args.put("store_ids", store_ids);
        }

        return args;
    }

    /**
     * An int is sent only when it is non-zero, so a real value of 0 cannot be sent this way;
     * page_num 0, for example, is left out.
     */
    private void addArg(Map<String, Object> args, String key, int value) {
        if (value != 0) {
            args.put(key, value);
        }
    }

    /**
     * Null and empty strings are both left out of the map.
     */
    private void addArg(Map<String, Object> args, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            args.put(key, value);
        }
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getCategory_parent_id() {
        return category_parent_id;
    }

    public void setCategory_parent_id(int category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public int getGoods_add_type() {
        return goods_add_type;
    }

    public void setGoods_add_type(int goods_add_type) {
        this.goods_add_type = goods_add_type;
    }

    public String getGoods_group_name() {
        return goods_group_name;
    }

    public void setGoods_group_name(String goods_group_name) {
        this.goods_group_name = goods_group_name;
    }

    public String getGoods_size_type() {
        return goods_size_type;
    }

    public void setGoods_size_type(String goods_size_type) {
        this.goods_size_type = goods_size_type;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public String getName_like() {
        return name_like;
    }

    public void setName_like(String name_like) {
        this.name_like = name_like;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public List<Integer> getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(List<Integer> store_ids) {
        this.store_ids = store_ids;
    }

    public boolean findGoods(ManagerPresenter presenter) {
        return false;
    }
}
