/*
 * Declares the two sides of the goods add-or-edit screen: Model returns an rx Observable wrapping
 * HttpResult for each server request, and View receives each finished result through a callback of
 * matching name, plus loading, message, navigation and finish hooks. For example, saveGoods pairs
 * with saveGoodsCallBack and isOneShopupdateGoods with OnshopupdateGoodsCallBack.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.detail;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface GoodsAddOrDeleteContract {

    public interface Model {
        Observable<HttpResult> boxStatus(RequestBody requestBody);

        Observable<HttpResult<List<SpecificationInfo>>> findSpecificationList(RequestBody requestBody);

        Observable<HttpResult> isOneShopupdateGoods(RequestBody requestBody);

        Observable<HttpResult> saveGoods(RequestBody requestBody);

        Observable<HttpResult> updateGoods(RequestBody requestBody);

        /**
         * The first map holds RequestBody parts and the second MultipartBody parts, each keyed by
         * a String, passed on together with the leading String.
         */
        Observable<HttpResult<UploadPicturesInfo>> uploadPictures(String str, Map<String, RequestBody> map, Map<String, MultipartBody> map2);
    }

    public interface View {
        void OnshopupdateGoodsCallBack(HttpResult httpResult);

        void boxStatusCallBack(HttpResult httpResult);

        /**
         * Receives the unwrapped list rather than the HttpResult, as uploadPicturesCallBack does
         * with its payload; the other request callbacks get the whole HttpResult.
         */
        void findSpecificationListCallBack(List<SpecificationInfo> list);

        void hideLoading();

        void killMyself();

        void launchActivity(Intent intent);

        void saveGoodsCallBack(HttpResult httpResult);

        void showLoading();

        void showMessage(String str);

        void updateGoodsCallBack(HttpResult httpResult);

        void uploadPicturesCallBack(UploadPicturesInfo uploadPicturesInfo);
    }
}
