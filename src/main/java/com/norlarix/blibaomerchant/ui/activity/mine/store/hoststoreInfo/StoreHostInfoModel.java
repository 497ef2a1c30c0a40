/*
 * Wraps the three HostServiceApi calls this screen uses: the industry types, the shop details and
 * the shop update. Each method takes a ready request body and returns the response Observable
 * without subscribing to it. The presenter adds threading, the loading dialog and result handling.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class StoreHostInfoModel extends BaseModel {

    /**
     * The API service is requested from ServiceFactory again on each call, not kept in a field.
     */
    public Observable<CommonResult<List<TypeDefined>>> getTypeDefined(RequestBody params) {
        return ServiceFactory.findApiService(HostServiceApi.class).getTypeDefined(params);
    }

    public Observable<CommonResult<FindShopperBaseInfoById>> getShopperDetail(RequestBody params) {
        return ServiceFactory.findApiService(HostServiceApi.class).findShopperBaseInfoById(params);
    }

    public Observable<CommonResult<Object>> updateShopperBaseInfoById(RequestBody params) {
        return ServiceFactory.findApiService(HostServiceApi.class).updateShopperBaseInfoById(params);
    }
}
