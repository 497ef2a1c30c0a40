/*
 * Holds a sales report result in three levels: the outer success flag and message, a DataBean with
 * a list of rows, and one SalesBean of totals. Every figure, counts and money and the Pro fields
 * alike, is a String, so no arithmetic or formatting happens here and callers must parse values
 * before computing with them. All nested beans are static and Serializable, which lets Java
 * serialization walk the whole tree from the outer object.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MemberSellReportInfo implements Serializable {
    private boolean success;
    private String msg;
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
         * Uses the fully qualified java.util.List because this file imports no List; each element
         * is one ListBean row.
         */
        private java.util.List<ListBean> list;
        private SalesBean sales;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public void setList(java.util.List<ListBean> list) {
            this.list = list;
        }

        public SalesBean getSales() {
            return sales;
        }

        public void setSales(SalesBean sales) {
            this.sales = sales;
        }

        public static class ListBean implements Serializable {
            private String name;
            /**
             * countsPro sits beside counts and moneyPro beside moneys; all four keep the text as
             * received, so a value such as 12.5 stays the string 12.5 until a caller parses it.
             */
            private String countsPro;
            private String counts;
            private String moneyPro;
            private String moneys;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCountsPro() {
                return countsPro;
            }

            public void setCountsPro(String countsPro) {
                this.countsPro = countsPro;
            }

            public String getCounts() {
                return counts;
            }

            public void setCounts(String counts) {
                this.counts = counts;
            }

            public String getMoneyPro() {
                return moneyPro;
            }

            public void setMoneyPro(String moneyPro) {
                this.moneyPro = moneyPro;
            }

            public String getMoneys() {
                return moneys;
            }

            public void setMoneys(String moneys) {
                this.moneys = moneys;
            }
        }

        /**
         * Holds the report totals, productCounts and productMoney, as Strings like the rows;
         * nothing here checks that they match the sum of the list rows.
         */
        public static class SalesBean implements Serializable {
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
    }
}
