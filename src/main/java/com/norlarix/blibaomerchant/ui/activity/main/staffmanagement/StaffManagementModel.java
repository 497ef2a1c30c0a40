/*
 * Implements IModel by passing each request body straight to the API instance from
 * ApiManager.getApiGoodsInstance, for both the employee and the post query.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.StaffManagementBeanInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class StaffManagementModel extends BaseModel implements StaffManagementContract.IModel {
    @Override
    public Observable<CommonResult<StaffManagementBeanInfo>> findEmployees(RequestBody body) {
        // No schedulers are set here; StaffManagementPresenter picks the threads when it
        // subscribes.
        return ApiManager.getApiGoodsInstance().findEmployees(body);
    }

    @Override
    public Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(RequestBody body) {
        return ApiManager.getApiGoodsInstance().findOperateRoles(body);
    }
}
