/*
 * Stores the access token and refresh token in SpUtil under two keys, and builds JSON request
 * bodies from parameter maps with fastjson.
 */
package com.norlarix.blibaomerchant.api.token;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.token.bean.TokenBean;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 令牌的保存与读取 (SpUtil "token" / "refresh_token"), 以及把参数表转成 JSON 请求体。
 * 令牌由 ITokenInterceptor 放进每个请求的 "token" 请求头。
 */
public class TokenUtils {
    public static final String KEY_TOKEN = "token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=UTF-8");

    /**
     * Serialises the map as one JSON object, for example {"refresh_token":"abc"}, and sends it as
     * application/json in UTF-8.
     */
    public static RequestBody parseMap2Body(Map<String, ?> map) {
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(map));
    }

    public static void saveData(String token, String refreshToken) {
        SpUtil.putString(KEY_TOKEN, token);
        SpUtil.putString(KEY_REFRESH_TOKEN, refreshToken);
    }

    public static TokenBean getDataFromSp() {
        return new TokenBean(SpUtil.getString(KEY_TOKEN), SpUtil.getString(KEY_REFRESH_TOKEN));
    }

    /**
     * Clearing writes empty strings instead of removing the keys, so readers must treat an empty
     * token as logged out, as the interceptor's isEmpty checks do.
     */
    public static void clear() {
        saveData("", "");
    }
}
