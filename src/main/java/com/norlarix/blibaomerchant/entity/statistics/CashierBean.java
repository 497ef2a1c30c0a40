/*
 * Holds a cashier summary for an orderDate, with every figure kept as a String and a getter and
 * setter for each. It does no parsing or arithmetic, so the amounts and counts come back exactly
 * as they were set.
 */
package com.norlarix.blibaomerchant.entity.statistics;

public class CashierBean {
    /**
     * addPrice : 增加收款
     * backRefundCount : 退款
     * newVipCount : 新增会员
     * orderCount : 订单总数
     * sumBackRefundPrice : 退款总金额
     * sumBusinesses : 除去现金产生的营业额+储值收款金额
     * sumTotalPrice : 除去现金产生的营业额
     */

    private String orderDate;
    /**
     * Counts and amounts alike are Strings, so the caller must parse them before any sum or
     * comparison; for example, "12.50" must become a number before it can be added. An unset field
     * stays null.
     */
    private String addPrice;
    private String backRefundCount;
    private String newVipCount;
    private String orderCount;
    private String sumBackRefundPrice;
    /**
     * Going by the note above, sumBusinesses should exceed sumTotalPrice by the stored-value
     * takings, but the class never computes or checks this, since both are set independently.
     */
    private String sumBusinesses;
    private String sumTotalPrice;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getBackRefundCount() {
        return backRefundCount;
    }

    public void setBackRefundCount(String backRefundCount) {
        this.backRefundCount = backRefundCount;
    }

    public String getNewVipCount() {
        return newVipCount;
    }

    public void setNewVipCount(String newVipCount) {
        this.newVipCount = newVipCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getSumBackRefundPrice() {
        return sumBackRefundPrice;
    }

    public void setSumBackRefundPrice(String sumBackRefundPrice) {
        this.sumBackRefundPrice = sumBackRefundPrice;
    }

    public String getSumBusinesses() {
        return sumBusinesses;
    }

    public void setSumBusinesses(String sumBusinesses) {
        this.sumBusinesses = sumBusinesses;
    }

    public String getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(String sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }
}
