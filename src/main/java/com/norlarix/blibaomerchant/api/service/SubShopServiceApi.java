/*
 * Collects the account and store calls of the sub-shop service. These cover phone login, user
 * details by request or by token, password change and recovery, SMS code sending and checking,
 * phone binding and quick registration. They also cover employee and organization lookups and
 * store detail, enablement and listing. Each method posts a RequestBody that the caller builds and
 * returns a cold Observable of CommonResult, so nothing is sent until subscription. The interface
 * keeps no state between requests, so callers decide any order across calls, for example between
 * sending an SMS code and checking it.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.LoginByPhoneInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo.StaffMsgBean;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.OrgTreeBean;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * checkShopperAccount alone carries its own UrlEnum, SCM_SYSTEM, with a path beginning
 * shopper-system; the other seventeen methods rely on SCM_SUB_SHOP from this annotation. Two
 * methods both return store lists but with different element types. findSubShopperList gives
 * SubShopperListInfo from shopinfo/findStores, while findStoreList gives SubStoreBean from
 * sysuser/findStoreList, so callers must pick the one whose bean they consume. userDetail and
 * findUserByToken both yield LoginInfo. findAllOrg returns a plain List of OrgTreeBean rather than
 * a ListWrapBean page.
 */
@YUrl(UrlEnum.SCM_SUB_SHOP)
public interface SubShopServiceApi {

    /**
     * 查询商户账号是否重复
     *
     * @param body
     * @return
     */
    @YUrl(UrlEnum.SCM_SYSTEM)
    @POST("shopper-system/shopper/checkShopperAccount")
    Observable<CommonResult<Object>> checkShopperAccount(@Body RequestBody body);

    /**
     * 获取所有组织(树)
     *
     * @param body
     * @return
     */
    @POST("org/findAll")
    Observable<CommonResult<List<OrgTreeBean>>> findAllOrg(@Body RequestBody body);

    /**
     * 修改员工
     *
     * @param body
     * @return
     */
    @POST("employee/updateEmployee")
    Observable<CommonResult<Object>> updateEmployee(@Body RequestBody body);

    /**
     * 登录获取用户信息
     *
     * @param body
     * @return
     */
    @POST("sysuser/userDetail")
    Observable<CommonResult<LoginInfo>> userDetail(@Body RequestBody body);

    /**
     * 获取员工个人信息
     *
     * @param body
     * @return
     */
    @POST("employee/findEmployeeAndOrgInfoByUserId")
    Observable<CommonResult<StaffMsgBean>> findEmployeeAndOrgInfoByUserId(@Body RequestBody body);


    /**
     * 修改密码
     *
     * @param body
     * @return
     */
    @POST("sysuser/updateUserPasswordByUsername")
    Observable<CommonResult<String>> updateUserPasswordByUsername(@Body RequestBody body);


    /**
     * 手机号登录
     *
     * @param body
     * @return
     */
    @POST(" login/loginByPhone")
    Observable<CommonResult<LoginByPhoneInfo>> loginByPhone(@Body RequestBody body);


    /**
     * 发送验证码
     *
     * @param body
     * @return
     */
    @POST("comm/sendMsgCode")
    Observable<CommonResult<String>> sendMsgCode(@Body RequestBody body);


    /**
     * 校验验证码
     *
     * @param body
     * @return
     */
    @POST("comm/checkMsgCode")
    Observable<CommonResult<String>> checkMsgCode(@Body RequestBody body);


    /**
     * 查询门店详情
     *
     * @param body
     * @return
     */
    @POST("shopinfo/findShopperDetailById")
    Observable<CommonResult<FindShopperBaseInfoById>> findShopperDetailById(@Body RequestBody body);


    /**
     * boss重置绑定新的手机号
     *
     * @param body
     * @return
     */
    @POST("sysuser/updateUserPhone")
    Observable<CommonResult<String>> updateUserPhone(@Body RequestBody body);


    /**
     * sb 绑定手机号
     *
     * @param body
     * @return
     */
    @POST("sysuser/updateApproveByPhone")
    Observable<CommonResult<String>> bindPhoneNum(@Body RequestBody body);


    /**
     * boss忘记密码
     *
     * @param body
     * @return
     */
    @POST("sysuser/getBackPassword")
    Observable<CommonResult<String>> getBackPassword(@Body RequestBody body);


    /**
     * 快速注册
     *
     * @param body
     * @return
     */
    @POST("login/saveFastregister")
    Observable<CommonResult<String>> saveFastregister(@Body RequestBody body);


    /**
     * 启用门店
     *
     * @param body
     * @return
     */
    @POST("sysuser/storeManagement")
    Observable<CommonResult<String>> storeManagement(@Body RequestBody body);

    /**
     * 查询多门店列表
     * @param body
     * @return
     */
    @POST("shopinfo/findStores")
    Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(@Body RequestBody body);


    /**
     * 查询多门店列表
     * @param body
     * @return
     */
    @POST("sysuser/findStoreList")
    Observable<CommonResult<List<SubStoreBean>>> findStoreList(@Body RequestBody body);


    /**
     * 查询用户信息
     * @param body
     * @return
     */
    @POST("sysuser/findUserByToken")
    Observable<CommonResult<LoginInfo>> findUserByToken(@Body RequestBody body);
}
