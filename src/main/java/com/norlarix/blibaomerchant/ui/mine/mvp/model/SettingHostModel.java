/*
 * Provides the two settings-screen requests. The user-detail request on SubShopServiceApi yields a
 * LoginInfo. The pay-password check on ShopSysServiceApi yields a raw String, which
 * SettingHostPresenter parses as JSON.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ShopSysServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.LoginInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SettingHostModel extends BaseModel {
    public Observable<CommonResult<LoginInfo>> findUserDetail(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).userDetail(requestBody);
    }
    /**
     * The String result is JSON text; the presenter reads its count field.
     */
    public Observable<CommonResult<String>> checkPayPassWord(RequestBody requestBody) {
        return ServiceFactory.findApiService(ShopSysServiceApi.class).checkIsSetOrUpdatePassword(requestBody);
    }
}
