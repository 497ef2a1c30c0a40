/*
 * Pairs an order-number string with a type string in two public mutable fields set by the
 * constructor; toString renders them as, for example, OrderType{orderNun='123', type='1'}.
 */
package com.norlarix.blibaomerchant.entity;

public class OrderType {
    public String orderNun;
    public String type;

    public OrderType(String orderNun, String type) {
        this.orderNun = orderNun;
        this.type = type;
    }

    @Override
    public String toString() {
        return "OrderType{" +
                "orderNun='" + orderNun + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
