/*
 * Holds home page figures: member and order counts, recharge and consumption values, and order
 * money. Order money is kept as a String, which getOrderMoney formats to two decimals on each
 * read.
 */
package com.norlarix.blibaomerchant.entity;

import java.text.DecimalFormat;

public class HomePagerLeftInfo {

    private double consumptionMember;
    private int increaseMember;
    private int orderCounts;
    private String orderMoney;
    private double rechargeMember;

    public double getRechargeMember() {
        return rechargeMember;
    }

    public void setRechargeMember(double rechargeMember) {
        this.rechargeMember = rechargeMember;
    }

    /**
     * Returns orderMoney with exactly two decimals (for example, "12.5" becomes "12.50"); the
     * field is left as received, so every read formats it afresh. A null value gives null.
     */
    public String getOrderMoney() {
        if (orderMoney == null) {
            return null;
        }
        // A value that is empty or not a number makes parseDouble throw NumberFormatException.
        Double money = Double.parseDouble(orderMoney);
        // DecimalFormat rounds HALF_EVEN, so "3.125" gives "3.12". It also uses the default
        // locale's symbols, so the decimal mark may be a comma.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public double getConsumptionMember() {
        return consumptionMember;
    }

    public void setConsumptionMember(double consumptionMember) {
        this.consumptionMember = consumptionMember;
    }

    public int getIncreaseMember() {
        return increaseMember;
    }

    public void setIncreaseMember(int increaseMember) {
        this.increaseMember = increaseMember;
    }

    public int getOrderCounts() {
        return orderCounts;
    }

    public void setOrderCounts(int orderCounts) {
        this.orderCounts = orderCounts;
    }
}
