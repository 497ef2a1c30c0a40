/*
 * Runs the two network calls for the goods item detail screen and reports each outcome to the
 * attached listener. Both requests send the shopperId stored by SpUtil along with the item's id
 * and item id. Both treat only a response code of "10000" as success. Any other code is turned
 * into a failure carrying the server's msg, so listeners see one failure path for server errors
 * and transport errors.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.ItemDetailGoodsInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsItemOtherModelImpl extends BaseModel<GoodsItemOtherContract.GoodsItemOtherListener> implements GoodsItemOtherContract.GoodsItemOtherModel{

    public GoodsItemOtherModelImpl(GoodsItemOtherContract.GoodsItemOtherListener listener) {
        attachModel(listener);
    }

    @Override
    public void getInfo(String id, String itemId) {
        addSubscription(ApiManager.getSyncInstance().getGoodsInfoOther(SpUtil.getInt("shopperId"),id,itemId), new SubscriberCallBack<ItemDetailGoodsInfo>() {
            @Override
            protected void onSuccess(ItemDetailGoodsInfo itemDetailGoodsInfo) {
                // A non-10000 code is routed through this callback's own onFailure, so it ends up
                // in listener.onFail just like a request error.
                if (itemDetailGoodsInfo.getCode().equals("10000")){
                    listener.successfull(itemDetailGoodsInfo);
                }else {
                    onFailure(itemDetailGoodsInfo.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFail(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void GoToSoldOut(String id, String itemId,final String type) {
        // This instance yields the raw response body as a String, so the code and msg fields are
        // read by hand below.
        addSubscription(ApiManager.getUploadInstanceStr().modificationStatus(SpUtil.getInt("shopperId"),id,itemId,type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On success the requested type is returned as the second argument, so the
                    // presenter knows which status was applied.
                    if (jsonObject.get("code").equals("10000")){
                        listener.successful(s,type);
                    }else {
                        String error = (String) jsonObject.get("msg");
                        // Calling onFailure directly sends the server's msg to listener.failure,
                        // the same path a request error takes.
                        onFailure(error);
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is logged and reported through onFailure.
                    e.printStackTrace();
                    onFailure(e.getMessage());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.failure(msg);

            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
