/*
 * Routes the two IModel calls to GoodsServiceApi, fetched from ServiceFactory on each call.
 * upLoadPropertyType uses updatePropClassById for both of the activity's dialog paths, which
 * differ only in whether the presenter put an id in the body. Threading and error handling are
 * left to the presenter.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class NewHostClassModel extends BaseModel implements NewHostClassContract.IModel {
    @Override
    public Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPropertyPage(requestBody);
    }

    @Override
    public Observable<CommonResult<NewClassInfo>> upLoadPropertyType(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updatePropClassById(requestBody);
    }
}
