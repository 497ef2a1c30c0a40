/*
 * Sends goods data to the server through ApiManager and reports the outcome to a
 * GoodsItemListener. commitMsg submits a new item and commitChangeMsg an edit; both parse the text
 * reply as JSON and call successful with type 1 or 2 when code is "10000", failure otherwise.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:
 * 新添商品--实现类
 */

public class GoodsItemModelImpl extends BaseModel<GoodsItemContract.GoodsItemListener>{

    /**
     * The listener given here is the one the callbacks below reach through the inherited listener
     * field.
     */
    public GoodsItemModelImpl(GoodsItemContract.GoodsItemListener listener) {
        attachModel(listener);
    }

    //提交新添商品
    public void commitMsg(Map<String, String> params) {
        addSubscription(ApiManager.getUploadInstanceStr().commitGoodsInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // A null or empty reply is routed through onFailure, so the listener sees one
                // failure path with a fixed message.
                if (null == data || "".equals(data)) {
                    onFailure("返回数据为空！");
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        // get throws JSONException when code or msg is absent, which lands in the
                        // catch and reports failure with an empty message; code is compared with
                        // equals, so it must be the JSON string "10000", not a number.
                        if (jsonObj.get("code").equals("10000")) {
                            listener.successful(data, 1);
                        } else {
                            onFailure((String) jsonObj.get("msg"));
                        }
                    } catch (JSONException e) {
                        listener.failure("");
                        e.printStackTrace();
                    }

                }
            }

            @Override
            protected void onFailure(String data) {
                listener.failure(data);
            }

            // Nothing runs on finish; every outcome is reported from onSuccess or onFailure.
            @Override
            protected void onFinish() {

            }
        });
    }

    //提交更改数据操作
    public void commitChangeMsg(Map<String, String> params) {
        addSubscription(ApiManager.getUploadInstanceStr().commitChangeGoodsInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                if (null == data || "".equals(data)) {
                    onFailure("返回数据为空！");
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        if (jsonObj.get("code").equals("10000")) {
                            // Same parsing as commitMsg; only the type passed to successful
                            // differs, so the listener receives 2 for an edit and 1 for a new
                            // item.
                            listener.successful(data, 2);
                        }else {
                            onFailure((String) jsonObj.get("msg"));
                        }
                    } catch (JSONException e) {
                        listener.failure("");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onFailure(String data) {
                listener.failure(data);
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
