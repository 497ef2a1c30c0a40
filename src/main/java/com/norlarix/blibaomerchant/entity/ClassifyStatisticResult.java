/*
 * Serializable category statistics result: a list of per-category rows, each with a buy count,
 * price and proportion as doubles, plus a total that holds one money value.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ClassifyStatisticResult implements Serializable {
    /**
     * The row list and the total are separate fields, so nothing here checks that the row prices
     * add up to total_money.
     */
    private List<ClassifyStatisticResult.DatasBean> datas;
    private TotalBean total;

    public List<ClassifyStatisticResult.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ClassifyStatisticResult.DatasBean> datas) {
        this.datas = datas;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public static class DatasBean implements Serializable {
        /**
         * The count is a double, so a count of 3 reads back as 3.0 and needs a cast for integer
         * use.
         */
        private double buyCount;
        private String categoryName;
        /**
         * The proportion is a double with no range check. Whether a quarter is stored as 0.25 or
         * 25 is not fixed by this class.
         */
        private double proportion;
        private double buyPrice;

        public double getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(double buyCount) {
            this.buyCount = buyCount;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public double getProportion() {
            return proportion;
        }

        public void setProportion(double proportion) {
            this.proportion = proportion;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }
    }

    public static class TotalBean implements Serializable {
        private double total_money;

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }
    }
}
