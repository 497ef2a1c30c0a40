/*
 * Loads the sub-shop list for its view through StoreManageModel. The map becomes a request body,
 * the request runs on an io thread wrapped in showLoading and hideLoading, and a non-null
 * StoreManage reaches getSubShopperListCallBack on the main thread, while errors reach
 * showMessage.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.SelectSubShopContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.model.StoreManageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SelectSubShopPresenter extends BasePresenter<SelectSubShopContract.View, StoreManageModel> implements SelectSubShopContract.Presenter {
    public SelectSubShopPresenter(SelectSubShopContract.View view) {
        attachView(view);
    }

    @Override
    protected StoreManageModel createModel() {
        return new StoreManageModel();
    }

    @Override
    public void getSubShopperList(Map<String, Object> map) {
        // parseMap2Body turns the map into the RequestBody that StoreManageModel expects.
        model.getSubShopperList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscribeOn just after doOnSubscribe makes showLoading run on the
                        // main thread; the earlier io subscribeOn still keeps the request itself
                        // on io.
                        if (null != view) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on completion, error or disposal, so the loading
                        // indicator is cleared whichever way the stream ends.
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<StoreManage>() {
                    @Override
                    public void onSuccess(StoreManage storeManage) {
                        // Both the view and the result are checked; a null list produces no
                        // callback and no message.
                        if (null != view) {
                            if (null != storeManage) {
                                view.getSubShopperListCallBack(storeManage);
                            }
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
