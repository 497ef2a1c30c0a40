/*
 * Connects the token interceptor to the app: refreshToken performs the refresh request and is
 * blocked on for its first item, and reLogin is told when refreshing fails.
 */
package com.norlarix.blibaomerchant.api.token.api;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.api.token.bean.TokenBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 令牌拦截器向应用要的两件事: 换新令牌, 以及令牌被拒后回到登录。
 */
public interface LoginCallback {

    /**
     * 令牌失效且换不到新令牌时调用, msg 是给用户看的原因。
     */
    void reLogin(String msg);

    Observable<CommonResult<TokenBean>> refreshToken(RequestBody requestBody, Map<String, String> headerMap);
}
