/*
 * Holds report totals as strings: order count, order amount, recharge count and recharge amount.
 * It has getters, setters and a toString that prints all four.
 */
package com.norlarix.blibaomerchant.entity;

public class ReportCountInfo {
    //订单总金额
    private String orderMoney;

    /**
     * The fields print in a fixed order, counts before money, whatever order they are declared in.
     * Because each is a String, an unset one prints as null inside quotes, as in
     * orderCounts='null'.
     */
    @Override
    public String toString() {
        return "ReportCountInfo{" +
                "orderCounts='" + orderCounts + '\'' +
                ", orderMoney='" + orderMoney + '\'' +
                ", rechargeCounts='" + rechargeCounts + '\'' +
                ", rechargePrice='" + rechargePrice + '\'' +
                '}';
    }

    //订单总数量
    private String orderCounts;

    //充值总数
    private String rechargeCounts;

    //充值总金额
    private String rechargePrice;

    /**
     * The value is returned as stored text, so callers must parse it before doing any arithmetic.
     */
    public String getOrderCounts() {
        return orderCounts;
    }

    public void setOrderCounts(String orderCounts) {
        this.orderCounts = orderCounts;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getRechargeCounts() {
        return rechargeCounts;
    }

    public void setRechargeCounts(String rechargeCounts) {
        this.rechargeCounts = rechargeCounts;
    }

    public String getRechargePrice() {
        return rechargePrice;
    }

    public void setRechargePrice(String rechargePrice) {
        this.rechargePrice = rechargePrice;
    }


}
