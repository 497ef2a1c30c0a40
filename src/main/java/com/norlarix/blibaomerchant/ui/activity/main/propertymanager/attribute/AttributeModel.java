/*
 * Wraps the two goods-service endpoints used by the property screen. Each one takes an already
 * built request body and returns an Observable of the wrapped result. The service is looked up
 * through ServiceFactory on every call, and thread choice and subscription are left to
 * AttributePresenter.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 属性管理
 */
public class AttributeModel extends BaseModel {

    public Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class)
                .findPropertyPage(requestBody);
    }

    public Observable<CommonResult<List<FindPropTypeInfo>>> findPropType(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class)
                .findPropType(requestBody);
    }
}
