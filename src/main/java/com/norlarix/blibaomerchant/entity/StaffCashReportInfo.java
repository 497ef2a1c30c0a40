/*
 * Holds a revenue report: a list of rows (ListInfo), a list of name and value pairs
 * (PayModelsInfo), overall amount and count totals, and two rate figures. Both nested classes are
 * static, so rows can be built and filled without an outer report and then attached through
 * setList and setPayModels. toString relies on each list's own toString: ListInfo rows print their
 * fields, while PayModelsInfo entries, which define no toString, print as class name and hash
 * code.
 */
package com.norlarix.blibaomerchant.entity;

import com.norlarix.blibaomerchant.utils.FormatUtils;

import java.util.List;

/**
 * 营收报表数据实体
 */
public class StaffCashReportInfo {

    /**
     * Both lists stay null until they are set, and toString then prints null for them.
     */
    private List<ListInfo> list;
    private List<PayModelsInfo> payModels;

    /**
     * This method reads fields that are declared below it, which Java allows for instance fields,
     * and a null list prints as the word null.
     */
    @Override
    public String toString() {
        return "StaffCashReportInfo{" +
                "list=" + list +
                ", payModels=" + payModels +
                ", totalPrice=" + totalPrice +
                ", totalCounts=" + totalCounts +
                ", totalPriceRate=" + totalPriceRate +
                ", totalCountsRate=" + totalCountsRate +
                '}';
    }

    private double totalPrice;//总金额
    /**
     * The count is an int, so a total above Integer.MAX_VALUE wraps around to a negative number.
     */
    private int totalCounts;//总次数
    private double totalPriceRate;
    /**
     * Unset double fields start at 0.0, so an empty report shows zero totals and zero rates, not
     * missing values.
     */
    private double totalCountsRate;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        FormatUtils.formatDoubleFromString(totalPrice+"");
        this.totalPrice = totalPrice;
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public double getTotalPriceRate() {
        return totalPriceRate;
    }

    public void setTotalPriceRate(double totalPriceRate) {
        FormatUtils.formatDoubleFromString(totalPriceRate+"");
        this.totalPriceRate = totalPriceRate;
    }

    public double getTotalCountsRate() {
        return totalCountsRate;
    }

    public void setTotalCountsRate(double totalCountsRate) {
        FormatUtils.formatDoubleFromString(totalPriceRate+"");
        this.totalCountsRate = totalCountsRate;
    }



    public List<ListInfo> getList() {
        return list;
    }

    public void setList(List<ListInfo> list) {
        this.list = list;
    }

    public List<PayModelsInfo> getPayModels() {
        return payModels;
    }

    public void setPayModels(List<PayModelsInfo> payModels) {
        this.payModels = payModels;
    }

    /**
     * Pairs a display name with an integer value. Because the class has no toString, the report's
     * toString shows each entry as class name and hash code.
     */
    public static  class PayModelsInfo {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * One report row: a count and an amount, a matching old_ count and amount, and a payment model
     * code with its name. Each value starts at zero or null until it is set.
     */
    public static   class ListInfo {

        private int counts;
        private double totalPrice;
        private int old_counts;
        private double old_totalPrice;
        /**
         * A numeric payment model code carried next to its display text payModelName. Setting one
         * does not update the other.
         */
        private int payModel;
        private String payModelName;

        /**
         * Prints all six row fields. This is the text that appears for each row inside the outer
         * report's toString.
         */
        @Override
        public String toString() {
            return "ListInfo{" +
                    "counts=" + counts +
                    ", totalPrice=" + totalPrice +
                    ", old_counts=" + old_counts +
                    ", old_totalPrice=" + old_totalPrice +
                    ", payModel=" + payModel +
                    ", payModelName='" + payModelName + '\'' +
                    '}';
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getOld_counts() {
            return old_counts;
        }

        public void setOld_counts(int old_counts) {
            this.old_counts = old_counts;
        }

        public double getOld_totalPrice() {
            return old_totalPrice;
        }

        public void setOld_totalPrice(double old_totalPrice) {
            this.old_totalPrice = old_totalPrice;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public String getPayModelName() {
            return payModelName;
        }

        public void setPayModelName(String payModelName) {
            this.payModelName = payModelName;
        }
    }
}
