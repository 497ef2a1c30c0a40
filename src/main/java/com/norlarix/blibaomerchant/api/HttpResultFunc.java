/*
 * An RxJava 1 flatMap step that turns an HttpResult into a stream of just its data, or into an
 * error stream.
 */
package com.norlarix.blibaomerchant.api;

import com.norlarix.blibaomerchant.entity.HttpResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * 拆开 HttpResult: 成功时发出 data, 失败时以 ApiException(msg) 结束。
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, Observable<T>> {
    @Override
    public Observable<T> call(HttpResult<T> result) {
        if (result == null) {
            return Observable.error(new ApiException("数据请求失败！"));
        }
        // A failed result ends the stream with code -1 and the server's msg.
        if (!result.isSuccess()) {
            return Observable.error(new ApiException(result.getMsg()));
        }
        return Observable.just(result.getData());
    }
}
