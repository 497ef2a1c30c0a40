/*
 * Process-wide singleton holding an order status and an item list. It is separate from OrderIsAdd,
 * so items set on one are not seen by the other.
 */
package com.norlarix.blibaomerchant.event;

import com.norlarix.blibaomerchant.entity.Item;

import java.util.List;

/**
 * 购物车存放的内容
 */
public class OrderItem {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * Reads the item field declared below, which is null until setOrderIsAdds is called.
     */
    public List<Item> getOrderIsAdds() {
        return item;
    }

    public void setOrderIsAdds(List<Item> item) {
        this.item = item;
    }

    private List<Item> item;

    private OrderItem() {
    }

    private static OrderItem single;

    /**
     * Lazily creates the single instance on the first call, with no locking, and returns it on
     * every later call.
     */
    public static OrderItem getInstance() {
        if (single == null) {
            single = new OrderItem();
        }
        return single;
    }


}
