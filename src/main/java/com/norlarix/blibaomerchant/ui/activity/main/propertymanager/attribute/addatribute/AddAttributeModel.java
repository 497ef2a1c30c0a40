/*
 * Thin data layer: each method hands a prepared RequestBody to GoodsServiceApi and returns the
 * call as an Observable of CommonResult for the presenter to subscribe to. It keeps no state.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class AddAttributeModel extends BaseModel {
    //查询业务类型
    public Observable<CommonResult<List<FindPropTypeInfo>>> findPropType(RequestBody body) {
        // The service is looked up through ServiceFactory on every call rather than being stored
        // in a field.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropType(body);
    }
    //更新类目和属性
    public Observable<CommonResult<String>> updateProperty(RequestBody body) {
        // The result payload is a plain String; the activity only needs to know that the call
        // succeeded.
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateProperty(body);
    }

    //根据id查询属性详情
    public Observable<CommonResult<PropertyDetailByIdInfo>> findPropertyDetailById(RequestBody body) {
        // The returned detail holds a goods property list, of which the activity reads only the
        // first entry.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyDetailById(body);
    }
}
