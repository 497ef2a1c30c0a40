/*
 * The network side of the home page. Each method starts one ApiManager request with
 * addSubscription and turns its outcome into calls on the inherited listener, which is handed to
 * attachModel in the constructor. Shop and machine ids come either from the arguments or from
 * SpUtil. getShopDetail reports only through its ICallback and only on success. Every other method
 * maps an error or success=false reply onto an InitListener method such as noNewOrder, noCoupon,
 * noSalesVolume or onFailure.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.HomePagerLeftInfo;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.main.MainNewOrder;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainModel extends BaseModel<MainContract.InitListener> implements MainContract.InitModel {

    /**
     * Registers the listener with BaseModel; the callbacks below reach it through the inherited
     * listener field.
     */
    public MainModel(MainContract.InitListener listener) {
        attachModel(listener);
    }

    @Override
    public void getShopDetail(final ICallback<ShopDetail> callback) {
        // Reads the ids from SpUtil instead of taking them as arguments, so they must be stored
        // before this call.
        int shopperPId = SpUtil.getInt("shopperPId");
        long machineId = SpUtil.getLong("machineId");

        // onFailure and onFinish are empty, so on error the callback is never invoked and the
        // caller gets no signal.
        addSubscription(ApiManager.getSyncInstance().getShopperDetailStr(shopperPId, machineId), new SubscriberCallBack<ShopDetail>() {
            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(String msg) {
            }

            @Override
            protected void onSuccess(ShopDetail data) {
                // A null callback is allowed; the result is then simply dropped.
                if (callback != null) callback.callback(data);
            }

        });
    }

    @Override
    public void getMainicon(String shopperPId, String machineId) {

    }

    @Override
    public void getOrderData(int shopperPId, long machineId) {
        addSubscription(ApiManager.getSyncInstanceStatic().getMainNewOrder(shopperPId, machineId), new SubscriberCallBack<MainNewOrder>() {
            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(String msg) {
                // A network error and a success=false reply both end in noNewOrder.
                listener.noNewOrder();
            }

            @Override
            protected void onSuccess(MainNewOrder data) {
                // A null body reports nothing to the listener at all.
                if (data != null) {
                    if (data.isSuccess()) {
                        listener.loadNewOrder(data);
                    } else {
                        listener.noNewOrder();
                    }
                }
            }
        });
    }

    @Override
    public void getSalesVolume(int shopperId, String startTime, String endTime, String userCode, final int type) {

        // The response arrives as a raw String and is parsed by hand, so that the "success",
        // "result" and "msg" fields can be read directly.
        addSubscription(ApiManager.getMemberServiceInstance().getStatistics(shopperId, startTime, endTime, userCode), new SubscriberCallBack<String>() {
            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {
                listener.noSalesVolume(msg);
            }

            @Override
            protected void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optBoolean returns false when "success" is absent, so such a reply takes the
                    // else branch. There, getString("msg") throws if msg is missing, and the catch
                    // below handles it.
                    if (jsonObject.optBoolean("success")) {
                        String info = jsonObject.getString("result");
                        // The "result" value is read back as JSON text and then mapped to
                        // HomePagerLeftInfo with fastjson.
                        HomePagerLeftInfo homePagerLeftInfo = JSON.parseObject(info, HomePagerLeftInfo.class);
                        // type 0 means today and type 1 means yesterday. Any other value parses
                        // the reply but reports nothing.
                        if (type == 0) {
                            listener.loadTodayData(homePagerLeftInfo);
                        } else if (type == 1) {
                            listener.loadYesterDayData(homePagerLeftInfo);
                        }
                    } else {
                        listener.noSalesVolume(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // This calls the overridden onFailure above, so a parse error reaches the
                    // listener as noSalesVolume("数据解析异常!").
                    onFailure("数据解析异常!");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getCoupon(int shopperId, String startTime, String endTime, String userCode, String machineId) {

        addSubscription(ApiManager.getSyncInstanceStatic().staticReportDiscount(shopperId, startTime, endTime, userCode, machineId), new SubscriberCallBack<CouponsReportInfo>() {
            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {
                listener.noCoupon();
            }

            @Override
            protected void onSuccess(CouponsReportInfo data) {
                // A reply with success=false goes to noCoupon, the same path as a network error.
                if (data.isSuccess()) {
                    listener.loadCouponData(data);
                } else {
                    listener.noCoupon();
                }
            }
        });
    }

    /**
     * Not part of InitModel. It reads the id under the key "shopperId" (not "shopperPId") and
     * always asks for pages of 20.
     */
    public void getKoubeiOrderResult(int pageNo, int statusCode, String kbItemId) {

        int shopperId = SpUtil.getInt("shopperId");
        long machineId = SpUtil.getLong("machineId");
        int pageSize = 20;
        addSubscription(ApiManager.getKoubeiInstance().getKoubeiOrder(shopperId, machineId, pageNo, statusCode, pageSize, kbItemId), new SubscriberCallBack<KoubeiOrderResult>() {
            @Override
            protected void onSuccess(KoubeiOrderResult data) {
                if (data.isSuccess()) {
                    listener.koubeiOrderResult(data);
                } else {
                    // An unsuccessful reply passes the server's own message to onFailure, just as
                    // a network error passes its message below.
                    listener.onFailure(data.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onFailure(msg);
            }

            @Override
            protected void onFinish() {

            }


        });
    }
}
