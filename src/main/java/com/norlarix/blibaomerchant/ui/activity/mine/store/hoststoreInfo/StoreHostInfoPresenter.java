/*
 * Runs the three server requests behind the store info screen and routes their outcomes to the
 * view. Each method turns its map into a request body with TokenUtils.parseMap2Body and runs the
 * call on the io scheduler. It shows the loading dialog on subscribe and hides it in doFinally,
 * delivers results on the main thread, and ties the subscription to the view's lifecycle through
 * bindLifecycle. Successful fetches pass non-null data to setTypeDefinedList or setShopperDetail.
 * A successful update shows a message, closes the screen and posts an event. Failures show the
 * message from BaseObserver.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.event.BooleanEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StoreHostInfoPresenter extends BasePresenter<StoreHostInfoContract.View,StoreHostInfoModel> {

    public StoreHostInfoPresenter(StoreHostInfoContract.View view) {
        // Attaches the view before anything else, since every callback below reads it and checks
        // it for null.
        this.attachView(view);
    }

    @Override
    protected StoreHostInfoModel createModel() {
        return new StoreHostInfoModel();
    }

    @Override
    protected void initData() {
        findTypeDefined();
    }

    public void findTypeDefined(){
        // Left empty, so the body holds only what parseMap2Body adds.
        Map<String, Object> param = new HashMap<>();

        // Order matters: the subscribeOn placed below doOnSubscribe makes showLoading run on the
        // main thread, while the subscribeOn nearest the source keeps the network call on io.
        model.getTypeDefined(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {   //无论成功或失败都执行的操作 重写该方法
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, failure or disposal, so the dialog is
                        // hidden in every case.
                        if (null != view)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<TypeDefined>>() {
                    @Override
                    public void onSuccess(final List<TypeDefined> response) {
                        // A null list is skipped silently, leaving the picker data as it was.
                        if (null != view && null != response)
                            view.setTypeDefinedList(response);
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (null != view)
                            view.showMessage(msg);
                    }
                });
    }

    public void findShopperDetailById(Map<String, Object> param) {
        // Same thread layout as findTypeDefined: the loading call runs on the main thread and the
        // request runs on io.
        model.getShopperDetail(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {   //无论成功或失败都执行的操作 重写该方法
                    @Override
                    public void run() throws Exception {
                        if (null != view)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<FindShopperBaseInfoById>() {
                    @Override
                    public void onSuccess(final FindShopperBaseInfoById response) {
                        // Only a non-null response reaches setShopperDetail, which assumes its
                        // argument is non-null.
                        if (null != view && null != response)
                            view.setShopperDetail(response);
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (null != view)
                            view.showMessage(msg);
                    }
                });
    }

    public void updateShopperBaseInfoById(Map<String, Object> param) {
        // The map arrives fully built from the activity's updateShopperDetail, with every profile
        // field set.
        model.updateShopperBaseInfoById(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {   //无论成功或失败都执行的操作 重写该方法
                    @Override
                    public void run() throws Exception {
                        if (null != view)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(final Object response) {
                        // A success with a null body shows nothing and leaves the screen open.
                        if (null != view && null != response){
                            view.showMessage("保存成功");
                            // Closes the screen after a save, so the user sees the toast but not
                            // the refreshed values here.
                            view.killMyself();
                            // Posts true under the "updateStoreInfo" tag on the simple EventBus,
                            // so subscribers to that tag can refresh their store data.
                            EventBus.getDefault().post(new BooleanEvent(true), "updateStoreInfo");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (null != view)
                            view.showMessage(msg);
                    }
                });
    }
}
