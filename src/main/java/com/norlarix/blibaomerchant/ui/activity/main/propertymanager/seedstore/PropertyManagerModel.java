/*
 * Runs the four network requests behind this screen and turns each reply into one listener call.
 * Each method registers an ApiManager request with addSubscription and a SubscriberCallBack. A
 * reply whose own status flag is false goes into the same onFailure as other errors, carrying the
 * server's message, so the listener has a single failure path. Three reads use the sync instance
 * and check isResult_state, while the upload uses the upload instance, checks isSuccess and also
 * reports completion.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.seedstore;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;
import com.norlarix.blibaomerchant.entity.UpLoadPropertyResult;

import java.util.Map;

public class PropertyManagerModel extends BaseModel<PropertyManagerContract.IListener> implements PropertyManagerContract.IModel {

    public PropertyManagerModel(PropertyManagerContract.IListener listener) {
        // attachModel stores the listener that the callbacks below read as listener.
        attachModel(listener);
    }

    @Override
    public void getGoodsPropClass(Map<String, Object> params) {
        addSubscription(ApiManager.getSyncInstance().syncGoodsPropClass(params), new SubscriberCallBack<GoodsPropClass>() {
            @Override
            protected void onSuccess(GoodsPropClass goodsPropClass) {
                // A reply with result_state false is sent to onFailure with the reply's msg, so
                // the listener handles it like any other failure.
                if (goodsPropClass.isResult_state()){
                    listener.getGoodsPropClassResultSuccess(goodsPropClass);
                }else{
                    onFailure(goodsPropClass.getMsg());
                }
            }

            @Override
            protected void onFailure(String error) {
                listener.getGoodsPropClassResultFailure(error);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getPromotionDetailEntity(Map<String, Object> params) {
        // Loads every property; the listener receives the whole entity rather than just its list.
        addSubscription(ApiManager.getSyncInstance().syncGoodsProp(params), new SubscriberCallBack<PromotionDetailEntity>() {
            @Override
            protected void onSuccess(PromotionDetailEntity promotionDetailEntity) {
                if (promotionDetailEntity.isResult_state()){
                    listener.getPromotionDetailEntityResultSuccess(promotionDetailEntity);
                }else{
                    onFailure(promotionDetailEntity.getMsg());
                }
            }

            @Override
            protected void onFailure(String error) {
                listener.getPromotionDetailEntityResultFailure(error);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getGoodsPropType(Map<String, Object> params) {
        addSubscription(ApiManager.getSyncInstance().syncGoodsPropType(params), new SubscriberCallBack<GoodsPropType>() {
            @Override
            protected void onSuccess(GoodsPropType goodsPropType) {
                if (goodsPropType.isResult_state()){
                    listener.getGoodsPropTypeResultSuccess(goodsPropType);
                }else{
                    onFailure(goodsPropType.getMsg());
                }
            }

            @Override
            protected void onFailure(String error) {
                listener.getGoodsPropTypeResultFailure(error);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void upLoadPropertyType(Map<String, Object> params) {
        // Uses the upload instance instead of the sync one, and the reply's flag is isSuccess
        // instead of isResult_state.
        addSubscription(ApiManager.getUploadInstance().upLoadProperty(params), new SubscriberCallBack<UpLoadPropertyResult>() {
            @Override
            protected void onSuccess(UpLoadPropertyResult result) {
                // An unsuccessful upload reply is sent into onFailure with its message, just as
                // the three reads do.
                if (result.isSuccess()){
                    listener.upLoadPropertyTypeSuccess();
                }else{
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
}
