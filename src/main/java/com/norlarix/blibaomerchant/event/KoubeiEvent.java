/*
 * Serializable event that wraps an Order together with two boolean flags for front-of-house
 * printing and for repeat handling, used when order details are refreshed.
 */
package com.norlarix.blibaomerchant.event;

import com.norlarix.blibaomerchant.entity.Order;

import java.io.Serializable;

/**
 * 刷新订单详细传递KoubeiEvent
 */
public class KoubeiEvent implements Serializable {
    /**
     * Defaults to true in the two-argument constructor. Only the three-argument constructor can
     * set it false at creation, and setFront can change it later.
     */
    private boolean isFront; //是否打印前厅
    /**
     * Serializing this event also serializes the Order, which must itself be serializable or
     * writing fails with NotSerializableException.
     */
    private Order order;     // 订单
    private boolean isRepeat;// 是否外卖重打，或者商家是否需要接单

    public KoubeiEvent(Order order, boolean isRepeat) {
        super();
        this.order = order;
        this.isRepeat = isRepeat;
        isFront = true;
    }

    public KoubeiEvent(Order order, boolean isRepeat, boolean isFront) {
        super();
        this.order = order;
        this.isRepeat = isRepeat;
        this.isFront = isFront;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean isFront) {
        this.isFront = isFront;
    }
}
