/*
 * Models a sales report deserialized with fastjson: a list of per-goods rows plus one summary
 * object. Both nested beans are plain holders with no logic beyond their accessors, and nothing
 * here computes or checks a value. Each @JSONField name ties a snake_case JSON key to a camelCase
 * field, so renaming a field is harmless but changing an annotation string changes which key fills
 * it.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SalesStatistics {

    /**
     * Left null when the JSON has no datas key, since no empty list is substituted, so code that
     * iterates it needs a null check.
     */
    private List<DatasBean> datas;
    /**
     * Null when the JSON lacks a total object.
     */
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
     * One goods line of the report. Its numeric fields are primitives, so a key missing from the
     * JSON leaves them at 0 rather than null.
     */
    public static class DatasBean {

        @JSONField(name = "goods_id")
        private int goodsId;
        @JSONField(name = "goods_name")
        private String goodsName;
        @JSONField(name = "size_type")
        private String sizeType;
        @JSONField(name = "buy_price")
        private double buyPrice;
        /**
         * Held as a double like the price, so a fractional count such as 1.5 binds without
         * truncation.
         */
        @JSONField(name = "buy_count")
        private double buyCount;
        private double amountProportion;
        private double quantityProportion;

        @JSONField(name = "total_refund_money")
        private double totalRefundMoney;

        public double getAmountProportion() {
            return amountProportion;
        }

        public void setAmountProportion(double amountProportion) {
            this.amountProportion = amountProportion;
        }

        public double getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(double buyCount) {
            this.buyCount = buyCount;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getQuantityProportion() {
            return quantityProportion;
        }

        public void setQuantityProportion(double quantityProportion) {
            this.quantityProportion = quantityProportion;
        }

        public String getSizeType() {
            return sizeType;
        }

        public void setSizeType(String sizeType) {
            this.sizeType = sizeType;
        }

        public double getTotalRefundMoney() {
            return totalRefundMoney;
        }

        public void setTotalRefundMoney(double totalRefundMoney) {
            this.totalRefundMoney = totalRefundMoney;
        }
    }

    /**
     * Report-wide summary. Its total_refund_money key is the same key used per row, but each
     * object binds its own copy and nothing here sums the rows into it.
     */
    public static class TotalBean {

        /**
         * totalCount and totalPrices carry no annotation either, so they follow the property name
         * instead of a snake_case key.
         */
        private int totalCount;
        @JSONField(name = "total_money")
        private double totalMoney;
        /**
         * Held as a String while the other totals are double, so a caller must parse it before
         * arithmetic, and it is null rather than 0 when absent.
         */
        @JSONField(name = "total_preferential_amount")
        private String totalPreferentialAmount;
        private double totalPrices;

        @JSONField(name = "total_refund_money")
        private double totalRefundMoney;
        @JSONField(name = "total_revenue")
        private double totalRevenue;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getTotalPrices() {
            return totalPrices;
        }

        public void setTotalPrices(double totalPrices) {
            this.totalPrices = totalPrices;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTotalPreferentialAmount() {
            return totalPreferentialAmount;
        }

        public void setTotalPreferentialAmount(String totalPreferentialAmount) {
            this.totalPreferentialAmount = totalPreferentialAmount;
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
