/*
 * Exposes the two register requests as observables from SubShopServiceApi. Each call looks up the
 * service through ServiceFactory and returns the observable without subscribing, leaving threading
 * and subscription to RegisterPresenter.
 */
package com.norlarix.blibaomerchant.ui.launch.register;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RegisterModellmpl extends BaseModel {
    public Observable<CommonResult<String>> sendMsgCode(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).sendMsgCode(requestBody);
    }

    public Observable<CommonResult<String>> saveFastregister(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).saveFastregister(requestBody);
    }
}
