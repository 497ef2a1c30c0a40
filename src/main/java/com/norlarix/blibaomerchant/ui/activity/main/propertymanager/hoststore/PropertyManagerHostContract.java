/*
 * Declares what the property-manager host screen's presenter relies on: a model call that returns
 * the property page as an Observable and a view that receives either that page or an error
 * message.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.hoststore;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PropertyManagerHostContract {

    /**
     * The presenter calls setResultData only with a non-null result, and calls showMessage with
     * the failure text.
     */
    public interface IView {
        void showMessage(String message);
        void setResultData(ProperManagerHostInfo properManagerHostInfo);
    }

    public interface IModel {
        /**
         * 属性管理每一个店铺属性内容
         */
        Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody requestBody);
    }
}
