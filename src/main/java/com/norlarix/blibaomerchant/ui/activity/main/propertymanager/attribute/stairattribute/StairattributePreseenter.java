/*
 * Loads one attribute's details, loads the list of attribute types, saves an attribute and
 * batch-deletes attributes, then reports each result to the attached view. Each request turns a
 * parameter map into a body with TokenUtils.parseMap2Body, runs on the io scheduler and delivers
 * on the Android main thread through a BaseObserver. On success the matching view callback runs
 * and then hideLoading; on failure the message goes to onFailure. The first three calls go through
 * the model, while the batch delete calls GoodsServiceApi directly and is bound to the presenter's
 * lifecycle.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StairattributePreseenter extends BasePresenter<StairattributeContract.IView,StairattributeModel> implements StairattributeContract.Presenter {

    /**
     * The view is attached at construction, so each request method can call view.showLoading right
     * away; the null checks appear only inside the callbacks.
     */
    public StairattributePreseenter(StairattributeContract.IView iView){
        attachView(iView);
    }

    @Override
    protected StairattributeModel createModel() {
        return new StairattributeModel();
    }

    /**
     *    /查询属性详情
     */
    @Override
    public void findPropertyInfo(Map<String, Object> params) {
        view.showLoading();
        RequestBody body = TokenUtils.parseMap2Body(params);
        model.findPropertyInfo(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<FindPropTypeBean>() {
                    // The view may have been detached by the time the response arrives, so
                    // callbacks touch it only while it is still non-null.
                    @Override public void onSuccess(FindPropTypeBean findPropTypeBean) {
                        if (view != null){
                            view.findPropertyInfoCallBack(findPropTypeBean);
                            view.hideLoading();
                        }
                    }

                    @Override public void onFailed(String msg) {
                        if (view != null) view.onFailure(msg);
                    }
                });
    }

    @Override
    public void findPropType() {
        // Nothing is put into this map, so the type list request carries only what ParamsMap and
        // parseMap2Body add themselves.
        ParamsMap<String, Object> params = new ParamsMap<>();
        view.showLoading();
        RequestBody body = TokenUtils.parseMap2Body(params);
        model.findPropType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FindPropTypeInfo>>() {
                    @Override
                    public void onSuccess(List<FindPropTypeInfo> result) {
                        if (view != null) {
                            view.findPropType(result);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) view.onFailure(msg);
                    }
                });
    }

    /**
     *    保存属性
     */
    @Override
    public void updateProperty(Map<String, Object> params) {
        view.showLoading();
        RequestBody body = TokenUtils.parseMap2Body(params);
        model.updateProperty(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    // The returned string is ignored; success alone triggers
                    // updatePropertyCallBack.
                    @Override public void onSuccess(String result) {
                        if(view != null) {
                            view.updatePropertyCallBack();
                            view.hideLoading();

                        }
                    }

                    @Override public void onFailed(String msg) {
                            if (view != null) view.onFailure(msg);
                    }
                });
    }

    /**
     * 批量删除属性
     */
    @Override
    public void deletePropForBatch(List<String> classIds,List<String> propIds ) {
        // Body shape: with classIds null and propIds ["a","b"] the body is {"prop_ids":["a","b"]};
        // when classIds is given it also carries "class_ids".
        Map<String, Object> map = new HashMap<>(4);

        if(classIds != null){
            map.put("class_ids",classIds);
        }

        // propIds is required: when it is null a toast is shown and the method returns before
        // showLoading, so no request is sent. An empty list is still sent.
        if(propIds == null){
            ToastUtil.showShort("非法参数");
            return;
        }else {
            map.put("prop_ids",propIds);
        }

        view.showLoading();
        ServiceFactory.findApiService(GoodsServiceApi.class).deletePropForBatch(TokenUtils.parseMap2Body(map))
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .as(bindLifecycle())
                      .subscribe(new BaseObserver<String>() {
                          @Override public void onSuccess(String s) {
                                if(view != null) {
                                    // Hands back the same id lists that were sent, so the view can
                                    // drop the deleted entries locally.
                                    view.onDeleteSucess(classIds,propIds);
                                    view.hideLoading();
                                }
                          }

                          @Override public void onFailed(String msg) {
                                if(view != null) {
                                   view.onFailure(msg);
                                }
                          }
                      });
    }


}
