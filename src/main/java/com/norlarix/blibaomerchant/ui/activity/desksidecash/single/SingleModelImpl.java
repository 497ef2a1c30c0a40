/*
 * Fetches discount goods for a shopper and reports the outcome to the listener given at
 * construction.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.single;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.SingleGoods;
import com.norlarix.blibaomerchant.utils.SpUtil;

public class SingleModelImpl extends BaseModel<SingleContract.ISingleListener> implements SingleContract.ISingleModel {

    public SingleModelImpl(SingleContract.ISingleListener listener) {
        attachModel(listener);
    }

    @Override
    public void getDiscountGoods(int shopperId) {
        addSubscription(syncServiceStatic.getDiscountGoods(shopperId),new SubscriberCallBack<SingleGoods>(){
            @Override
            protected void onSuccess(SingleGoods singleGoods) {
                   // On success the inner data list goes to the listener first, then the whole
                   // response is cached as JSON under "foods"; SinglePresenterImpl reads that
                   // cache on its next start instead of fetching.
                   if(singleGoods.isSuccess()){
                       listener.onSuccess(singleGoods.getData().getData());
                       SpUtil.putString("foods", JSON.toJSONString(singleGoods));
                   }else{
                       // A response flagged unsuccessful is reported exactly like a request error.
                       onFailure(singleGoods.getMsg());
                   }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {
                // Forwarded to the listener; SinglePresenterImpl's onCompleted does nothing.
                listener.onCompleted();
            }
        });
    }
}
