/*
 * Describes one goods item of a store menu with snake_case fields, a list of its sizes and a few
 * UI flags. Each SizeListBean holds one size, with its price as a string and its shop and member
 * prices as doubles. SizeField reads such a list and writes either single prices or min-max ranges
 * into four TextViews. isStoreAdd compares store_id with the shopper id of the login cached under
 * login_info. toMap turns the item and its sizes into a map with one price entry per size.
 */
package com.norlarix.blibaomerchant.entity;

import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GoodsMenuBean implements Serializable {

    private int id;
    private int store_id;
    private int category_id;
    private boolean isCheck;//是否选中当前分类的状态
    private boolean isClsCheck;

    public boolean isClsCheck() {
        return isClsCheck;
    }

    public void setClsCheck(boolean clsCheck) {
        isClsCheck = clsCheck;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private int menu_store_id;
    private int sort_code;
    private int is_attach;
    private int is_package;
    private int is_blank;
    private int is_recommend;//是否要为新品

    private String goods_price_current;
    private String category_name;
    private String goods_unit;
    private String min_image_name;
    private String min_image_path;
    private String name;
    private String in_code;
    private String jane_search;

    private String types;
    private String default_size;
    private String description;
    private int bind_machine_num;
    private int bind_prop_num;
    private String bar_code;
    private int unit_id;
    private int shopper_id;
    private double price;

    /**
     * Returns true only when a LoginInfo is cached under login_info and its shopper id equals this
     * item's store_id; with nothing cached the result is false, and this bean's own shopper_id is
     * not consulted.
     */
    public boolean isStoreAdd() {
        // The cached object is cast to LoginInfo, so any other type stored under that key throws
        // ClassCastException here.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        //再判斷是否是自己的
        if (loginInfo != null && this.store_id == loginInfo.getShopper_id()) {
            return true;
        }
        return false;
    }

    private boolean isFold;

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    /**
     * Collects the size names and the lowest and highest of three prices over a size list in its
     * own fields; since parse appends to types and compares against earlier min and max values,
     * each list needs a fresh SizeField.
     */
    public static class SizeField {
        /**
         * Size names joined by /, for example 大/中 after parse sees sizes typed 大 and 中; a null
         * type adds the text null.
         */
        public String types = "";
        /**
         * A value of 0 in min, minShop or minMember means no price seen yet, so the next positive
         * price replaces it.
         */
        private double min = 0;
        private double current;
        private double max = 0;
        private double minShop = 0;
        private double currentShop;
        private double maxShop = 0;
        private double minMember = 0;
        private double currentMember;
        private double maxMember = 0;

        public void parse(List<SizeListBean> size_list, TextView price, TextView priceRelation, TextView priceOther, TextView memberPrice) {
            // A null or empty list returns at once, leaving every TextView, including the
            // visibility of memberPrice, untouched and types empty.
            if (size_list == null || size_list.size() == 0) {
                return;
            }
            // The first size alone supplies the texts for the single-size case below.
            SizeListBean bean = size_list.get(0);
            //处理size数量以及价格
            for (SizeListBean t : size_list) {
                types += t.getType() + "/";

                current = t.getCurrentPrice();
                // Keeps the lowest price with 0 as the unset mark: for prices 12, 8, 15, min goes
                // from 0 to 12 (unset), then to 8 (lower), then stays 8 (15 is higher); a price of
                // 0 sets min back to 0, which the next positive price then replaces.
                min = min < current ? ((min == 0) ? current : min) : current;
                // max starts at 0 and only grows, so for 12, 8, 15 it ends at 15.
                max = max < current ? current : max;

                // Shop and member prices follow the same min and max rules as the price above,
                // each with its own pair of fields.
                currentShop = t.getShop_price();
                minShop = minShop < currentShop ? ((minShop == 0) ? currentShop : minShop) : currentShop;
                maxShop = maxShop < currentShop ? currentShop : maxShop;

                currentMember = t.getMember_price();
                minMember = minMember < currentMember ? ((minMember == 0) ? currentMember : minMember) : currentMember;
                maxMember = maxMember < currentMember ? currentMember : maxMember;
            }
            // Drops the trailing /; the loop ran at least once here, so types holds at least one
            // character.
            types = types.substring(0, (types.length() - 1));

            // The member price view is hidden only when both member bounds end at 0, for example
            // when every size has a member price of 0, and is shown otherwise.
            memberPrice.setVisibility((minMember == maxMember && minMember == 0) ? View.GONE : View.VISIBLE);
            // Two or more sizes show ranges built by the loop; a single size shows the first
            // bean's values directly instead of a range.
            if (size_list.size() > 1) {
                // For example min 8 and max 15 give ￥8.00-￥15.00, with the decimal mark chosen by
                // Locale.getDefault(); price and priceOther both show the range of the size price,
                // priceRelation the shop price range.
                price.setText(String.format(Locale.getDefault(), "￥%.2f" + "-" + "￥%.2f", min, max));
                priceRelation.setText(String.format(Locale.getDefault(), "￥%.2f" + "-" + "￥%.2f(建议售价)", minShop, maxShop));
                priceOther.setText(String.format(Locale.getDefault(), "￥%.2f" + "-" + "￥%.2f(店铺售价)", min, max));
                memberPrice.setText(String.format(Locale.getDefault(), "￥%.2f" + "-" + "￥%.2f(会员售价)", minMember, maxMember));
            } else {
                // Here the price string goes through Double.parseDouble, which throws on a null or
                // non-numeric price, whereas the loop above reads it through getCurrentPrice.
                price.setText(String.format(Locale.getDefault(), "￥%.2f", Double.parseDouble(bean.getPrice())));
                priceRelation.setText(String.format(Locale.getDefault(), "￥%.2f(建议售价)", bean.getShop_price()));
                priceOther.setText(String.format(Locale.getDefault(), "￥%.2f(店铺售价)", Double.parseDouble(bean.getPrice())));
                memberPrice.setText(String.format(Locale.getDefault(), "￥%.2f(会员售价)", bean.getMember_price()));
            }
        }
    }

    private List<SizeListBean> size_list;

    public String getCategory_name() {
        // Gives an empty string in place of null, so callers can show the name without a null
        // check.
        return category_name == null ? "" : category_name;
    }
    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
    public String getBar_code() {
        return bar_code;
    }
    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }
    public int getBind_machine_num() {
        return bind_machine_num;
    }
    public void setBind_machine_num(int bind_machine_num) {
        this.bind_machine_num = bind_machine_num;
    }
    public int getBind_prop_num() {
        return bind_prop_num;
    }
    public void setBind_prop_num(int bind_prop_num) {
        this.bind_prop_num = bind_prop_num;
    }
    public String getDefault_size() {
        return default_size;
    }
    public void setDefault_size(String default_size) {
        this.default_size = default_size;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public int getGoods_group_relation_id() {
        return goods_group_relation_id;
    }
    public void setGoods_group_relation_id(int goods_group_relation_id) {
        this.goods_group_relation_id = goods_group_relation_id;
    }
    public String getGoods_price_current() {
        return goods_price_current;
    }
    public void setGoods_price_current(String goods_price_current) {
        this.goods_price_current = goods_price_current;
    }
    public String getGoods_unit() {
        return goods_unit;
    }
    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getIn_code() {
        return in_code;
    }
    public void setIn_code(String in_code) {
        this.in_code = in_code;
    }
    public int getIs_attach() {
        return is_attach;
    }
    public void setIs_attach(int is_attach) {
        this.is_attach = is_attach;
    }
    public int getIs_blank() {
        return is_blank;
    }
    public void setIs_blank(int is_blank) {
        this.is_blank = is_blank;
    }
    public int getIs_package() {
        return is_package;
    }
    public void setIs_package(int is_package) {
        this.is_package = is_package;
    }
    public int getIs_weight() {
        return is_weight;
    }
    public void setIs_weight(int is_weight) {
        this.is_weight = is_weight;
    }
    public String getJane_search() {
        return jane_search;
    }
    public void setJane_search(String jane_search) {
        this.jane_search = jane_search;
    }
    public int getMenu_store_id() {
        return menu_store_id;
    }
    public void setMenu_store_id(int menu_store_id) {
        this.menu_store_id = menu_store_id;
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
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPrices() {
        return prices;
    }
    public void setPrices(String prices) {
        this.prices = prices;
    }
    public String getProp_list() {
        return prop_list;
    }
    public void setProp_list(String prop_list) {
        this.prop_list = prop_list;
    }
    public int getShopper_id() {
        return shopper_id;
    }
    public void setShopper_id(int shopper_id) {
        this.shopper_id = shopper_id;
    }
    public String getSize_ids() {
        return size_ids;
    }
    public void setSize_ids(String size_ids) {
        this.size_ids = size_ids;
    }
    public int getSort_code() {
        return sort_code;
    }
    public void setSort_code(int sort_code) {
        this.sort_code = sort_code;
    }
    public int getStart() {
        return start;
    }
    public void setStart(int start) {
        this.start = start;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getStore_id() {
        return store_id;
    }
    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
    public String getTypes() {
        return types;
    }
    public void setTypes(String types) {
        this.types = types;
    }
    public int getUnit_id() {
        return unit_id;
    }
    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public int getMin_sell() {
        return min_sell;
    }

    public void setMin_sell(int min_sell) {
        this.min_sell = min_sell;
    }

    public int getMin_add_unit() {
        return min_add_unit;
    }

    public void setMin_add_unit(int min_add_unit) {
        this.min_add_unit = min_add_unit;
    }

    /**
     * These fields are declared after the getters and setters that use them; field order in Java
     * does not change their behaviour.
     */
    private int min_sell;
    private int min_add_unit;
    private int is_weight;
    private String prices;
    private int status;
    private int start;
    private int goods_group_relation_id;
    private String size_ids;
    private String prop_list;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<SizeListBean> getSize_list() {
        return size_list;
    }

    public void setSize_list(List<SizeListBean> size_list) {
        this.size_list = size_list;
    }

    /**
     * One size of the item; price keeps the string as set, while getCurrentPrice gives it as a
     * double for the comparisons in SizeField.
     */
    public static class SizeListBean implements Serializable {

        private double bag_price;
        private String description;
        private int is_system_record;
        private double member_price;
        private int num;
        private double price_rate;
        private double store_price;
        private String sale_time;
        private String size_code;
        private String default_size;
        private int goods_id;
        private int id;
        private String price;
        private double shop_price;
        private int size_id;
        private int sort_code;
        private String type;

        public double getBag_price() {
            return bag_price;
        }

        public void setBag_price(double bag_price) {
            this.bag_price = bag_price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIs_system_record() {
            return is_system_record;
        }

        public void setIs_system_record(int is_system_record) {
            this.is_system_record = is_system_record;
        }

        public double getMember_price() {
            return member_price;
        }

        public void setMember_price(double member_price) {
            this.member_price = member_price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getPrice_rate() {
            return price_rate;
        }

        public void setPrice_rate(double price_rate) {
            this.price_rate = price_rate;
        }

        public double getStore_price() {
            return store_price;
        }

        public void setStore_price(double store_price) {
            this.store_price = store_price;
        }

        public String getSale_time() {
            return sale_time;
        }

        public void setSale_time(String sale_time) {
            this.sale_time = sale_time;
        }

        public String getSize_code() {
            return size_code;
        }

        public void setSize_code(String size_code) {
            this.size_code = size_code;
        }

        public String getDefault_size() {
            return default_size;
        }

        public void setDefault_size(String default_size) {
            this.default_size = default_size;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Parsing is left to DecimalUtils.parseString; SizeField uses this value, not the raw
         * string, for its range bounds.
         */
        public double getCurrentPrice() {
            return DecimalUtils.parseString(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public int getSize_id() {
            return size_id;
        }

        public void setSize_id(int size_id) {
            this.size_id = size_id;
        }

        public int getSort_code() {
            return sort_code;
        }

        public void setSort_code(int sort_code) {
            this.sort_code = sort_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    /**
     * Builds the map for this item within a goods group: group_id comes from the argument and the
     * rest from this bean, under the keys goods_id, goods_name, group_id and sort_code, plus
     * goods_size_price_list when size_list is set.
     */
    public Map<String, Object> toMap(int group_id) {
        Map<String, Object> map = new HashMap<>();

        map.put("goods_id", id);
        map.put("goods_name", name);
        map.put("group_id", group_id);
        map.put("sort_code", sort_code);

        // With a null size_list the goods_size_price_list key is left out entirely, while an empty
        // list gives an empty price list.
        if (size_list != null) {
            List<Object> list = new ArrayList<>(size_list.size());
            for (SizeListBean sizeListBean : size_list) {
                Map<String, Object> objectMap = new HashMap<>(4);
                // member_price is put only when non-zero, so a size with member price 0, price
                // 12.5 and size_id 3 gives just price and size_id.
                if (sizeListBean.getMember_price() != 0) {
                    objectMap.put("member_price", sizeListBean.getMember_price());
                }
                // price goes in as the stored string, not as a parsed number.
                objectMap.put("price", sizeListBean.getPrice());
                objectMap.put("size_id", sizeListBean.getSize_id());
                list.add(objectMap);
            }
            map.put("goods_size_price_list", list);
        }
        return map;
    }
}
