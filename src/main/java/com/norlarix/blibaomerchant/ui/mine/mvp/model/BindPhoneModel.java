/*
 * Wraps the four phone-binding requests: send code, check code, bind and update. Each method looks
 * up SubShopServiceApi through ServiceFactory on every call and returns its Observable as is.
 * BindPhonePresenter builds the RequestBody, subscribes and picks the threads.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class BindPhoneModel extends BaseModel {
    public Observable<CommonResult<String>> sendMsgCode(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).sendMsgCode(requestBody);
    }

    public Observable<CommonResult<String>> bindPhoneNum(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).bindPhoneNum(requestBody);
    }

    /**
     * The model name and the service method name differ: updatePhoneNum forwards to the service's
     * updateUserPhone.
     */
    public Observable<CommonResult<String>> updatePhoneNum(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).updateUserPhone(requestBody);
    }

    public Observable<CommonResult<String>> checkMsgCode(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).checkMsgCode(requestBody);
    }
}
