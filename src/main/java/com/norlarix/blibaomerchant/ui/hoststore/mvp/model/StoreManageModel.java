/*
 * Gathers the store management network calls; each takes a prebuilt request body, looks up
 * HostServiceApi through ServiceFactory and returns the unsubscribed observable. Reads return
 * typed results, while the two write calls return an untyped Object and the password reset a
 * String, whose non-null value presenters take as success.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class StoreManageModel extends BaseModel {
    public Observable<CommonResult<StoreManage>> getSubShopperList(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).getSubShopperList(body);
    }

    /**
     * The presenter calls this with a body built from an empty map, so no caller-supplied
     * parameters are sent.
     */
    public Observable<CommonResult<List<TypeDefined>>> getTypeDefined(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).getTypeDefined(body);
    }

    public Observable<CommonResult<HostStoreInfo>> getShopperDetail(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).getShopperDetail(body);
    }

    public Observable<CommonResult<Object>> updateShopperBaseInfoById(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).updateShopperBaseInfoById(body);
    }

    public Observable<CommonResult<Object>> saveShopper(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).saveShopper(body);
    }

    /**
     * Unlike the other writes, the result is a String; the presenter only checks that it is
     * non-null.
     */
    public Observable<CommonResult<String>> updateOrgObjectPasswordById(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).updateOrgObjectPasswordById(body);
    }
}
