/*
 * Supplies the shop selection screen's three requests by looking up a service interface through
 * ServiceFactory and passing the body through unchanged. Scheduling and subscription are left to
 * the caller, and this class holds no state.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CheckShopModel extends BaseModel implements CheckShopContract.IModel {

    @Override
    public Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(RequestBody requestBody) {
        // The shop list comes from SubShopServiceApi, while both batch operations below use
        // GoodsServiceApi.
        return ServiceFactory.findApiService(SubShopServiceApi.class).findSubShopperList(requestBody);
    }

    /**
     * 属性上下架
     */
    @Override
    public Observable<CommonResult<String>> saveOrUpdatePropUpperLowerShelvesForBatch(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveOrUpdatePropUpperLowerShelvesForBatch(requestBody);
    }

    /**
     * 属性分配
     */
    @Override
    public Observable<CommonResult<String>> bindingPropStoreForBatch(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).bindingPropStoreForBatch(requestBody);
    }

}
