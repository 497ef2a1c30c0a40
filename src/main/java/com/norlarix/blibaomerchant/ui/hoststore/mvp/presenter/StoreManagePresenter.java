/*
 * Runs the store management requests for a view that may implement any subset of
 * StoreManageContract.View. Each method builds a request body with TokenUtils.parseMap2Body, calls
 * StoreManageModel on an io thread and handles results on the main thread; all but the password
 * reset show and hide a loading indicator around the call. Reads pass non-null results to the
 * matching view setter, while successful writes show a message and close the screen with
 * killMyself, and the save and update writes also post a BooleanEvent tagged updateStoreInfo
 * through EventBus.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.HostStoreInfo;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.entity.TypeDefined;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.StoreManageContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.model.StoreManageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StoreManagePresenter extends BasePresenter<StoreManageContract.View, StoreManageModel> {

    public StoreManagePresenter(StoreManageContract.View view) {
        attachView(view);
    }

    @Override
    protected StoreManageModel createModel() {
        return new StoreManageModel();
    }

    /**
     * Overrides the base hook with an empty body, so no request is made here.
     */
    @Override
    protected void initData() {
    }

    public void getSubShopperList(Map<String, Object> map) {
        // Same flow as the other reads: loading shown when subscribed, hidden on termination or
        // disposal, and a non-null StoreManage sent to setSubShopperList.
        model.getSubShopperList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The main-thread subscribeOn placed after doOnSubscribe moves showLoading
                        // to the main thread, while the io subscribeOn above still runs the
                        // request.
                        if (null != view) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Clears the loading indicator on success, error or disposal alike.
                        if (null != view) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<StoreManage>() {
                    @Override
                    public void onSuccess(StoreManage storeManage) {
                        // Both the result and the view are checked; a null StoreManage produces no
                        // callback at all, not even an error message.
                        if (null != storeManage && null != view) {
                            view.setSubShopperList(storeManage);
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }


    public void findTypeDefined() {
        HashMap<String, Object> map = new HashMap<>();
        // Takes no input: the body is built from an empty HashMap, so the request carries only
        // what parseMap2Body builds from no entries.
        model.getTypeDefined(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<TypeDefined>>() {
                    @Override
                    public void onSuccess(List<TypeDefined> typeDefined) {
                        // A null list yields no call to setTypeDefinedList, whose default body
                        // does nothing anyway.
                        if (null != typeDefined && null != view) {
                            view.setTypeDefinedList(typeDefined);
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }


    public void findShopperDetailById(Map<String, Object> map) {
        // The map's contents pass through untouched; a non-null HostStoreInfo goes to
        // setShopperDetail.
        model.getShopperDetail(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<HostStoreInfo>() {
                    @Override
                    public void onSuccess(HostStoreInfo shopperDetailBean) {
                        if (null != shopperDetailBean && null != view) {
                            view.setShopperDetail(shopperDetailBean);
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }


    public void updateShopperBaseInfoById(Map<String, Object> map) {
        // Write call: success is judged only by a non-null response object; a null one leaves the
        // screen open with no message.
        model.updateShopperBaseInfoById(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (null != object && null != view) {
                            // Shows a message meaning saved successfully, closes the view with
                            // killMyself, and only then posts BooleanEvent(true) under the
                            // updateStoreInfo tag for EventBus subscribers to that tag.
                            view.showMessage("保存成功");
                            view.killMyself();
                            EventBus.getDefault().post(new BooleanEvent(true), "updateStoreInfo");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        // Failures leave the screen open, showing only the error text.
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }

    public void saveShopper(HashMap<String, Object> map) {
        // Takes a HashMap rather than a Map; otherwise it mirrors updateShopperBaseInfoById,
        // calling saveShopper instead.
        model.saveShopper(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (null != view && null != object) {
                            // The message means added successfully; the same updateStoreInfo event
                            // follows, so subscribers to that tag are notified of a new store just
                            // as of an edited one.
                            view.showMessage( "添加成功");
                            view.killMyself();
                            EventBus.getDefault().post(new BooleanEvent(true), "updateStoreInfo");
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }

    public void updateOrgObjectPasswordById(Map<String, Object> map) {
        // Unlike the other writes, no loading indicator is shown and no event is posted; a
        // non-null String result counts as success.
        model.updateOrgObjectPasswordById(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String object) {
                        if (null != object && null != view) {
                            // The message means password reset succeeded, and the screen is closed
                            // right after.
                            view.showMessage(  "重置密码成功");
                            view.killMyself();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }
}
