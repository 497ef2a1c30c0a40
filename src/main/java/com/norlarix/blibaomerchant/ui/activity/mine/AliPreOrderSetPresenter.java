/*
 * Connects the pre-order settings view to its model. getPreSet loads the stored setting for the
 * saved shopperId and hands it to the view, and saveOrUpdateSetting stores an edited setting.
 * automaticAcceptOrderLogging reports a switch change to the server, with the loading dialog shown
 * while the request runs. Each Observable is subscribed through addSubscription from the base
 * presenter, and the success, failure and finish handlers check that the view is still attached
 * before touching it.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class AliPreOrderSetPresenter extends BasePresenter<AliPreOrderSetContract.IView, AliPreOrderSetModel> {

    public AliPreOrderSetPresenter(AliPreOrderSetContract.IView view) {
        attachView(view);
    }

    @Override
    protected void initData() {

    }

    public void getPreSet() {
        Observable<PreOrderSetting> observable = model.getSettingById(SpUtil.getInt("shopperId"));
        // A null Observable means the model found no stored row; the view then gets a fixed
        // not-set message and nothing is subscribed.
        if (observable != null) {
            addSubscription(observable, new SubscriberCallBack<PreOrderSetting>() {
                @Override
                protected void onSuccess(PreOrderSetting preOrderSetting) {
                    if (view != null) {
                        view.setPreSetting(preOrderSetting);
                    }
                }

                @Override
                protected void onFailure(String e) {
                    if (view != null) {
                        view.requestFailed(e);
                    }
                }

                @Override
                protected void onFinish() {

                }
            });
        } else {
            view.requestFailed("暂未设置");
        }
    }

    public void saveOrUpdateSetting(PreOrderSetting setting) {
        Observable<Boolean> preSet = model.savePreSetting(setting);
        // The DAO write has already run inside savePreSetting, so this subscription only delivers
        // its Boolean result, and nothing is shown to the user either way.
        addSubscription(preSet, new SubscriberCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }

            @Override
            protected void onFailure(String e) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 自动接单开关记录
     *
     * @param openOrNot 是否开启自动接单
     */
    public void automaticAcceptOrderLogging(boolean openOrNot) {
        // The dialog is shown before the request is built and hidden again in onFinish below.
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        // storeId takes the same shopperId value used to load the setting.
        params.put("storeId", SpUtil.getInt("shopperId"));
        params.put("machineId", SpUtil.getLong("machineId"));
        // The server takes the switch as 1 for on and 0 for off.
        if (openOrNot) {
            params.put("status", 1);
        } else {
            params.put("status", 0);
        }
        params.put("source", "1600");
        params.put("version", VersionUtils.getVerName(view.getContext()));
        Observable<String> observable = model.automaticAcceptOrderLogging(params);
        addSubscription(observable, new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optString turns a JSON boolean true into "true", so both the boolean and the
                    // string match; a missing field gives an empty string and goes to the else
                    // branch.
                    if (jsonObject.optString("success").equals("true")) {
                        LogUtil.LI("开关状态同步云端成功");
                    } else {
                        // getString throws when msg is absent; the catch below then only prints
                        // the stack trace.
                        LogUtil.LI(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String s) {
                LogUtil.LE(s);
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    protected AliPreOrderSetModel createModel() {
        return new AliPreOrderSetModel();
    }
}
