/*
 * Wraps the three goods-service calls used by this screen: business types, property details and
 * property update. Each takes a ready-built request body, gets the GoodsServiceApi from
 * ServiceFactory and returns its Observable of CommonResult unchanged, so the caller does the
 * subscribing, threading and error handling.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.stairattribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class StairattributeModel extends BaseModel {
    /**
     * Returns the business types that fill the row picker.
     */
    public Observable<CommonResult<List<FindPropTypeInfo>>> findPropType(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropType(body);
    }

    /**
     * Returns the property with its list of sub-property rows.
     */
    public Observable<CommonResult<FindPropTypeBean>> findPropertyInfo(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyInfo(body);
    }

    /**
     * Sends the create or update body; the result carries a String payload.
     */
    public Observable<CommonResult<String>> updateProperty(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateProperty(body);
    }
}
