/*
 * Wraps two HostServiceApi calls for the store-information screen. Each call returns its
 * Observable without subscribing, and PerfectStoreInfoPresenter adds the threading and lifecycle.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PerfectStoreInfoModel extends BaseModel {

    /**
     * The header map is passed separately from the body, so callers can add request headers.
     */
    public Observable<CommonResult<List<TypeDefined>>> getTypeDefined(RequestBody body, Map<String, String> header) {
        return ServiceFactory.findApiService(HostServiceApi.class).getTypeDefined2(body, header);
    }

    /**
     * The body is a map that the presenter has already converted.
     */
    public Observable<CommonResult<Object>> saveShopper(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).saveShopper(body);
    }
}
