/*
 * Supplies the three network calls of the shop-picking screen by passing each request body to a
 * service interface from ServiceFactory. The shop list comes from SubShopServiceApi, and both
 * shelving calls come from GoodsServiceApi.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsCheckShopModel extends BaseModel implements GoodsCheckShopContract.IModel {

    @Override
    public Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(RequestBody requestBody) {
        // Nothing is subscribed here; threading, loading state and error handling are left to the
        // presenter.
        return ServiceFactory.findApiService(SubShopServiceApi.class).findSubShopperList(requestBody);
    }

    @Override
    public Observable<CommonResult<String>> saveShelvesGoodsShopForBatch(RequestBody requestBody) {
        // Reached for activity types "1" and "2"; the other call serves "3" and "4".
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveShelvesGoodsShopForBatch(requestBody);
    }

    @Override
    public Observable<CommonResult<String>> saveGoodsToShopForBatch(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoodsToShopForBatch(requestBody);
    }
}
