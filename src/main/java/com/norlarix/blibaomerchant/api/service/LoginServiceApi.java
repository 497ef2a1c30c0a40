/*
 * Declares the Retrofit endpoints used around login and session setup: the token, the logged-in
 * user, permission controls, the home menu, order and payment options, and message types.
 * getTokenApi POSTs a body and returns a TokenBeanInfo. getLoginInfoApi is a GET with no
 * arguments, so the token it resolves the user by cannot come through its own parameters.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.MenuBean;
import com.norlarix.blibaomerchant.entity.MsgTypeBean;
import com.norlarix.blibaomerchant.entity.PermissionControlBean;
import com.norlarix.blibaomerchant.entity.ShowDialogBean;
import com.norlarix.blibaomerchant.entity.TokenBeanInfo;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.FromBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.PayModelBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@YUrl(UrlEnum.SCM_SYSTEM)
public interface LoginServiceApi {

    /**
     * 查询点单屏配置
     */
    @YUrl(UrlEnum.SYSNC_API)
    @GET("ajax/findOrderScreenConfig.htm")
    Observable<CommonResult<ShowDialogBean>> getJiSujieDialog(
            @Query("shopId") int shopId,
            @Query("storeId") int storeId,
            @Query("machineId") int machineId,
            @Query("screenType") int screenType
    );

    /**
     * 获取token
     */
    @POST("user-system/login/loginForOldBus")
    Observable<CommonResult<TokenBeanInfo>> getTokenApi(@Body RequestBody body);

    /**
     * 根据token获取登录用户信息
     */
    @GET("user-system/sysuser/findUserByToken")
    Observable<CommonResult<LoginInfo>> getLoginInfoApi();


    /**
     * Fetches the permission controls for a user and navigation id, decoded as a List of
     * PermissionControlBean. The user and navigation ids travel inside the caller-built body, not
     * as separate parameters.
     */
    @POST("user-system/control/findControlByUserIdAndNavId")
    Observable<CommonResult<List<PermissionControlBean>>> findControlByUserIdAndNavId(@Body RequestBody body);


    /**
     * 获取主页菜单
     */
    @POST("user-system/menu/findMenuByConditions")
    Observable<CommonResult<ListWrapBean<MenuBean>>> findMenuByConditions(@Body RequestBody body);

    /** 查询点单功能配置
     *
     */
    @POST("config-system/getOuterSupport")
    Observable<CommonResult<List<FromBean>>> getOuterSupport(@Body RequestBody body);

    /** 获取支付方式
     *
     */
    @POST("config-system/getPayModel")
    Observable<CommonResult<List<PayModelBean>>> getPayModel(@Body RequestBody body);

    /**
     * 获取消息配置类型
     *
     */
    @POST("shopper-system/message/findMessageTypeList")
    Observable<CommonResult<List<MsgTypeBean>>> findMessageTypeList(@Body RequestBody body);



}
