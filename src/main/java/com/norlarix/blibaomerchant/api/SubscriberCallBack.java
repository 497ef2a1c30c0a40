/*
 * Adapts an RxJava 1 subscriber to three callbacks: each non-null item goes to onSuccess, each
 * error is turned into one user-facing message for onFailure, and onFinish runs when the stream
 * ends, whether it completes or fails.
 */
package com.norlarix.blibaomerchant.api;

import android.net.ParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class SubscriberCallBack<T> extends Subscriber<T> {

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String msg);

    protected abstract void onFinish();

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Branch order matters: ApiException is tested first, and the generic RuntimeException
        // branch comes after the specific types, so a specific exception that is also a runtime
        // exception keeps its own message.
        String msg;
        if (e instanceof ApiException) {
            msg = ((ApiException) e).getMsg();
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            // Codes 503, 500, 404 and 403 get fixed messages; any other status, e.g. 401, uses the
            // response's own reason phrase.
            if (code == 503) {
                msg = "服务器维护中";
            } else if (code == 500) {
                msg = "服务器发生错误";
            } else if (code == 404) {
                msg = "请求地址不存在";
            } else if (code == 403) {
                msg = "请求被服务器拒绝";
            } else {
                msg = httpException.message();
            }
        } else if (e instanceof SSLHandshakeException) {
            msg = "证书失效了！";
        } else if (e instanceof ParseException || e instanceof JSONException) {
            msg = "数据解析错误！";
        } else if (e instanceof RuntimeException) {
            msg = "很抱歉，出了点小问题！";
        } else if (e instanceof SocketTimeoutException) {
            msg = "请求网络超时，请稍后重试！";
        } else if (e instanceof SocketException || e instanceof ConnectException) {
            msg = "服务器连接失败！";
        } else if (e instanceof IOException) {
            msg = "你的网络已离家出走了~";
        } else {
            msg = "请求失败";
        }
        onFailure(msg);
        // Rx sends no onCompleted after onError, so onFinish is called here to give failed streams
        // the same final callback.
        onFinish();
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        if (t != null) {
            onSuccess(t);
        } else {
            // A null item only reports a failure; onFinish still comes later from onCompleted.
            onFailure("数据请求失败！");
        }
    }

}
