/*
 * Wraps the screen's two GoodsServiceApi calls, obtained from ServiceFactory. Each takes a
 * prepared request body and returns the Observable as is, without scheduling; the presenter
 * subscribes and chooses threads.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SpecificationManagementModel extends BaseModel {
    public Observable<CommonResult<SpecificationListInfo>> findPageSpecificationList(RequestBody requestBody){
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageSpecificationList(requestBody);
    }

    /**
     * The String payload of this result is not read by the presenter; success alone triggers the
     * view callback.
     */
    public Observable<CommonResult<String>> deleteSpecification(RequestBody requestBody){
        return ServiceFactory.findApiService(GoodsServiceApi.class).deleteSpecification(requestBody);
    }
}
