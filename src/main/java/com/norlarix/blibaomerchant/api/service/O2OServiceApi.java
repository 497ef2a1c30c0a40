/*
 * Declares two form-encoded POSTs to the O2O service: look up an order by its number, and confirm
 * a delivery. Each sends its map entries as form fields.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.OldResult;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Neither method wraps its reply in CommonResult. Callers read YaxinResult or OldResult directly.
 */
@YUrl(UrlEnum.O2OService)
public interface O2OServiceApi {
    /**
     * 根据订单号查询订单
     */
    @FormUrlEncoded
    @POST("ajax/getOrderByOrderNum.htm")
    Observable<YaxinResult> getOrderByOrderNum(@FieldMap Map<String, Object> map);

    /**
     * 配送员扫码回执，确认配送
     */
    @FormUrlEncoded
    @POST("ajax/confirmDeliveryOrder.htm")
    Observable<OldResult> confirmDeliveryOrder(@FieldMap Map<String, Object> map);
}
