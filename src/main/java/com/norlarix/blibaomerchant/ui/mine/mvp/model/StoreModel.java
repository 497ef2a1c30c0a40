/*
 * Wraps the three store requests on SubShopServiceApi: the sub-store list, which is typed as List
 * of SubStoreBean; store management, which returns a String; and user lookup by token, which
 * returns LoginInfo. Each returns the service Observable without subscribing.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.model;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class StoreModel extends BaseModel {
    public Observable<CommonResult<List<SubStoreBean>>> getSubStoreList(RequestBody requestBody){
        return ServiceFactory.findApiService(SubShopServiceApi.class).findStoreList(requestBody);
    }

    public Observable<CommonResult<String>> storeManagement(RequestBody requestBody){
        return ServiceFactory.findApiService(SubShopServiceApi.class).storeManagement(requestBody);
    }

    /**
     * The token must travel inside the request body, because no token is added here.
     */
    public Observable<CommonResult<LoginInfo>> findUserByToken(RequestBody requestBody){
        return ServiceFactory.findApiService(SubShopServiceApi.class).findUserByToken(requestBody);
    }
}
