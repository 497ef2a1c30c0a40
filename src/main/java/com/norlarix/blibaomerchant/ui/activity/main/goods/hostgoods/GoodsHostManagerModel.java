/*
 * Wraps the two goods endpoints of GoodsServiceApi that the management presenter uses, returning
 * each call as a cold Observable of the wrapped server response. Scheduling, unwrapping and error
 * handling are left to the presenter that subscribes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostgoods;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsHostManagerModel extends BaseModel {

    /**
     * 查询店铺商品分类列表
     */
    public Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryList(RequestBody body) {
        // The service is fetched from ServiceFactory on every call; the request is sent only when
        // the returned Observable is subscribed.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findCategoryList(body);
    }

    /**
     * 根据分类查询商品列表
     */
    public Observable<CommonResult<GoodsBeanNew>> findPageGoodsList(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPageGoodsList(body);
    }
}
