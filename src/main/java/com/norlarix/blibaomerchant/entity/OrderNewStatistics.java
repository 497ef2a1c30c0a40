/*
 * Holds order statistics: a nested bean of count, date, money and rate fields, plus yesterday's
 * totals. No accessors exist, so only reflection can read or fill these private fields.
 */
package com.norlarix.blibaomerchant.entity;

public class OrderNewStatistics {
    private OrderStatisticsDatasBean orderStatisticsDatas;
    private int yesterdayTotalCount;
    private double yesterdayTotalMoney;

    public static class OrderStatisticsDatasBean {

        private int orderCount;
        private String orderCountRate;
        private String orderDate;
        private String outSupportName;
        private int totalMoney;
        private String totalMoneyRate;
    }
}
