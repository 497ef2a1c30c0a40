/*
 * Holds a per-goods sales report made of a TotalBean with report-wide sums and a list of DatasBean
 * rows, one per goods entry. Each row has count, price, refund and share figures. No field is
 * annotated, so a JSON mapper binding through the accessors sees keys that mix camelCase
 * (totalCount, quantityProportion) and snake_case (total_money, goods_name). Nothing here computes
 * or checks values.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import java.util.List;

public class ItemStatistics {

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
     * Both fields stay null until set or parsed, and a missing key leaves them null.
     */
    private TotalBean total;
    private List<DatasBean> datas;

    public static class TotalBean {

        /**
         * totalCount and totalPrices sit beside the snake_case totals below. The class keeps all
         * of them independent and links no pair.
         */
        private int totalCount;
        private double totalPrices;

        /**
         * total_preferential_amount and total_revenue are Strings while total_money and
         * total_refund_money are double. Callers must parse the two text amounts themselves and
         * handle null or non-numeric text.
         */
        private double total_money;
        private String total_preferential_amount;
        private double total_refund_money;
        private String total_revenue;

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

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public String getTotal_preferential_amount() {
            return total_preferential_amount;
        }

        public void setTotal_preferential_amount(String total_preferential_amount) {
            this.total_preferential_amount = total_preferential_amount;
        }

        public double getTotal_refund_money() {
            return total_refund_money;
        }

        public void setTotal_refund_money(double total_refund_money) {
            this.total_refund_money = total_refund_money;
        }

        public String getTotal_revenue() {
            return total_revenue;
        }

        public void setTotal_revenue(String total_revenue) {
            this.total_revenue = total_revenue;
        }
    }

    public static class DatasBean {

        /**
         * Each row's buy_count, buy_price and total_refund_money are stored as given. Nothing here
         * checks that the rows add up to TotalBean.
         */
        private int buy_count;
        private double buy_price;
        private String goods_name;
        private String size_type;
        private double total_refund_money;
        private int goods_id;
        /**
         * quantityProportion and amountProportion are doubles stored as received.
         * OutSupportStatistics keeps its proportions as Strings, so the two reports need different
         * handling before display.
         */
        private double quantityProportion;
        private double amountProportion;

        public double getAmountProportion() {
            return amountProportion;
        }

        public void setAmountProportion(double amountProportion) {
            this.amountProportion = amountProportion;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public double getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(double buy_price) {
            this.buy_price = buy_price;
        }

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

        public double getQuantityProportion() {
            return quantityProportion;
        }

        public void setQuantityProportion(double quantityProportion) {
            this.quantityProportion = quantityProportion;
        }

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }

        public double getTotal_refund_money() {
            return total_refund_money;
        }

        public void setTotal_refund_money(double total_refund_money) {
            this.total_refund_money = total_refund_money;
        }
    }
}
