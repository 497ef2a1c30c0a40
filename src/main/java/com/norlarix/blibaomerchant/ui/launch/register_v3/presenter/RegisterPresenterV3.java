/*
 * Runs the registration screen's two requests. sendMsgCode asks for an SMS code. register sends
 * the form, reads the new shop code from the reply, and then binds that shop. Any failure in this
 * chain reaches the view through onFailure. Both methods call showLoading directly on the calling
 * thread, so the view must be attached before they are called.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v2;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ShopInfoResp;
import com.norlarix.blibaomerchant.ui.launch.register_v3.ety.RegisterRespEty;
import com.norlarix.blibaomerchant.ui.launch.register_v3.model.RegisterModelV3;
import com.norlarix.blibaomerchant.ui.launch.register_v3.view.RegisterContractV3;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenterV3 extends BasePresenter<RegisterContractV3.View, RegisterModelV3> {
    public RegisterPresenterV3(RegisterContractV3.View view) {
        attachView(view);
    }

    @Override
    protected RegisterModelV3 createModel() {
        return new RegisterModelV3();
    }

    /**
     * Unlike register, this chain is not bound to the lifecycle, so a reply can still arrive after
     * the view detaches. The null check guards that case.
     */
    public void sendMsgCode(Map<String, Object> params){
        // view is used here without a null check.
        view.showLoading();
        model.sendMsgCode(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if(view != null) {
                            view.onLoadIdentifyingCodeResp(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if(view != null) {
                            view.onFailure(msg);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * context is used only to read the version code for the bind request.
     */
    public void register(Context context, Map<String, Object> params){
        view.showLoading();
        // Register first, then bind the shop created by the registration
        model.saveFastregister(TokenUtils.parseMap2Body(params))
                .flatMap(result -> {
                    // Any code other than "10000" throws here, which skips the bind request and
                    // sends the exception's message to onError.
                    if(!TextUtils.equals(result.getCode(), "10000")){
                        throw new Exception("注册失败");
                    }
                    // If store_info is missing, the next line throws a NullPointerException, which
                    // RxJava passes to onError.
                    RegisterRespEty registerResp = JSON.parseObject(result.getData(), RegisterRespEty.class);
                    Map<String, Object> param = new HashMap<>();
                    param.put("shopCode", registerResp.getStore_info().getShop_code());
                    // The key spelling and value are sent exactly as they appear here.
                    param.put("invoke_souce", 1600);
                    param.put("ClientVersion", VersionUtils.getVerCode(context));
                    param.put("version", "1");
                    return model.bindShopperInfo(param);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<ShopInfoResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopInfoResp shopInfoResp) {
                        if(view != null) {
                            // An exception thrown by the view's handler is caught here and
                            // reported as a registration failure, and hideLoading still runs after
                            // it.
                            try {
                               view.onLoadRegisterResp(shopInfoResp);
                            } catch (Exception e) {
                                view.onFailure("注册失败");
                            }
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            // The message may be null for exceptions created without one, such as
                            // the NullPointerException from a missing store_info.
                            view.onFailure(e.getMessage());
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
