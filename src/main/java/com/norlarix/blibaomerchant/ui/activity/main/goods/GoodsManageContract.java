/*
 * Declares the two sides the goods presenter sits between: Model returns RxJava Observables for
 * each server call, and View receives the resulting data, messages and loading state for the
 * screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods;

import android.content.Context;
import android.content.Intent;

import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.ShopListInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface GoodsManageContract {

    interface View {
        void showMessage(String message);

        void showLoading();

        void hideLoading();

        /**
         * Receives the count field of a save response whose code is 10000.
         */
        void updateView(int count);

        void launchActivity(Intent intent);

        Context getContext();

        void killMyself();

        void setResultData(List<GoodsTypeInfo> goodsTypeInfos);

        void setGoodsByCategory(List<GoodsSearch.GoodListBean> list);

        void setJurisdiction(boolean jurisdiction);

        /**
         * isSuccess is false when the shop detail's not-super-control flag equals 1, and true
         * otherwise, including when no detail arrived.
         */
        void showPopupWindow(boolean isSuccess);

        void findSubShopperListCallBack(List<ShopListInfo> shopListInfos);

    }

    interface Model {

        Observable<ShopDetail> getShopperDetailStr();

        Observable<String> getUploading(String type,Map<String, RequestBody> params, Map<String, MultipartBody> files);

        Observable<HttpResult<String>> uploadThirdGoods(String goods, String type);

        Observable<HttpResult<List<GoodsTypeInfo>>> getAllCategorys(String sign);

        Observable<HttpResult<List<GoodsSearch.GoodListBean>>> getGoodsByCategory(int menuId,String sign);

        Observable<HttpResult<List<ShopListInfo>>> findSubShopperList(RequestBody shopperParams);
    }
}
