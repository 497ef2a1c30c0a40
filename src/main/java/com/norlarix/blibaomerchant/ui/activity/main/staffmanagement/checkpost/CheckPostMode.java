/*
 * Supplies the role lookup by forwarding the JSON body unchanged to ApiManager's goods API
 * instance. It returns that Observable unsubscribed, so the presenter chooses threads and
 * subscription.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CheckPostMode extends BaseModel implements CheckPostContract.IModel{
    @Override
    public Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(RequestBody body) {
        return ApiManager.getApiGoodsInstance().findOperateRoles(body);
    }
}
