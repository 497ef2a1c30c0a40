/*
 * Sends borrow-order requests for one view and reports each outcome back to it. Shop, machine and
 * operator identifiers are read from SpUtil once, when an instance is built, and are added to the
 * caller's parameter map before each request, so the map passed in is changed. Every call first
 * shows loading and then subscribes through addSubscription. A response whose success flag is
 * false reaches the view's onFailure with the server message, and so does a transport failure.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns;

import android.util.Log;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.BorrowRecordDetailInfoV3;
import com.norlarix.blibaomerchant.entity.UpLoadResult;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ReturnBorrowController extends BaseModel<BaseView> implements ReturnBorrowContract {

    /**
     * These values are captured at construction, so a later change in SpUtil is seen only by a new
     * instance; getInstance creates one on every call.
     */
    private long shopperId = SpUtil.getInt("shopperId");
    private long machineId = SpUtil.getLong("machineId");
    private long shopperPid = SpUtil.getInt("shopperPId");
    private int role = SpUtil.getInt("role");
    /**
     * Role 0 takes the operator from the "name" entry, and any other role takes it from "jobNum".
     */
    private String jobNum = SpUtil.getString(role == 0 ? "name" : "jobNum");

    /**
     * attachModel ties this model to the view, and the callbacks below report to that view through
     * listener.
     */
    public ReturnBorrowController(BaseView listener) {
        attachModel(listener);
    }

    public static ReturnBorrowController getInstance(BaseView listener) {
        return new ReturnBorrowController(listener);
    }

    @Override
    public void selectOrderDetail(Map<String, Object> params) {
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        Log.i("zhh_detail", "map-->" + params.toString());
        this.listener.showLoading();
        addSubscription(BORROW.selectOrderDetail(params), new SubscriberCallBack<BorrowRecordDetailInfoV3>() {
            @Override
            protected void onSuccess(BorrowRecordDetailInfoV3 info) {
                if (info.isSuccess()) {
                    listener.onSuccess(info);
                } else {
                    listener.onFailure(info.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getBorrowOrderByBorrowCode(String borrowCode) {
        listener.showLoading();
        Log.i("zhh_borrowCode", "map-->" + borrowCode);
        addSubscription(BORROW.getBorrowOrderByBorrowCode(shopperId, machineId, borrowCode), new SubscriberCallBack<BorrowRecordDetailInfoV3>() {
            @Override
            protected void onSuccess(BorrowRecordDetailInfoV3 info) {
                if (info.isSuccess()) {
                    // When the lookup succeeds but carries no order info, the view gets onFailure
                    // with a null message. Loading is hidden here only when an order is found.
                    if (info != null && info.getOrderInfo()!=null) {
                        listener.hideLoading();
                        listener.onSuccess(info);
                    } else {
                        listener.onFailure(null);
                    }

                } else {
                    listener.onFailure(info.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                // Every lookup, successful or not, ends by posting true under the "orFinish" tag.
                EventBus.getDefault().post(true, "orFinish");
            }
        });
    }

    @Override
    public void confirmReturnOrder(Map<String, Object> params) {
        listener.showLoading();
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        // Confirm, cancel and finish requests also carry the operator's jobNum; detail lookups do
        // not.
        params.put("jobNum", jobNum);
        Log.i("zhh_guihuan", "map-->" + params.toString());
        addSubscription(BORROW.confirmReturnOrder(params), new SubscriberCallBack<UpLoadResult>() {
            @Override
            protected void onSuccess(UpLoadResult info) {
                if (info.isSuccess()) {
                    // A successful confirmation reports onSuccess with no data.
                    listener.onSuccess(null);
                } else {
                    listener.onFailure(info.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void cancelBorrowOrder(Map<String, Object> params) {
        listener.showLoading();
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        params.put("jobNum", jobNum);
        Log.i("zhh_chexiao", "map-->" + params.toString());
        addSubscription(BORROW.cancelBorrowOrder(params), new SubscriberCallBack<UpLoadResult>() {
            @Override
            protected void onSuccess(UpLoadResult info) {
                if (info.isSuccess()) {
                    listener.onSuccess(null);
                } else {
                    listener.onFailure(info.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void cancelOrBorrowOrder(Map<String, Object> params, int type) {
        listener.showLoading();
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        params.put("jobNum", jobNum);
        // Only this request also sends the parent shop id.
        params.put("shopperPid", shopperPid);
        // Type 1 finishes the order with the remark "完结"; any other value, for example 2, cancels
        // it with the remark "撤单".
        if (1 == type) {
            params.put("finishType", "FINISH");
            params.put("remark", "完结");
        } else {
            params.put("finishType", "CANCEL");
            params.put("remark", "撤单");
        }
        Log.i("zhh_chexiao", "map-->" + params.toString());
        addSubscription(BORROW.cancelOrConfirmBorrowOrder(params), new SubscriberCallBack<UpLoadResult>() {
            @Override
            protected void onSuccess(UpLoadResult info) {
                if (info.isSuccess()) {
                    listener.onSuccess(null);
                } else {
                    listener.onFailure(info.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
