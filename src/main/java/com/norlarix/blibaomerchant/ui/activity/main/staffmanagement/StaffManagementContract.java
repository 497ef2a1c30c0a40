/*
 * Declares the two sides the presenter links: IView, which the activity implements to show
 * loading, messages and the two query results, and IModel, which returns the employee and post
 * queries as Observables of CommonResult built from a JSON RequestBody.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.StaffManagementBeanInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface StaffManagementContract {

    interface IView {
        void showLoading();
        void hideLoading();
        void showMessage(String msg);
        void findEmployeesCallBack(StaffManagementBeanInfo body);//员工列表查询
        void findOperateRolesCallBack(List<CheckPostBeanInfo> body);//根据门店id列表查询岗位列表

    }

    interface IModel {
        Observable<CommonResult<StaffManagementBeanInfo>> findEmployees(RequestBody body);
        Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(RequestBody body);
    }
}
