/*
 * Holds a status-and-payload result for a list of orders: a success flag, a message, a total count
 * and the list of Order entries. Each field has a plain getter and setter with no checks, so a new
 * instance reads false, null, 0 and null.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class KoubeiOrderResult implements Serializable {
    private boolean success;
    private String msg;
    /**
     * totalCount is stored on its own and is never derived from orders, so nothing keeps it equal
     * to orders.size().
     */
    private int totalCount;
    private List<Order> orders;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
