/*
 * Loads the host store's property page and passes it to the view. getGoodsPropClass, also reached
 * through reLoad, sends an empty parameter map as the request body. It runs the call on the io
 * scheduler, delivers the result on the main thread and binds the subscription to the presenter's
 * lifecycle. A result goes to setResultData and a failure message goes to showMessage. The
 * presenter registers with EventBus in initData and unregisters in detachView, so the two calls
 * must be paired.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.hoststore;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 属性管理每一个店铺属性内容
 */

public class PropertyManagerHostPresenter extends BasePresenter<PropertyManagerHostContract.IView, PropertyManagerHostModel> {

    public PropertyManagerHostPresenter(PropertyManagerHostContract.IView iView) {
        // The view is attached before any request can be made, so callbacks have a target.
        attachView(iView);
    }

    @Override
    protected PropertyManagerHostModel createModel() {
        return new PropertyManagerHostModel();
    }

    @Override
    protected void initData() {
        // The default bus keeps this presenter reachable until detachView unregisters it.
        EventBus.getDefault().register(this);
    }

    public void reLoad( ){
        getGoodsPropClass( );
    }

    /**
     * 获取属性管理每一个店铺属性内容
     */
    public void getGoodsPropClass(){
        //主属性店铺列表请求参数
        ParamsMap<String, Object> paramsMap = new ParamsMap<>();

        //主属性店铺列表请求参数转换
        RequestBody requestBody = TokenUtils.parseMap2Body(paramsMap);

        //获取属性管理每一个店铺属性内容
        model.findPropertyPage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ProperManagerHostInfo>() {
                    @Override
                    public void onSuccess(ProperManagerHostInfo properManagerHostInfo) {
                        // Guards against a view detached before the response arrives; a null
                        // result is dropped without any message to the user.
                        if(view != null && properManagerHostInfo != null){
                            view.setResultData(properManagerHostInfo );
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failure is only reported while a view is attached; otherwise the
                        // message is lost.
                        if(view != null){
                            view.showMessage(message);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering here balances the register in initData, so a detached presenter no longer
        // receives bus events.
        EventBus.getDefault().unregister(this);
    }
}
