/*
 * Holds a report split by outside provider, made of a TotalBean with order count, money and
 * revenue and a list of DatasBean rows. Each row has a provider id and name, an order count,
 * money, and its share of count and of money. The class only stores values and computes no shares
 * or totals.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import java.util.List;

public class OutSupportStatistics {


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

    private TotalBean total;
    private List<DatasBean> datas;

    public static class TotalBean {

        private int total_count;
        private double total_money;
        /**
         * total_revenue is a double here, while ItemStatistics.TotalBean holds a field of the same
         * name as a String.
         */
        private double total_revenue;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public double getTotal_revenue() {
            return total_revenue;
        }

        public void setTotal_revenue(double total_revenue) {
            this.total_revenue = total_revenue;
        }
    }

    public static class DatasBean {

        /**
         * Fields are declared between accessors, but order has no effect on binding. Keys follow
         * accessor names such as outSupportId and order_count.
         */
        private int outSupportId;

        public int getOutSupportId() {
            return outSupportId;
        }

        public void setOutSupportId(int outSupportId) {
            this.outSupportId = outSupportId;
        }

        private String outSupportName;
        private int order_count;

        public String getOutSupportName() {
            return outSupportName;
        }

        public void setOutSupportName(String outSupportName) {
            this.outSupportName = outSupportName;
        }

        private double total_money;
        /**
         * Both proportions are Strings kept exactly as the source formats them. Callers must parse
         * them before any arithmetic and handle null.
         */
        private String countProportion;
        private String moneyProportion;


        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public String getCountProportion() {
            return countProportion;
        }

        public void setCountProportion(String countProportion) {
            this.countProportion = countProportion;
        }

        public String getMoneyProportion() {
            return moneyProportion;
        }

        public void setMoneyProportion(String moneyProportion) {
            this.moneyProportion = moneyProportion;
        }
    }
}
