package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.MachineBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用途:  机器远程接口
 */
@YUrl(UrlEnum.SCM_SYSTEM)
public interface MachineServiceApi {

    /**
     * 分页查询机器列表
     */
    @POST("shopper-system/machine/findMachineListForPage")
    Observable<CommonResult<MachineBean>> findMachineList(@Body RequestBody body);

    /**
     * 保存机器商品配置
     */
    @YUrl(UrlEnum.SCM_GOODS)
    @POST("storeConfig/saveMachineGoods")
    Observable<CommonResult<String>> saveMachineGoods(@Body RequestBody body);

}
