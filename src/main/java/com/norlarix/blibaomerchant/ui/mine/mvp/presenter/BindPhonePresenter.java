/*
 * Drives the phone-binding screen. Each presenter method shows loading and turns a parameter map
 * into a RequestBody with TokenUtils. It then calls the matching BindPhoneModel request on an IO
 * thread and delivers the result on the Android main thread. Every success and failure hides
 * loading first and then calls one view method. Each success callback receives an empty string
 * rather than the server's result.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v2;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.BindPhoneContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.BindPhoneModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View, BindPhoneModel> implements BindPhoneContract.Presenter {
    /**
     * Only sets the view. The model field is assigned solely by the no-argument constructor.
     */
    public BindPhonePresenter(BindPhoneContract.View view) {
        attachView(view);
    }

    /**
     * Only assigns the model through createModel. This constructor attaches no view.
     */
    public BindPhonePresenter() {
        model = createModel();
    }

    @Override
    protected BindPhoneModel createModel() {
        return new BindPhoneModel();
    }

    @Override
    public void sendMsgCode(String phone) {
        // The server expects the number under the key "phone". Callers of the other methods build
        // their own maps, but here the presenter wraps the single argument.
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);
        view.showLoading();
        // subscribeOn(Schedulers.io()) keeps the network call off the UI thread.
        // observeOn(mainThread) is needed because both callbacks touch the view.
        model.sendMsgCode(TokenUtils.parseMap2Body(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String string) {
                        view.hideLoading();
                        // The server's string is dropped: the view is only told that the code was
                        // sent.
                        view.sendMsgCodeCallBack("");
                    }

                    @Override
                    public void onFailed(String string) {
                        view.hideLoading();
                        // The failure message from BaseObserver_v2 is passed to the view
                        // unchanged.
                        view.onFailure(string);
                    }
                });
    }

    @Override
    public void bindPhoneNum(Map<String, Object> paramsMap) {
        view.showLoading();
        model.bindPhoneNum(TokenUtils.parseMap2Body(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String string) {
                        view.hideLoading();
                        view.bindPhoneCallBack("");
                    }

                    @Override
                    public void onFailed(String string) {
                        view.hideLoading();
                        view.onFailure(string);
                    }
                });
    }

    @Override
    public void checkMsgCode(Map<String, Object> paramsMap,final int type) {
        view.showLoading();
        model.checkMsgCode(TokenUtils.parseMap2Body(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String string) {
                        view.hideLoading();
                        view.checkMsgCallBack(type,"");
                    }

                    @Override
                    public void onFailed(String string) {
                        view.hideLoading();
                        view.onFailure(string);
                    }
                });
    }

    @Override
    public void updatePhoneNum(Map<String, Object> paramsMap) {
        view.showLoading();
        model.updatePhoneNum(TokenUtils.parseMap2Body(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String string) {
                        view.hideLoading();
                        view.updatePhoneCallBack("");
                    }

                    @Override
                    public void onFailed(String string) {
                        view.hideLoading();
                        view.onFailure(string);
                    }
                });
    }
}
