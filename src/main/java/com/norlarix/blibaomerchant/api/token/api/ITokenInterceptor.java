/*
 * An OkHttp interceptor that attaches the saved token as the "token" header and, on an HTTP 401,
 * tries one refresh. intercept sends the request first. Only when a token was sent and the request
 * is not the refresh call itself does it ask refresh for a new token, then retry once with it.
 * refresh is synchronized on Factory, so concurrent 401s share one refresh: a later caller finds
 * the already-saved token and makes no network call. If the refresh fails, both tokens are
 * cleared, callback.reLogin is called, and the original 401 is returned.
 */
package com.norlarix.blibaomerchant.api.token.api;

import android.content.Context;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.api.token.bean.TokenBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 令牌拦截器: 已登录时给每个请求加 "token" 请求头; 服务器以 HTTP 401 拒绝令牌时,
 * 用 refresh_token 换一次新令牌并重发原请求; 换不到 (没有 refresh_token, 或换令牌也被拒)
 * 则清掉令牌并经 LoginCallback.reLogin 回到登录页, 原来的 401 照常交给调用方。
 */
public interface ITokenInterceptor extends Interceptor {
    String HEADER_TOKEN = "token";
    String REFRESH_PATH = "token/refreshToken";
    int CODE_TOKEN_REFUSED = 401;

    class Factory {
        public static ITokenInterceptor newInstance(final LoginCallback callback, Context context) {
            return new ITokenInterceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is read on every request, so a token saved by refresh or by login
                    // applies from the next request on.
                    String token = TokenUtils.getDataFromSp().getToken();
                    Response response = chain.proceed(withToken(request, token));
                    // No refresh is tried when no token was sent, for example before login, or for
                    // the refresh call itself, so a refused refresh does not start another
                    // refresh.
                    if (response.code() != CODE_TOKEN_REFUSED || TextUtils.isEmpty(token)
                            || request.url().encodedPath().endsWith(REFRESH_PATH)) {
                        return response;
                    }
                    String newToken;
                    try {
                        newToken = refresh(callback, token);
                    } catch (RuntimeException e) {
                        response.close();
                        throw (IOException) e.getCause();
                    }
                    // null means the refresh was refused: the tokens are cleared before reLogin,
                    // and the still-open 401 goes back to the caller.
                    if (newToken == null) {
                        TokenUtils.clear();
                        callback.reLogin("登录已过期，请重新登录");
                        return response;
                    }
                    // The first response is closed to release its connection before the request is
                    // sent again on the same chain.
                    response.close();
                    return chain.proceed(withToken(request, newToken));
                }
            };
        }

        private static Request withToken(Request request, String token) {
            if (TextUtils.isEmpty(token)) {
                return request;
            }
            return request.newBuilder().header(HEADER_TOKEN, token).build();
        }

        /**
         * 同步换令牌, 成功时保存并返回新 token, 被拒时返回 null; 网络失败时抛出包着 IOException 的异常。
         */
        private static synchronized String refresh(LoginCallback callback, String oldToken) {
            TokenBean saved = TokenUtils.getDataFromSp();
            // Example: requests A and B both get a 401 with token t1. A saves t2. B then finds t2
            // differs from t1 and retries with t2 without a second refresh call.
            if (!oldToken.equals(saved.getToken()) && !TextUtils.isEmpty(saved.getToken())) {
                return saved.getToken(); // 别的请求已经换过了
            }
            if (TextUtils.isEmpty(saved.getRefresh_token())) {
                return null;
            }
            Map<String, Object> body = new HashMap<>();
            body.put("refresh_token", saved.getRefresh_token());
            Map<String, String> headers = new HashMap<>();
            // The refused token goes along as the header, next to the refresh_token body.
            headers.put(HEADER_TOKEN, oldToken);
            try {
                // blockingFirst runs the call on this OkHttp thread, and RxJava wraps a checked
                // error such as an IOException in a RuntimeException, which the catch below tells
                // apart.
                CommonResult<TokenBean> result = callback.refreshToken(TokenUtils.parseMap2Body(body), headers).blockingFirst();
                if (result == null || !result.isSuccess() || result.getData() == null
                        || TextUtils.isEmpty(result.getData().getToken())) {
                    return null;
                }
                TokenBean bean = result.getData();
                TokenUtils.saveData(bean.getToken(),
                        TextUtils.isEmpty(bean.getRefresh_token()) ? saved.getRefresh_token() : bean.getRefresh_token());
                return bean.getToken();
            } catch (RuntimeException e) {
                if (e.getCause() instanceof IOException) {
                    throw e;
                }
                // Any other runtime failure, such as a parse error, counts as a refusal.
                return null;
            }
        }
    }
}
