/*
 * Defines the two sides of the edit-property screen's MVP split. IView receives progress, result
 * and error calls from the presenter. IModel returns observables for the update and detail
 * requests, each of which takes a ready-made request body.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.AddHostProperty;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AddHostPropertyContract {

    /**
     * Callbacks the presenter makes on the screen: findPropertyDetailById delivers the fetched
     * detail, and updatePropertyCallBack signals a successful update.
     */
    interface IView {
        void showDialog();

        void updatePropertyCallBack();

        void findPropertyDetailById(PropertyDetailByIdInfo propertyDetailByIdInfo);

        void reGetPropType();

        void hideDialog();

        void showMessage(String msg);

    }

    interface IModel {
        //修改属性
        Observable<CommonResult<String>> updateProperty(RequestBody body);

        //查询属性详情
        Observable<CommonResult<PropertyDetailByIdInfo>> findPropertyDetailById(RequestBody body);
    }
}
