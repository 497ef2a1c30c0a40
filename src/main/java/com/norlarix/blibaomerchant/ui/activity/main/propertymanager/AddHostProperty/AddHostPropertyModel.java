/*
 * Supplies the network calls for the edit-property screen. Each method gets the goods API service
 * from ServiceFactory and returns its observable unchanged, so threading, the progress dialog and
 * error handling are all left to whoever subscribes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.AddHostProperty;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddHostPropertyModel extends BaseModel implements AddHostPropertyContract.IModel {


    @Override
    public Observable<CommonResult<PropertyDetailByIdInfo>> findPropertyDetailById(RequestBody body) {
        // The body is passed through exactly as the caller built it, so its keys and values are
        // decided entirely by the presenter's map.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyDetailById(body);
    }

    @Override
    public Observable<CommonResult<String>> updateProperty(RequestBody body) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateProperty(body);
    }
}
