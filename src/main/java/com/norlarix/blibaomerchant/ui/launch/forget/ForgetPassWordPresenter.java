/*
 * Sits between the activity and ForgetPassWordModel. For each request it shows the loading dialog,
 * turns the activity's map into a RequestBody with TokenUtils.parseMap2Body, runs the call on the
 * io scheduler and delivers the result on the main thread through a BaseObserver. Both failure
 * paths go to the view's onFailure, which also hides the loading dialog.
 */
package com.norlarix.blibaomerchant.ui.launch.forget;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ForgetPassWordPresenter extends BasePresenter<ForgetPassWordContract.View, ForgetPassWordModel> implements ForgetPassWordContract.Presenter{

    public ForgetPassWordPresenter(ForgetPassWordContract.View view) {
        attachView(view);
    }


    @Override
    protected ForgetPassWordModel createModel() {
        return new ForgetPassWordModel();
    }

    @Override
    public void sendMsgCode(Map<String, Object> map) {
        view.showLoading();
        model.sendMsgCode(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The view can be null by the time the response arrives, so each callback
                        // checks it before touching the screen.
                        if (view == null) return;
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view == null) return;
                        view.onFailure(error);
                    }
                });
    }

    @Override
    public void getBackPassword(Map<String, Object> map) {
        view.showLoading();
        model.getBackPassword(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view == null) return;
                        view.getBackPasswordCallBack();
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view == null) return;
                        view.onFailure(error);
                    }
                });
    }
}
