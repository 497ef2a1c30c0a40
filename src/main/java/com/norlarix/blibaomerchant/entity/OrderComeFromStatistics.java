/*
 * Carries order statistics grouped by source: a success flag and msg wrap a DataBean that holds
 * one DatasBean row per source and a TotalBean of overall figures. The types only store values,
 * and no proportion or total is computed or checked against the rows here. Row figures and total
 * figures use different types, so comparing a sum of rows with the total needs parsing.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class OrderComeFromStatistics implements Serializable {
    private boolean success;
    private String msg;
    /**
     * data is null until setData is called, and getData().getDatas() throws NullPointerException
     * if either level is missing.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Rows stay in the order they were set. The list reference is stored and returned as is,
         * not copied.
         */
        private List<DatasBean> datas;
        private TotalBean total;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        /**
         * One source's figures: its name, plus order_count and total_money as numbers. The two
         * proportion values are strings that nothing here derives from the counts or money.
         */
        public static class DatasBean implements Serializable {
            private String outSupportName;
            private String moneyProportion;
            private double total_money;
            private String countProportion;
            private int order_count;

            public String getOutSupportName() {
                return outSupportName;
            }

            public void setOutSupportName(String outSupportName) {
                this.outSupportName = outSupportName;
            }

            public String getMoneyProportion() {
                return moneyProportion;
            }

            public void setMoneyProportion(String moneyProportion) {
                this.moneyProportion = moneyProportion;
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

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }
        }

        /**
         * The overall figures are strings, unlike the numeric per-row fields. For example, rows
         * with total_money 30.0 and 20.5 sum to 50.5, which can be compared with a total_money of
         * "50.5" only after Double.parseDouble.
         */
        public static class TotalBean implements Serializable {
            private String total_count;
            private String total_money;

            public String getTotal_count() {
                return total_count;
            }

            public void setTotal_count(String total_count) {
                this.total_count = total_count;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }
    }
}
