/*
 * Requests the analysis result for a given request id and forwards each outcome unchanged to the
 * attached listener, which is the presenter. Shop ids are read from SpUtil on every call, so a new
 * call picks up changed values.
 */
package com.norlarix.blibaomerchant.ui.activity.main.anaylzegoods;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SaveGoodsIndex;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class GoodsSaveModel extends BaseModel<GoodsSaveContract.IListener> implements GoodsSaveContract.IModel{


    public GoodsSaveModel(GoodsSaveContract.IListener listener) {
        attachModel(listener);
    }

    //分析商品
    public void analyzeGoodData(String data) {
        int shopperPId = SpUtil.getInt("shopperPId");
        int shopperId = SpUtil.getInt("shopperId");

        // A shopperPId of 0 is treated as absent, and shopperId is used as the parent id too. For
        // example, shopperPId 0 with shopperId 42 sends 42 for both.
        int shopperPaIdValue = shopperPId == 0 ? shopperId : shopperPId;
        int shopperSpIdValue = shopperId;
        String requestIdValue = data;

        // uploadService and addSubscription are inherited from BaseModel; onFinish is passed on as
        // well, though the presenter does nothing with it.
        addSubscription(uploadService.getAnalysisResult(shopperPaIdValue, shopperSpIdValue, requestIdValue), new SubscriberCallBack<SaveGoodsIndex>() {
            @Override
            protected void onSuccess(SaveGoodsIndex data) {
                listener.onSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onFinish();
            }
        });
    }

}
