/*
 * Wraps an order-list response: a success flag, a list of Order and a msg, stored and returned
 * without checks.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class OrderResult implements Serializable {
    private boolean success;
    /**
     * Stored by reference and null until setOrders is called, so callers must check before
     * iterating.
     */
    private List<Order> orders;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
