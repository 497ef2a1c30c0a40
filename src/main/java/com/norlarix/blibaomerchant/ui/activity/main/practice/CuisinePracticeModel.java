/*
 * Wraps the goods API's cooking-method list and delete endpoints, each as an RxJava Observable
 * that the presenter subscribes to.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CuisinePracticeModel extends BaseModel {
    //做法管理
    public Observable<CommonResult<GoodsCookingInfo>> findGoodsCooking(RequestBody body) {
        // The request body is already serialized by the caller. No threading is set here, and the
        // presenter picks the schedulers.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findGoodsCooking(body);
    }

    /**
     * The delete response is a plain string result, which the presenter ignores on success.
     */
    public Observable<CommonResult<String>> deleteGoodsCooking(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).deleteGoodsCooking(body);
    }
}
