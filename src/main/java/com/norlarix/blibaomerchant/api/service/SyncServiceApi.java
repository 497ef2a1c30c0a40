/*
 * Sends a shop code as form-encoded fields to the sync service and returns a cold Observable of
 * ShopInfoResp, not wrapped in CommonResult.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.entity.ShopInfoResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@YUrl(UrlEnum.SYSNC_API)
public interface SyncServiceApi {

    /**
     * 异步检查门店code与同步url
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("ApiService/ajax/isValidShopByCode.htm")
    Observable<ShopInfoResp> bindShopperInfo(@FieldMap Map<String, Object> map);

}
