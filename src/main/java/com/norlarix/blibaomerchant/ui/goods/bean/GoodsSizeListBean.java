/*
 * Serializable data holder for one group of sizes. It keeps group-level values (name, start and
 * end numbers, state, sort) plus size_list, whose SizeListBean entries each describe one goods
 * size with its ids, category, flags and prices. The class only stores values: getters return the
 * same list objects that were set, so changes to a returned list show up in the bean. Primitive
 * fields read 0 and object fields null until set.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSizeListBean implements Serializable {
    /**
     * Null until set, so iterating it without a check can throw.
     */
    private List<GoodsSizeListBean.SizeListBean> size_list;
    private String suit_group_name;
    /**
     * start_number and end_number are plain ints, and nothing checks that start is not above end.
     */
    private int start_number;
    private int end_number;
    private int state;
    /**
     * sort is kept as a String here, while the goods-level sort in
     * GroupChooseBeaan.SuitGroupGoodsBean is an int.
     */
    private String sort;

    public List<GoodsSizeListBean.SizeListBean> getSize_list() {
        return size_list;
    }

    public void setSize_list(List<GoodsSizeListBean.SizeListBean> size_list) {
        this.size_list = size_list;
    }

    public String getSuit_group_name() {
        return suit_group_name;
    }

    public void setSuit_group_name(String suit_group_name) {
        this.suit_group_name = suit_group_name;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Fields parallel GroupChooseBeaan.SuitGroupGoodsBean, with these differences: name and num
     * here are goods_name and goods_num there; category_parent_name here is parent_category_name
     * there; there is no sort; goods_props, category_id and category_parent_id are extra; and
     * plus_price is a boxed Double.
     */
    public static class SizeListBean implements Serializable {
        private int goods_id;
        private int size_id;
        private String size_type;
        private String name;
        private int num;
        /**
         * The element type is unknown (List<?>), so readers get Object entries and must cast them.
         */
        private List<?> goods_props;
        private String category_name;
        private int category_id;
        private String category_parent_name;
        private int category_parent_id;
        /**
         * is_check and is_requre are ints, not booleans, and their values are not checked here.
         */
        private int is_check;
        private int is_requre;
        /**
         * price is a double while add_price is a String, so add_price must be parsed before the
         * two can be added.
         */
        private double price;
        private String add_price;
        private int state;
        /**
         * Boxed Double, so it can be null; assigning an unset getPlus_price() to a double throws
         * NullPointerException.
         */
        private Double plus_price;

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

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<?> getGoods_props() {
            return goods_props;
        }

        public void setGoods_props(List<?> goods_props) {
            this.goods_props = goods_props;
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

        public String getCategory_parent_name() {
            return category_parent_name;
        }

        public void setCategory_parent_name(String category_parent_name) {
            this.category_parent_name = category_parent_name;
        }

        public int getCategory_parent_id() {
            return category_parent_id;
        }

        public void setCategory_parent_id(int category_parent_id) {
            this.category_parent_id = category_parent_id;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getIs_requre() {
            return is_requre;
        }

        public void setIs_requre(int is_requre) {
            this.is_requre = is_requre;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAdd_price() {
            return add_price;
        }

        public void setAdd_price(String add_price) {
            this.add_price = add_price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Double getPlus_price() {
            return plus_price;
        }

        public void setPlus_price(Double plus_price) {
            this.plus_price = plus_price;
        }
    }
}
