/*
 * Wraps three GoodsServiceApi specification calls; each takes an already built request body and
 * returns the service's Observable of CommonResult<String> unchanged. It sets no threads, since
 * AddSpecificationPresenter subscribes on an IO scheduler and observes on the main thread.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddSpecificationModel extends BaseModel {

    //添加规格
    public Observable<CommonResult<String>> saveSpecificationList(RequestBody params) {
        // The service is looked up from ServiceFactory on each call rather than kept in a field.
        return ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveSpecificationList(params);
    }

    //修改规格
    public Observable<CommonResult<String>> updateSpecification(RequestBody params) {
        return ServiceFactory.findApiService(GoodsServiceApi.class)
                .updateSpecification(params);
    }

    //删除规格
    public Observable<CommonResult<String>> deleteSpecification(RequestBody params) {
        return ServiceFactory.findApiService(GoodsServiceApi.class)
                .deleteSpecification(params);
    }
}
