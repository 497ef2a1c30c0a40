/*
 * Runs the screen's network requests and turns each response into an IListener callback. Each
 * request is registered through BaseModel's addSubscription, and listener is set by attachModel in
 * the constructor. Both upload methods report success, failure and finish the same way. The
 * type-list request reports success or failure only.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.UpLoadPropertyResult;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class AddPropertyModel_V2 extends BaseModel<AddPropertyContract_V2.IListener> implements AddPropertyContract_V2.IModel {

    public AddPropertyModel_V2(AddPropertyContract_V2.IListener listener) {
        attachModel(listener);
    }

    @Override
    public void upLoadPropertyType(RequestBody params) {

        // Success needs code "10000". Any other code only toasts sub_msg and does not call
        // upLoadPropertyTypeFailure, but onFinish still runs.
        addSubscription(ApiManager.getApiGoodsInstance().updatePropClassById(params), new SubscriberCallBack<NewClassInfo>() {
            @Override
            protected void onSuccess(NewClassInfo sub) {
                if (sub.getCode().equals("10000")) {
                    listener.upLoadPropertyTypeSuccess();
                } else {
                    ToastUtil.showShort(sub.getSub_msg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.upLoadPropertyTypeFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.finishUpLoadPropertyType();
            }

        });
    }

    @Override
    public void upLoadGoodsPropType(Map<String, Object> params) {
        // When isSuccess is false the handler calls its own onFailure with the server message, so
        // server rejections and transport errors reach the presenter the same way.
        addSubscription(ApiManager.getUploadInstance().upLoadProperty(params), new SubscriberCallBack<UpLoadPropertyResult>() {
            @Override
            protected void onSuccess(UpLoadPropertyResult result) {
                if (result.isSuccess()) {
                    listener.upLoadPropertyTypeSuccess();
                } else {
                    onFailure(result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.upLoadPropertyTypeFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.finishUpLoadPropertyType();
            }
        });
    }

    @Override
    public void getGoodsPropType(Map<String, Object> params) {
        // result_state decides success. A false state goes through onFailure with the server
        // message, so the view's reGetPropType is called.
        addSubscription(ApiManager.getSyncInstance().syncGoodsPropType(params), new SubscriberCallBack<GoodsPropType>() {
            @Override
            protected void onSuccess(GoodsPropType getGoodsPropType) {
                if (getGoodsPropType.isResult_state()) {
                    listener.getGoodsPropTypeResultSuccess(getGoodsPropType);
                } else {
                    onFailure(getGoodsPropType.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.getGoodsPropTypeResultFailure(msg);
            }

            // Left empty, so finishing the type-list load triggers no listener call.
            @Override
            protected void onFinish() {
            }
        });
    }
}
