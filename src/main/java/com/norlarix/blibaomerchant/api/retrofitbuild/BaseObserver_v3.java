/*
 * An RxJava 2 observer base that reduces a CommonResult2 reply, or a transport error, to one of
 * two callbacks, so subclasses never see the wrapper or a raw Throwable.
 */
package com.norlarix.blibaomerchant.api.retrofitbuild;

import com.norlarix.blibaomerchant.api.ExceptionEngine;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a CommonResult2 (statistics, cloud printer, vouchers): success hands data to
 * onSuccess, otherwise msg goes to onFailed.
 */
public abstract class BaseObserver_v3<T> implements Observer<CommonResult2<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommonResult2<T> result) {
        if (result != null && result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            // A null result gets a fixed message; otherwise the server's msg is passed on as it
            // is, even when it is null.
            onFailed(result == null ? "数据请求失败！" : result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors reach onFailed as ExceptionEngine's user-facing text, so onFailed
        // covers both kinds of failure.
        onFailed(ExceptionEngine.handleException(e).getMsg());
    }

    @Override
    public void onComplete() {
    }
}
