/*
 * Loads the shop's sub-store list and sends the two batch requests, on goods shelf state and on
 * store binding, through CheckShopModel, then hands each result or error to the attached view. All
 * three request methods run the same RxJava pipeline. The network call runs on the io scheduler,
 * and the loading indicator is shown and hidden on the main thread. The subscription is bound with
 * bindLifecycle. Every view call is guarded by a null check, because the view may be detached
 * while a request is still running. EventBus registration is opened in initData and closed in
 * detachView, so the two must stay paired.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CheckShopPresenter extends BasePresenter<CheckShopContract.IView, CheckShopModel> {


    public CheckShopPresenter(CheckShopContract.IView view) {
        attachView(view);
    }

    @Override
    protected CheckShopModel createModel() {
        return new CheckShopModel();
    }

    /**
     * Registers with the default EventBus. detachView unregisters, so a presenter that never gets
     * detached stays registered.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * * 查询子门店列表数据
     */
    public void getfindSubShopperList() {
        // shopper_id is read as an int from SpUtil under the key "shopperPId".
        // TokenUtils.parseMap2Body then turns the map into the request body.
        Map<String, Object> map = new ParamsMap<>();
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        // The request subscribes from the bottom up. subscribeOn(mainThread) runs doOnSubscribe,
        // and so showLoading, on the main thread. The earlier subscribeOn(Schedulers.io()) then
        // moves the network call itself onto io.
        model.findSubShopperList(TokenUtils.parseMap2Body(map))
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
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, after failure and after the lifecycle
                        // binding disposes the stream. The loading indicator is therefore hidden
                        // in each of these cases.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<SubShopperListInfo>>() {
                    @Override
                    public void onSuccess(List<SubShopperListInfo> response) {
                        // A null list is dropped without telling the view, so the view keeps
                        // whatever it showed before.
                        if (view != null && response != null) {
                            view.setResultData(response);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // The error text from BaseObserver is shown as it is.
                        if (view != null) {
                            view.showMessage(error);
                        }
                    }
                });
    }


    /**
     * *商品上下架/ 选择应用门店
     */
    public void saveOrUpdatePropUpperLowerShelvesForBatch(Map<String, Object> map, String type) {
        // The caller builds the map. This method only converts it to a body and runs the same
        // threading and loading pipeline as getfindSubShopperList.
        model.saveOrUpdatePropUpperLowerShelvesForBatch(TokenUtils.parseMap2Body(map))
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
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onSuccess(String response) {
                        // The view callback takes no data, and the response string is not read.
                        if (view != null)
                            view.saveOrUpdatePropUpperLowerShelvesForBatchCallBack();
                    }

                    // Type "3" and "4" show their own failure message. Any other type shows the
                    // returned error. type must not be null, since equals is called on it.
                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            if (type.equals("3")) {
                                view.beDefeated("分配至门店失败");
                            } else if (type.equals("4")) {
                                view.beDefeated("取消分配至门店失败");
                            } else {
                                view.showMessage(error);
                            }
                        }
                    }
                });
    }

    /**
     * 分配/取消分配门店
     */
    public void bindingPropStoreForBatch(Map<String, Object> map, String type) {
        // This is the same pipeline as the other two requests, but it sends its request to the
        // model's bindingPropStoreForBatch.
        model.bindingPropStoreForBatch(TokenUtils.parseMap2Body(map))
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
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onSuccess(String response) {
                        // On success only the view callback runs. The response string is ignored,
                        // as in the shelf request.
                        if (view != null)
                            view.bindingPropStoreForBatchCallBack();
                    }

                    // Unlike saveOrUpdatePropUpperLowerShelvesForBatch, only "3" and "4" show a
                    // message here.
                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            if (type.equals("3")) {
                                view.beDefeated("分配至门店失败");
                            } else if (type.equals("4")) {
                                view.beDefeated("取消分配至门店失败");
                            }
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // The base class detaches first, then the presenter leaves EventBus, which balances the
        // registration made in initData.
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
