/*
 * Builds the request parameter maps for the two order calls and returns the Observables from the
 * O2O API service without subscribing, so callers choose the threads. Loading needs only the order
 * number; confirming delivery also sends shop, store, user id, role and user name read from SpUtil
 * plus a fixed invokeSource.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.O2OServiceApi;
import com.norlarix.blibaomerchant.api.token.bean.OldResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinResult;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class YaxinModel extends BaseModel {
    public Observable<YaxinResult> getOrderByOrderNum(String orderNum) {
        Map<String,Object> parms = new HashMap<>(2);
        parms.put("orderNum",orderNum);
        return   ServiceFactory.findApiService(O2OServiceApi.class).getOrderByOrderNum(parms);
    }

    public Observable<OldResult> confirmDeliveryOrder(String orderNum) {
        Map<String,Object> parms = new HashMap<>(8);
        parms.put("orderNum",orderNum);
        // Keys shopId and storeId take the stored shopperPId and shopperId values respectively.
        parms.put("shopId",SpUtil.getInt("shopperPId"));
        parms.put("storeId",SpUtil.getInt("shopperId"));
        parms.put("invokeSource","1600");
        parms.put("deliveryId",SpUtil.getInt("id"));
        parms.put("deliveryType",SpUtil.getInt("role"));
        parms.put("deliveryUsername",SpUtil.getString("userName"));

        return   ServiceFactory.findApiService(O2OServiceApi.class).confirmDeliveryOrder(parms);
    }
}
