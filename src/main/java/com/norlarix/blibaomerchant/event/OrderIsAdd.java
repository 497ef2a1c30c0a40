/*
 * Process-wide holder for an order status and an item list. It is reached only through getInstance
 * because the constructor is private.
 */
package com.norlarix.blibaomerchant.event;

import com.norlarix.blibaomerchant.entity.Item;

import java.util.List;

/**
 * 购物车存放的内容
 */
public class OrderIsAdd {
    private int orderStatus;
    private List<Item> item;

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    private OrderIsAdd() {
    }

    private static OrderIsAdd single;

    /**
     * Creates the instance lazily on the first call, without locking, then returns that same
     * object. item is null and orderStatus is 0 until they are set.
     */
    public static OrderIsAdd getInstance() {
        if (single == null) {
            single = new OrderIsAdd();
        }
        return single;
    }
}
