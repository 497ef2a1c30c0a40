/*
 * Loads data for the settings screen. getSettingSecureDetail sends the stored token to fetch
 * LoginInfo. checkPayPassWord sends an empty parameter map and reads a count from the JSON
 * response. Both requests run on an IO thread and deliver on the main thread. The callbacks check
 * the view for null before use, then report the result before hiding loading.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.SettingHostContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.SettingHostModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SettingHostPresenter extends BasePresenter<SettingHostContract.View, SettingHostModel> implements SettingHostContract.Presenter {
    public SettingHostPresenter(SettingHostContract.View view) {
        attachView(view);
    }

    public SettingHostPresenter() {
        model = createModel();
    }

    @Override
    protected SettingHostModel createModel() {
        return new SettingHostModel();
    }

    @Override
    public void getSettingSecureDetail() {
        view.showLoading();
        // ParamsMap is used here as a plain Map.
        Map<String, Object> paramsMap = new ParamsMap<>();
        // The token comes from TokenUtils.getDataFromSp() at call time, so a fresh token is sent
        // on each refresh.
        paramsMap.put("token", TokenUtils.getDataFromSp().getToken());
        model.findUserDetail(TokenUtils.parseMap2Body(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo bean) {
                        // The view is checked because the callback runs asynchronously, after the
                        // request finishes. The check does not cover showLoading above.
                        if (view != null) {
                            // The view receives the data before loading is hidden, which is the
                            // reverse of the order in the other presenters.
                            view.userDetailCallBack(bean);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.onFailure(s);
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void checkPayPassWord() {
        view.showLoading();
        // No entries are added here, so the RequestBody carries only what parseMap2Body itself
        // adds.
        ParamsMap<String,Object> paramsMap = new ParamsMap<>();
        model.checkPayPassWord(TokenUtils.parseMap2Body(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            // The response string is parsed with fastjson and its "count" entry is
                            // cast to Integer. For example, a response of {"count":1} gives 1,
                            // while a response without count gives null.
                            Integer count = (Integer) JSONObject.parseObject(bean).get("count");
                            view.setPayPasswordCallBack(count);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.onFailure(s);
                            view.hideLoading();
                        }
                    }
                });
    }
}
