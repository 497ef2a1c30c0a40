/*
 * Drives one order list whose kind is fixed by the type passed in, 33 to 36; getOrderData picks
 * the matching model request. initData hands the view one list object, and afterwards that list is
 * only cleared and refilled before the view is told to redraw and show a loading status. The
 * operation field records what started the current request: initial load or reload, pull-to-load,
 * refresh or search. It decides which loading status or toast appears. EventBus tags sent from
 * other screens trigger refreshes for the types they concern.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.event.OrderItem;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderPresenterImpl extends BasePresenter<OrderContract.IUnConfirmView, OrderModelImpl>
        implements OrderContract.IUnConfirmPresenter, OrderContract.IUnConfirmListener {

    /**
     * The view keeps this same object from initListView, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<Order> orders = new ArrayList<>();

    /**
     * Set to 1 at start and by reLoad, 2 by onLoad, 3 by refreshes and events, and 5 by onSearch.
     * It starts at 1 so that the first load shows loading status 1.
     */
    private int operation = 1;
    private int size = 0;
    private int type;
    private OrderItem mOrderItem;
    public OrderPresenterImpl(OrderContract.IUnConfirmView view, int type) {
        this.type = type;
        attachView(view);
    }

    @Override
    protected OrderModelImpl createModel() {
        return new OrderModelImpl(this);
    }

    @Override
    protected void initData() {
        // Unregistered in detachView.
        EventBus.getDefault().register(this);

        view.initListView(orders);
        getOrderData("");
    }

    private void getOrderData(String queryParames) {
        // Only operation 1 shows loading status 1 before the request; refreshes and searches fetch
        // without it.
        if (operation == 1){
            view.showLoading(1);
        }
        if (model != null) {
            // shopperId is read from SpUtil on every call. A type outside 33 to 36 sends no
            // request.
            if (type == 33){
                model.getUnconfirmedOrder(SpUtil.getInt("shopperId"),0, queryParames);
            }else if (type ==34){
                model.getProcessOrder(SpUtil.getInt("shopperId"), 0, queryParames);
            }else if (type ==35){
                model.getFinishedOrder(SpUtil.getInt("shopperId"), 0, queryParames);
            }else if (type ==36){
                model.getRefundOrder(SpUtil.getInt("shopperId"), 0, queryParames);
            }
        }
    }

    @Override
    public void onSuccess(List<Order> orders) {
        if (view != null) {
            int size = 0;

            // A null or empty result leaves the earlier list untouched. Operation 5 (search) then
            // shows a toast; any other operation shows loading status 5.
            if (orders != null && orders.size() > 0) {
                this.orders.clear();
                if (type == 35) {
                        // resultCompleted copies each order, in order, into a new list.
                        this.orders.addAll(resultCompleted(orders));
                    if (this.orders.size() > 0){
                        view.updateView();
                        view.showLoading(2);
                    }else {
                        view.showLoading(5);
                    }
                }else {
                    this.orders.addAll(orders);
                    view.updateView();
                    view.showLoading(2);
                }
                size = this.orders.size();
            } else {
                if (operation == 5){
                    ToastUtil.showShort("未找到相关订单");
                } else {
                    view.showLoading(5);
                }
            }
            // Posted whatever the outcome of the checks above. The event carries the type with bit
            // 0x40000000 set, plus the count: type 35 with 4 orders gives IntegerEvent(0x40000023,
            // 4), and an empty result gives a count of 0.
            EventBus.getDefault().post(new IntegerEvent(type | 0x40000000, size), "orderNums");
        }
    }

    private List<Order> resultCompleted(List<Order> orders){
        List<Order> newOrders = new ArrayList<>();
        for (Order o :orders){
            newOrders.add(o);
        }
        return newOrders;
    }

    @Override
    public void onFailure(String msg) {
        if (view != null) {
            ToastUtil.showShort(msg);
            // The failure toast always shows, but loading status 3 replaces the page only for
            // operation 1.
            if (operation == 1){
                view.showLoading(3);
            }
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            // Closes the dialog opened by onSearch; the model calls this from its finish callback.
            view.hideDialog();
        }
    }

    @Override
    public void refundSuccess(PayResult payResult) {
    }


    @Override
    public void reLoad() {
        operation = 1;
        getOrderData("");
    }

    @Override
    public void onRefresh(int operation) {
        // Tests the parameter, not the field: 1 shows loading status 1 before fetching. The field
        // is then set to 3 in either case, so getOrderData adds no status of its own.
        if (operation == 1) {
            view.showLoading(1);
        }
        this.operation = 3;

        getOrderData("");
    }

    @Override
    public void onLoad() {
        this.operation = 2;

        getOrderData("");
    }

    @Override
    public void onSearch() {
        // onCompleted closes this dialog once the request finishes.
        view.showDialog();

        operation = 5;

        // Sends the current search text; an empty box fetches the full list with operation 5.
        getOrderData(view.getQueryParames());
    }

    @Override
    public void openOrderDetail(final int position, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 17);
        bundle.putInt("type", type);

        // position indexes the list the view shows, which is this same object.
        final Order order = orders.get(position);
        // The whole order goes as JSON under jsonResult in the order_detail bundle, along with
        // from set to 17, this type and supportId.
        bundle.putString("jsonResult", JSON.toJSONString(order));
        bundle.putInt("supportId", order.getOuterSupportId());
        intent.putExtra("order_detail", bundle);

        view.openActivityWithIntent(intent);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "processing")
    public void processingSuccess(BooleanEvent event) {
        // Every refresh handler below follows this pattern: it acts only for the types it lists
        // and only for event types 0 and 1073741824, then refetches with operation 3, so no
        // loading status is shown.
        if ((type == 33 || type == 34 || type == 35) &&
                (event.getType() == 1073741824 || event.getType() == 0)) {
            operation = 3;
            getOrderData("");
        }
    }
    @Subscriber(tag = "refreshNewOrder")
    public void refreshNewOrder(BooleanEvent event) {
        if ((type == 33 || type == 34 || type == 35) &&
                (event.getType() == 1073741824 || event.getType() == 0)) {
            operation = 3;
            getOrderData("");
        }
    }

    @Subscriber(tag = "refuse_order")
    public void refuseSuccess(BooleanEvent event) {
        // Only the type 33 list responds to refuse_order.
        if (type == 33 && (event.getType() == 1073741824 || event.getType() == 0)) {
            operation = 3;
            getOrderData("");
        }
    }

    @Subscriber(tag = "hexiao")
    public void hexiaoSuccess(BooleanEvent event) {
        if ((type == 34 || type == 35 || type == 33) &&
                (event.getType() == 0 || event.getType() == 1073741824)) {
            operation = 3;
            getOrderData("");
        }
    }

    @Subscriber(tag = "refreshFinishOrder")
    public void refreshFinishOrder(BooleanEvent event) {
        if ((type == 34 || type == 35 || type == 33) &&
                (event.getType() == 1073741824 || event.getType() == 0)) {
            operation = 3;
            getOrderData("");
        }
    }

    @Subscriber(tag = "agree")
    public void refundSuccess(BooleanEvent event) {
        // The agree and refuse tags refresh only the type 36 and 35 lists.
        if ((type == 36 || type == 35) &&
                (event.getType() == 1073741824 || event.getType() == 0)) {
            operation = 3;
            getOrderData("");
        }
    }

    @Subscriber(tag = "refuse")
    public void refundRefusedSuccess(BooleanEvent event) {
        if ((type == 36 || type == 35) &&
                (event.getType() == 1073741824 || event.getType() == 0)) {
            operation = 3;
            getOrderData("");
        }
    }

    @Subscriber(tag = "new_order")
    public void newOrder(OrderBarcodeBean orderBarcodeBean) {
        // Every new_order event refreshes types 33, 34 and 36, with no event-type check; the type
        // 35 list is not refreshed by it.
        if (type == 33 || type ==36 ||type ==34) {
            operation = 3;
            getOrderData("");
        }
    }

}
