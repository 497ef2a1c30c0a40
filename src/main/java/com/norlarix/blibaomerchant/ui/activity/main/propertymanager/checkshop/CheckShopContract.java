/*
 * Declares the screen callbacks and the three network calls behind the shop selection screen; each
 * call takes a ready RequestBody and returns an Observable of CommonResult.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CheckShopContract {
    interface  IView{
        void showLoading();
        void hideLoading();
        void showMessage(String msg);
        void setResultData(List<SubShopperListInfo>subShopperListInfo);
        void saveOrUpdatePropUpperLowerShelvesForBatchCallBack();
        void bindingPropStoreForBatchCallBack();
        /**
         * Receives a failure message, which CheckShopActivity shows in a dialog instead of a
         * toast.
         */
        void beDefeated(String msg);
    }

    interface IModel{
        Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(RequestBody requestBody);
        Observable<CommonResult<String>> saveOrUpdatePropUpperLowerShelvesForBatch(RequestBody requestBody);
        Observable<CommonResult<String>> bindingPropStoreForBatch(RequestBody requestBody);
    }
}
