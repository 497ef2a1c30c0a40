/*
 * Wraps the three goods-service calls used by the attribute batch screen. Each one takes a
 * prepared request body and returns an Observable of CommonResult from the ServiceFactory service
 * instance, and threading and subscription are left to the presenter.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AttrManagerModel extends BaseModel {

    /**
     * The result type matches what findPropertyPageCallBack receives.
     */
    public Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyPage(requestBody);
    }

    public Observable<CommonResult<String>> deleteProForBatch(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).deletePropForBatch(requestBody);
    }

    /**
     * 保存属性沽清状态
     */
    public Observable<CommonResult<String>> saveGoodsPropSellout(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoodsPropSellout(requestBody);
    }
}
