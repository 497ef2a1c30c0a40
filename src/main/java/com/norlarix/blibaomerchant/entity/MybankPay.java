/*
 * Wraps a payment response: an outer msg, resultCode and success flag, plus a nested ResultBean
 * with the trade details. Amounts in ResultBean are ints, while identifiers, the pay model and the
 * payment time are strings. Nothing here converts, sums or checks these values. ResultBean is a
 * static nested class, so it can be created on its own.
 */
package com.norlarix.blibaomerchant.entity;

public class MybankPay {

    private String msg;
    /**
     * result stays null until set, so reading trade details through getResult() needs a null check
     * first.
     */
    private ResultBean result;
    private String resultCode;
    /**
     * success is a primitive boolean, so an unset response reads as false.
     */
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every amount is an int that defaults to 0, so 0 may mean either a zero amount or an absent
     * one, and an amount with a fractional part cannot be stored.
     */
    public static class ResultBean {

        private int buyerPayAmount;
        private int discountableAmount;
        /**
         * gmtPayment is kept as raw text; no date parsing or time-zone handling happens here.
         */
        private String gmtPayment;
        private String orderNum;
        private String payModel;
        private int payPlatformPromotionAmount;
        private int receiptAmount;
        private int shopPromotionAmount;
        /**
         * totalAmount is stored independently of the discountable and undiscountable amounts, and
         * no relation between them is checked.
         */
        private int totalAmount;
        private String tradeNo;
        private int undiscountableAmount;

        public int getBuyerPayAmount() {
            return buyerPayAmount;
        }

        public void setBuyerPayAmount(int buyerPayAmount) {
            this.buyerPayAmount = buyerPayAmount;
        }

        public int getDiscountableAmount() {
            return discountableAmount;
        }

        public void setDiscountableAmount(int discountableAmount) {
            this.discountableAmount = discountableAmount;
        }

        public String getGmtPayment() {
            return gmtPayment;
        }

        public void setGmtPayment(String gmtPayment) {
            this.gmtPayment = gmtPayment;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public int getPayPlatformPromotionAmount() {
            return payPlatformPromotionAmount;
        }

        public void setPayPlatformPromotionAmount(int payPlatformPromotionAmount) {
            this.payPlatformPromotionAmount = payPlatformPromotionAmount;
        }

        public int getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(int receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public int getShopPromotionAmount() {
            return shopPromotionAmount;
        }

        public void setShopPromotionAmount(int shopPromotionAmount) {
            this.shopPromotionAmount = shopPromotionAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public int getUndiscountableAmount() {
            return undiscountableAmount;
        }

        public void setUndiscountableAmount(int undiscountableAmount) {
            this.undiscountableAmount = undiscountableAmount;
        }
    }
}
