/*
 * Supplies the report presenter's network calls: each method asks ServiceFactory for the
 * HostServiceApi and returns its observable unsubscribed, leaving threading and subscription to
 * the caller.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;

public class HostReportModel extends BaseModel {
    /**
     * The map goes to the service as given, with no keys added or checked here.
     */
    public Observable<CommonResult<List<BusAllDataBean>>> getBusinessesDataList(@FieldMap Map<String, Object> paramsMap) {
        return ServiceFactory.findApiService(HostServiceApi.class).getBusinessesDataList(paramsMap);
    }

    /**
     * Expects a body already built, as presenters do with TokenUtils.parseMap2Body.
     */
    public Observable<CommonResult<StoreManage>> getSubShopperList(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).getSubShopperList(body);
    }
}
