/*
 * Drives the record list. It validates the date range read from the view, asks the model for
 * records, and applies each reply to one order list that it shares with the fragment's adapter.
 * The int field operation records which kind of request is in flight (1 initial or reload, 3
 * refresh, 5 search, 2 append). onSuccess uses it to decide whether to replace, append or keep
 * rows, and which loading state to show. The dialog shown by onSearch is dismissed by onCompleted,
 * or by getOrderData when validation stops the request.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.cancelafterverificationorder;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderCancelAfterVerificationRecordPresenterImpl
        extends
        BasePresenter<OrderCancelAfterVerificationRecordContract.IOrderRecordView, OrderCancelAfterVerificationRecordModelImpl>
        implements OrderCancelAfterVerificationRecordContract.IOrderRecordPresenter,
                   OrderCancelAfterVerificationRecordContract.IOrderRecordListener {
    /**
     * Starts at 1 so the load in initData is treated as an initial load; onSuccess sets it to -1
     * after a successful initial load, after which replies are ignored until another mode is set.
     */
    private int operation = 1;
    /**
     * Handed to view.initListView and only ever cleared or appended to, never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<MerchandiseVerificationOrder.DataBean> orders = new ArrayList<>();
    private int type;

    public OrderCancelAfterVerificationRecordPresenterImpl(OrderCancelAfterVerificationRecordContract.IOrderRecordView view, int type) {
        this.type = type;
        attachView(view);
    }

    @Override
    protected OrderCancelAfterVerificationRecordModelImpl createModel() {
        return new OrderCancelAfterVerificationRecordModelImpl(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        view.showLoading(1);
        view.initListView(orders);
        getOrderData(view.getQueryParams());
    }

    /**
     * Expects "start,end"; any other number of comma parts does nothing. Day count truncates, and
     * a difference up to 6 days (7 calendar days inclusive) is allowed. The query spans from
     * 00:00:00 on the start day to 23:59:59 on the end day.
     */
    private void getOrderData(String params) {
        if (operation == 1) {
            view.showLoading(1);
        }
        String[] split = params.split(",");
        if (split.length == 2) {
            // Lexicographic comparison works because both parts are zero-padded yyyy-MM-dd; the
            // dialog is hidden here because no request will reach onCompleted.
            if (split[0].compareTo(split[1]) > 0) {
                ToastUtil.showShort("开始时间不能大于结束日期~");
                view.hideDialog();
            } else {
                //计算日期间隔
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                Date parse2 = null;
                Date parse1 = null;
                try {
                    parse1 = simpleDateFormat2.parse(split[0]);
                    parse2 = simpleDateFormat2.parse(split[1]);
                } catch (ParseException e) {
                    ToastUtil.showShort("时间转换错误!");
                    view.hideDialog();
                }
                long diff = parse2.getTime() - parse1.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                if (days > 6) {
                    ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                    view.hideDialog();
                } else {
                    //查询逻辑
                    model.getOrderRecords(SpUtil.getInt("shopperId"), split[0] + " 00:00:00", split[1] + " 23:59:59");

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
        if (view != null) {
            operation = 3;
            getOrderData(view.getQueryParams());
        }
    }

    /**
     * The dialog is shown before validation, so every exit path in getOrderData or onCompleted
     * must hide it.
     */
    @Override
    public void onSearch() {
        view.showDialog();
        operation = 5;
        getOrderData(view.getQueryParams());
    }

    /**
     * The position maps straight onto orders because the adapter displays the same list; the order
     * goes to the details screen as JSON under the "json" key.
     */
    @Override
    public void openOrderDetail(int position, Intent intent) {
        intent.putExtra("json", JSON.toJSONString(orders.get(position)));
        view.openActivityWithIntent(intent);
    }

    @Override
    public void onSuccess(List<MerchandiseVerificationOrder.DataBean> dataBeans) {
        if (view != null) {
            // An empty initial reply shows state 5 and keeps mode 1, so a retry through reLoad is
            // again handled as an initial load.
            if (operation == 1) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    orders.clear();
                    orders.addAll(dataBeans);
                    view.updateView();
                    view.showLoading(2);
                    operation = -1;
                } else {
                    view.showLoading(5);
                }
            } else if (operation == 3) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    orders.clear();
                    orders.addAll(dataBeans);
                    view.updateView();
                } else {
                    ToastUtil.showShort("刷新失败~");
                }
            } else if (operation == 2) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    orders.addAll(dataBeans);
                    view.updateView();
                } else {
                    onFailure("");
                    ToastUtil.showShort("没有更多交易记录了~");
                }
            } else if (operation == 5) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    orders.clear();
                    orders.addAll(dataBeans);
                    view.updateView();
                    view.setItemPosition();
                    view.showLoading(2);
                } else {
                    orders.clear();
                    view.updateView();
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
            view.showLoading(3);
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideDialog();
        }
    }

    /**
     * Unregisters the EventBus subscription made in initData.
     */
    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }


}
