/*
 * Runs the add-category screen's requests. Each public method builds a request body and calls the
 * model on the io scheduler. The result is delivered on the main thread: success goes to a
 * method-specific view callback and failure to showMessage. initData loads the category list. Each
 * callback null-checks the inherited view field before using it.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsAddClassPresenter extends BasePresenter<GoodsAddClassContract.IView, GoodsAddClassModel> {

    public GoodsAddClassPresenter(GoodsAddClassContract.IView view) {
        // The view is attached while the presenter is being constructed, before any request method
        // can be called on it.
        attachView(view);
    }

    @Override
    protected GoodsAddClassModel createModel() {
        return new GoodsAddClassModel();
    }

    @Override
    protected void initData() {
        findCategoryList();
    }

    public void findCategoryList(){
        ParamsMap<String, Object> map = new ParamsMap<>();
        // The depth filter is sent as the string "2", not as a number.
        map.put("category_deep", "2");

        // parseMap2Body turns the map into the request body. subscribeOn moves the network call
        // off the main thread, and observeOn brings results back to it so views can be touched.
        // The as(bindLifecycle()) step ties the subscription to the lifecycle the base presenter
        // supplies.
        model.findCategoryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCategoryBean> data) {
                        // The response can arrive after the view is gone, so the callback is
                        // skipped when view is null.
                        if (view != null) {
                            view.findCategoryListCallBack(data);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }

    public void saveSubCategory(List<Map<String, Object>> list){
        // Unlike the other two methods, this one serializes the whole list with fastjson as a JSON
        // array. For example, two maps become "[{...},{...}]". It is sent directly as an
        // application/json body instead of going through parseMap2Body.
        String json = JSONObject.toJSONString(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        model.saveSubCategory(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            view.saveSubCategoryCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }

    public void saveOrUpdateCategory(Map<String, Object> map){
        // The caller's map is sent as given, so the caller decides every key in the request.
        model.saveOrUpdateCategory(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            view.saveOrUpdateCategoryCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }
}
