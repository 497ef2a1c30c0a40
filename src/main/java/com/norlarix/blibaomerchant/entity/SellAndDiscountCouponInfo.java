/*
 * Groups four lists of report rows under one data object. The rows are sales rows with product
 * count and money, rows with a send number, rows with a verify number, and rows with an order
 * number and total price. The outer object holds only data, so it carries no success flag or
 * message of its own. Every row value is a String, and every nested type implements Serializable,
 * so the whole tree serializes together.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class SellAndDiscountCouponInfo implements Serializable {
    /**
     * Null until set. Each list inside it may also be null on its own, so each needs its own
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Declared with fully qualified nested names, which refer to the same classes as the
         * simple names below.
         */
        private List<SellAndDiscountCouponInfo.DataBean.SalesBean> sales;
        private List<SellAndDiscountCouponInfo.DataBean.SendDiscountBean> sendDiscount;
        private List<SellAndDiscountCouponInfo.DataBean.VerifyDiscountBean> verifyDiscount;
        private List<SellAndDiscountCouponInfo.DataBean.SendDiscountDataBean> sendDiscountData;

        public List<SellAndDiscountCouponInfo.DataBean.SalesBean> getSales() {
            return sales;
        }

        public void setSales(List<SellAndDiscountCouponInfo.DataBean.SalesBean> sales) {
            this.sales = sales;
        }

        public List<SellAndDiscountCouponInfo.DataBean.SendDiscountBean> getSendDiscount() {
            return sendDiscount;
        }

        public void setSendDiscount(List<SellAndDiscountCouponInfo.DataBean.SendDiscountBean> sendDiscount) {
            this.sendDiscount = sendDiscount;
        }

        public List<SellAndDiscountCouponInfo.DataBean.VerifyDiscountBean> getVerifyDiscount() {
            return verifyDiscount;
        }

        public void setVerifyDiscount(List<SellAndDiscountCouponInfo.DataBean.VerifyDiscountBean> verifyDiscount) {
            this.verifyDiscount = verifyDiscount;
        }

        public List<SellAndDiscountCouponInfo.DataBean.SendDiscountDataBean> getSendDiscountData() {
            return sendDiscountData;
        }

        public void setSendDiscountData(List<SellAndDiscountCouponInfo.DataBean.SendDiscountDataBean> sendDiscountData) {
            this.sendDiscountData = sendDiscountData;
        }

        public static class SalesBean implements Serializable {
            /**
             * Counts and money are text, so "10" sorts before "9", and adding them as strings
             * concatenates, with "1" + "2" giving "12". Parse them first.
             */
            private String productCounts;
            private String productMoney;

            public String getProductCounts() {
                return productCounts;
            }

            public void setProductCounts(String productCounts) {
                this.productCounts = productCounts;
            }

            public String getProductMoney() {
                return productMoney;
            }

            public void setProductMoney(String productMoney) {
                this.productMoney = productMoney;
            }
        }

        /**
         * Holds only sendNum, kept as text like every other value in this data.
         */
        public static class SendDiscountBean implements Serializable {
            private String sendNum;

            public String getSendNum() {
                return sendNum;
            }

            public void setSendNum(String sendNum) {
                this.sendNum = sendNum;
            }
        }

        public static class SendDiscountDataBean implements Serializable {
            /**
             * Same rule as above: parse orderNum and totalPrice before any arithmetic or numeric
             * ordering.
             */
            private String orderNum;
            private String totalPrice;

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }
        }

        /**
         * Holds only verifyNum. The four list element types share no base class, so each needs its
         * own handling.
         */
        public static class VerifyDiscountBean implements Serializable {
            private String verifyNum;

            public String getVerifyNum() {
                return verifyNum;
            }

            public void setVerifyNum(String verifyNum) {
                this.verifyNum = verifyNum;
            }
        }
    }
}
