/*
 * Holds a store's business totals: revenue, amount received, discounts, partial refunds, dine-in
 * and delivery takings with their counts, the order count and the average per order. The static
 * getValue and getTitleName share positions 0–7, so a grid can fetch the header and the cell for
 * the same index. BusAllDataBean extends this class and reads the same fields through the getters.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * 经营情况
 */

public class BusinessesBean implements Serializable{

    /**
     * Amounts are doubles and counts are ints; getValue reads these fields directly, not through
     * the getters.
     */
    private double avgPrice;//单均
    private int countAll;//单数小计
    private int countEatImmediately;//堂食笔数
    private int countTakeOutFood;//外卖笔数
    private double sumBackRefundPrice;//部分退款
    private double sumBusinesses;//营收总额
    private double sumEatImmediately;//堂食流水
    private double sumPromotion;//优惠金额
    private double sumTakeOutFood;//外卖流水
    private double sumTotalPrice;//实收金额

    /**
     * A null row shows "0" at every position, and positions outside 0–7 give an empty string.
     * Amounts use two decimals and counts use %d, both in the default locale, so the decimal
     * separator follows that locale.
     */
    public static String getValue(BusinessesBean data,int position){
        if(data==null){
            return "0";
        }
        // Order must match getTitleName: for example position 3 is the dine-in count, formatted as
        // an integer, under the title 堂食单数(笔).
        switch (position){
            case 0:
                return String.format(Locale.getDefault(),"%.2f",data.sumPromotion);
            case 1:
                return String.format(Locale.getDefault(),"%.2f",data.sumBackRefundPrice);
            case 2:
                return String.format(Locale.getDefault(),"%.2f",data.sumEatImmediately);
            case 3:
                return String.format(Locale.getDefault(),"%d",data.countEatImmediately);
            case 4:
                return String.format(Locale.getDefault(),"%.2f",data.sumTakeOutFood);
            case 5:
                return String.format(Locale.getDefault(),"%d",data.countTakeOutFood);
            case 6:
                return String.format(Locale.getDefault(),"%.2f",data.avgPrice);
            case 7:
                return String.format(Locale.getDefault(),"%d",data.countAll);

        }
        return "";
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public int getCountEatImmediately() {
        return countEatImmediately;
    }

    public void setCountEatImmediately(int countEatImmediately) {
        this.countEatImmediately = countEatImmediately;
    }

    public int getCountTakeOutFood() {
        return countTakeOutFood;
    }

    public void setCountTakeOutFood(int countTakeOutFood) {
        this.countTakeOutFood = countTakeOutFood;
    }

    public double getSumBackRefundPrice() {
        return sumBackRefundPrice;
    }

    public void setSumBackRefundPrice(double sumBackRefundPrice) {
        this.sumBackRefundPrice = sumBackRefundPrice;
    }

    public double getSumBusinesses() {
        return sumBusinesses;
    }

    public void setSumBusinesses(double sumBusinesses) {
        this.sumBusinesses = sumBusinesses;
    }

    public double getSumEatImmediately() {
        return sumEatImmediately;
    }

    public void setSumEatImmediately(double sumEatImmediately) {
        this.sumEatImmediately = sumEatImmediately;
    }

    public double getSumPromotion() {
        return sumPromotion;
    }

    public void setSumPromotion(double sumPromotion) {
        this.sumPromotion = sumPromotion;
    }

    public double getSumTakeOutFood() {
        return sumTakeOutFood;
    }

    public void setSumTakeOutFood(double sumTakeOutFood) {
        this.sumTakeOutFood = sumTakeOutFood;
    }

    public double getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(double sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }

    /**
     * Titles carry their unit in brackets because getValue returns bare numbers, unlike
     * BusAllDataBean, which appends 元 or 笔 to each value.
     */
    public static String getTitleName(int position){
        switch (position){
            case 0:
                return "优惠金额(元)";
            case 1:
                return "部分退款(元)";
            case 2:
                return "堂食流水(元)";
            case 3:
                return "堂食单数(笔)";
            case 4:
                return "外卖流水(元)";
            case 5:
                return "外卖单数(笔)";
            case 6:
                return "单均(元)";
            case 7:
                return "单数小计(笔)";
        }
        return "";
    }
}
