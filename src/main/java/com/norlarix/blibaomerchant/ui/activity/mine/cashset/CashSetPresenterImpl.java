/*
 * Runs the screen's two requests and turns their results into view calls. getCashPassWay sends the
 * stored shopperId as storeId. saveCashPassWay turns the activity's map into a request body with
 * TokenUtils.parseMap2Body. Both chains subscribe on the io scheduler, call view.showLoading when
 * subscribed, observe on the main thread and hide loading on completion. They pass either the
 * server's error message or a failure message to view.onFailure.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.cashset;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.cashset.CashPassWay;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CashSetPresenterImpl extends BasePresenter<CashSetContract.CashSetView, CashSetModelImpl>
implements CashSetContract.CashSetPresenter{

    public CashSetPresenterImpl(CashSetContract.CashSetView view) {
        super.attachView(view);
    }

    @Override
    protected CashSetModelImpl createModel() {
        // Passes this presenter to the model as its listener.
        return CashSetModelImpl.getInstance(this);
    }

    /**
     * Both requests deliver their results through their own subscribers below, so these listener
     * callbacks have empty bodies.
     */
    @Override
    public void onSuccess(String str) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void getCashPassWay() {
        Map<String,String> map = new HashMap<>();
        // Uses the same shopperId key that the activity sends as storeId when saving.
        map.put("storeId",SpUtil.getInt("shopperId")+"");
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe, which is the caller of getCashPassWay. observeOn then moves the completion
        // hook and the callbacks to the main thread, where the view may be touched.
        model.getCashPassWay(map).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                view.hideLoading();
            }
        }).subscribe(new SubscriberCallBack<CommonResult<List<CashPassWay>>>() {
            @Override
            protected void onSuccess(CommonResult<List<CashPassWay>> commonResult) {
                // Data reaches the view only when the code is "10000"; any other code reaches
                // onFailure with the server's message.
                if(commonResult.getCode().equals("10000")){
                    List<CashPassWay> bean = commonResult.getData();
                    view.showPassWay(bean);
                }else{
                    view.onFailure(commonResult.getErrorMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                // Failures reported by SubscriberCallBack reach the view the same way as a
                // non-success code.
                view.onFailure(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void saveCashPassWay(Map<String, Object> map) {
        // Same chain as the load: loading is shown at subscribe, and the results and the
        // hideLoading hook run on the main thread.
        model.saveCashPassWay(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                view.hideLoading();
            }
        }).subscribe(new SubscriberCallBack<CommonResult<Object>>() {
            @Override
            protected void onSuccess(CommonResult<Object> commonResult) {
                // A save counts as successful only with code "10001", which differs from the load
                // check. Other codes reach onFailure with the server's message.
                if(commonResult.getCode().equals("10001")){
                    view.onSuccess(true);
                }else{
                    view.onFailure(commonResult.getErrorMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                // A failed save reaches the same onFailure toast as a rejected one.
                view.onFailure(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
