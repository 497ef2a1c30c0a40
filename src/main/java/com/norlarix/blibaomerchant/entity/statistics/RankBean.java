/*
 * Holds one store's ranking figures as plain values with getters and setters and no logic: order
 * and person counts, their averages, original price, promotion, refund and net takings.
 */
package com.norlarix.blibaomerchant.entity.statistics;

public class RankBean {
    /**
     * orderPriceAvg and personPriceAvg are stored as given and never derived from the counts and
     * sums here. A zero orderCount or personCount therefore causes no division.
     */
    private double orderPriceAvg; // 订单平均金额
    private int orderCount; //订单总量
    private int personCount; // 人数
    private double personPriceAvg; // 客单价
    private double sumBusinesses; // 折后实收
    /**
     * storeName is the only reference field and defaults to null. Every numeric field defaults to
     * 0 until set.
     */
    private String storeName; // 店名
    private double sumTotalPrice; // 原价
    private double sumPromotion; // 优惠
    private double sumBackRefundPrice; // 退货

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getOrderPriceAvg() {
        return orderPriceAvg;
    }

    public void setOrderPriceAvg(double orderPriceAvg) {
        this.orderPriceAvg = orderPriceAvg;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public double getPersonPriceAvg() {
        return personPriceAvg;
    }

    public void setPersonPriceAvg(double personPriceAvg) {
        this.personPriceAvg = personPriceAvg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public double getSumPromotion() {
        return sumPromotion;
    }

    public void setSumPromotion(double sumPromotion) {
        this.sumPromotion = sumPromotion;
    }

    public double getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(double sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }
}
