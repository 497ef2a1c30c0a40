/*
 * Pairs the two sides of the add-or-edit staff flow: IModel returns one Observable per server
 * call, built from a RequestBody, and IView is what the presenter calls back with results,
 * messages and loading state.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.ByUserIdInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddStaffContract {

    interface IModel {

        Observable<CommonResult> saveEmployee(RequestBody body);
        Observable<CommonResult> updateEmployee(RequestBody body);
        Observable<CommonResult<ByUserIdInfo>> findEmployeeAndOrgInfoByUserId(RequestBody body);
        Observable<CommonResult> updateEmployeeValid(RequestBody body);
    }

    interface IView {

        void showMessage(String message);

        void saveEmployeeCallBack();
        void updateEmployeeCallBack();
        void findEmployeeAndOrgInfoByUserIdCallBack(ByUserIdInfo byUserIdInfo);
        void updateEmployeeValidCallBack(String validState);

        void showLoading();

        void hideLoading();

    }
}
