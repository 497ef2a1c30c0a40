/*
 * Holds one meal-package record and its nested groups as plain mutable fields, each with a getter
 * and setter and no other logic. The outer fields use the same snake_case keys as the sample
 * block, and suit_group_list holds SuitGroupListBean entries that tie back to the outer record
 * through package_id. Fields typed Object take whatever value is assigned, whether null, an empty
 * list or an empty map as in the sample, so a reader must check the runtime type before casting.
 * Nothing validates or copies values: each getter returns exactly what the matching setter last
 * stored.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.util.List;

/**
 * The record's own identity is id, while goods_id is a separate number; in the sample they differ
 * (444 and 23059), so the two must not be swapped.
 */
public class MealGroupBean {
    /**
     * id : 444
     * goods_id : 23059
     * name : 小吃类
     * min_image_name : null
     * min_image_path : null
     * category_id : 0
     * bind_prop_num : null
     * bind_shop_num : null
     * types : []
     * price : 0
     * bag_price : 0.0000
     * store_price : 0.0000
     * prices : {}
     * is_weight : 0
     * is_package : 0
     * goods_unit : []
     * goods_account_unit : []
     * category_parent_id : 0
     * category_parent_name :
     * size_ids : []
     * is_bar_goods : 0
     * size_list : []
     * goods_code : null
     * store_id : null
     * sort_code : 1
     * suit_group_list :
     */

    private int id;
    /**
     * Primitive int, so a record without this key reads as 0 rather than null.
     */
    private int goods_id;
    private String name;
    private String min_image_name;
    private String min_image_path;
    /**
     * Has no key in the sample block, so for data shaped like that sample it stays null; guard
     * before display.
     */
    private String category_name;
    private int category_id;
    /**
     * Typed Object because the sample shows these as null, empty arrays or empty maps; callers
     * must instanceof-check before use.
     */
    private Object bind_prop_num;
    private Object bind_shop_num;
    private Object types;
    /**
     * Kept as a String even though the sample shows a bare 0, so arithmetic needs an explicit
     * parse; an empty or null value fails a numeric parse.
     */
    private String price;
    /**
     * Sample values such as 0.0000 carry four decimal places; typed Object, so the stored value
     * may be a String, a number or null.
     */
    private Object bag_price;
    private Object store_price;
    private Object prices;
    /**
     * Both are ints and are 0 in the sample; a missing value also reads as 0, so absence and 0
     * cannot be told apart.
     */
    private int is_weight;
    private int is_package;
    private Object goods_unit;
    private Object goods_account_unit;
    /**
     * Object even though the sample shows 0, so comparing it with an int needs a type check first.
     */
    private Object category_parent_id;
    private Object category_parent_name;
    private Object size_ids;
    private Object is_bar_goods;
    private Object size_list;
    private Object goods_code;
    private Object store_id;
    /**
     * Int position of this record among its siblings; the sample value is 1, and an absent key
     * gives 0, which would sort before it.
     */
    private int sort_code;
    /**
     * The only strongly typed collection in the bean; it is null until set, so iterate only after
     * a null check.
     */
    private List<SuitGroupListBean> suit_group_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMin_image_name() {
        return min_image_name;
    }

    public void setMin_image_name(String min_image_name) {
        this.min_image_name = min_image_name;
    }

    public String getMin_image_path() {
        return min_image_path;
    }

