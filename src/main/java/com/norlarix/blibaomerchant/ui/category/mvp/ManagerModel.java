/*
 * Acts as a thin gateway to the category endpoints. Each method looks up the GoodsServiceApi
 * through ServiceFactory and returns the matching request as an Observable that has not been
 * subscribed yet. Threading, lifecycle binding and result handling are left to the caller.
 */
package com.norlarix.blibaomerchant.ui.category.mvp;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class ManagerModel extends BaseModel {

    /**
     * The body must already be serialized; ManagerPresenter builds it from a params map with
     * TokenUtils.parseMap2Body.
     */
    public Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryList(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findCategoryList(body);
    }

    public Observable<CommonResult<String>> saveSubCategory(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveSubCategory(body);
    }

    public Observable<CommonResult<String>> updateSubCategory(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateSubCategory(body);
    }

    public Observable<CommonResult<String>> saveOrUpdateCategory(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveOrUpdateCategory(body);
    }

    public Observable<CommonResult<String>> deleteCategoryForBatch(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).deleteCategoryForBatch(body);
    }

    public Observable<CommonResult<String>> updateSubCategoryParentId(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateSubCategoryParentId(body);
    }
}
