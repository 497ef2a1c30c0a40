/*
 * Defines the two sides of the new-position screen. IView holds what the presenter calls back
 * with: loading state, messages and the three results. IModel holds the three requests, each
 * taking a JSON body and returning an Observable of the server's CommonResult wrapper.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.newstaff;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.FindControlByOperateIdInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface NewStaffContract {
    interface IView{
        void showLoading();
        void hideLoading();
        void showMessage(String msg);
        void findRolesCallBack(List<CheckPostBeanInfo> data); //查询岗位
        void findControlByOperateIdCallBack(FindControlByOperateIdInfo data);//查询岗位权限
        void addJobsCallBack();//新建岗位
    }
    interface IModel{
        Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(RequestBody requestBody);
        Observable<CommonResult<FindControlByOperateIdInfo>> findControlByOperateId(RequestBody requestBody);
        Observable<CommonResult> addJobs(RequestBody requestBody);
    }
}
