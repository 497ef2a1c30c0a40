/*
 * Turns any Throwable raised by a request into an ApiException whose msg can be shown to the user,
 * coded with one of the constants below or with the HTTP status.
 */
package com.norlarix.blibaomerchant.api;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中出现的异常转成带提示文字的 ApiException。
 */
public class ExceptionEngine {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        // An ApiException passes through unchanged and keeps its own code and msg.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // Both Retrofit HttpException types are accepted, and the code is the HTTP status itself:
        // for example, a 404 gives code 404 and msg 网络错误(404).
        if (e instanceof HttpException || e instanceof retrofit2.adapter.rxjava.HttpException) {
            int code = e instanceof HttpException ? ((HttpException) e).code()
                    : ((retrofit2.adapter.rxjava.HttpException) e).code();
            return new ApiException(e, code, "网络错误(" + code + ")");
        }
        if (e instanceof JSONException || e instanceof org.json.JSONException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        // Order matters here: SocketTimeoutException, ConnectException and UnknownHostException
        // are all IOExceptions, so they must be tested before the generic IOException branch or
        // they would get its message.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, NETWORK_ERROR, "请求网络超时，请稍后重试！");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "服务器连接失败！");
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "你的网络已离家出走了~");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
