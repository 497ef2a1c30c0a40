/*
 * Presenter for the goods detail screen. Each request method builds a request body from a
 * parameter map with TokenUtils.parseMap2Body (uploadPictures passes its maps unchanged), calls
 * the matching GoodsHostDetailsModel request and reports to the attached view. Every request uses
 * the same chain: the call runs on an io thread, showLoading fires on subscribe, hideLoading fires
 * when the call ends, and the result arrives on the main thread. On success it goes to a view
 * callback for that request; on failure the message goes to showMessage. initData loads only the
 * specification list. Each view call first checks for null, since the view may be gone when a
 * request ends.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsDetailsInfo;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 详情
 */
public class GoodsHostDetailsPresenter extends BasePresenter<GoodsHostDetailsContract.IView, GoodsHostDetailsModel> {

    /**
     * Attaches the view passed in; the callbacks below reach it through the inherited view field
     * and skip it when it is null.
     */
    public GoodsHostDetailsPresenter(GoodsHostDetailsContract.IView view) {
        attachView(view);
    }

    @Override
    protected GoodsHostDetailsModel createModel() {
        // Each presenter gets its own model, and it supplies every request Observable used below.
        return new GoodsHostDetailsModel();
    }

    @Override
    protected void initData() {
        // Only the specification list is fetched here; goods details are fetched only when
        // findPackageGoodsById is called.
        findSpecificationList();
    }

    /**
     * 规格列表
     */
    private void findSpecificationList() {
        // No parameters are added, so the body is built from an empty map.
        ParamsMap<String, Object> stringObjectParamsMap = new ParamsMap<>();
        RequestBody requestBody = TokenUtils.parseMap2Body(stringObjectParamsMap);
        // The first subscribeOn(io) decides where the request runs. The later
        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the main
        // thread.
        model.findSpecificationList(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because of the subscribeOn(mainThread) below it,
                        // so it may touch UI views.
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally fires after success, failure or disposal, so the loading
                        // indicator is hidden in each case.
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<SpecificationInfo>>() {
                    @Override
                    public void onSuccess(List<SpecificationInfo> specificationInfos) {
                        // The list is handed over as received; an empty list is passed on
                        // unchanged.
                        if (view != null)
                            view.findSpecificationListCallBack(specificationInfos);
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failure only shows the message; nothing is retried and no callback for
                        // this request runs.
                        if (view != null)
                            view.showMessage(message);
                    }
                });
    }

    /**
     * 保存货品
     */
    public void saveGoods(Map<String, Object> hashMap) {
        // The caller's map becomes the whole body; saveGoods adds no fields of its own.
        RequestBody requestBody = TokenUtils.parseMap2Body(hashMap);
        model.saveGoods(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The response string is ignored; success only signals the view.
                        if (view != null)
                            view.saveGoodsCallBack();
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null)
                            view.showMessage(message);
                    }
                });
    }

    /**
     * 编辑货品
     */
    public void updateGoods(Map<String, Object> hashMap) {
        RequestBody requestBody = TokenUtils.parseMap2Body(hashMap);
        // Same chain as saveGoods, but it calls the update request and ends in
        // updateGoodsCallback.
        model.updateGoods(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (view != null)
                            view.updateGoodsCallback();
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null)
                            view.showMessage(message);
                    }
                });
    }

    /**
     * 货品详情
     */
    public void findPackageGoodsById(Map<String, Object> hashMap) {
        // The map is sent as-is; the GoodsDetailsInfo returned goes to
        // findPackageGoodsByIdCallBack.
        RequestBody requestBody = TokenUtils.parseMap2Body(hashMap);
        model.findPackageGoodsById(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsDetailsInfo>() {
                    @Override
                    public void onSuccess(GoodsDetailsInfo goodsDetailsInfo) {
                        if (view != null)
                            view.findPackageGoodsByIdCallBack(goodsDetailsInfo);
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null)
                            view.showMessage(message);
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadPictures(String storeId, Map<String, RequestBody> file, Map<String, MultipartBody> upImg) {
        // Unlike the other requests, the store id and both part maps go to the model untouched,
        // with no parseMap2Body step.
        model.uploadPictures(storeId, file, upImg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<UploadPicturesInfo>() {
                    @Override
                    public void onSuccess(UploadPicturesInfo uploadPicturesInfo) {
                        // The UploadPicturesInfo is passed on without inspection; the view decides
                        // what to do with it.
                        if (view != null)
                            view.upLoadSuccessCallBack(uploadPicturesInfo);
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null)
                            view.showMessage(message);
                    }
                });
    }

    /**
     * 修改商品接口
     */
    public void updateGoodsByIds(Map<String, Object> map) {
        RequestBody requestBody = TokenUtils.parseMap2Body(map);
        // Here observeOn comes before doFinally, so hideLoading runs on the main thread after the
        // success or failure callback has run.
        model.updateGoodsByIds(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null)
                            view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null)
                            view.hideLoading();
                    }
                })
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        // As with saveGoods, the returned string is dropped and only the callback
                        // fires.
                        if (view != null)
                            view.updateGoodsByIdsCallBack();
                    }

                    @Override
                    public void onFailed(String e) {
                        if (view != null)
                            view.showMessage(e);
                    }
                });

    }
}
