/*
 * Loads shopper details for the registration-complete screen. It uses the same chain as the other
 * presenters: showLoading on subscribe, network work on the io thread, and results on the main
 * thread, bound to the lifecycle. initData adds nothing, so the view must call queryStoreInfoById
 * itself.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.ui.launch.register_v3.model.RegisterCompleteModel;
import com.norlarix.blibaomerchant.ui.launch.register_v3.view.RegisterCompleteContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterCompletePresenter extends BasePresenter<RegisterCompleteContract.View, RegisterCompleteModel>{
    public RegisterCompletePresenter(RegisterCompleteContract.View view) {
        attachView(view);
    }

    @Override
    protected RegisterCompleteModel createModel() {
        return new RegisterCompleteModel();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void queryStoreInfoById() {
        // The body is an empty map, so the request sends no id of its own.
        HashMap<String, Object> params = new HashMap<>();
        model.getShopperDetail(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The lower subscribeOn(mainThread) makes this run on the main thread,
                        // before the request switches to the io thread.
                        if (view != null) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<FindShopperBaseInfoById>() {
                    @Override
                    public void onSuccess(FindShopperBaseInfoById result) {
                        // Only whether the result is present matters: the view always receives
                        // null, never the loaded object.
                        if (view != null && result != null) view.onLoadShopperDetailResult(null);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // The error text from BaseObserver is shown as it is.
                        if (view != null) view.showMessage(errorMsg);
                    }
                });
    }
}
