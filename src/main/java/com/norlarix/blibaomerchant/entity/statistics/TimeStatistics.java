/*
 * Models a time-based statistics report: raw string rows, per-slot SlotStatistic entries, an order
 * total and a summary object. fastjson fills all of them, and they are read back through plain
 * accessors with no computation.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TimeStatistics {
    /**
     * Each inner list is one row of strings. No column order is defined in this class, so callers
     * must know the layout and parse numbers themselves.
     */
    private List<List<String>> datas;
    private TotalBean total;
    /**
     * Null when absent; each element is one slot row.
     */
    private List<SlotStatistic> slotStatistics;
    /**
     * An int, so a missing key reads as 0.
     */
    private int totalOrderNum;


    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<List<String>> getDatas() {
        return datas;
    }

    public void setDatas(List<List<String>> datas) {
        this.datas = datas;
    }

    public List<SlotStatistic> getSlotStatistics() {
        return slotStatistics;
    }

    public void setSlotStatistics(List<SlotStatistic> slotStatistics) {
        this.slotStatistics = slotStatistics;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    /**
     * Uses the same four JSON keys as TakeoutStatistics' TotalBean but keeps them as Strings.
     * Values stay as received text, are null when absent, and must be parsed before arithmetic.
     */
    public static class TotalBean {
        /**
         * total_money : 705.26
         * total_original_price : 857
         * total_refund_money : 0
         * total_revenue : 705.26
         */
        @JSONField(name ="total_money")
        private String totalMoney;
        @JSONField(name ="total_original_price")
        private String totalOriginalPrice;
        @JSONField(name ="total_refund_money")
        private String totalRefundMoney;
        @JSONField(name ="total_revenue")
        private String totalRevenue;


        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTotalOriginalPrice() {
            return totalOriginalPrice;
        }

        public void setTotalOriginalPrice(String totalOriginalPrice) {
            this.totalOriginalPrice = totalOriginalPrice;
        }

        public String getTotalRefundMoney() {
            return totalRefundMoney;
        }

        public void setTotalRefundMoney(String totalRefundMoney) {
            this.totalRefundMoney = totalRefundMoney;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(String totalRevenue) {
            this.totalRevenue = totalRevenue;
        }
    }
}
