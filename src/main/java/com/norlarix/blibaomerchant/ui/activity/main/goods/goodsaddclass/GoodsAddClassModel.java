/*
 * Implements the category model by forwarding each request body unchanged to the same-named method
 * of the GoodsServiceApi that ServiceFactory returns. No threading, error handling or subscription
 * happens here. The presenter picks schedulers and subscribes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsAddClassModel  extends BaseModel implements GoodsAddClassContract.IModel {

    @Override
    public Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryList(RequestBody requestBody) {
        // The service is fetched on every call rather than held in a field. Each method therefore
        // works without any setup on this object.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findCategoryList(requestBody);
    }

    @Override
    public Observable<CommonResult<String>> saveSubCategory(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveSubCategory(requestBody);
    }

    @Override
    public Observable<CommonResult<String>> saveOrUpdateCategory(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveOrUpdateCategory(requestBody);
    }
}
