/*
 * Lists Koubei orders of type 34 and reloads the whole list when another screen posts a
 * processing, refresh, verification, finish, refund or new-order event.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;

import org.simple.eventbus.Subscriber;

public class KoubeiProcessingFragment extends BaseOrderFragment {

    @Subscriber(tag = "processing")
    public void processingSuccess(BooleanEvent event) {
        // Only events of type 536870912 or 0 trigger a reload, and any other type is ignored. The
        // same check guards every BooleanEvent handler below.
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
        // New-order events carry no type check and always reload.
        getAllOrder();
    }

    @Subscriber(tag = "refuse")
    public void refundRefusedSuccess(BooleanEvent event) {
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
    @Override
    protected void setType() {
        // 34 is the value KoubeiOrderPresenter maps to order status 1.
        type = 34;
    }
}
