/*
 * Carries the register screen's two requests from the view to the network and back. Each method
 * shows the loading dialog, turns the map into a request body with TokenUtils, and subscribes on
 * the io scheduler with results delivered on the main thread. On success it calls the matching
 * view callback and then hides the loading dialog. On failure it passes the message to onFailure,
 * which the activity uses to hide the dialog and show a toast.
 */
package com.norlarix.blibaomerchant.ui.launch.register;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View, RegisterModellmpl> implements RegisterContract.Presenter {


    /**
     * Attaches the given view; both request methods call view.showLoading without a null check, so
     * a view must be attached first.
     */
    public RegisterPresenter(RegisterContract.View view) {
        attachView(view);
    }

    @Override
    protected RegisterModellmpl createModel() {
        return new RegisterModellmpl();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void sendMsgCode(Map<String, Object> map) {
        // Called on the caller's thread before subscribing, so the dialog appears before the
        // request starts.
        view.showLoading();
        model.sendMsgCode(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String message) {
                        // Skips the callbacks if view is null by the time the response arrives.
                        if (view != null) {
                            view.sendMsgCodeCallBack();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // No separate hideLoading here: the view's onFailure is expected to hide
                        // the dialog, as the activity's version does.
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });
    }

    @Override
    public void saveFastregister(Map<String, Object> map) {
        view.showLoading();
        model.saveFastregister(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String message) {
                        if (view != null) {
                            view.saveFastregisterCallBack();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });
    }
}
