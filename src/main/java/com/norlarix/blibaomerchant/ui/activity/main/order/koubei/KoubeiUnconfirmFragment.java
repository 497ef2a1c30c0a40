/*
 * Lists Koubei orders of type 33 and reloads them on processing, refresh, order-refusal,
 * verification, finish and new-order events.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;

import org.simple.eventbus.Subscriber;

public class KoubeiUnconfirmFragment extends BaseOrderFragment {

    @Override
    protected void setType() {
        // KoubeiOrderPresenter maps 33 to order status 0.
        type = 33;
    }

    @Subscriber(tag = "processing")
    public void processingSuccess(BooleanEvent event) {
        // Each BooleanEvent handler reloads only when the event type is 536870912 or 0, so events
        // of other types leave the list alone.
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }
    @Subscriber(tag = "refreshNewOrder")
    public void refreshNewOrder(BooleanEvent event) {
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }

    @Subscriber(tag = "refuse_order")
    public void refuseSuccess(BooleanEvent event) {
        // Listens on "refuse_order", whereas the processing list listens on "refuse" and "agree"
        // instead.
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }
    @Subscriber(tag = "hexiao")
    public void hexiaoSuccess(BooleanEvent event) {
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

    @Subscriber(tag = "new_koubei_order")
    public void newOrder(OrderBarcodeBean event) {
        // Reloads on every new Koubei order, with no type check.
        getAllOrder();
    }
}
