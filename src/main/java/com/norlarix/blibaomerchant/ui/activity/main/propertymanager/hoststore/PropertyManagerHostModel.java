/*
 * Supplies the property-page request for the presenter by delegating to the goods service API that
 * ServiceFactory provides.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.hoststore;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 属性管理每一个店铺属性内容
 */

public class PropertyManagerHostModel extends BaseModel implements PropertyManagerHostContract.IModel {

    @Override
    public Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody requestBody) {
        // Hands back the service's Observable untouched and sets no schedulers; the presenter
        // subscribes on the io scheduler and observes on the main thread.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyPage(requestBody);
    }
}
