/*
 * Runs the new-position screen's three server calls: loading the roles that can be copied, loading
 * one role's permissions, and creating the position. Each method turns a parameter map into a JSON
 * request body, hands it to NewStaffModel, runs the request on the IO scheduler and delivers the
 * result on the Android main thread. Loading is shown at subscribe time and hidden on completion
 * or error. A result counts as success only when its code is "10000"; otherwise the server's
 * sub-message or the failure text is shown.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.newstaff;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.FindControlByOperateIdInfo;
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

public class NewStaffPresenter extends BasePresenter<NewStaffContract.IView, NewStaffModel> {
    public NewStaffPresenter(NewStaffContract.IView view) {
        // The view is attached here, before this presenter can start any request.
        attachView(view);
    }

    @Override
    protected NewStaffModel createModel() {
        return new NewStaffModel();
    }

    @Override
    protected void initData() {
        // Starts the role query; its result fills the activity's picker list through
        // findRolesCallBack.
        findRoles();
    }

    //查询岗位
    public void findRoles() {
        // The store id and parent shopper id are read from saved preferences under "shopperId" and
        // "shopperPId".
        Map<String, Object> params = new ParamsMap<>();
        params.put("filter_sys_role", true);
        params.put("role_type", "CUSTOM_EMPLOYEE");
        params.put("is_org_type", "0");
        params.put("type", "2");
        params.put("find_child_role", "0");
        params.put("store_id", SpUtil.getInt("shopperId"));
        params.put("shopper_id", SpUtil.getInt( "shopperPId"));
        // The map becomes a JSON object string, sent with a UTF-8 JSON content type.
        JSONObject map = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), map.toString());
        model.findOperateRoles(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new SubscriberCallBack<CommonResult<List<CheckPostBeanInfo>>>() {
                    @Override
                    protected void onSuccess(CommonResult<List<CheckPostBeanInfo>> listCommonResult) {
                        if (view != null) {
                            // Any code other than "10000" shows the server's sub-message, and the
                            // view gets no role list.
                            if (listCommonResult.getCode().equals("10000")) {
                                view.findRolesCallBack(listCommonResult.getData());
                            } else {
                                view.showMessage(listCommonResult.getSubMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Failures reported through SubscriberCallBack reach the user as a toast
                        // through showMessage.
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //查询某一岗位权限
    public void findControlByOperateId(Map<String, Object> params) {
        // params come from the picker selection: operate_code, user_id and type "SHOP".
        JSONObject map = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), map.toString());
        model.findControlByOperateId(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new SubscriberCallBack<CommonResult<FindControlByOperateIdInfo>>() {
                    @Override
                    protected void onSuccess(CommonResult<FindControlByOperateIdInfo> findControlByOperateIdInfoCommonResult) {
                        if (view != null) {
                            if (findControlByOperateIdInfoCommonResult.getCode().equals("10000")) {
                                // The data may be null; the activity checks it before use and
                                // clears its old permissions either way.
                                view.findControlByOperateIdCallBack(findControlByOperateIdInfoCommonResult.getData());
                            } else {
                                view.showMessage(findControlByOperateIdInfoCommonResult.getSubMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });


    }

    //新建岗位
    public void addJobs(Map<String, Object> params) {
        // params hold nav_ids as a list of maps; JSONObject wraps nested lists and maps when it
        // builds the body.
        JSONObject map = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), map.toString());
        model.addJobs(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new SubscriberCallBack<CommonResult>() {
                    @Override
                    protected void onSuccess(CommonResult commonResult) {
                        if (view != null) {
                            if (commonResult.getCode().equals("10000")) {
                                // Only this branch lets the activity post its event and finish. On
                                // an error code the screen stays open with the entered data.
                                view.addJobsCallBack();
                            } else {
                                view.showMessage(commonResult.getSubMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            // The screen stays open after a failure, so the user can retry with
                            // the same input.
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });


    }
}
