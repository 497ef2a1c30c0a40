/*
 * Fetches the lookup data an add-or-edit goods screen needs and sends create, update and
 * picture-upload requests through ManagerModel. The lookups cover categories, units, statistics
 * categories, specifications, properties, cooking options, dictionary tags and one goods record's
 * details. Each request builds a parameter map, passes it through TokenUtils.parseMap2Body, runs
 * the network call on an io scheduler and delivers the result on the Android main thread. The
 * result goes either to the attached view or to a sub-view passed in as an argument. initData
 * starts three lookups together, so their callbacks can arrive in any order. Write calls wrap the
 * request in showLoading and hideLoading and go through bindLifecycle, while picture upload uses
 * the RxJava 1 API and checks a result code itself.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.IdBean;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.StatisticsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.TagBean;
import com.norlarix.blibaomerchant.ui.goods.bean.UnitBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddGoodsPresenter extends BasePresenter<AddGoodsContract.View, ManagerModel> implements AddGoodsContract.Presenter {

    /**
     * Attaches the view only; unlike the no-argument constructor it does not call createModel
     * itself.
     */
    public AddGoodsPresenter(AddGoodsContract.View view) {
        attachView(view);
    }

    /**
     * Creates the ManagerModel but attaches no view; methods that call showLoading on the view
     * field before any null check need a view attached first.
     */
    public AddGoodsPresenter() {
        model = createModel();
    }

    @Override
    protected ManagerModel createModel() {
        return new ManagerModel();
    }

    @Override
    protected void initData() {
        super.initData();
        // When no view is attached, initData does only the base class setup and starts no
        // requests.
        if (null != view) {
            //加载分类
            findCategoryList();
            findUnitList();
            findPageStatisticsCategoryList();
        }
    }


    @Override
    public void findCategoryList() {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        map.put("category_deep", "1");
        map.put("is_show_not_category", "1");
        model.findCategoryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCategoryBean> result) {
                        // Re-checked because the response arrives later on the main thread and
                        // this subscription is not routed through bindLifecycle.
                        if (null != view) {
                            view.findCategoryListCallBack(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findPageStatisticsCategoryList() {
        view.showLoading();
        ParamsMap<String, Object> map = new ParamsMap<>();
        model.findPageStatisticsCategoryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsCategoryBean>() {
                    @Override
                    public void onSuccess(StatisticsCategoryBean result) {
                        if (null != view) {
                            view.findPageStatisticsCategoryListCallback(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void updateGoods(Map<String, Object> params) {
        model.updateGoods(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String string) {
                        if (null != view) {
                            view.updateGoodsCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void updatePackageGoods(Map<String, Object> params) {
        model.updatePackageGoods(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String string) {
                        if (null != view) {
                            view.updateGoodsCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findGoodsByGoodsIdForDetails(GoodsBeanNew.PageStoreGoodsBean.ListBean goodsId) {
        Map<String, Object> map = new ParamsMap<>();
        map.put("id", goodsId.getGoods_id() + "");
        model.findGoodsByGoodsIdForDetails(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean result) {
                        if (null != view) {
                            view.findGoodsDetailCallback(result);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findUnitList() {
        view.showLoading();
        ParamsMap<String, Object> map = new ParamsMap<>();
        model.findUnitList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UnitBean>>() {
                    @Override
                    public void onSuccess(List<UnitBean> result) {
                        if (null != view) {
                            view.findUnitListCallBack(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findSpecList(AddGoodsContract.SpecView view) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        map.put("page_num", "1");
        map.put("page_size", "1000");
        model.findPageSpecificationList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SpecificationListInfo>() {
                    @Override
                    public void onSuccess(SpecificationListInfo result) {
                        if (null != view) {
                            view.findSpecListCallBack(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findPropertyPage(AddGoodsContract.AttrView view) {
        view.showLoading();
        ParamsMap<String, Object> map = new ParamsMap<>();
        model.findPropertyPage(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProperManagerHostInfo>() {
                    @Override
                    public void onSuccess(ProperManagerHostInfo result) {
                        view.findPropertyPageCallBack(result);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        view.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void findGoodsCooking(AddGoodsContract.CookingView view) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        map.put("page_num", "1");
        map.put("page_size", "1000");
        model.findGoodsCooking(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCookingInfo>() {
                    @Override
                    public void onSuccess(GoodsCookingInfo result) {
                        view.findGoodsCookingCallBack(result);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        view.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void findGoodsCookingType(AddGoodsContract.CookingView view) {
        view.showLoading();
        ParamsMap<String, Object> map = new ParamsMap<>();
        model.findGoodsCookingType(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CookingTypeBean>>() {
                    @Override
                    public void onSuccess(List<CookingTypeBean> result) {
                        view.findGoodsCookingTypeCallBack(result);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        view.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void findSysDictionaryList(AddGoodsContract.TagView tagView, String pCode) {
        tagView.showLoading();
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(pCode)) {
            map.put("pcode", pCode);
        }
        model.findSysDictionaryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TagBean>>() {
                    @Override
                    public void onSuccess(List<TagBean> result) {
                        // pCode is tested again here instead of being stored; the anonymous
                        // observer can read it because the parameter is never reassigned.
                        if (!TextUtils.isEmpty(pCode)) {
                            tagView.findChildCallBack(result,pCode);
                        } else {
                            tagView.findRootCallBack(result);
                        }
                        tagView.hideLoading();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        tagView.onFailure(errorMsg);
                    }
                });

    }

    @Override
    public void saveGoods(final Map<String, Object> params) {
        model.saveGoods(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String resuString) {
                        if (null != view) {
                            // The success payload is a JSON string parsed with fastjson into
                            // IdBean; only its id is passed on, next to the map that was
                            // submitted.
                            IdBean idBean = JSON.parseObject(resuString, IdBean.class);
                            view.saveGoodsCallBack(params,idBean.getId());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void savePackageGoods(final Map<String, Object> params) {
        model.savePackageGoods(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (null != view) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String resuString) {
                        if (null != view) {
                            IdBean idBean = JSON.parseObject(resuString, IdBean.class);
                            view.saveGoodsCallBack(params,idBean.getId());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }


    /**
     * Built on RxJava 1 types, because model.uploadPictures returns an RxJava 1 observable. type,
     * fileMap and partMap are handed to the model unchanged, and the chain does not go through
     * bindLifecycle.
     */
    public void uploadPictures(String type, Map<String, RequestBody> fileMap, Map<String, MultipartBody> partMap) {
        model.uploadPictures(type, fileMap, partMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        if (null != view) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new SubscriberCallBack<HttpResult<UploadPicturesInfo>>() {
                    @Override
                    protected void onSuccess(HttpResult<UploadPicturesInfo> result) {
                        if (null != view) {
                            // A delivered HttpResult still counts as failed unless its code equals
                            // the string "10000"; otherwise the server's msg is forwarded to
                            // onFailure instead of calling uploadPicturesCallBack.
                            if (result.getCode().equals("10000")) {
                                view.uploadPicturesCallBack(result.getData());
                            } else {
                                view.onFailure(result.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (null != view) {
                            view.onFailure(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


}
