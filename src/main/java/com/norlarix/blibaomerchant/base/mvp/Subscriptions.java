/*
 * Keeps RxJava 1 subscriptions in one CompositeSubscription so an owner can cancel all of them
 * with a single clear(). Each add variant builds its chain through onIo, subscribes at once and
 * stores the result.
 */
package com.norlarix.blibaomerchant.base.mvp;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The RxJava 1 work a screen, presenter or model starts through addSubscription: run on io,
 * delivered on the main thread, and cancelled together by clear() when the owner goes away.
 */
public class Subscriptions {
    private CompositeSubscription subscriptions;

    /**
     * Both subscribing and unsubscribing happen on io; only the callbacks move to the main thread.
     */
    public static <T> Observable<T> onIo(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A composite that was cleared or unsubscribed is replaced first, since an unsubscribed
     * CompositeSubscription unsubscribes anything added to it right away.
     */
    public synchronized void add(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public <T> void add(Observable<T> observable, Subscriber<T> subscriber) {
        add(onIo(observable).subscribe(subscriber));
    }

    /**
     * Errors are only printed, so the action never sees them and RxJava does not throw for a
     * missing onError handler.
     */
    public <T> void add(Observable<T> observable, final Action1<T> action) {
        add(onIo(observable).subscribe(action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * map is applied before onIo, so the mapping runs on io and only its result reaches the main
     * thread.
     */
    public <T, R> void addMapped(Observable<T> observable, Func1<? super T, ? extends R> map, Subscriber<R> subscriber) {
        add(onIo(observable.map(map)).subscribe(subscriber));
    }

    public <T, R> void addFlatMapped(Observable<T> observable, Func1<? super T, ? extends Observable<? extends R>> next,
                                     Subscriber<R> subscriber) {
        add(onIo(observable.flatMap(next)).subscribe(subscriber));
    }

    public synchronized void clear() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