    public void setMin_image_path(String min_image_path) {
        this.min_image_path = min_image_path;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public Object getBind_prop_num() {
        return bind_prop_num;
    }

    public void setBind_prop_num(Object bind_prop_num) {
        this.bind_prop_num = bind_prop_num;
    }

    public Object getBind_shop_num() {
        return bind_shop_num;
    }

    public void setBind_shop_num(Object bind_shop_num) {
        this.bind_shop_num = bind_shop_num;
    }

    public Object getTypes() {
        return types;
    }

    public void setTypes(Object types) {
        this.types = types;
    }

    /**
     * Returns the raw string as stored; converting it to a number is left to the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Object getBag_price() {
        return bag_price;
    }

    public void setBag_price(Object bag_price) {
        this.bag_price = bag_price;
    }

    public Object getStore_price() {
        return store_price;
    }

    public void setStore_price(Object store_price) {
        this.store_price = store_price;
    }

    public Object getPrices() {
        return prices;
    }

    public void setPrices(Object prices) {
        this.prices = prices;
    }

    public int getIs_weight() {
        return is_weight;
    }

    public void setIs_weight(int is_weight) {
        this.is_weight = is_weight;
    }

    public int getIs_package() {
        return is_package;
    }

    public void setIs_package(int is_package) {
        this.is_package = is_package;
    }

    public Object getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(Object goods_unit) {
        this.goods_unit = goods_unit;
    }

    public Object getGoods_account_unit() {
        return goods_account_unit;
    }

    public void setGoods_account_unit(Object goods_account_unit) {
        this.goods_account_unit = goods_account_unit;
    }

    public Object getCategory_parent_id() {
        return category_parent_id;
    }

    public void setCategory_parent_id(Object category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public Object getCategory_parent_name() {
        return category_parent_name;
    }

    public void setCategory_parent_name(Object category_parent_name) {
        this.category_parent_name = category_parent_name;
    }

    public Object getSize_ids() {
        return size_ids;
    }

    public void setSize_ids(Object size_ids) {
        this.size_ids = size_ids;
    }

    public Object getIs_bar_goods() {
        return is_bar_goods;
    }

    public void setIs_bar_goods(Object is_bar_goods) {
        this.is_bar_goods = is_bar_goods;
    }

    public Object getSize_list() {
        return size_list;
    }

    public void setSize_list(Object size_list) {
        this.size_list = size_list;
    }

    public Object getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(Object goods_code) {
        this.goods_code = goods_code;
    }

    public Object getStore_id() {
        return store_id;
    }

    public void setStore_id(Object store_id) {
        this.store_id = store_id;
    }

    public int getSort_code() {
        return sort_code;
    }

    public void setSort_code(int sort_code) {
        this.sort_code = sort_code;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this bean.
     */
    public List<SuitGroupListBean> getSuit_group_list() {
        return suit_group_list;
    }

    /**
     * Stores the given reference as is, so later changes to that list by the caller are seen here.
     */
    public void setSuit_group_list(List<SuitGroupListBean> suit_group_list) {
        this.suit_group_list = suit_group_list;
    }

    /**
     * One group inside the package, listed under suit_group_list; its package_id matches the outer
     * bean's id, as both are 444 in the sample.
     */
    public static class SuitGroupListBean {
        /**
         * id : 385
         * name : 鸡肋
         * shop_id :
         * create_time : 2017-09-07
         * sort : 1
         * state : 1
         * number : null
         * start_number : 0
         * end_number : 5
         * store_id : null
         * package_id : 444
         * is_valid : 1
         * suit_parent_id : 0
         * goods_count : 3
         * rel_suit_group_goods_list : []
         */
        private boolean checked;
        private int id;
        private String name;
        /**
         * Int, while the sample shows an empty value for this key; a missing key leaves 0.
         */
        private int shop_id;
        /**
         * Kept as the raw text from the data; no date parsing happens here.
         */
        private String create_time;
        private int sort;
        private int state;
        /**
         * Object because the sample value is null; check the type before reading it as a count.
         */
        private Object number;
        /**
         * start_number and end_number are stored independently as given, 0 and 5 in the sample;
         * neither setter looks at the other.
         */
        private int start_number;
        private int end_number;
        private Object store_id;
        /**
         * Links this group to the outer MealGroupBean.id.
         */
        private int package_id;
        /**
         * Int, 1 in the sample; absent reads as 0.
         */
        private int is_valid;
        private Object suit_parent_id;
        /**
         * A plain count stored as given; it is not derived from rel_suit_group_goods_list, which
         * is an empty list in the sample while the count is 3.
         */
        private int goods_count;
        /**
         * Typed Object, so its element type is not fixed here; cast only after checking.
         */
        private Object rel_suit_group_goods_list;

        /**
         * The checked field is not among the sample keys, so it starts false and changes only
         * through setChecked.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public int getStart_number() {
            return start_number;
        }

        public void setStart_number(int start_number) {
            this.start_number = start_number;
        }

        public int getEnd_number() {
            return end_number;
        }

        public void setEnd_number(int end_number) {
            this.end_number = end_number;
        }

        public Object getStore_id() {
            return store_id;
        }

        public void setStore_id(Object store_id) {
            this.store_id = store_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public Object getSuit_parent_id() {
            return suit_parent_id;
        }

        public void setSuit_parent_id(Object suit_parent_id) {
            this.suit_parent_id = suit_parent_id;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        /**
         * Returns the untyped value unchanged; it may be null, a list or another shape.
         */
        public Object getRel_suit_group_goods_list() {
            return rel_suit_group_goods_list;
        }

        public void setRel_suit_group_goods_list(Object rel_suit_group_goods_list) {
            this.rel_suit_group_goods_list = rel_suit_group_goods_list;
        }
    }
}
