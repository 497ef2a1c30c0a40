/*
 * Parses a raw authorization result map into its status and into two fields taken from the
 * ampersand-separated result string. The constructor does all the parsing, and the getters only
 * return what it found, or null for anything missing.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权 (AuthTask.authV2) 的结果: resultStatus, 以及 result 里的 result_code 与 auth_code。
 * result 形如 success=true&result_code=200&auth_code=xxx&user_id=yyy。
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /** removeBrackets 为 true 时去掉值两边的双引号 */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or an empty result string, leaves the fields that were not reached as null.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) return;
        // Example: result success=true&result_code=200&auth_code=abc sets resultCode to 200 and
        // authCode to abc. Pairs without '=' are skipped and other keys are ignored.
        for (String pair : result.split("&")) {
            // Splitting at the first '=' keeps any later '=' inside the value.
            int i = pair.indexOf('=');
            if (i < 0) continue;
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // The length check of at least two stops a single quote character from counting as
            // both the opening and the closing quote.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /** "9000" 为成功 */
    public String getResultStatus() {
        return resultStatus;
    }

    /** "200" 为授权成功 */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
