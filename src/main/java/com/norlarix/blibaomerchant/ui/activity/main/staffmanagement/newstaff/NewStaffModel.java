/*
 * Implements the request side by passing each body unchanged to the API instance returned by
 * ApiManager.getApiGoodsInstance(). Scheduling and subscribing are left to the presenter, which
 * chooses the threads.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.newstaff;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.FindControlByOperateIdInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class NewStaffModel extends BaseModel implements NewStaffContract.IModel {

    @Override
    public Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(RequestBody requestBody) {
        return ApiManager.getApiGoodsInstance().findOperateRoles(requestBody);
    }

    @Override
    public Observable<CommonResult<FindControlByOperateIdInfo>> findControlByOperateId(RequestBody requestBody) {
        return ApiManager.getApiGoodsInstance().findControlByOperateId(requestBody);
    }

    @Override
    public Observable<CommonResult> addJobs(RequestBody requestBody) {
        return ApiManager.getApiGoodsInstance().addJobs(requestBody);
    }
}
