/*
 * Serializable group with its goods; both the group and its goods can be shown as a name/value
 * pair through PropertiesBean. The group's pair is its name and the text "start-end" built from
 * start_number and end_number. Each SuitGroupGoodsBean's pair is goods_name and goods_num, and
 * only the goods level accepts a new value, which is parsed back into goods_num. Other members
 * only store values set by the caller.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;
import java.io.Serializable;
import java.util.List;

public class GroupChooseBeaan implements PropertiesBean, Serializable {
    private int id_zu;
    private List<GroupChooseBeaan.SuitGroupGoodsBean> suit_group_goods;
    private int start_number;
    private int end_number;
    private int state;
    private String name;
    /**
     * index and sort are Strings here, while SuitGroupGoodsBean.sort is an int.
     */
    private String index;
    /**
     * goods_count is stored separately and is not computed from suit_group_goods.
     */
    private int goods_count;
    private String sort;

    @Override
    public String getPropertiesName() {
        return name;
    }

    @Override
    public String getPropertiesValue() {
        // Joins the two ints with a hyphen: start 1 and end 3 give "1-3", and a group with neither
        // set reads "0-0".
        return start_number + "-" + end_number;
    }

    /**
     * Does nothing, so the range text cannot be written back through PropertiesBean; start_number
     * and end_number change only through their own setters.
     */
    @Override
    public void setPropertiesValue(String value) {
    }

    public int getId_zu() {
        return id_zu;
    }

    public void setId_zu(int id_zu) {
        this.id_zu = id_zu;
    }

    public List<GroupChooseBeaan.SuitGroupGoodsBean> getSuit_group_goods() {
        return suit_group_goods;
    }

    public void setSuit_group_goods(List<GroupChooseBeaan.SuitGroupGoodsBean> suit_group_goods) {
        this.suit_group_goods = suit_group_goods;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * One goods entry of the group. Its getPropertiesValue and setPropertiesValue both go through
     * goods_num, so an edit made through PropertiesBean acts the same as setGoods_num.
     */
    public static class SuitGroupGoodsBean implements PropertiesBean, Serializable {
        private int is_requre;
        private int is_check;
        private int state;
        private double price;
        /**
         * plus_price is a primitive double here, so it reads 0.0 when unset, unlike the nullable
         * Double in GoodsSizeListBean.SizeListBean.
         */
        private double plus_price;
        /**
         * goods_name also serves as the PropertiesBean name, so changing it changes the name
         * shown.
         */
        private String goods_name;
        private String size_type;
        private int sort;
        private int goods_num;
        private int goods_id;
        private int size_id;
        private String category_name;
        /**
         * Named parent_category_name here and category_parent_name in
         * GoodsSizeListBean.SizeListBean.
         */
        private String parent_category_name;
        /**
         * add_price is text while price and plus_price are numbers; nothing here combines them.
         */
        private String add_price;

        @Override
        public String getPropertiesName() {
            return goods_name;
        }

        @Override
        public String getPropertiesValue() {
            // Decimal text of goods_num, so 2 gives "2".
            return goods_num + "";
        }

        @Override
        public void setPropertiesValue(String value) {
            // Integer.parseInt accepts only whole-number text: "3" sets 3, while "", "2.5" or null
            // throw NumberFormatException and leave goods_num unchanged.
            this.goods_num = Integer.parseInt(value);
        }

        public int getIs_requre() {
            return is_requre;
        }

        public void setIs_requre(int is_requre) {
            this.is_requre = is_requre;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPlus_price() {
            return plus_price;
        }

        public void setPlus_price(double plus_price) {
            this.plus_price = plus_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSize_id() {
            return size_id;
        }

        public void setSize_id(int size_id) {
            this.size_id = size_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getParent_category_name() {
            return parent_category_name;
        }

        public void setParent_category_name(String parent_category_name) {
            this.parent_category_name = parent_category_name;
        }

        public String getAdd_price() {
            return add_price;
        }

        public void setAdd_price(String add_price) {
            this.add_price = add_price;
        }
    }
}
