/*
 * Wraps one machine-list request on MachineServiceApi and returns its Observable, typed as a
 * single MachineBean, for the caller to subscribe to.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.MachineServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.MachineBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SubStoreMachineModel extends BaseModel {
    public Observable<CommonResult<MachineBean>> findMachineList(RequestBody requestBody){
        return ServiceFactory.findApiService(MachineServiceApi.class).findMachineList(requestBody);
    }
}
