/*
 * Runs the shop-picking screen's three requests and forwards their results to the view. Each
 * method turns a parameter map into a request body with TokenUtils, runs the model call on an io
 * thread and shows loading on subscribe. It hides loading in doFinally, then delivers onSuccess or
 * onFailed on the main thread, checking view for null each time. The presenter is registered on
 * EventBus in initData and unregistered in detachView.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop;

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

public class GoodsCheckShopPresenter extends BasePresenter<GoodsCheckShopContract.IView, GoodsCheckShopModel> {
    public GoodsCheckShopPresenter(GoodsCheckShopContract.IView view) {
        // The view is attached at construction.
        attachView(view);
    }

    @Override
    protected GoodsCheckShopModel createModel() {
        return new GoodsCheckShopModel();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * 店铺信息
     */
    public void getfindSubShopperList() {
        Map<String, Object> map = new ParamsMap<>();
        // Shop id read from the "shopperPId" preference, the same value the activity puts in its
        // request maps.
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        // Because the later subscribeOn(mainThread) decides where subscription passes through
        // doOnSubscribe, showLoading runs on the main thread, while the earlier subscribeOn(io)
        // keeps the request itself on an io thread.
        model.findSubShopperList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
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
                        // doFinally runs after success, error or disposal, so loading is hidden on
                        // every exit path.
                        if (view != null) view.hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<SubShopperListInfo>>() {
                    @Override
                    public void onSuccess(List<SubShopperListInfo> subShopperListInfos) {
                        // A null list is dropped; an empty one is still passed on and clears the
                        // activity's rows.
                        if (view != null && subShopperListInfos != null) {
                            view.setResultData(subShopperListInfos);
                        }
                    }

                    @Override
                    public void onFailed(String text) {
                        if (view != null) {
                            // A failure here only toasts the text.
                            view.showMessage(text);
                        }
                    }
                });
    }

    //单个菜品上下架
    public void saveShelvesGoodsShopForBatch(final Map<String, Object> map, final String type) {
        // The map carries goods_ids, store_ids, is_distribute and shopper_id, built by the
        // activity.
        model.saveShelvesGoodsShopForBatch(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            view.saveShelvesGoodsShopForBatchCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String text) {
                        // A dialog appears only for type "3" (assigning to stores failed) or "4"
                        // (cancelling the assignment failed); any other type makes no view call on
                        // failure.
                        if (view != null) {
                            //打开dialog提示用户分配状态
                            if (type.equals("3"))
                                view.beDefeated("分配至门店失败");
                            else if (type.equals("4"))
                                view.beDefeated("取消分配至门店失败");
                        }
                    }
                });
    }

    //批量菜品上下架
    public void saveGoodsToShopForBatch(final Map<String, Object> map, final String type) {
        // Same thread setup as the single-item call; success calls
        // saveGoodsToShopForBatchCallBack.
        model.saveGoodsToShopForBatch(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            view.saveGoodsToShopForBatchCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String text) {
                        if (view != null) {
                            // Same type-to-message choice as saveShelvesGoodsShopForBatch.
                            if (type.equals("3"))
                                view.beDefeated("分配至门店失败");
                            else if (type.equals("4"))
                                view.beDefeated("取消分配至门店失败");
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // super.detachView runs before the EventBus unregister, which pairs with the register in
        // initData.
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
