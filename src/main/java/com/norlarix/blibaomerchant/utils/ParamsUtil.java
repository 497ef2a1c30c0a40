/*
 * Collects the form fields for binding this device: shop and machine ids from SpUtil, plus the
 * device brand, model, OS release and app version name.
 */
package com.norlarix.blibaomerchant.utils;

import android.os.Build;

import com.norlarix.blibaomerchant.base.app.MyApplicationLike;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定收银机 (createBasisWhiteBoxBind) 的表单参数: 门店、所选机器与本机信息
 */
public class ParamsUtil {

    public static Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // The shop id is read with getInt and the machine id with getLong.
        map.put("shopperId", SpUtil.getInt("shopperId"));
        map.put("machineId", SpUtil.getLong("machineId"));
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("systemVersion", Build.VERSION.RELEASE);
        // The version name comes from the application instance, not from a context passed in by
        // the caller.
        map.put("clientVersion", VersionUtils.getVerName(MyApplicationLike.getInstance()));
        return map;
    }
}
