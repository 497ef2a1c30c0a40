/*
 * Drives a paged order-record list for a date range, and a one-at-a-time upload of pending orders.
 * The query methods reLoad, onRefresh, onLoad and onSearch set pageIndex and an operation code,
 * then call getOrderData. getOrderData checks the view's comma-separated date range and asks the
 * model for one page. The model answers through onSuccess, onFailure and onCompleted, which branch
 * on the same operation code to replace or extend the shared orders list. Uploads drain the
 * edepOrders queue on "start_upload_all" events that this presenter both posts and receives, so it
 * registers in initData and unregisters in detachView.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.electronicorder;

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

public class OrderElectronicRecordPresenterImpl extends BasePresenter<OrderElectronicRecordContract.IOrderRecordView, OrderElectronicRecordModelImpl>
        implements OrderElectronicRecordContract.IOrderRecordPresenter, OrderElectronicRecordContract.IOrderRecordListener {
    /**
     * 1-based page sent to the model; onRefresh and onSearch reset it to 1, onLoad increments it,
     * and onFailure rolls a failed load-more back.
     */
    private int pageIndex = 1;
    /**
     * Which request is in flight, read by the result callbacks: reLoad sets 1, onLoad 2, onRefresh
     * 3, onSearch 5; after the first successful 1 it becomes -1, and onSuccess then matches no
     * branch until another method sets it.
     */
    private int operation = 1;
    private int type;
    /**
     * The same list object is handed to the view in initData, so it is changed in place with
     * clear/addAll, and openOrderDetail indexes into it by list position.
     */
    private List<OrderRecordV2> orders = new ArrayList<>();
    /**
     * Orders waiting to upload; onSuccessGetUpLoadOrders fills it and each "start_upload_all"
     * event removes one.
     */
    private Deque<EDEPOrder> edepOrders = new ArrayDeque<>();

    public OrderElectronicRecordPresenterImpl(OrderElectronicRecordContract.IOrderRecordView view,int type) {
        this.type = type;
        attachView(view);
    }

    @Override
    protected OrderElectronicRecordModelImpl createModel() {
        return new OrderElectronicRecordModelImpl(this);
    }

    @Override
    protected void initData() {
        // Without this, startUpLoadOrder never receives the "start_upload_all" posts that drive
        // uploading.
        EventBus.getDefault().register(this);//注册到事件主线
        view.showLoading(1);
        view.initListView(orders);
    }

    public void getOrderData(String gatherTimes) {
        if (view == null)
            return;
        if (operation == 1) {
            view.showLoading(1);
        }
        // Expected as "start,end" in yyyy-MM-dd; input that does not split into exactly two parts
        // returns below without a request.
        String[] times = gatherTimes.split(",");
        // 合法性检测 开始时间不能大于结束时间 并且保证每次查询数据量不能过大
        if (times.length == 2) {
            // Plain string comparison orders yyyy-MM-dd dates correctly because the fields are
            // fixed-width and most-significant first.
            if (times[0].compareTo(times[1]) > 0) {
                ToastUtil.showShort("开始时间不能大于结束日期~");
                view.hideDialog();
                return;
            }
            SimpleDateFormat simpleFormat = null;
            //定义起始日期
            Date d1 = null;
            //定义结束日期
            Date d2 = null;
            simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d1 = simpleFormat.parse(times[0]);
                d2 = simpleFormat.parse(times[1]);
            } catch (ParseException e) {
                ToastUtil.showShort("时间转换错误!");
                view.hideDialog();
                return;
            }
            //计算间隔天数
            int days = (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
            // days counts whole 24-hour spans between the two midnights: the same day gives 0 and
            // six days apart gives 6, which pass; seven apart gives 7 and is rejected, so at most
            // seven calendar days are queried.
            if (days > 6) {
                ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                view.hideDialog();
                return;
            }
        } else {
            return;
        }

        // The range is widened to the first and last second of its days; 15 is the page size.
        model.getOrderRecords(SpUtil.getInt("shopperId"),
                SpUtil.getString("jobNum"), times[0] + " 00:00:00", times[1] + " 23:59:59", "3", 15, pageIndex);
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
        if (view != null) {
            getOrderData(view.getQueryParams());
        }
    }

    @Override
    public void onLoad() {
        // The page advances before the request, so a retry after onFailure rolls it back asks for
        // the same page again.
        this.pageIndex = pageIndex + 1;
        operation = 2;
        getOrderData(view.getQueryParams());
    }

    @Override
    public void onSearch() {
        this.pageIndex = 1;
        view.showDialog();
        operation = 5;
        getOrderData(view.getQueryParams());
    }

    @Override
    public void openOrderDetail(int position, Intent intent) {
        // position must be a valid index into orders; the whole record goes to the detail screen
        // as JSON under the "json" extra.
        intent.putExtra("json", JSON.toJSONString(orders.get(position)));
        view.openActivityWithIntent(intent);
    }

    @Override
    public void getUpLoadOrders() {
        view.showDialog();
        model.getUpLoadOrders();
    }

    @Override
    public void onSuccess(List<OrderRecordV2> list) {
        if (view == null)
            return;
        if (operation == 1) {
            if (list != null && list.size() > 0) {
                orders.clear();
                orders.addAll(list);
                view.updateView();
                view.showLoading(2);
                operation = -1; // 首次加载成功后 把operation置为-1
            } else {
                view.showLoading(5);
            }
        } else if (operation == 3) {
            if (list != null && list.size() > 0) {
                orders.clear();
                orders.addAll(list);
                view.updateView();
            } else {
                ToastUtil.showShort("刷新失败~");
            }
        } else if (operation == 2) {
            if (list != null && list.size() > 0) {
                orders.addAll(list);
                view.updateView();
            } else {// 请求更多数据为空回调
                // An empty page is treated as a failure, so pageIndex returns to the last page
                // that had data.
                onFailure("");
                ToastUtil.showShort("没有更多交易记录了~");
            }
        } else if (operation == 5) {
            if (list != null && list.size() > 0) {
                orders.clear();
                orders.addAll(list);
                view.updateView();
                view.setItemPosition();
                view.showLoading(2);
            } else {
                // A search with no results clears the old rows rather than leaving them on screen.
                orders.clear();
                view.updateView();
                ToastUtil.showShort("暂无数据~");
                view.showLoading(5);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        if (view == null)
            return;
        ToastUtil.showShort(error);
        if (operation == 1) {
            view.showLoading(3);
        } else if (operation == 2) {
            pageIndex = pageIndex - 1;
        }

    }

    @Override
    public void onCompleted() {
        if (view != null)
            view.hideDialog();
    }

    @Override
    public void onSuccessGetUpLoadOrders(List<EDEPOrder> orders) {
        if (view==null)
            return;
        // A non-empty batch is queued and one event starts the upload chain; a null or empty batch
        // only shows a toast.
        if (orders!=null&&orders.size()>0) {
            view.hideDialog();
            edepOrders.addAll(orders);
            view.showUpLoadDialog();
            EventBus.getDefault().post(new BooleanEvent(true), "start_upload_all");
        } else {
            view.showToast("没有发现需要同步的订单！");
        }
    }

    @Override
    public void onFailureGetUpLoadOrders(String error) {
        if (view==null)
            return;
        view.showToast("没有发现需要同步的订单！");
    }

    @Override
    public void onCompletedGetUpLoadOrders() {
        if (view != null)
            view.hideDialog();
    }

    @Override
    public void onUpLoadComplete() {
        // Posting the same tag again makes startUpLoadOrder take the next queued order, so each
        // finished upload starts the following one.
        EventBus.getDefault().post(new BooleanEvent(true), "start_upload_all");
    }

    @Subscriber(tag = "start_upload_all")
    public void startUpLoadOrder(BooleanEvent event) {
        // pollFirst returns null on an empty queue, which ends the round: the upload dialog is
        // hidden and onRefresh reloads page 1.
        EDEPOrder order = edepOrders.pollFirst();
        if (order != null) {
            LogUtil.LI("订单：" + order.getOrderNum() + "开始上传");
            model.updateOrSaveOrder(HttpParamsUtils.getUpLoadParams(order));
        } else {
            LogUtil.LI("本轮上传结束！");
            ToastUtil.showShort("订单同步完成！");
            if (null!=view)
            view.hideUpLoadDialog();
            onRefresh();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops upload events reaching this presenter once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
