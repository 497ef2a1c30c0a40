/*
 * Wraps the password requests. The login-password update goes through SubShopServiceApi, while
 * setting, updating and checking the pay password go through ShopSysServiceApi. Each method
 * fetches its service from ServiceFactory per call and returns the Observable without subscribing,
 * leaving threading and result handling to SetAccountPwdPresenter.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ShopSysServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SetAccountPwdModel extends BaseModel {
    /**
     * This is the only method here that uses SubShopServiceApi, and its presenter handles the
     * result with BaseObserver rather than BaseObserver_v2.
     */
    public Observable<CommonResult<String>> updateUserPasswordByUsername(RequestBody requestBody){
        return ServiceFactory.findApiService(SubShopServiceApi.class).updateUserPasswordByUsername(requestBody);
    }

    public Observable<CommonResult<String>> setPayPassword(RequestBody requestBody){
        return ServiceFactory.findApiService(ShopSysServiceApi.class).setPayPassWord(requestBody);
    }

    public Observable<CommonResult<String>> updatePayPassword(RequestBody requestBody){
        return ServiceFactory.findApiService(ShopSysServiceApi.class).updatePayPassWord(requestBody);
    }
    /**
     * The presenter method checkOldPassWord calls this, so the old-password check applies to the
     * pay password.
     */
    public Observable<CommonResult<String>> checkOldPayPassword(RequestBody requestBody){
        return ServiceFactory.findApiService(ShopSysServiceApi.class).checkOldPassWord(requestBody);
    }

}
