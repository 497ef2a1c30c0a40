/*
 * Drives the host report screen with two models: storeModel fetches the header summary, and model
 * fetches the per-shop list and the sub-shop list. Each request runs the network call on an io
 * thread, delivers results on the main thread, and forwards non-null results to the attached view,
 * or the error text through showMessage. The sub-shop request also wraps the call in showLoading
 * and hideLoading and signals completion separately.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.StoreManage;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusAllDataBean;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.HostReportContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.model.HostReportModel;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.model.HostStoreModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class HostReportPresenter extends BasePresenter<HostReportContract.View, HostReportModel> implements HostReportContract.Presenter {
    private HostStoreModel storeModel;

    public HostReportPresenter(HostReportContract.View view) {
        attachView(view);
    }

    @Override
    protected HostReportModel createModel() {
        // createModel is the only place storeModel is assigned, so getHostStoreData needs this to
        // have run before it is called.
        storeModel = new HostStoreModel();
        return new HostReportModel();
    }

    @Override
    public void getHostStoreData(Map<String, Object> map) {
        // Uses storeModel, not model, because the summary call lives on HostStoreModel.
        storeModel.getBusinessesData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<BusinessesBean>() {
                    @Override
                    public void onSuccess(BusinessesBean baseResultBean) {
                        if (null != view) {
                            // A null summary is dropped silently: the view gets neither data nor a
                            // message.
                            if (null != baseResultBean) {
                                view.onHeadData(baseResultBean);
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

    @Override
    public void getHostReportShopListData(Map<String, Object> map, boolean onTop) {
        model.getBusinessesDataList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<BusAllDataBean>>() {
                    @Override
                    public void onSuccess(List<BusAllDataBean> baseResultBean) {
                        if (null != view) {
                            if (null != baseResultBean) {
                                // onTop is passed back as given, tying the result to the request
                                // that asked for it.
                                view.onShopList(baseResultBean, onTop);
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

    /**
     * Not declared in HostReportContract.Presenter; it converts the map to a request body with
     * TokenUtils.parseMap2Body before calling the model.
     */
    public void getSubShopperList(Map<String, Object> map) {
        // In RxJava, the subscribeOn nearest the source decides where the request runs, here io;
        // the later subscribeOn calls only move the subscription steps that sit above them.
        model.getSubShopperList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread, because the subscribeOn right after
                        // doOnSubscribe moves subscription there, while the io subscribeOn nearest
                        // the source still runs the network call.
                        if (null != view) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // observeOn precedes doFinally, so this runs on the main thread after
                        // completion, error or disposal.
                        if (null != view) view.hideLoading();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<StoreManage>() {
                    @Override
                    public void onSuccess(StoreManage storeManage) {
                        if (null != storeManage && null != view) {
                            view.setSubShopperList(storeManage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // RxJava never delivers onComplete after onError, so
                        // getSubShopperListComplete fires only for a stream that ended normally.
                        view.getSubShopperListComplete();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }
}
