/*
 * Wraps the network calls for the sub-store screen, each returning an RxJava Observable of
 * CommonResult built from a JSON RequestBody. The services come from ServiceFactory: shop detail
 * and employee updates use SubShopServiceApi, while base-info updates and the industry tree use
 * HostServiceApi. The presenter is expected to subscribe and handle threading and errors.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.HostServiceApi;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.entity.TypeDefined;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class SubStoreInfoModel extends BaseModel {

    public Observable<CommonResult<FindShopperBaseInfoById>> getShopperDetail(RequestBody body) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).findShopperDetailById(body);
    }

    public Observable<CommonResult<Object>> updateShopperBaseInfoById(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).updateShopperBaseInfoById(body);
    }

    /**
     * Returns the industry tree whose nested lists feed the three-level picker.
     */
    public Observable<CommonResult<List<TypeDefined>>> getTypeDefined(RequestBody body) {
        return ServiceFactory.findApiService(HostServiceApi.class).getTypeDefined(body);
    }

    public Observable<CommonResult<Object>> updateEmployee(RequestBody requestBody) {
        return ServiceFactory.findApiService(SubShopServiceApi.class).updateEmployee(requestBody);
    }
}
