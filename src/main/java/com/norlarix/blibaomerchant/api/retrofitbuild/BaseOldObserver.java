package com.norlarix.blibaomerchant.api.retrofitbuild;

import com.norlarix.blibaomerchant.api.ExceptionEngine;
import com.norlarix.blibaomerchant.api.token.bean.OldResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an OldResult (or a subclass R that reads its data elsewhere): success hands
 * getData() to onSuccess, otherwise msg goes to onFailed.
 */
public abstract class BaseOldObserver<R extends OldResult<T>, T> implements Observer<R> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(R result) {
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
