/*
 * Holds one time-slot row of a statistics report, used as the element type of TimeStatistics' slot
 * list; being Serializable lets rows go through Java serialization.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import java.io.Serializable;

public class SlotStatistic implements Serializable {
    private String slot;
    /**
     * count and orderCount are Strings while the money fields are double, so counts must be parsed
     * before summing.
     */
    private String count;
    private double guestPrice;
    private double totalMoney;
    private String orderCount;


    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public double getGuestPrice() {
        return guestPrice;
    }

    public void setGuestPrice(double guestPrice) {
        this.guestPrice = guestPrice;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }


}
