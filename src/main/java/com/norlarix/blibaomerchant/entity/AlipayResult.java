/*
 * Holds a payment answer: a result code as text and a result block. The block carries received and
 * paid amounts, promotion amounts, trade number, payment time, an error description and a goods
 * discount detail. It is a plain Serializable bean with no checks; unset text stays null and unset
 * amounts stay 0.0.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class AlipayResult implements Serializable {
    /**
     * A String kept apart from result, which may itself be null when no result block is set.
     */
    private String resultCode;
    private AlipayResult.ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public AlipayResult.ResultBean getResult() {
        return result;
    }

    public void setResult(AlipayResult.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        /**
         * The received and paid amounts are doubles, while the promotion amounts below stay as
         * strings holding whatever text they were given.
         */
        private double receiptAmount;
        private double buyerPayAmount;
        private String payPlatformPromotionAmount;
        private String shopPromotionAmount;
        private String tradeNo;
        /**
         * Payment time is kept as text, not parsed into a date.
         */
        private String gmtPayment;
        /**
         * Only this result block carries an error description; AlipayResultV2's has none.
         */
        private String detailErrorDes;
        /**
         * The discount detail is one String, not a list.
         */
        private String discountGoodsDetail;

        public double getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(double receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public double getBuyerPayAmount() {
            return buyerPayAmount;
        }

        public void setBuyerPayAmount(double buyerPayAmount) {
            this.buyerPayAmount = buyerPayAmount;
        }

        public String getPayPlatformPromotionAmount() {
            return payPlatformPromotionAmount;
        }

        public void setPayPlatformPromotionAmount(String payPlatformPromotionAmount) {
            this.payPlatformPromotionAmount = payPlatformPromotionAmount;
        }

        public String getShopPromotionAmount() {
            return shopPromotionAmount;
        }

        public void setShopPromotionAmount(String shopPromotionAmount) {
            this.shopPromotionAmount = shopPromotionAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getGmtPayment() {
            return gmtPayment;
        }

        public void setGmtPayment(String gmtPayment) {
            this.gmtPayment = gmtPayment;
        }

        public String getDetailErrorDes() {
            return detailErrorDes;
        }

        public void setDetailErrorDes(String detailErrorDes) {
            this.detailErrorDes = detailErrorDes;
        }

        public String getDiscountGoodsDetail() {
            return discountGoodsDetail;
        }

        public void setDiscountGoodsDetail(String discountGoodsDetail) {
            this.discountGoodsDetail = discountGoodsDetail;
        }
    }
}
