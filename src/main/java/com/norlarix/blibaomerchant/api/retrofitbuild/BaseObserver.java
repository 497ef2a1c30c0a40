package com.norlarix.blibaomerchant.api.retrofitbuild;

import com.norlarix.blibaomerchant.api.ExceptionEngine;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a CommonResult: code "10000" hands data to onSuccess; any other code hands sub_msg
 * (or msg) to onFailed, and so does a failed request, with a readable reason.
 */
public abstract class BaseObserver<T> implements Observer<CommonResult<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CommonResult<T> result) {
        if (result == null) {
            onFailed("数据请求失败！");
        } else if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailed(result.getErrorMsg());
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
