/*
 * Flattens a local order entity into a String-keyed map of upload form fields, one entry per order
 * property. The order date is formatted as text, and nullable text fields are replaced by empty
 * strings. Numeric and status values go in exactly as the getters return them.
 */
package com.norlarix.blibaomerchant.utils;

import com.norlarix.blibaomerchant.entity.EDEPOrder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 本地订单 (EDEPOrder) 上传 updateOrderAction_saveOrder 的表单参数, 键为实体的字段名
 */
public class HttpParamsUtils {

    public static Map<String, Object> getUpLoadParams(EDEPOrder order) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", order.getOrderNum());
        // A missing order date is sent as an empty string. Otherwise it is formatted in local time
        // with seconds.
        map.put("orderDate", order.getOrderDate() == null ? "" :
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(order.getOrderDate()));
        // Price, fee, id and status values are put in without a null check.
        map.put("originalPrice", order.getOriginalPrice());
        map.put("totalPrice", order.getTotalPrice());
        map.put("totalPay", order.getTotalPay());
        map.put("payPlatformPromotionFee", order.getPayPlatformPromotionFee());
        map.put("thirdPromotionFee", order.getThirdPromotionFee());
        map.put("machineId", order.getMachineId());
        map.put("parentId", order.getParentId());
        map.put("shopperId", order.getShopperId());
        map.put("payType", order.getPayType());
        map.put("backPay", order.getBackPay());
        // This and the text fields below map null to "", so each of them always has a non-null
        // String value.
        map.put("tradeNo", order.getTradeNo() == null ? "" : order.getTradeNo());
        map.put("payTime", order.getPayTime() == null ? "" : order.getPayTime());
        map.put("orderSource", order.getOrderSource());
        map.put("goodsDetail", order.getGoodsDetail() == null ? "" : order.getGoodsDetail());
        map.put("jobNum", order.getJobNum() == null ? "" : order.getJobNum());
        map.put("payStatus", order.getPayStatus());
        map.put("isException", order.getIsException());
        map.put("tableNum", order.getTableNum() == null ? "" : order.getTableNum());
        map.put("errorMsg", order.getErrorMsg() == null ? "" : order.getErrorMsg());
        return map;
    }
}
