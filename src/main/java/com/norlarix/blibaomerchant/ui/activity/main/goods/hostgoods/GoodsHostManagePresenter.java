/*
 * Loads the shop's goods categories and the goods of one chosen category for a
 * GoodsHostManagerContract.View, with GoodsHostManagerModel making the network calls. Each query
 * builds a ParamsMap, turns it into a request body through TokenUtils, runs the call on an io
 * thread and delivers the outcome on the Android main thread. Results and failure messages go back
 * through the view's callbacks, but only while a view is still attached.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostgoods;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GoodsHostManagePresenter extends BasePresenter<GoodsHostManagerContract.View, GoodsHostManagerModel> {

    /**
     * The view is attached in the constructor, so it is in place before any query can report back.
     */
    public GoodsHostManagePresenter(GoodsHostManagerContract.View view) {
        attachView(view);
    }

    @Override
    protected GoodsHostManagerModel createModel() {
        return new GoodsHostManagerModel();
    }

    /**
     * The first load and reLoad send the same category query, so reloading the page just repeats
     * that request.
     */
    @Override
    protected void initData() {
        findCategoryList();
    }

    /**
     * 页面重新加载
     */
    public void reLoad() {
        findCategoryList();
    }

    /**
     * 查询店铺商品分类列表
     */
    public void findCategoryList() {
        Map<String, Object> map = new ParamsMap<>();
        // The depth is sent as the string "2", while category_id further down is sent as an int.
        map.put("category_deep", "2");
        model.findCategoryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {

                    @Override
                    public void onSuccess(List<GoodsCategoryBean> goodsCategoryNewBean) {
                        // If no view is attached when the response arrives, the result is dropped
                        // instead of being delivered.
                        if (view != null) {
                            view.findCategoryListCallBack(goodsCategoryNewBean);
                        }
                    }

                    @Override
                    public void onFailed(String mes) {
                        if (view != null) {
                            view.showMessage(mes);
                        }
                    }
                });
    }

    /**
     * 根据分类查询商品列表
     */
    public void findPageGoodsListForIndex(int id) {
        // Only category_id is put into the map, so this query filters by category alone; the
        // search screen uses the same endpoint with name_like instead.
        Map<String, Object> map = new ParamsMap<>();
        map.put("category_id", id);
        model.findPageGoodsList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsBeanNew>() {

                    @Override
                    public void onSuccess(GoodsBeanNew goodsBeanNew) {
                        if (view != null) {
                            view.findPageGoodsListCallBack(goodsBeanNew);
                        }
                    }

                    @Override
                    public void onFailed(String mes) {
                        if (view != null) {
                            view.showMessage(mes);
                        }
                    }
                });
    }
}
