/*
 * Sends the scan-code amount-setting requests and reports each result to the attached view through
 * listener. Each public method first calls showLoading, then subscribes a SubscriberCallBack to a
 * service call. The callback turns the reply into onSuccess with a payload, or onFailure with a
 * message. Binding also posts a refresh event on EventBus. The discount reply is filtered before
 * it reaches the view, so the view only receives usable activities.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.MachineIdsInfo;
import com.norlarix.blibaomerchant.entity.SingleGoods;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 描述:扫码金额设置相关请求
 */

public class ScanCodeMoneySetModelImp extends BaseModel<BaseView> implements ScanCodeMoneySetContract.ScanCodeModel {


    public ScanCodeMoneySetModelImp(BaseView baseView) {
        // The view passed in is handed to attachModel; every callback below reports through
        // listener, so the caller must call detachModel once the view is gone.
        attachModel(baseView);
    }

    public static ScanCodeMoneySetModelImp getInstance(BaseView baseView){
        return new ScanCodeMoneySetModelImp(baseView);
    }

    @Override
    public void scanCodeBinding(Map<String, Object> map) {
        listener.showLoading();
        addSubscription(uploadServiceStr.scanCodeBinding(map),new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // The raw reply is parsed by hand, so a body without a boolean "success" field
                    // lands in the JSONException branch.
                    if(jsonObject.getBoolean("success")){
                        listener.hideLoading();
                        listener.onSuccess(true);
                       // Posts true under the tag "scancodemycodelistrefresh" only after the view
                       // has been told of success, so any subscriber to that tag reloads after a
                       // confirmed binding.
                       EventBus.getDefault().post(true,"scancodemycodelistrefresh");
                    }else {
                        listener.onFailure(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is reported with a fixed message rather than the parser's
                    // text.
                    listener.onFailure("参数异常!");
                    e.printStackTrace();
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

    @Override
    public void scanCodeResultNotBoundMachine(int shopperId) {
        listener.showLoading();
        addSubscription(syncService.scanCodeResultNotBoundMachine(shopperId),new SubscriberCallBack<MachineIdsInfo>() {
            @Override
            protected void onSuccess(MachineIdsInfo machineIdsInfo) {
                // A null reply and a reply marked unsuccessful both go to the failure branch, so
                // onSuccess only ever receives data from a successful reply.
                if (machineIdsInfo!=null&&machineIdsInfo.isSuccess()){
                  listener.onSuccess(machineIdsInfo.getData());
                }else{
                    String msg=machineIdsInfo==null?null:machineIdsInfo.getMsg();
                    // The server message is used when present; a null or empty message falls back
                    // to "数据为空".
                    listener.onFailure(TextUtils.isEmpty(msg)?"数据为空":msg);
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

    @Override
    public void scanCodeGetDiscountGoods() {
        // Delegates to the synchronization request, so both calls hit the same endpoint and
        // deliver the same filtered list.
        scanCodeSynchronizationGoods();
    }

    @Override
    public void scanCodeSynchronizationGoods() {
        listener.showLoading();
        // The shop id is read from SpUtil at call time, so the request follows whichever shop is
        // currently stored.
        addSubscription(syncServiceStatic.getScanCodeDiscountGoods(SpUtil.getInt("shopperId")), new SubscriberCallBack<SingleGoods>() {
            @Override
            protected void onSuccess(SingleGoods singleGoods) {
                List<SingleGoods.DataBeanX.DataBean> list=filterCoupons(singleGoods);
                // The view receives a list even when nothing passes the filter, so an empty list
                // means no usable activities, not a failure.
                listener.onSuccess(list);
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

    //过滤出有效且非REDUCETO类型的活动
    private List<SingleGoods.DataBeanX.DataBean> filterCoupons(SingleGoods singleGoods) {
        //活动集合
        List<SingleGoods.DataBeanX.DataBean> dataList = new ArrayList<>();
        // Any null level in the nested data, or an empty inner list, yields an empty result
        // instead of an exception.
        if (singleGoods != null && singleGoods.getData() != null && singleGoods.getData().getData() != null && singleGoods.getData().getData().size() > 0) {
            for (SingleGoods.DataBeanX.DataBean goods : singleGoods.getData().getData()) {
                // The constants are on the left of equals, so a null status drops the item and a
                // null type keeps it. Example: three items with EFFECTIVE/DISCOUNT,
                // EFFECTIVE/REDUCETO and EXPIRED/DISCOUNT give a list holding only the first.
                if ("EFFECTIVE".equals(goods.getItemStatusEN()) && !"REDUCETO".equals(goods.getItemType())) {//有效活动
                    dataList.add(goods);
                }
            }
        }
        return dataList;
    }
}
