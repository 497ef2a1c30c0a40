/*
 * Thin network layer. Each method looks up the GoodsServiceApi service through ServiceFactory on
 * every call and returns its Observable of CommonResult<String> unchanged. Thread scheduling,
 * result handling and building the request body from a parameter map are left to the presenter.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 新增做法
 */

public class AddCookingModel extends BaseModel {


    public Observable<CommonResult<String>> saveGoodsCooking(RequestBody templateRequestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoodsCooking(templateRequestBody);

    }

    public Observable<CommonResult<String>> updateGoodsCooking(RequestBody templateRequestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateGoodsCooking(templateRequestBody);

    }

    public Observable<CommonResult<String>> deleteGoodsCooking(RequestBody templateRequestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).deleteGoodsCooking(templateRequestBody);

    }
}
