/*
 * Implements the goods-details model by passing each argument unchanged to the same-named
 * GoodsServiceApi method, looked up through ServiceFactory on every call. Nothing is scheduled,
 * subscribed or checked here, so the caller chooses threads and handles the CommonResult. Because
 * no state is held between calls, the methods can be called in any order.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsDetailsInfo;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsHostDetailsModel extends BaseModel implements GoodsHostDetailsContract.IModel {


    @Override
    public Observable<CommonResult<String>> saveGoods(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoods(requestBody);
    }

    @Override
    public Observable<CommonResult<String>> updateGoods(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateGoods(requestBody);
    }

    /**
     * The first parameter is named imgUrlBody here but slide in the contract. Overriding matches
     * by position and type, so only the argument order matters. All three arguments reach the
     * service in the same order they arrive.
     */
    @Override
    public Observable<CommonResult<UploadPicturesInfo>> uploadPictures(
            String imgUrlBody,
            Map<String, RequestBody> requestBodyMap,
            Map<String, MultipartBody> fileBodyMap) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).uploadPictures(imgUrlBody, requestBodyMap, fileBodyMap);
    }

    @Override
    public Observable<CommonResult<GoodsDetailsInfo>> findPackageGoodsById(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).findPackageGoodsById(requestBody);
    }

    @Override
    public Observable<CommonResult<String>> updateGoodsByIds(RequestBody requestBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).updateGoodsByIds(requestBody);
    }

    @Override
    public Observable<CommonResult<List<SpecificationInfo>>> findSpecificationList(RequestBody requestBody) {
        // The specification list comes back as a CommonResult wrapping a List, which the caller
        // unwraps before handing it to findSpecificationListCallBack.
        return ServiceFactory.findApiService(GoodsServiceApi.class).findSpecificationList(requestBody);
    }
}
