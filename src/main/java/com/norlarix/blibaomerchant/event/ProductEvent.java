/*
 * Carries a total count, a double total money value and a list of strings. The totals are set on
 * their own and are never derived from the list.
 */
package com.norlarix.blibaomerchant.event;

import java.util.List;

public class ProductEvent {
    private int totalCount;
    private double totalMoney;
    private List<String> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
