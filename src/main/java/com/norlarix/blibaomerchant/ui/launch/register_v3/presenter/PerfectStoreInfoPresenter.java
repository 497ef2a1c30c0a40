/*
 * Drives the store-information screen. It loads the management-type list as soon as initData runs,
 * and it submits the shopper form on request. Both requests use the same chain. Loading is shown
 * when the request is subscribed and hidden when it finishes. Results come back on the main
 * thread, and the subscription is bound to the presenter's lifecycle. A null view is skipped at
 * every callback, so replies that arrive after the view detaches do nothing.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.ui.launch.register_v3.model.PerfectStoreInfoModel;
import com.norlarix.blibaomerchant.ui.launch.register_v3.view.PerfectStoreInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectStoreInfoPresenter extends BasePresenter<PerfectStoreInfoContract.View, PerfectStoreInfoModel> {
    public PerfectStoreInfoPresenter(PerfectStoreInfoContract.View view) {
        attachView(view);
    }

    @Override
    protected PerfectStoreInfoModel createModel() {
        return new PerfectStoreInfoModel();
    }

    @Override
    protected void initData() {
        super.initData();
        // The type list is requested automatically, so the view needs no separate call to start
        // it.
        queryManagementType();
    }

    public void queryManagementType() {
        // The body is built from an empty map, so the request carries no filter parameters.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // This value goes in a request header, not in the JSON body.
        header.put("invoke_source", "9999");
        model.getTypeDefined(TokenUtils.parseMap2Body(params), header)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The lower subscribeOn(mainThread) makes subscription start on the main
                        // thread, so showLoading runs there before subscribeOn(io) moves the
                        // request to the io thread.
                        if (view != null) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on success, failure and disposal, so loading is cleared
                        // on every path.
                        if (view != null) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<TypeDefined>>() {
                    @Override
                    public void onSuccess(List<TypeDefined> result) {
                        // A null list is dropped without a callback, and the only visible effect
                        // is hideLoading from doFinally.
                        if (view != null && result != null) view.onLoadStoreManagementResult(result);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view != null) view.showMessage(errorMsg);
                    }
                });
    }

    /**
     * params is converted into the request body, and the map is not changed.
     */
    public void saveShopper(HashMap<String, Object> params) {
        model.saveShopper(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // If the save returns a null result, no message or callback is sent, even
                        // though the request succeeded.
                        if (view != null && result != null) {
                            view.showMessage("添加成功");
                            // null is passed as the signal that the save finished, so the view's
                            // handler must accept null.
                            view.onLoadShopperDetailResult(null);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view != null) view.showMessage(errorMsg);
                    }
                });
    }
}
