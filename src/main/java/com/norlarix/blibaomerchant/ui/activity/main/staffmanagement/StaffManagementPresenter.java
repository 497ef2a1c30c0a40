/*
 * Turns the activity's queries into JSON POST bodies, runs them through StaffManagementModel on
 * the io scheduler, and reports back to the view on the main thread. findEmployees takes the
 * parameter map built by the activity, while findOperateRoles builds its own from stored shop ids
 * and is what initData runs. Both chains show the loading dialog on subscribe, hide it on
 * terminate, and pass either the response data or an error message to the view, checking view for
 * null before each call.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.StaffManagementBeanInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class StaffManagementPresenter extends BasePresenter<StaffManagementContract.IView, StaffManagementModel> {

    public StaffManagementPresenter(StaffManagementContract.IView view) {
        // Attached first because every callback below reads view.
        attachView(view);
    }

    @Override
    protected StaffManagementModel createModel() {
        return new StaffManagementModel();
    }

    @Override
    protected void initData() {
        // The post list is requested from here, not by the activity, which only takes it in
        // findOperateRolesCallBack.
        findOperateRoles();
    }

    /**
     * 员工列表查询
     */
    public void findEmployees(Map<String, Object> map) {
        // JSONObject keeps each value's type, so find_child_emp goes out as false and page_size as
        // the string "1000".
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        // doOnSubscribe comes after subscribeOn, so showLoading runs on the subscribing thread
        // rather than on io. observeOn comes before doOnTerminate, so hideLoading and the
        // callbacks run on the main thread.
        model.findEmployees(body).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (view != null) {
                    view.showLoading();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
            @Override
            public void call() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        }).subscribe(new SubscriberCallBack<CommonResult<StaffManagementBeanInfo>>() {
            @Override
            protected void onSuccess(CommonResult<StaffManagementBeanInfo> bean) {

                if (view != null) {
                    // getData may be null; the activity's callback treats that as an empty list.
                    view.findEmployeesCallBack(bean.getData());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.showMessage(errorMsg);
                }
            }

            @Override
            protected void onFinish() {

            }
        });

    }

    /**
     * 根据门店id列表查询岗位列表
     */

    public void findOperateRoles() {
        // Raw Map; all values are strings except the two stored ints.
        Map map = new ParamsMap();
        map.put("is_org_type",  "0");
        map.put("type", "2");
        map.put("find_child_role", "0");
        // store_id and shopper_id come from different stored keys, "shopperId" and "shopperPId".
        map.put("store_id", SpUtil.getInt("shopperId"));
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        model.findOperateRoles(body).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (view != null) {
                    view.showLoading();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
            @Override
            public void call() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        }).subscribe(new SubscriberCallBack<CommonResult<List<CheckPostBeanInfo>>>() {
            @Override
            protected void onSuccess(CommonResult<List<CheckPostBeanInfo>> bean) {

                if (view != null) {
                    // Null or empty data leaves the activity's popup with no entries at all, not
                    // even "全部".
                    view.findOperateRolesCallBack(bean.getData());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                // Errors only show a message; popList keeps whatever it held before.
                if (view != null) {
                    view.showMessage(errorMsg);
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
