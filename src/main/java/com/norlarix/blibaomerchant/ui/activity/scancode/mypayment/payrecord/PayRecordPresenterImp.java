/*
 * Builds the request for the payment record screen and delivers its outcome to the view.
 * getPayRecord adds the stored shopperId to the dates, subscribes to the model's Observable, and
 * brackets the call with showLoading and hideLoading. A response is passed on only when its code
 * is "10000".
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordResult;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PayRecordPresenterImp extends BasePresenter<PayRecordContract.PayRecordView, PayRecordModelImp> implements PayRecordContract.PayRecordPresenter {
    public PayRecordPresenterImp(PayRecordContract.PayRecordView payRecordView) {
        super();
        // Keeps the activity as view; every callback below checks view for null before using it.
        attachView(payRecordView);
    }

    @Override
    protected PayRecordModelImp createModel() {
        // Passes this presenter as the model's listener.
        return PayRecordModelImp.getInstance(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String strData) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void getPayRecord(HashMap<String, String> param) {
        HashMap<String, String> queryParams = new HashMap<>();
        // The shop id comes from stored preferences and is sent as a decimal string.
        queryParams.put("shopperId",""+ SpUtil.getInt("shopperId"));
        queryParams.put("startDate",param.get("startDate"));
        queryParams.put("endDate",param.get("endDate"));
        // The request runs on the io scheduler. doOnSubscribe sits after subscribeOn, so
        // showLoading runs on the thread that calls subscribe. doOnTerminate sits after observeOn,
        // so hideLoading runs on the main thread on both success and error.
        model.getPayRecords(queryParams).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (view != null) {
                    view.showLoading();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
            @Override
            public void call() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        }).subscribe(new SubscriberCallBack<PayRecordResult>() {
            @Override
            protected void onSuccess(final PayRecordResult payRecordResult) {
                if (view != null ) {
                    // Any other code, or a null result, updates nothing and shows no message.
                    if (payRecordResult != null && payRecordResult.getCode().equals("10000")) {
                        view.setDataResult(payRecordResult.getData());
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    // Error text from SubscriberCallBack is shown to the user as a toast by the
                    // view.
                    view.onFailure(errorMsg);
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void onCompleted() {

    }
}
