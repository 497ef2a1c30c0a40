/*
 * Presenter for a list screen that issues three independent requests through a shared model and
 * reports results to a shared view, both from BasePresenter. It loads orders from a caller-built
 * parameter map, loads sub-shopper entries for the shopper id stored in SpUtil, and submits a
 * check request whose success asks the view to refresh order state. Each request converts its
 * parameters with TokenUtils.parseMap2Body, does its work on the io scheduler and delivers results
 * on the Android main thread. The sub-shopper request alone manages loading through subscription
 * hooks and binds to the lifecycle via bindLifecycle.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ReturnMoneyCheckPresenter extends BasePresenter<ReturnMoneyCheckContract.ReturnMoneyCheckView, ReturnMoneyCheckContract.ReturnMoneyCheckModel> implements ReturnMoneyCheckContract.ReturnMoneyCheckPresenter {
    public ReturnMoneyCheckPresenter(ReturnMoneyCheckContract.ReturnMoneyCheckView view) {
        attachView(view);
    }

    @Override
    protected ReturnMoneyCheckContract.ReturnMoneyCheckModel createModel() {
        return new ReturnMoneyCheckContract.ReturnMoneyCheckModel();
    }

    @Override
    public void getReturnMoneyDataList(int requestPage, Map<String, Object> params) {
        // Loading is shown before the request starts, and both callbacks hide it, so the indicator
        // clears whichever way the request ends. This method does not check for a null view,
        // unlike the other two methods.
        view.showLoading();
        model.getReturnMoneyOrderList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReturnMoneyInfo>() {
                    @Override
                    public void onSuccess(ReturnMoneyInfo s) {
                        view.hideLoading();
                        // The whole ReturnMoneyInfo response is handed to the view without any
                        // filtering here.
                        view.setDataResult(s);
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.hideLoading();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void getFindSubShopperList() {
        Map<String, Object> params = new ParamsMap<>();
        // The shopper id comes from stored preferences under the key "shopperId", not from the
        // caller, so the request always uses the currently saved shopper.
        params.put("shopper_id", SpUtil.getInt("shopperId"));
        model.findSubShopperList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<SubShopperListInfo>>() {
                    @Override
                    public void onSuccess(List<SubShopperListInfo> list) {
                        if (view != null) {
                            // A null list returns without updating the view, so any store data
                            // already shown stays. An empty list is still passed on.
                            if (list == null) {
                                return;
                            }
                            view.setStoreDataResult(list);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }

    @Override
    public void checkReturnMoneyOrder(Map<String, Object> params) {
        // This method does not show loading itself, but both outcomes hide it. On success the view
        // is asked to refresh order state rather than shown a message, unlike the detail
        // presenter's version of this request.
        model.checkReturnMoneyOrder(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        if (view != null) {
                            view.hideLoading();
                            view.refreshOrderState();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    }
                });
    }
}
