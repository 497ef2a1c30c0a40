/*
 * Implements IModel by passing each request body unchanged to the matching call on ApiManager's
 * goods API instance. Each method returns that call's Observable without adding scheduling,
 * mapping or error handling here. Only the lookup call is typed to carry a ByUserIdInfo result.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.ByUserIdInfo;

import okhttp3.RequestBody;

import rx.Observable;

public class AddStaffModel extends BaseModel implements AddStaffContract.IModel{
    @Override
    public Observable<CommonResult> saveEmployee(RequestBody body) {

        return ApiManager.getApiGoodsInstance().saveEmployee(body);
    }

    @Override
    public Observable<CommonResult> updateEmployee(RequestBody body) {
        return ApiManager.getApiGoodsInstance().updateEmployee(body);
    }

    @Override
    public Observable<CommonResult<ByUserIdInfo>> findEmployeeAndOrgInfoByUserId(RequestBody body) {
        return ApiManager.getApiGoodsInstance().findEmployeeAndOrgInfoByUserId(body);
    }

    @Override
    public Observable<CommonResult> updateEmployeeValid(RequestBody body) {
        return ApiManager.getApiGoodsInstance().updateEmployeeValid(body);
    }
}
