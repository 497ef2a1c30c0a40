/*
 * Implements the category contract. Each method builds a params map, turns it into a request body
 * and calls ManagerModel. The request runs on the io scheduler, results arrive on the main thread,
 * and the subscription is tied to the lifecycle through bindLifecycle. findCategoryList and
 * updateSubCategoryParentId report to the attached view field and so need a view attached. The
 * other methods report only to the view passed in with the call.
 */
package com.norlarix.blibaomerchant.ui.category.mvp;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerPresenter extends BasePresenter<ManagerContract.View, ManagerModel> implements ManagerContract.Presenter {

    public ManagerPresenter(ManagerContract.View view) {
        attachView(view);
    }

    /**
     * Only creates the model and attaches no view, which suits the methods that report to a view
     * passed in.
     */
    public ManagerPresenter() {
        model = createModel();
    }

    @Override
    protected ManagerModel createModel() {
        return new ManagerModel();
    }


    @Override
    public void findCategoryList(String  is_filter_bind_goods, String nameLike) {
        // Loading is shown first and hidden only on success; a failure goes to onFailure.
        view.showLoading();
        Map<String, Object> params = new ParamsMap<>();
        // category_deep is always "1". Each filter is added only when it is non-empty, so a null
        // or "" value leaves its key out instead of sending an empty value.
        params.put("category_deep", "1");
        if (!TextUtils.isEmpty(is_filter_bind_goods)) {
            params.put("is_filter_bind_goods", is_filter_bind_goods);
        }
        if (!TextUtils.isEmpty(nameLike)) {
            params.put("name_like", nameLike);
        }
        // Calling observeOn with the main thread lets the callbacks touch views. bindLifecycle
        // ties the subscription to the view's lifecycle.
        model.findCategoryList(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCategoryBean> list) {
                        view.findCategoryListCallBack(list);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String message) {
                        view.onFailure(message);
                    }
                });
    }

    @Override
    public void findCategoryList(String is_filter_bind_goods) {
        // Passing null for nameLike leaves out the name_like key.
        findCategoryList(is_filter_bind_goods, null);
    }

    @Override
    public void saveSubCategory(Map<String, Object> params, ManagerContract.AddView addView) {
        // The single sub-category is wrapped in a one-element list under sub_category, for example
        // {k: v} becomes {sub_category: [{k: v}]}.
        List<Map<String, Object>> subCategory = new ArrayList<>(1);
        subCategory.add(params);
        Map<String, Object> map = new HashMap<>(2);
        map.put("sub_category", subCategory);
        model.saveSubCategory(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        addView.saveSubCategoryCallBack();
                    }

                    @Override
                    public void onFailed(String message) {
                        addView.onFailure(message);
                    }
                });
    }

    @Override
    public void updateSubCategory(Map<String, Object> params, ManagerContract.AddView addView) {
        // Unlike saveSubCategory, the params are sent as they are, with no wrapping.
        model.updateSubCategory(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        addView.updateSubCategoryCallBack();
                    }

                    @Override
                    public void onFailed(String message) {
                        addView.onFailure(message);
                    }
                });
    }

    @Override
    public void saveOrUpdateCategory(Map<String, Object> params, ManagerContract.AddView addView) {
        model.saveOrUpdateCategory(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        addView.saveOrUpdateCategoryCallBack();
                    }

                    @Override
                    public void onFailed(String message) {
                        addView.onFailure(message);
                    }
                });
    }

    @Override
    public void deleteCategoryForBatch(Map<String, Object> params, ManagerContract.DelView delView) {
        model.deleteCategoryForBatch(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        // No loading indicator is shown here, so the caller is expected to show it
                        // before calling.
                        delView.deleteCategoryCallBack(str);
                        delView.hideLoading();
                    }

                    @Override
                    public void onFailed(String message) {
                        delView.onFailure(message);
                    }
                });
    }

    @Override
    public void updateSubCategoryParentId(int categoryParentId, List<GoodsCategoryBean.SubCategoryListBean> subCategoryListBeanList, ManagerContract.BatchView batchView) {
        // A null list is treated as empty, which sends empty id and name lists. The ids become
        // strings, and both lists keep the input order, so their indexes match. Example: parent 3
        // with subs (5, "Tea") and (7, "Cake") gives category_ids ["5","7"], names ["Tea","Cake"]
        // and category_parent_id "3".
        List<String> category_ids = new ArrayList<>(subCategoryListBeanList==null?0:subCategoryListBeanList.size());
        List<String> names = new ArrayList<>(subCategoryListBeanList==null?0:subCategoryListBeanList.size());
        if (subCategoryListBeanList!=null){
            for (GoodsCategoryBean.SubCategoryListBean subCategoryListBean : subCategoryListBeanList) {
                category_ids.add(""+subCategoryListBean.getId());
                names.add(subCategoryListBean.getName());
            }
        }
        Map<String, Object> params = new HashMap<>(4);
        params.put("category_ids", category_ids);
        params.put("category_parent_id", ""+categoryParentId);
        params.put("names", names);
        // The shopper id is read from SpUtil under the key shopperPId.
        params.put("shopper_id", SpUtil.getInt("shopperPId"));
        // Loading and failures go to the attached view, not to batchView. On success the attached
        // view hides loading first, and then batchView is notified.
        view.showLoading();
        model.updateSubCategoryParentId(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        view.hideLoading();
                        batchView.updateSubCategorySucess();
                    }
                    @Override
                    public void onFailed(String message) {
                        view.onFailure(message);
                    }
                });
    }
}
