/*
 * Wraps the single HostServiceApi call for the host store's business summary, returning the
 * observable unsubscribed so a presenter can choose threads and subscribe.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;

public class HostStoreModel extends BaseModel {
    public Observable<CommonResult<BusinessesBean>> getBusinessesData(@FieldMap Map<String, Object> paramsMap) {
        return ServiceFactory.findApiService(HostServiceApi.class).getBusinessesData(paramsMap);
    }
}
