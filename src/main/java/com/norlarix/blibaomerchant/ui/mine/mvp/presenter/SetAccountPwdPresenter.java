/*
 * Drives the password screen. Each method shows loading and converts the caller's map to a
 * RequestBody through TokenUtils. It then runs the matching SetAccountPwdModel request on an IO
 * thread and observes it on the main thread. Loading is always hidden before the view callback.
 * The login-password update reports the new password from the request map. The three pay-password
 * flows report an empty string on success.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v2;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SetAccountPwdContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.SetAccountPwdModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SetAccountPwdPresenter extends BasePresenter<SetAccountPwdContract.View, SetAccountPwdModel>
        implements SetAccountPwdContract.Presenter{

    /**
     * Attaches the view only. The model is assigned by the no-argument constructor.
     */
    public SetAccountPwdPresenter(SetAccountPwdContract.View view) {
        attachView(view);
    }

    public SetAccountPwdPresenter() {
        model = createModel();
    }

    @Override
    protected SetAccountPwdModel createModel() {
        return new SetAccountPwdModel();
    }

    @Override
    public void updateUserPasswordByUsername(final Map<String, Object> map) {
        view.showLoading();
        model.updateUserPasswordByUsername(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String baseModel) {
                        view.hideLoading();
                        // The view gets the value stored under "new_password", cast to String. If
                        // the caller's map lacks that key, the view receives null.
                        view.updateCallBack((String) map.get("new_password"));
                    }

                    @Override
                    public void onFailed(String s) {
                        view.hideLoading();
                        view.onFailure(s);
                    }
                });
    }

    @Override
    public void setUserPayPassword(Map<String, Object> map) {
        view.showLoading();
        model.setPayPassword(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        // The server result is not forwarded; the empty string only signals
                        // success.
                        view.setPayCallBack("");
                    }

                    @Override
                    public void onFailed(String s) {
                        view.hideLoading();
                        view.onFailure(s);
                    }
                });
    }

    @Override
    public void updatePayPassword(Map<String, Object> map) {
        view.showLoading();
        // Sent to ShopSysServiceApi's updatePayPassWord. The map's keys are whatever the caller
        // supplies.
        model.updatePayPassword(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.updatePayCallBack("");
                    }

                    @Override
                    public void onFailed(String s) {
                        view.hideLoading();
                        view.onFailure(s);
                    }
                });
    }

    @Override
    public void checkOldPassWord(Map<String, Object> map) {
        view.showLoading();
        // The check is made against the pay password through checkOldPayPassword, despite the
        // contract method's name.
        model.checkOldPayPassword(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideLoading();
                        view.checkOldPwdCallBack("");
                    }

                    @Override
                    public void onFailed(String s) {
                        view.hideLoading();
                        view.onFailure(s);
                    }
                });
    }
}
