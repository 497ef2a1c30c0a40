/*
 * Sends the borrow-record network requests through the BORROW service and reports each outcome to
 * the listener given at construction. List queries choose one of three endpoints by type and
 * deliver either the order list or an error message. Deduction and cancel or confirm requests
 * always deliver a single UpLoadResult, success or not. Every request is registered with
 * addSubscription, and no callback does anything in onFinish.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.entity.UpLoadResult;

import java.util.Map;

public class BorrowRecordModelImp extends BaseModel<BorrowRecordContract.IReturnBorrownListener> implements BorrowRecordContract.IReturnBorrownModel{

    public BorrowRecordModelImp(BorrowRecordContract.IReturnBorrownListener listener) {
        // The listener must be attached here, since every callback below calls it directly.
        attachModel(listener);
    }

    @Override
    public void rorrownRecordList(int type, Map<String, Object> map) {
        // Type 0 queries orders in progress, 1 returned orders and 2 unreturned orders. Any other
        // value sends no request and never calls the listener, so the caller gets no result for
        // it.
        switch (type) {
            case 0://进行中
                haveInHand(map);
                break;
            case 1://已归还
                returnBorrow(map);
                break;
            case 2://未归还
                noReturnBorrow(map);
                break;
        }
    }

    @Override
    public void overdueDeduction(Map<String, Object> map) {
        addSubscription(BORROW.overdueDeduction(map)
                , new SubscriberCallBack<UpLoadResult>() {
                    @Override
                    protected void onSuccess(UpLoadResult data) {
                        listener.onSuccessUpLoadResult(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failure is turned into a failed UpLoadResult carrying the message. The
                        // listener therefore handles success and failure in the single
                        // onSuccessUpLoadResult callback. Example: a network error "timeout"
                        // arrives as success false with msg "timeout".
                        UpLoadResult result = new UpLoadResult();
                        result.setSuccess(false);
                        result.setMsg(msg);
                        listener.onSuccessUpLoadResult(result);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void cancelOrBorrowOrder(Map<String, Object> map) {
        // Failure handling here is the same as in overdueDeduction, so callers of either request
        // see identical result handling.
        addSubscription(BORROW.cancelOrConfirmBorrowOrder(map)
                , new SubscriberCallBack<UpLoadResult>() {
                    @Override
                    protected void onSuccess(UpLoadResult data) {
                        listener.onSuccessUpLoadResult(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        UpLoadResult result = new UpLoadResult();
                        result.setSuccess(false);
                        result.setMsg(msg);
                        listener.onSuccessUpLoadResult(result);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void haveInHand(Map<String, Object> map) {
        addSubscription(BORROW.haveInHandBorrowList(map)
                , new SubscriberCallBack<BorrowRecordInfo>() {
                    @Override
                    protected void onSuccess(BorrowRecordInfo data) {
                        // A reply that arrives but reports failure is routed to this callback's
                        // own onFailure. A null reply uses the fallback message "订单获取失败~" (failed
                        // to get the order). The listener therefore receives every problem through
                        // onFailure and only a real order list through onSuccess.
                        if (null != data) {
                            if (data.isSuccess()) listener.onSuccess(data.getOrder());
                            else onFailure(data.getMsg());
                        } else onFailure("订单获取失败~");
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

    private void returnBorrow(Map<String, Object> map) {
        // The same as haveInHand except for the endpoint, which is the returned-orders list.
        addSubscription(BORROW.returnBorrowList(map)
                , new SubscriberCallBack<BorrowRecordInfo>() {
                    @Override
                    protected void onSuccess(BorrowRecordInfo data) {
                        if (null != data) {
                            if (data.isSuccess()) listener.onSuccess(data.getOrder());
                            else onFailure(data.getMsg());
                        } else onFailure("订单获取失败~");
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

    private void noReturnBorrow(Map<String, Object> map) {
        // The same as haveInHand except for the endpoint, which is the unreturned-orders list.
        addSubscription(BORROW.noReturnBorrowList(map)
                , new SubscriberCallBack<BorrowRecordInfo>() {
                    @Override
                    protected void onSuccess(BorrowRecordInfo data) {
                        if (null != data) {
                            if (data.isSuccess()) listener.onSuccess(data.getOrder());
                            else onFailure(data.getMsg());
                        } else onFailure("订单获取失败~");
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
