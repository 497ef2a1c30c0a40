/*
 * Thin network layer for cash-register data: each method takes an already built request body,
 * looks up the machine service through ServiceFactory and returns its CommonResult-wrapped
 * Observable, leaving threading and subscription to the caller.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.machine;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.MachineServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.MachineBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MachineModelImpl extends BaseModel {

    //查询收银机
    public Observable<CommonResult<MachineBean>> findMachineList(RequestBody body) {
        return ServiceFactory.findApiService(MachineServiceApi.class).findMachineList(body);
    }

    //保存商品可使用的设备
    public Observable<CommonResult<String>> saveMachineGoods(RequestBody body) {
        return ServiceFactory.findApiService(MachineServiceApi.class).saveMachineGoods(body);
    }

}
