/*
 * Declares Retrofit endpoints for shop and store accounts: base shop info, business statistics,
 * password changes, shop configuration and store details. Most methods POST a caller-built
 * RequestBody to paths prefixed by user-system or shopper-system. getBusinessesData and
 * getBusinessesDataList instead carry @YUrl(UrlEnum.STATISTICS) and are form-encoded, sending each
 * map entry as a form field through @FieldMap. getTypeDefined and getTypeDefined2 hit the same
 * path, and the second adds per-call headers through @HeaderMap.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.entity.ShopConfig;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 用途:  公用相关请求接口
 */
@YUrl(UrlEnum.SCM_SYSTEM)
public interface HostServiceApi {

    /**
     * 查询主店信息（总部信息）
     */
    @POST("user-system/shopinfo/findShopperBaseInfoById")
    Observable<CommonResult<FindShopperBaseInfoById>> findShopperBaseInfoById(@Body RequestBody body);


    /**
     * 统计相关接口
     */
    @YUrl(UrlEnum.STATISTICS)
    @FormUrlEncoded
    @POST("cashes/getBusinessesData.htm")
    Observable<CommonResult<BusinessesBean>> getBusinessesData(@FieldMap Map<String, Object> map);

    /**
     * 统计相关接口
     */
    @YUrl(UrlEnum.STATISTICS)
    @FormUrlEncoded
    @POST("cashes/getBusinessesDataList.htm")
    Observable<CommonResult<List<BusAllDataBean>>> getBusinessesDataList(@FieldMap Map<String, Object> map);


    /**
     * Changes a user's password, keyed by username under user-system/sysuser.
     * updateOrgObjectPasswordById below targets an organisation object by id instead. Both decode
     * only a String result.
     */
    @POST("user-system/sysuser/updateUserPasswordByUsername")
    Observable<CommonResult<String>> updateUserPasswordByUsername(@Body RequestBody body);


    /**
     * 修改机构账号密码
     */
    @POST("user-system/sysuser/updateOrgObjectPasswordById")
    Observable<CommonResult<String>> updateOrgObjectPasswordById(@Body RequestBody body);

    /**
     * 更新店铺配置
     */
    @POST("shopper-system/shopConfig/updateShopConfig")
    Observable<CommonResult<String>> updateShopConfig(@Body RequestBody body);

    /**
     * 查看是否开通扫码
     */
    @POST("shopper-system/shopConfig/findAppScanConfig")
    Observable<CommonResult<List<ShopConfig>>> findAppScanConfig(@Body RequestBody body);


    /**
     * Shares the shopper-system/shopConfig prefix and the List of ShopConfig result type with
     * findAppScanConfig, so both replies are decoded into the same ShopConfig shape.
     */
    @POST("shopper-system/shopConfig/findIsOpenJisuyunlLoan")
    Observable<CommonResult<List<ShopConfig>>> findIsOpenJisuyunlLoan(@Body RequestBody body);

    /**
     * 获取门店配置项
     */
    @POST("user-system/shopinfo/findTypeDefined")
    Observable<CommonResult<List<TypeDefined>>> getTypeDefined(@Body RequestBody body);

    /**
     * 保存门店信息
     */
    @POST("user-system/shopinfo/saveShopper")
    Observable<CommonResult<Object>> saveShopper(@Body RequestBody body);


    /**
     * 查询门店详情
     */
    @POST("user-system/shopinfo/findShopperDetailById")
    Observable<CommonResult<HostStoreInfo>> getShopperDetail(@Body RequestBody body);

    /**
     * 查看门店账号（加盟店和管理店）
     */
    @POST("user-system/shopinfo/findSubShopperListForPage")
    Observable<CommonResult<StoreManage>> getSubShopperList(@Body RequestBody body);


    /**
     * 修改门店基础信息
     */
    @POST("user-system/shopinfo/updateShopperBaseInfoById")
    Observable<CommonResult<Object>> updateShopperBaseInfoById(@Body RequestBody body);

    /**
     * 获取门店配置项，附带自定义请求头
     */
    @POST("user-system/shopinfo/findTypeDefined")
    Observable<CommonResult<List<TypeDefined>>> getTypeDefined2(@Body RequestBody body,
                                                                @HeaderMap Map<String, String> header);


}
