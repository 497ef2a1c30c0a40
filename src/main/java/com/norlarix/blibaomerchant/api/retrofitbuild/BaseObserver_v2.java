package com.norlarix.blibaomerchant.api.retrofitbuild;

import com.norlarix.blibaomerchant.api.ExceptionEngine;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a CommonResult for calls whose answer is only a verdict: code "10000" is success
 * (data may be absent), any other code hands msg to onFailed.
 */
public abstract class BaseObserver_v2<T> implements Observer<CommonResult<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommonResult<T> result) {
        if (result != null && result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailed(result == null ? "数据请求失败！" : result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(ExceptionEngine.handleException(e).getMsg());
    }

    @Override
    public void onComplete() {
    }
}
