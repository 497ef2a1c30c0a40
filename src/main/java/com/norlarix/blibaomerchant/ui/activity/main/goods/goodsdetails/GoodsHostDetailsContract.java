/*
 * Declares the goods-details screen's view callbacks and model requests: saving and updating
 * goods, uploading a picture, finding package goods by id, updating by ids and listing
 * specifications. Each IModel method returns an Observable of CommonResult. Its payload type
 * matches what the paired IView callback receives, and it is String where the callback takes no
 * argument.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.GoodsDetailsInfo;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface GoodsHostDetailsContract {

    interface IView {

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        /**
         * 保存商品成功回调
         */
        void saveGoodsCallBack();

        void updateGoodsCallback();

        /**
         * 图片上传成功回调
         */
        void upLoadSuccessCallBack(UploadPicturesInfo info);

        void findPackageGoodsByIdCallBack(GoodsDetailsInfo info);

        void updateGoodsByIdsCallBack();

        void findSpecificationListCallBack(List<SpecificationInfo> list);
    }

    interface IModel {

        Observable<CommonResult<String>> saveGoods(RequestBody requestBody);

        Observable<CommonResult<String>> updateGoods(RequestBody requestBody);

        /**
         * This is the only request not sent as a single RequestBody. It takes a String, a map of
         * named RequestBody parts and a map of MultipartBody file parts.
         */
        Observable<CommonResult<UploadPicturesInfo>> uploadPictures(
                String slide,
                Map<String, RequestBody> requestBodyMap,
                Map<String, MultipartBody> fileBodyMap);

        Observable<CommonResult<GoodsDetailsInfo>> findPackageGoodsById(RequestBody requestBody);

        Observable<CommonResult<String>> updateGoodsByIds(RequestBody requestBody);

        Observable<CommonResult<List<SpecificationInfo>>> findSpecificationList(RequestBody requestBody);

    }
}
