/*
 * Holds one row of a merchant cash report. A row has the current order count and settlement
 * amount, each with a ratio, plus a type code, a name and a total value. Counts and ratios are
 * Strings while the money fields are doubles. Nothing here computes ratios or totals, and toString
 * prints every field.
 */
package com.norlarix.blibaomerchant.entity;

/**
 * Description: 商户报表实体类
 */
public class CashReportInfo {
    /**
     * 当前订单总数
     */
    private String orderCountsNow;
    /**
     * Ratio text stored as given; it is not computed from orderCountsNow here.
     */
    private String orderCountsRatio;

    /**
     * 当前结算金额
     */
    private double orderMoneyNow;
    /**
     * Likewise stored as text, separate from the double orderMoneyNow it sits next to.
     */
    private String orderMoneyRatio;

    /**
     *  1:餐饮；2:休闲娱乐；3:美容美发；4:足浴；5：酒店
     */
    private int cashType;

    /**
     * Display name kept apart from cashType; this class does not keep the two consistent.
     */
    private String cashName;

    /**
     * 结算总值
     */
    private double cashValue;

    public String getOrderCountsNow() {
        return orderCountsNow;
    }

    public void setOrderCountsNow(String orderCountsNow) {
        this.orderCountsNow = orderCountsNow;
    }

    public String getOrderCountsRatio() {
        return orderCountsRatio;
    }

    public void setOrderCountsRatio(String orderCountsRatio) {
        this.orderCountsRatio = orderCountsRatio;
    }

    public double getOrderMoneyNow() {
        return orderMoneyNow;
    }

    public void setOrderMoneyNow(double orderMoneyNow) {
        this.orderMoneyNow = orderMoneyNow;
    }

    public String getOrderMoneyRatio() {
        return orderMoneyRatio;
    }

    public void setOrderMoneyRatio(String orderMoneyRatio) {
        this.orderMoneyRatio = orderMoneyRatio;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public String getCashName() {
        return cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public double getCashValue() {
        return cashValue;
    }

    public void setCashValue(double cashValue) {
        this.cashValue = cashValue;
    }

    @Override
    public String toString() {
        // Lists all seven fields, with String fields in single quotes. Doubles print in Java's
        // default form, for example 12.0 rather than 12.
        return "CashReportInfo{" +
                "orderCountsNow='" + orderCountsNow + '\'' +
                ", orderCountsRatio='" + orderCountsRatio + '\'' +
                ", orderMoneyNow=" + orderMoneyNow +
                ", orderMoneyRatio='" + orderMoneyRatio + '\'' +
                ", cashType=" + cashType +
                ", cashName='" + cashName + '\'' +
                ", cashValue=" + cashValue +
                '}';
    }
}
