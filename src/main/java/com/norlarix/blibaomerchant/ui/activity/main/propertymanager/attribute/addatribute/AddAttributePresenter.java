/*
 * Backs the add/edit attribute screen by checking and packing attribute data into request maps,
 * sending them on an IO thread and reporting results to the view on the main thread. Every request
 * shows loading first. On success the matching view callback runs and then hideLoading; on failure
 * hideLoading runs and then onFailure. The overload of updateProperty that takes a bean and lists
 * builds the map and hands it to the map overload, so both share one network call. Callbacks check
 * view for null because it may be gone by the time the response arrives.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAttributePresenter extends BasePresenter<AddAttributeContract.IView, AddAttributeModel> implements AddAttributeContract.Presenter {
    public AddAttributePresenter(AddAttributeContract.IView iView) {
        // Binds the view at construction, because the request methods call view.showLoading()
        // without a null check.
        attachView(iView);
    }


    @Override
    protected AddAttributeModel createModel() {
        return new AddAttributeModel();
    }

    /**
     * 获取属性业务类型
     */
    @Override
    public void findPropType() {
        // No parameters are set; the empty map is still turned into a request body by
        // TokenUtils.parseMap2Body.
        ParamsMap<String, Object> map = new ParamsMap<>();
        view.showLoading();
        model.findPropType(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FindPropTypeInfo>>() {
                    @Override
                    public void onSuccess(List<FindPropTypeInfo> propertyInfo) {
                        if (view != null) {
                            // The list is passed on exactly as received, with no null or empty
                            // check here.
                            view.findPropType(propertyInfo);
                            view.hideLoading();
                        }
                    }


                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }

    @Override
    public void updateProperty(Map<String, Object> map) {
        // The caller supplies the complete map; the other overload is the usual way to build it.
        view.showLoading();
        model.updateProperty(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String propertyInfo) {
                        if (view != null) {
                            view.updatePropertyCallBack();
                            view.hideLoading();
                        }
                    }


                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }

    /**
     * 属性上传接口数据组装
     *
     * @param bean
     * @param goods_props
     * @param delete_ids
     */
    @Override
    public void updateProperty(ProperManagerHostInfo.ListBean bean, List<FindPropTypeBean.GoodsPropListBean> goods_props,
                               List<String> delete_ids) {
        // An empty or null attribute name stops the upload with a toast, and no request is sent.
        String className = bean.getName();
        if (TextUtils.isEmpty(className)) {
            ToastUtil.showShort("您还没有先填写属性名称～");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // An id of 0 counts as unset, so the key is left out rather than sent as 0.
        if (bean.getId() != 0) {
            params.put("id", bean.getId());
        }
        params.put("sort_code", bean.getSort_code());
        params.put("prop_is_radio", bean.getProp_is_radio());
        params.put("name", className);
        List<Map<String, Object>> propMaps = new ArrayList<>();
        int size = goods_props.size();
        // The first value with a missing name or business type ends the method with a toast. The
        // maps built for earlier values are discarded and nothing is uploaded.
        for (int i = 0; i < size; i++) {
            FindPropTypeBean.GoodsPropListBean goodsPropListBean = goods_props.get(i);
            Map<String, Object> propMap = new HashMap<>();
            if (TextUtils.isEmpty(goodsPropListBean.getName())) {
                ToastUtil.showShort("您还没有先填写属性名称～");
                return;
            }
            if (TextUtils.isEmpty(goodsPropListBean.getType_name())) {
                ToastUtil.showShort("您还没有选择业务类型～");
                return;
            }
            // A value with no class of its own inherits the edited class id. For example, class_id
            // 0 with bean id 12 sends 12. A brand-new class has id 0 too, so 0 is sent in that
            // case.
            propMap.put("class_id", goodsPropListBean.getClass_id() == 0 ? bean.getId() : goodsPropListBean.getClass_id());
            // Same rule as the class id: a zero value id is omitted.
            if (goodsPropListBean.getId() != 0) {
                propMap.put("id", goodsPropListBean.getId());
            }
            propMap.put("name", goodsPropListBean.getName());
            propMap.put("sort_code", goodsPropListBean.getSort_code());
            propMap.put("third_prop_id", goodsPropListBean.getThird_prop_id());
            propMap.put("is_valid", goodsPropListBean.getIs_valid());
            propMap.put("sort_code", goodsPropListBean.getSort_code());
            propMap.put("type_id", goodsPropListBean.getType_id());
            propMap.put("type_value", goodsPropListBean.getType_value());
            propMaps.add(propMap);
        }
        // delete_ids must not be null, since size() is called on it directly. The key is added
        // only when there is something to delete.
        if (delete_ids.size() > 0) {
            params.put("delete_ids", delete_ids);
        }
        // goods_props is always sent, as an empty list when there are no values.
        params.put("goods_props", propMaps);
        // Reuses the map overload, so loading and callbacks behave the same as a direct call.
        updateProperty(params);
    }

    /**
     * 删除属性或者属性值
     */
    @Override
    public void deletePropForBatch(List<String> list, List<String> delete_ids) {
        // Capacity 4 fits the at most two keys this map can hold.
        Map<String, Object> params = new HashMap<>(4);
        if (list != null) {
            params.put("class_ids", list);
        }
        if (delete_ids != null) {
            params.put("prop_ids", delete_ids);
        }
        // The request is refused only when both lists are null. Empty but non-null lists still
        // produce a request.
        if (params.size() == 0) {
            ToastUtil.showShort("非法参数");
            return;
        }
        view.showLoading();
        // Unlike the other requests, this one goes straight to GoodsServiceApi rather than the
        // model. Its subscription is tied to the presenter lifecycle through bindLifecycle.
        ServiceFactory.findApiService(GoodsServiceApi.class).deletePropForBatch(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String propertyInfo) {
                        if (view != null) {
                            view.onDeleteSucess();
                            view.hideLoading();
                        }
                    }


                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }

    @Override
    public void findPropertyDetailById(Map<String, Object> map) {
        view.showLoading();
        // Loads one attribute's details from the caller-built map and returns the result through
        // findPropertyDetailByIdCallBack.
        model.findPropertyDetailById(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PropertyDetailByIdInfo>() {
                    @Override
                    public void onSuccess(PropertyDetailByIdInfo infos) {
                        if (view != null) {
                            view.findPropertyDetailByIdCallBack(infos);
                            view.hideLoading();
                        }
                    }


                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }

}
