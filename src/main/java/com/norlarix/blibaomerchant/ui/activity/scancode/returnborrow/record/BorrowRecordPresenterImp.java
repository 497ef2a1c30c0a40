/*
 * Runs one tab of the borrow-record list. It builds a query for that tab's type, sends it through
 * the model, keeps the last non-empty result, and posts the order count on EventBus. It also sends
 * the overdue-deduction and overdue-finish requests and, after a success, posts refresh events.
 * The stored shop ids are added to every request map before the model is called.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import android.content.Intent;
import android.util.Log;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.entity.UpLoadResult;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class BorrowRecordPresenterImp extends BasePresenter<BorrowRecordContract.IReturnBorrownView, BorrowRecordModelImp>
        implements BorrowRecordContract.IReturnBorrownListener, BorrowRecordContract.IReturnBorrownPresenter {
    /**
     * Holds the last non-empty result, which openOrderDetail indexes by row position.
     */
    private List<BorrowRecordInfo.OrderBean> list = new ArrayList<>();
    private int type;
    private int role;
    private long shopperId;
    private long machineId;

    public BorrowRecordPresenterImp(BorrowRecordContract.IReturnBorrownView view, int type) {
        this.type = type;
        role = SpUtil.getInt("role");
        // Read with getInt and widened to long, unlike machineId, which is read with getLong.
        shopperId = SpUtil.getInt("shopperId");
        machineId = SpUtil.getLong("machineId");
        attachView(view);
    }

    @Override
    protected BorrowRecordModelImp createModel() {
        return new BorrowRecordModelImp(this);
    }

    @Override
    protected void initData() {//初始化界面数据
        view.initListView(list);
        Map<String, Object> map = new HashMap<>();
        // The first load covers a fixed range whose start and end dates come from TimeUtil; the
        // appended times make the start day begin at midnight and the end day end one second
        // before the next midnight.
        map.put("startTime", TimeUtil.getMonthFirst30(-30) + " 00:00:00");
        map.put("endTime", TimeUtil.getTimeStamp3() + " 23:59:59");
        rorrownRecordList(type, map);
    }

    @Override
    public void rorrownRecordList(int position, Map<String, Object> map) {
        // Writes into the caller's map, so a map reused across calls already carries these ids.
        map.put("shopperId", shopperId);
        map.put("machineId", machineId);
        Log.i("BorrowRecord", position + "-----map-->" + map.toString());
        // The dialog is shown before the request, and the model's result hides it or replaces it
        // with the empty or error state.
        view.showDialog();
        model.rorrownRecordList(position, map);
    }

    @Override
    public void openOrderDetail(int position, Intent i) {
        // The position must be within the list from the latest successful load, since an empty
        // reply does not clear it.
        i.putExtra("orderId", list.get(position).getOrderId());
        view.openActivityWithIntent(i);
    }

    @Override
    public void overdueDeduction(Map<String, Object> map, int position) {
        map.put("shopperId", shopperId);
        map.put("machineId", machineId);
        // Role 0 sends the stored "name" as jobNum, and any other role sends the stored "jobNum".
        map.put("jobNum", SpUtil.getString(role == 0 ? "name" : "jobNum"));
        Log.i("BorrowRecord", position + "-----overdueDeduction-->" + map.toString());
        // Position 1 finishes the order through the cancel/confirm request with finish type
        // OVERDUE. Any other value asks for an overdue deduction.
        if (position == 1) {
            /**以逾期方式完结订单*/
            map.put("finishType", "OVERDUE");
            map.put("remark", "完结");
            map.put("shopperPid", SpUtil.getInt("shopperPId"));
            model.cancelOrBorrowOrder(map);
        } else model.overdueDeduction(map);
    }

    @Override
    public void onSuccess(List<BorrowRecordInfo.OrderBean> orderList) {
        int nums = 0;
        // An empty or null reply keeps the old rows and shows state 2, and the count posted below
        // is then 0. Example: 3 orders replace the list and post IntegerEvent(type, 3).
        if (null != orderList && orderList.size() > 0) {
            nums = orderList.size();
            list.clear();
            list.addAll(orderList);
            view.updateView(orderList);
            view.hideDialog();
        } else view.showLoading(2);
        EventBus.getDefault().post(new IntegerEvent(type, nums), "orderNums");
    }

    @Override
    public void onSuccessUpLoadResult(UpLoadResult data) {//逾期扣款/撤单返回结果
        // The message is shown for both outcomes, because the model turns failures into
        // UpLoadResult too.
        ToastUtil.showShort(data.getMsg());
        view.hideDialog();
        if (data.isSuccess()) {
            //成功之后，通知列表刷新
            EventBus.getDefault().post(2, "capture_table_refresh");
            EventBus.getDefault().post(1, "capture_table_refresh");
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        // State 3 is used for any failure coming from a list query.
        view.showLoading(3);
    }

    @Override
    public void onCompleted() {

    }

}
