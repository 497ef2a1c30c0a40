/*
 * Models a takeout statistics report deserialized with fastjson: a list of per-entry rows and one
 * summary object. Amounts are double primitives, so keys missing from the JSON read as 0.0 rather
 * than null, and the getters return them unchanged. @JSONField names bind snake_case keys, so
 * changing an annotation string changes which JSON key fills the field.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TakeoutStatistics {

    /**
     * Null when the JSON has no datas array, since no empty list is supplied.
     */
    private List<DatasBean> datas;
    private TotalBean total;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One row of the report. shopperId and count have no annotation, so they bind under their own
     * property names.
     */
    public static class DatasBean {

        private String shopperId;
        /**
         * An int, so a missing key reads as 0.
         */
        private int count;
        @JSONField(name ="original_price")
        private double originalPrice;
        @JSONField(name ="total_pay")
        private double totalPay;
        @JSONField(name ="user_payment")
        private double userPayment;
        /**
         * This key keeps a mixed-case segment, unlike the all-lowercase keys around it, so the
         * annotation string has to stay exactly in step with the JSON key.
         */
        @JSONField(name ="payPlatform_promotion_fee")
        private double payPlatformPromotionFee;
        @JSONField(name ="third_promotion_fee")
        private double thirdPromotionFee;
        /**
         * A String, so it stays null when absent, unlike the numeric fields.
         */
        @JSONField(name ="out_support_id")
        private String outSupportId;


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOutSupportId() {
            return outSupportId;
        }

        public void setOutSupportId(String outSupportId) {
            this.outSupportId = outSupportId;
        }

        public double getPayPlatformPromotionFee() {
            return payPlatformPromotionFee;
        }

        public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
            this.payPlatformPromotionFee = payPlatformPromotionFee;
        }

        public String getShopperId() {
            return shopperId;
        }

        public void setShopperId(String shopperId) {
            this.shopperId = shopperId;
        }

        public double getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public void setThirdPromotionFee(double thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }

        public double getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(double totalPay) {
            this.totalPay = totalPay;
        }

        public double getUserPayment() {
            return userPayment;
        }

        public void setUserPayment(double userPayment) {
            this.userPayment = userPayment;
        }
    }

    /**
     * Summary totals for the report. Each is a double, unlike TimeStatistics' TotalBean, which
     * holds the same keys as Strings, so values here can be used in arithmetic directly.
     */
    public static class TotalBean {
        /**
         * total_money : 705.26
         * total_original_price : 857
         * total_refund_money : 0
         * total_revenue : 705.26
         */

        @JSONField(name ="total_money")
        private double totalMoney;
        @JSONField(name ="total_original_price")
        private double totalOriginalPrice;
        @JSONField(name ="total_refund_money")
        private double totalRefundMoney;
        @JSONField(name ="total_revenue")
        private double totalRevenue;

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getTotalOriginalPrice() {
            return totalOriginalPrice;
        }

        public void setTotalOriginalPrice(double totalOriginalPrice) {
            this.totalOriginalPrice = totalOriginalPrice;
        }

        public double getTotalRefundMoney() {
            return totalRefundMoney;
        }

        public void setTotalRefundMoney(double totalRefundMoney) {
            this.totalRefundMoney = totalRefundMoney;
        }

        public double getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(double totalRevenue) {
            this.totalRevenue = totalRevenue;
        }
    }
}
