/*
 * Completed list of Koubei orders; it reloads its first page when a verification, a finished-order
 * refresh or a refund agreement is posted on the bus.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.event.BooleanEvent;

import org.simple.eventbus.Subscriber;

/**
 * 已完成 Koubei orders.
 */
public class KoubeiCompletedFragment extends BaseOrderFragment {

    @Override
    protected void setType() {
        // 35 makes the presenter query Koubei status 11.
        type = 35;
    }

    @Subscriber(tag = "hexiao")
    public void hexiaoSuccess(BooleanEvent event) {
        // Only events of type 0 or 536870912 cause a reload; any other type is ignored.
        if (event.getType() == 0 || event.getType() == 536870912) {
            getAllOrder();
        }
    }

    @Subscriber(tag = "refreshFinishOrder")
    public void refreshFinishOrder(BooleanEvent event) {
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }

    @Subscriber(tag = "agree")
    public void refundSuccess(BooleanEvent event) {
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }
}
