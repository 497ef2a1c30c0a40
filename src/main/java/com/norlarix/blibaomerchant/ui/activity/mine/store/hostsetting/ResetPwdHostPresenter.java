/*
 * Turns the field map from ResetPwdHostActivity into a request body, runs the call on an IO
 * thread, and delivers the result on the main thread, bound to the view's lifecycle. A success
 * with a non-null payload triggers the view's success callback, and a failure passes its message
 * to showMessage.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ResetPwdHostPresenter extends BasePresenter<ResetPwdHostContract.View,ResetPwdHostModel>{

    public ResetPwdHostPresenter(ResetPwdHostContract.View view) {
        // The view is attached in the constructor, so it is set before any request can be made.
        attachView(view);
    }

    @Override
    protected ResetPwdHostModel createModel() {
        return new ResetPwdHostModel();
    }

    @Override
    protected void initData() {

    }
    //重置登陆密码
    public void updateOrgObjectPasswordById(
            Map<String, Object> map) {
        // bindLifecycle ties the subscription to the view's lifecycle so the result is not
        // delivered after it ends.
        model.updateOrgObjectPasswordById(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<CommonResult<String>>bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        // A success with a null payload reaches neither callback, so the screen
                        // stays as it is.
                        if (view != null && o != null){
                            view.updateOrgObjectPasswordByIdCallBack();
                        }
                    }
                    @Override
                    public void onFailed(String msg) {
                        // The failure text from BaseObserver is shown as is.
                        if (view != null){
                            view.showMessage(msg);
                        }
                    }
                });
    }
}
