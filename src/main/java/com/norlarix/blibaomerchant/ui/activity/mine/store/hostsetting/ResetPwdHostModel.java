/*
 * Sends the password-change request body to HostServiceApi's updateUserPasswordByUsername endpoint
 * and returns the response as an Observable, leaving the threads and the subscription to the
 * caller.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ResetPwdHostModel extends BaseModel {

    public Observable<CommonResult<String>> updateOrgObjectPasswordById(
            RequestBody requestBody) {
        return ServiceFactory.findApiService(HostServiceApi.class).updateUserPasswordByUsername(requestBody);
    }
}
