/*
 * Builds a countdown stream that emits once per second, with the first value arriving at once, all
 * delivered on the Android main thread.
 */
package com.norlarix.blibaomerchant.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 倒计时: 每秒发一次剩余秒数 time, time-1, ..., 0, 然后结束; 在主线程回调
 */
public class RxCountDown {

    public static Observable<Integer> countdown(final int time) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long passed) {
                        // passed runs 0, 1, 2 and so on, so with take(time + 1) a time of 3 emits
                        // 3, 2, 1, 0 and then completes.
                        return time - passed.intValue();
                    }
                })
                .take(time + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
