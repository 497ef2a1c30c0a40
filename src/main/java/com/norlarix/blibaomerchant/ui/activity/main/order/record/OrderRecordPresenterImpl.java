/*
 * Loads a shop's order records for a date range, page by page, and uploads locally held orders one
 * at a time. A request is started through getOrderData, and the model reports back through
 * onSuccess, onFailure and onCompleted. Those callbacks read the shared operation and pageIndex
 * fields to decide whether the reply replaces the list, is appended to it or is discarded. Uploads
 * form a chain: the queued orders are sent one per "start_upload_all" EventBus event.
 * onUpLoadComplete posts the next event until the queue is empty, and then the list is refreshed.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.HttpParamsUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description: 订单记录P层实现
 */

public class OrderRecordPresenterImpl extends BasePresenter<OrderRecordContract.IOrderRecordView, OrderRecordModelImpl> implements
        OrderRecordContract.IOrderRecordPresenter, OrderRecordContract.IOrderRecordListener {
    /**
     * 1-based page number sent with every request. Refresh and search reset it to 1 and load-more
     * raises it; a failed load-more steps it back so the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Records which action started the pending request, so the reply is applied the right way: 1
     * is the first load or a reload, 2 is load more, 3 is a pull refresh and 5 is a search. It is
     * set to -1 after the first load succeeds, and no reply branch matches that value.
     */
    private int operation = 1;
    private int type;

    /**
     * The view's list is given this same instance in initData. Replies clear it or append to it in
     * place and then call updateView, so it must never be replaced by a new list.
     */
    private List<OrderRecordV2> orders = new ArrayList<>();

    /**
     * Orders waiting to be uploaded; each "start_upload_all" event takes one from the front.
     */
    private Deque<EDEPOrder> edepOrders = new ArrayDeque<>();

    public OrderRecordPresenterImpl(OrderRecordContract.IOrderRecordView view, int type) {
        this.type = type;
        attachView(view);
    }

    @Override
    protected OrderRecordModelImpl createModel() {
        return new OrderRecordModelImpl(this);
    }

    @Override
    protected void initData() {
        // Registration is what makes startUpLoadOrder receive events; detachView undoes it.
        EventBus.getDefault().register(this);
        view.showLoading(1);
        //先设置listview
        view.initListView(orders);
        getOrderData(view.getQueryParams());
    }

    /**
     * The query arrives as "start,end" in yyyy-MM-dd form; a string that does not split into
     * exactly two parts sends no request.
     */
    private void getOrderData(String time) {
        if (operation == 1) {//判断切换显示的查询类型
            view.showLoading(1);//加载框
        }
        String[] arrays = time.split(",");
        if (arrays.length == 2) {
            // Plain string comparison orders the dates correctly because both parts share the
            // fixed yyyy-MM-dd layout.
            if (arrays[0].compareTo(arrays[1]) > 0) {//开始时间不能大于结束日期~
                ToastUtil.showShort("开始时间不能大于结束日期~");
                view.hideDialog();//隐藏刷新动画
            } else {
                Date start;
                Date end;
                int gap = 0;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    start = simpleDateFormat.parse(arrays[0]);
                    end = simpleDateFormat.parse(arrays[1]);
                    // Whole days between the two midnights. Dates six days apart give 6 and pass;
                    // dates seven days apart give 7 and are rejected, so a range covers at most
                    // seven calendar days counting both ends.
                    gap = (int) ((end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24));
                } catch (ParseException e) {
                    ToastUtil.showShort("时间转换错误!");
                    view.hideDialog();
                    return;
                }

                if (gap > 6) {//不超过7天
                    ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                    view.hideDialog();//隐藏刷新动画
                } else {
                    // The bounds are widened to cover the whole of the start day and the whole of
                    // the end day.
                    String time_start = arrays[0] + " " + "00:00:00";
                    String time_end = arrays[1] + " 23:59:59";
                    model.getOrderRecords(SpUtil.getInt("shopperId"),
                            SpUtil.getString("jobNum"),
                            time_start,
                            time_end,
                            "3",
                            15,//每页显示15条
                            pageIndex);
                }
            }
        }
    }

    @Override
    public void reLoad() {
        operation = 1;
        getOrderData(view.getQueryParams());
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        operation = 3;
        getOrderData(view.getQueryParams());
    }

    @Override
    public void onLoad() {
        pageIndex += 1;
        operation = 2;
        getOrderData(view.getQueryParams());
    }

    @Override
    public void onSearch() {
        view.showDialog();
        pageIndex = 1;
        operation = 5;
        getOrderData(view.getQueryParams());
    }

    @Override
    public void openOrderDetail(int position, Intent intent) {
        intent.putExtra("json", JSON.toJSONString(orders.get(position)));
        view.openActivityWithIntent(intent);
    }

    @Override
    public void getUpLoadOrders() {
        view.showDialog();
        model.getUpLoadOrders();
    }

    @Override
    public void onSuccess(List<OrderRecordV2> orders) {
        if (view != null) {
            if (operation == 1) {
                if (orders != null && orders.size() > 0) {
                    this.orders.clear();
                    this.orders.addAll(orders);
                    view.updateView();
                    view.showLoading(2);
                    operation = -1;
                } else {
                    view.showLoading(5);
                }
            } else if (operation == 3) {
                if (orders != null && orders.size() > 0) {
                    this.orders.clear();
                    this.orders.addAll(orders);
                    view.updateView();
                } else {
                    ToastUtil.showShort("刷新失败~");
                }
            } else if (operation == 2) {
                if (orders != null && orders.size() > 0) {
                    this.orders.addAll(orders);
                    view.updateView();
                } else {
                    onFailure("");
                    ToastUtil.showShort("没有更多交易记录了~");
                }
            } else if (operation == 5) {
                if (orders != null && orders.size() > 0) {
                    this.orders.clear();
                    this.orders.addAll(orders);
                    view.updateView();
                    view.showLoading(2);
                } else {
                    ToastUtil.showShort("暂无数据~");
                    view.showLoading(5);
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (view != null) {
            ToastUtil.showShort(msg);
            if (operation == 1) {
                view.showLoading(3);
            } else if (operation == 2) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideDialog();
        }
    }

    @Override
    public void onSuccessGetUpLoadOrders(List<EDEPOrder> orders) {
        if (view != null) {
            if (orders != null && orders.size() > 0) {
                view.hideDialog();
                edepOrders.addAll(orders);
                view.showUpLoadDialog();
                EventBus.getDefault().post(new BooleanEvent(true), "start_upload_all");
            } else {
                view.showToast("没有发现需要同步的订单！");
            }
        }
    }

    @Override
    public void onFailureGetUpLoadOrders(String msg) {
        if (view != null) {
            view.showToast("没有发现需要同步的订单！");
        }
    }

    @Override
    public void onCompletedGetUpLoadOrders() {
        if (view != null) {
            view.hideDialog();
        }
    }

    /**
     * Called after one upload finishes; posting the event again makes startUpLoadOrder take the
     * next queued order.
     */
    @Override
    public void onUpLoadComplete() {
        EventBus.getDefault().post(new BooleanEvent(true), "start_upload_all");
    }

    /**
     * Each event takes one order off the front of the queue and uploads it. When the queue is
     * empty the chain stops, the upload dialog is closed and the list is reloaded from page one.
     */
    @Subscriber(tag = "start_upload_all")
    public void startUpLoadOrder(BooleanEvent isSuccess) {
        EDEPOrder order = edepOrders.pollFirst();
        if (order != null) {
            LogUtil.LI("订单：" + order.getOrderNum() + "开始上传");
            model.updateOrSaveOrder(HttpParamsUtils.getUpLoadParams(order));
        } else {
            LogUtil.LI("本轮上传结束！");
            ToastUtil.showShort("订单同步完成！");
            if (view != null) {
                view.hideUpLoadDialog();
            }
            onRefresh();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
