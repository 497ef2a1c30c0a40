/*
 * Retrofit declaration of the cloud-printer endpoints, annotated with YUrl naming CLOUD_PRINTER.
 * The lookup is a GET with query parameters, while bind, unbind and print post form-encoded
 * fields. Each reply is wrapped in CommonResult2.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult2;
import com.norlarix.blibaomerchant.entity.CloudPrintBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

//云打印服务
@YUrl(UrlEnum.CLOUD_PRINTER)
public interface CloudPrinterApi {

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path; each
     * CLOUD_PRINTER address ends in a slash to allow this.
     */
    @GET("yunprinter/findPriter.htm")
    Observable<CommonResult2<List<CloudPrintBean>>> findPriter(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("yunprinter/bind.htm")
    Observable<CommonResult2<String>> bind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("yunprinter/unbind.htm")
    Observable<CommonResult2<String>> unbind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("yunprinter/print.htm")
    Observable<CommonResult2<String>> print(@FieldMap Map<String, Object> params);

}
