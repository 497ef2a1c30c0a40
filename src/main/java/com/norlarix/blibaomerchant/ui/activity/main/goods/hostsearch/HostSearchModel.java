/*
 * Implements the search model by sending the request body to GoodsServiceApi's goods page
 * endpoint. The Observable it returns does nothing until the presenter subscribes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostsearch;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class HostSearchModel extends BaseModel implements HostSearchContract.Model {

    @Override
    public Observable<CommonResult<GoodsBeanNew>> findPageGoodsList(RequestBody body) {
        // The service is fetched from ServiceFactory on every call and is not stored.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageGoodsList(body);
    }
}
