/*
 * Maps the dining-area, table and payment-password endpoints of the shop system onto Retrofit
 * methods. Each method posts a serialized RequestBody and returns a cold Observable of
 * CommonResult. The area and table methods cover the tree listing, paged query, single area or
 * table detail, save-or-update, batch save and delete. The password methods check whether a
 * password is set, verify the old one, set a new one and update it. The interface keeps no state
 * between requests, so callers own any ordering, such as verifying the old password before
 * updating it.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.TableInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All twelve methods get SHOP_SYSTEM only from this annotation, since none declares its own
 * UrlEnum. Several calls carry only a String payload inside CommonResult, findDiningAreaForPage
 * among them, so they yield no typed area list. By contrast, findDiningAreaAndTableForTree yields
 * a ListWrapBean of AreaDetail.
 */
@YUrl(UrlEnum.SHOP_SYSTEM)
public interface ShopSysServiceApi {

    /**
     * 查询餐厅区域与桌台信息
     *
     * @param body
     * @return
     */
    @POST("diningarea/findDiningAreaAndTableForTree")
    Observable<CommonResult<ListWrapBean<AreaDetail>>> findDiningAreaAndTableForTree(@Body RequestBody body);


    /**
     * 查询餐厅区域信息
     *
     * @param body
     * @return
     */
    @POST("diningarea/findDiningAreaForPage")
    Observable<CommonResult<String>> findDiningAreaForPage(@Body RequestBody body);


    /**
     * 保存/修改餐厅区域信息
     *
     * @param body
     * @return
     */
    @POST("diningarea/saveOrUpdateDiningArea")
    Observable<CommonResult<AreaInfo>> saveOrUpdateDiningArea(@Body RequestBody body);


    /**
     * 查询餐厅区域详情
     *
     * @param body
     * @return
     */
    @POST("diningarea/findDiningAreaDetailById")
    Observable<CommonResult<AreaDetail>> findDiningAreaDetailById(@Body RequestBody body);


    /**
     * 查询桌台明细
     *
     * @param body
     * @return
     */
    @POST("diningarea/findTableDetailById")
    Observable<CommonResult<TableInfo>> findTableDetailById(@Body RequestBody body);


    /**
     * 保存/修改区域中桌台信息
     *
     * @param body
     * @return
     */
    @POST("diningarea/saveOrUpdateTable")
    Observable<CommonResult<String>> saveOrUpdateTable(@Body RequestBody body);


    /**
     * 批量保存餐厅区域与桌台信息
     * @param body
     * @return
     */
    @POST("diningarea/saveOrUpdateDiningAreaForBatch")
    Observable<CommonResult<String>> saveOrUpdateDiningAreaForBatch(@Body RequestBody body);


    /**
     * 删除餐厅区域信息
     * @param body
     * @return
     */
    @POST("diningarea/deleteDiningAreaOrTable")
    Observable<CommonResult<String>> deleteDiningAreaOrTable(@Body RequestBody body);


    /**
     * 验证旧支付密码是否正确
     * @param body
     * @return
     */
    @POST("shopper/checkOldPayPassword")
    Observable<CommonResult<String>> checkOldPassWord(@Body RequestBody body);


    /**
     * 修改支付密码
     * @param body
     * @return
     */
    @POST("shopper/updateUserPayPassword")
    Observable<CommonResult<String>> updatePayPassWord(@Body RequestBody body);


    /**
     * 设置支付密码
     * @param body
     * @return
     */
    @POST("shopper/setUserPayPassword")
    Observable<CommonResult<String>> setPayPassWord(@Body RequestBody body);


    /**
     * 判断是否设置支付密码
     * @param body
     * @return
     */
    @POST("shopper/checkIsSetOrUpdatePassword")
    Observable<CommonResult<String>> checkIsSetOrUpdatePassword(@Body RequestBody body);
}
