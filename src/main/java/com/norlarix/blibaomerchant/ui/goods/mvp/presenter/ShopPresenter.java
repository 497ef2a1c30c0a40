/*
 * Runs sub-shopper requests for a ShopContract view: one reads the sub-shopper list, and the
 * others are batch writes named after the model calls they make. Every method follows one
 * pipeline. The map goes through TokenUtils.parseMap2Body, the ManagerModel call runs on the io
 * scheduler, and showLoading fires when the subscription starts. hideLoading fires when the stream
 * ends, results are observed on the main thread, and the chain goes through bindLifecycle() before
 * a BaseObserver subscribes. Success goes to a per-operation callback and failure to onFailure,
 * each only while view is non-null.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ShopContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopContract.View, ManagerModel> implements ShopContract.Presenter {

    public ShopPresenter(ShopContract.View view) {
        attachView(view);
    }

    @Override
    protected ManagerModel createModel() {
        return new ManagerModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void findSubShopperList(String shopperName) {


        // A null or empty name adds no store_name key, so the request carries no name filter.
        Map<String, Object> params = new ParamsMap<>();
        if(!TextUtils.isEmpty(shopperName)) {
            params.put("store_name",shopperName);
        }


        // With two subscribeOn calls, the one nearest the source (io) decides where the request
        // runs. The later subscribeOn(mainThread) makes the doOnSubscribe above it fire on the
        // main thread, so showLoading is called from the UI thread before the request starts.
        model.findSubShopperList( TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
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
                    // doFinally runs after success, after an error, or when the subscription is
                    // disposed, so hideLoading follows showLoading even if the result never
                    // reaches the observer.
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
            public void onSuccess(List<SubShopperListInfo> o) {
                if (view != null) {
                    // A null list is dropped silently: neither findSubShopperListCallBack nor
                    // onFailure is called, so the view sees only hideLoading.
                    if (o != null) {
                        view.findSubShopperListCallBack(o);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFailure(msg);
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    @Override
    public void saveShelvesGoodsShopForBatch(Map<String, Object> params) {


        // Same pipeline as findSubShopperList; the caller's map is sent unchanged, and the String
        // in the success reply is never read.
        model.saveShelvesGoodsShopForBatch( TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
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
                .subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (view != null) {
                    // The callback takes no argument. saveOrUpdateProUpperLowerShelvesForBatch
                    // reports through this same callback, so a view that starts both cannot tell
                    // from the callback which one finished.
                    view.saveShelvesGoodsShopForBatchCallBack();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFailure(msg);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveOrUpdateProUpperLowerShelvesForBatch(Map<String, Object> params) {

        // Differs from saveShelvesGoodsShopForBatch only in the model call; both end in
        // saveShelvesGoodsShopForBatchCallBack.
        model.saveOrUpdateProUpperLowerShelvesForBatch( TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        if (view != null) {
                            view.saveShelvesGoodsShopForBatchCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });

    }


    @SuppressLint("CheckResult")
    @Override
    public void saveGoodsToShopForBatch(Map<String, Object> params) {

        // Reports through its own callback, saveGoodsToShopForBatchCallBack, and discards the
        // reply String like the other batch saves.
        model.saveGoodsToShopForBatch( TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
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
                .subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (view != null) {
                    view.saveGoodsToShopForBatchCallBack();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFailure(msg);
                }
            }
        });
    }

    // 使用分店取用菜品
    @SuppressLint("CheckResult")
    @Override
    public void useGoodsToStore(Map<String, Object> params) {

        // This chain has only the io subscribeOn, so doOnSubscribe, and with it showLoading, runs
        // on whatever thread calls useGoodsToStore.
        model.useGoodsToStore( TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (view != null) {
                    view.hideLoading();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                if (view != null) {
                    view.useGoodsToStoreCallBack();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.onFailure(msg);
                }
            }
        });

    }
}
