/*
 * Serializable grouping of goods by category. Each DataBean names a category and lists the goods
 * in it, and each good carries a name, image path, rent amount, rent unit, deposit and rent info
 * as strings. The outer class has no fields of its own and only encloses the nested types.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class BorrowRecordGoodsInfo implements Serializable {
    /**
     * One category group. goodsList is null on a fresh instance, so check for null before
     * iterating.
     */
    public static class DataBean implements Serializable {
        private List<BorrowRecordGoodsInfo.DataBean.GoodsListBean> goodsList;
        private String categoryName;

        public List<BorrowRecordGoodsInfo.DataBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<BorrowRecordGoodsInfo.DataBean.GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Every field is a string. rent_amount and deposit_amount need converting, for example
         * "3.00" to a BigDecimal, before any sum, and a null value makes that conversion throw.
         */
        public static class GoodsListBean implements Serializable {
            private String goods_name;
            private String goods_path;
            private String rent_amount;
            private String rent_unit;
            private String deposit_amount;
            private String rent_info;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_path() {
                return goods_path;
            }

            public void setGoods_path(String goods_path) {
                this.goods_path = goods_path;
            }

            public String getRent_amount() {
                return rent_amount;
            }

            public void setRent_amount(String rent_amount) {
                this.rent_amount = rent_amount;
            }

            public String getRent_unit() {
                return rent_unit;
            }

            public void setRent_unit(String rent_unit) {
                this.rent_unit = rent_unit;
            }

            public String getDeposit_amount() {
                return deposit_amount;
            }

            public void setDeposit_amount(String deposit_amount) {
                this.deposit_amount = deposit_amount;
            }

            public String getRent_info() {
                return rent_info;
            }

            public void setRent_info(String rent_info) {
                this.rent_info = rent_info;
            }
        }
    }
}
