/*
 * Runs one delayed callback on the main thread and keeps its Disposable so a pending run can be
 * cancelled; each timer call replaces the previous one.
 */
package com.norlarix.blibaomerchant.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 延时执行 (RxJava 2), 在主线程回调; cancel 取消尚未执行的任务
 */
public class RxTimer {

    private Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /** milliseconds 毫秒后执行一次 next */
    public void timer(long milliseconds, final IRxNext next) {
        // Cancels any earlier pending task first, so at most one callback is pending per instance.
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        // Observable.timer emits a single 0, so number is always 0 here.
                        next.doNext(number);
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
