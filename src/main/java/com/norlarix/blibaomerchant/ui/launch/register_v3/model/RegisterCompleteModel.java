/*
 * Gives RegisterCompletePresenter the shopper-detail request from HostServiceApi. The call is left
 * unsubscribed so the presenter can choose threads and lifecycle.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RegisterCompleteModel extends BaseModel {
    /**
     * The service is looked up through ServiceFactory on each call, not cached in the model.
     */
    public Observable<CommonResult<FindShopperBaseInfoById>> getShopperDetail(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).findShopperBaseInfoById(body);
    }
}
