/*
 * Wraps a response with a numeric code, a success flag, a message and one DataBean describing an
 * order: buyer and shopper nicks, date, pay mode, original price, discounts, receipt amount and
 * user payment. Members are plain accessors, so the class stores values as given and derives none.
 */
package com.norlarix.blibaomerchant.entity.main;

public class MainNewOrder {

    /**
     * code and success are independent fields; nothing here keeps one consistent with the other.
     */
    private int code;
    /**
     * Null until set, so callers must check it before reading order details.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String buyerNick;
        /**
         * A long with no unit fixed here; whichever epoch unit the producer used is passed through
         * unchanged.
         */
        private long orderDate;
        private double originalPrice;
        /**
         * payModel and payModelDscript are set separately, and nothing keeps the code matching its
         * text.
         */
        private int payModel;
        private String payModelDscript;
        /**
         * Money fields are doubles and unrelated by code: with originalPrice 100, platformDiscount
         * 10 and shopperDiscount 5, receiptAmount and userPay are whatever was set, not a computed
         * 85, so edits to one figure must update the others explicitly.
         */
        private double platformDiscount;
        private double receiptAmount;
        private double shopperDiscount;
        private String shopperNick;
        private double userPay;

        public String getBuyerNick() {
            return buyerNick;
        }

        public void setBuyerNick(String buyerNick) {
            this.buyerNick = buyerNick;
        }

        public long getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(long orderDate) {
            this.orderDate = orderDate;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public String getPayModelDscript() {
            return payModelDscript;
        }

        public void setPayModelDscript(String payModelDscript) {
            this.payModelDscript = payModelDscript;
        }

        public double getPlatformDiscount() {
            return platformDiscount;
        }

        public void setPlatformDiscount(double platformDiscount) {
            this.platformDiscount = platformDiscount;
        }

        public double getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(double receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public double getShopperDiscount() {
            return shopperDiscount;
        }

        public void setShopperDiscount(double shopperDiscount) {
            this.shopperDiscount = shopperDiscount;
        }

        public String getShopperNick() {
            return shopperNick;
        }

        public void setShopperNick(String shopperNick) {
            this.shopperNick = shopperNick;
        }

        public double getUserPay() {
            return userPay;
        }

        public void setUserPay(double userPay) {
            this.userPay = userPay;
        }
    }
}
