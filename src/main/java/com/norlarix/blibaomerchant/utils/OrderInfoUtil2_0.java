/*
 * Builds the parameter string for an Alipay app login authorisation. buildAuthInfoMap fills an
 * insertion-ordered map with fixed and caller-supplied values, and buildOrderParam joins it in
 * that order with URL-encoded values. getSign signs the same map with an RSA private key after
 * sorting it by key, using the values without encoding. getSign returns its own "sign=" pair,
 * separate from the parameter string.
 */
package com.norlarix.blibaomerchant.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝快捷登录授权串: 参数表、参数串 (值做 URL 编码) 与 RSA/RSA2 签名
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        // LinkedHashMap keeps insertion order, which buildOrderParam follows. The signature does
        // not depend on this order, because getSign sorts the keys.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("app_id", appId);
        map.put("pid", pid);
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", targetId);
        map.put("auth_type", "AUTHACCOUNT");
        // sign_type is part of the signed content, so it has to agree with the rsa2 flag passed to
        // getSign.
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return map;
    }

    /** k1=v1&k2=v2..., 值做 UTF-8 URL 编码 */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // A separator goes only before the second and later pairs.
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * 按键排序后的 k=v&... (值不编码) 用私钥签名 (rsa2: SHA256withRSA, 否则 SHA1withRSA),
     * 得到 "sign=" + URL 编码的 Base64 签名; 私钥无效时签名为空。
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Natural String order puts "apiname" before "app_id", because 'i' comes before 'p', and
        // "app_id" before "app_name".
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) content.append('&');
            // Values go in raw here, unlike buildOrderParam. StringBuilder writes a null value as
            // the text "null".
            content.append(key).append('=').append(map.get(key));
        }
        String sign = "";
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + encode(sign);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this fallback, which returns the value unencoded, is
            // not expected to run.
            return value;
        }
    }
}
