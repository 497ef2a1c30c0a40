/*
 * Groups the registration requests across three services. SubShopServiceApi handles the SMS code
 * and fast registration. HostServiceApi loads shopper details. SyncServiceApi binds the new shop.
 * RegisterPresenterV3 chains saveFastregister into bindShopperInfo.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.service.SyncServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.ShopInfoResp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class RegisterModelV3 extends BaseModel {
    public Observable<CommonResult<String>> sendMsgCode(RequestBody body){
        return ServiceFactory.findApiService(SubShopServiceApi.class).sendMsgCode(body);
    }

    /**
     * The String data in the reply is a JSON text, which the presenter parses into
     * RegisterRespEty.
     */
    public Observable<CommonResult<String>> saveFastregister(RequestBody body){
        return ServiceFactory.findApiService(SubShopServiceApi.class).saveFastregister(body);
    }

    public Observable<CommonResult<FindShopperBaseInfoById>> getShopperDetail(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).findShopperBaseInfoById(body);
    }

    /**
     * Unlike the other calls, this one takes a plain map and returns ShopInfoResp directly, not
     * wrapped in CommonResult.
     */
    public Observable<ShopInfoResp> bindShopperInfo(Map<String, Object> params){
        return ServiceFactory.findApiService(SyncServiceApi.class).bindShopperInfo(params);
    }
}
