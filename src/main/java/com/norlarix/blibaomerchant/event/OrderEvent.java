/*
 * Immutable event carrying one order number string, fixed at construction.
 */
package com.norlarix.blibaomerchant.event;

/**
 *一个字符串传递到账单状态跟踪页面
 */
public class OrderEvent {
    private String orderNum;

    public OrderEvent(String orderNum) {
        super();
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
