/*
 * Lists Koubei orders of type 36 and reloads them on refund agree or refuse events and on new
 * Koubei orders.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;

import org.simple.eventbus.Subscriber;

public class KoubeiRefundFragment extends BaseOrderFragment {
    @Override
    protected void setType() {
        // KoubeiOrderPresenter maps 36 to order status 5.
        type = 36;
    }

    @Subscriber(tag = "agree")
    public void refundSuccess(BooleanEvent event) {
        // Reloads only for event type 536870912 or 0; the "refuse" handler below applies the same
        // check.
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }
    @Subscriber(tag = "refuse")
    public void refundRefusedSuccess(BooleanEvent event) {
        if (event.getType() == 536870912 || event.getType() == 0) {
            getAllOrder();
        }
    }

    @Subscriber(tag = "new_koubei_order")
    public void newOrder(OrderBarcodeBean event) {
        // Reloads on every new Koubei order regardless of content.
        getAllOrder();
    }
}
