/*
 * Wraps one Order in an order field with a plain getter and setter. The field is null until set.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class Orders implements Serializable {
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
