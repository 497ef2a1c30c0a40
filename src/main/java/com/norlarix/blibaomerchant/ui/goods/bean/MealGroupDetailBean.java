/*
 * Serializable holder for a meal's groups. suit_group_list holds SuitGroupListBean entries, each
 * with a name, sort, state, start and end numbers, goods count, id and a list of
 * RelSuitGroupGoodsListBean goods. All three levels only store values: lists come back as the same
 * objects that were set, and every field reads 0, 0.0 or null until set.
 */
package com.norlarix.blibaomerchant.ui.goods.bean;

import java.io.Serializable;
import java.util.List;

public class MealGroupDetailBean implements Serializable {
    /**
     * Null until set; the outer class has no other field.
     */
    private List<MealGroupDetailBean.SuitGroupListBean> suit_group_list;

    public List<MealGroupDetailBean.SuitGroupListBean> getSuit_group_list() {
        return suit_group_list;
    }

    public void setSuit_group_list(List<MealGroupDetailBean.SuitGroupListBean> suit_group_list) {
        this.suit_group_list = suit_group_list;
    }

    /**
     * Holds the same group-level values as GroupChooseBeaan, except that the identifier is id
     * rather than id_zu, there is no index, and the goods list is rel_suit_group_goods_list
     * instead of suit_group_goods.
     */
    public static class SuitGroupListBean implements Serializable {
        private String name;
        /**
         * sort is a String at this level and an int on each goods entry.
         */
        private String sort;
        private int state;
        /**
         * start_number and end_number are stored as given; nothing here checks their order or
         * compares them with goods_count.
         */
        private int start_number;
        private int end_number;
        /**
         * goods_count is a separate value, not derived from the size of rel_suit_group_goods_list,
         * so the two can differ.
         */
        private int goods_count;
        private int id;
        private List<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> rel_suit_group_goods_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> getRel_suit_group_goods_list() {
            return rel_suit_group_goods_list;
        }

        public void setRel_suit_group_goods_list(List<MealGroupDetailBean.SuitGroupListBean.RelSuitGroupGoodsListBean> rel_suit_group_goods_list) {
            this.rel_suit_group_goods_list = rel_suit_group_goods_list;
        }

        /**
         * One goods entry of a group. It has the same fields as
         * GroupChooseBeaan.SuitGroupGoodsBean except category_name, parent_category_name and
         * state, and it does not implement PropertiesBean.
         */
        public static class RelSuitGroupGoodsListBean implements Serializable {
            private int goods_id;
            private String goods_name;
            private int size_id;
            private String size_type;
            /**
             * price and plus_price are primitive doubles that read 0.0 when unset, and add_price
             * is a String, so add_price needs parsing before any arithmetic with them.
             */
            private double price;
            private String add_price;
            private double plus_price;
            private int goods_num;
            private int sort;
            /**
             * is_check and is_requre are ints rather than booleans, and their values are not
             * checked here.
             */
            private int is_check;
            private int is_requre;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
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

            public double getPlus_price() {
                return plus_price;
            }

            public void setPlus_price(double plus_price) {
                this.plus_price = plus_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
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
        }
    }
}
