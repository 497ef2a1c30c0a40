/*
 * Makes the two network calls for the class screen and reports each outcome to the listener given
 * at construction, which is the presenter. A response the server marks as failed is routed through
 * the subscriber's own onFailure, so server rejections and transport errors both reach
 * listener.onFailure the same way.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class NewClassModel extends BaseModel<NewClassContrct.IListener> implements NewClassContrct.Model  {

    public NewClassModel(NewClassContrct.IListener listener) {
        attachModel(listener);
    }

    @Override
    public void gainClass() {
        // Request identity comes from stored preferences; the stored shopperPId value is sent as
        // shopperId, together with a fixed version string.
        Map<String, Object> paramsInfo = new ParamsMap<>();
        paramsInfo.put("machineId", SpUtil.getLong("machineId"));
        paramsInfo.put("shopperId", SpUtil.getInt("shopperPId"));
        paramsInfo.put("username", SpUtil.getString("userName"));
        paramsInfo.put("version","20180203");
        addSubscription(ApiManager.getSyncInstance().syncGoodsPropClass(paramsInfo), new SubscriberCallBack<GoodsPropClass>() {
            @Override
            protected void onSuccess(GoodsPropClass goodsPropClass) {
                // Only a true result_state forwards the data; otherwise the server message becomes
                // a failure.
                if (goodsPropClass.isResult_state()){
                    listener.newClassInfoCallBackResultSuccess(goodsPropClass);
                }else {
                    onFailure(goodsPropClass.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                listener.onFailure(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void upLoadPropertyType(RequestBody body) {
        // Only the exact code string 10000 counts as success; any other code sends the server
        // message to onFailure.
        addSubscription(ApiManager.getApiGoodsInstance().updatePropClassById(body),new SubscriberCallBack<NewClassInfo>() {
            @Override
            protected void onSuccess(NewClassInfo newClassInfo) {
                if (newClassInfo.getCode().equals("10000")){
                    listener.upLoadPropertyTypeSuccess();
                }else {
                    onFailure(newClassInfo.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                listener.onFailure(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
