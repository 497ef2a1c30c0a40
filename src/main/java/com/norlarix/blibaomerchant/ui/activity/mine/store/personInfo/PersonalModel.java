/*
 * Wraps the two employee endpoints of SubShopServiceApi. Each method passes a prepared request
 * body to the service obtained from ServiceFactory and returns its Observable as is, leaving
 * threading and subscription to the presenter.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PersonalModel extends BaseModel {



    public Observable<CommonResult<StaffMsgBean>> findEmployeeAndOrgInfoByUserId(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).findEmployeeAndOrgInfoByUserId(requestBody);
    }

    public Observable<CommonResult<Object>> updateEmployee( RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).updateEmployee(requestBody);
    }
}
