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
     * Returns orderMoney with exactly two decimals (for example, "12.5" becomes "12.50") and also
     * stores the formatted text back in the field. A null or non-numeric value throws from
     * parseDouble.
     */
    public String getOrderMoney() {
        Double money = Double.parseDouble(orderMoney);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        orderMoney = decimalFormat.format(money);
        return orderMoney;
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
