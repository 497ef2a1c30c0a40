/*
 * Wraps the two reset endpoints. Each method gets the SubShopServiceApi through ServiceFactory and
 * returns the request Observable without subscribing or choosing threads, so
 * ForgetPassWordPresenter handles scheduling and results.
 */
package com.norlarix.blibaomerchant.ui.launch.forget;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ForgetPassWordModel extends BaseModel {

    public Observable<CommonResult<String>> sendMsgCode(RequestBody body) {
        return ServiceFactory.findApiService(SubShopServiceApi.class)
                .sendMsgCode(body);
    }

    public Observable<CommonResult<String>> getBackPassword(RequestBody body) {
        return ServiceFactory.findApiService(SubShopServiceApi.class)
                .getBackPassword(body);
    }


}
