/*
 * Carries a success flag, a message and a result object that holds a list of named rows and one
 * SalesBean object. Each row has a name, counts and moneys, plus countsPro and moneyPro. The
 * SalesBean has product and catory counts and money. All figures are Strings, and every nested
 * type is Serializable. Accessors just store and return, so nothing here relates the rows to the
 * SalesBean.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class SellReportInfo implements Serializable {
    /**
     * False by default, so a response that never set it reads as failed.
     */
    private boolean success;
    private ResultBean result;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultBean implements Serializable {
        /**
         * Null until set. Check it, and result itself, before iterating.
         */
        private List<ListBean> list;
        private SellReportInfo.ResultBean.SalesBean sales;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public SellReportInfo.ResultBean.SalesBean getSales() {
            return sales;
        }

        public void setSales(SellReportInfo.ResultBean.SalesBean sales) {
            this.sales = sales;
        }

        public static class ListBean implements Serializable {
            /**
             * All five values are text, so numeric work needs parsing; as strings, "100" orders
             * before "20".
             */
            private String counts;
            private String moneyPro;
            private String name;
            private String countsPro;
            private String moneys;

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

            public String getMoneys() {
                return moneys;
            }

            public void setMoneys(String moneys) {
                this.moneys = moneys;
            }
        }

        /**
         * Shares the productCounts and productMoney names with SellAndDiscountCouponInfo's
         * SalesBean, but it is a separate class, so one cannot be assigned to the other.
         */
        public static class SalesBean implements Serializable {
            private String productCounts;
            private String productMoney;
            /**
             * Field and accessor names spell catory as written. Renaming the field changes the
             * getter and setter names that callers use.
             */
            private String catoryCounts;
            private String catoryMoney;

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

            public String getCatoryCounts() {
                return catoryCounts;
            }

            public void setCatoryCounts(String catoryCounts) {
                this.catoryCounts = catoryCounts;
            }

            public String getCatoryMoney() {
                return catoryMoney;
            }

            public void setCatoryMoney(String catoryMoney) {
                this.catoryMoney = catoryMoney;
            }
        }
    }
}
