/*
 * Declares the two sides the presenter connects. View receives the loading state, error messages,
 * the fetched list and the result of an add or rename. IModel turns a request body into
 * Observables of CommonResult-wrapped responses.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NewHostClassContract {
    interface View {
        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void findPropertyPageCallBack(ProperManagerHostInfo properManagerHostInfo);

        void upLoadPropertyTypeCallBack(NewClassInfo newClassInfo);
    }

    interface IModel {
        Observable<CommonResult<ProperManagerHostInfo>> findPropertyPage(RequestBody requestBody);
        Observable<CommonResult<NewClassInfo>> upLoadPropertyType(RequestBody requestBody);
    }
}
