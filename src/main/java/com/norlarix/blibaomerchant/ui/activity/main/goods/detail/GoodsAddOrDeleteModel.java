/*
 * Implements the Model side by handing each request body unchanged to an ApiManager service and
 * returning that service's Observable; nothing is cached or transformed here. Three service
 * instances are used: the upload instance for updateGoods, the upload-image instance for
 * uploadPictures, and the goods instance for the other four methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.detail;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class GoodsAddOrDeleteModel extends BaseModel implements GoodsAddOrDeleteContract.Model {
    @Override
    public Observable<HttpResult> updateGoods(RequestBody requestBody) {
        // Goes through the upload instance and its updateOrUpdateGoods method, not the goods
        // instance that saveGoods uses.
        return ApiManager.getUploadInstance().updateOrUpdateGoods(requestBody);
    }

    @Override
    public Observable<HttpResult> isOneShopupdateGoods(RequestBody requestBody) {
        return ApiManager.getApiGoodsInstance().oneShopupdateOrUpdateGoods(requestBody);
    }

    @Override
    public Observable<HttpResult> saveGoods(RequestBody requestBody) {
        // Maps to saveOrUpdateGoods on the goods service.
        return ApiManager.getApiGoodsInstance().saveOrUpdateGoods(requestBody);
    }

    @Override
    public Observable<HttpResult> boxStatus(RequestBody requestBody) {
        return ApiManager.getApiGoodsInstance().boxStatus(requestBody);
    }

    @Override
    public Observable<HttpResult<UploadPicturesInfo>> uploadPictures(String str, Map<String, RequestBody> map, Map<String, MultipartBody> map2) {
        // The String and both maps are passed through in the same order, with no checks on empty
        // maps.
        return ApiManager.getApiUploadImgInstance().uploadPictures(str, map, map2);
    }

    @Override
    public Observable<HttpResult<List<SpecificationInfo>>> findSpecificationList(RequestBody requestBody) {
        return ApiManager.getApiGoodsInstance().findSpecificationList(requestBody);
    }
}
