package com.norlarix.blibaomerchant.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rx.Subscriber;
import rx.Subscription;

/**
 * attachView keeps the view and builds the model (createModel) when there is none yet; the screen
 * runs initData, the presenter's first load, once its initView is done. Work bound through
 * bindLifecycle() (RxJava 2) or started through addSubscription (RxJava 1) is cancelled by
 * detachView, which also runs when the lifecycle owner set by setLifecycleOwner is destroyed;
 * cancelled work reports nothing more.
 */
public abstract class BasePresenter<V, M> implements LifecycleObserver {
    protected V view;
    protected M model;
    private LifecycleOwner lifecycleOwner;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Subscriptions subscriptions = new Subscriptions();

    protected abstract M createModel();

    /**
     * 初始化数据: runs once the view's initView is done.
     */
    protected void initData() {
    }

    public void attachView(V view) {
        this.view = view;
        if (model == null) {
            model = createModel();
        }
    }

    public void detachView() {
        view = null;
        disposables.clear();
        subscriptions.clear();
    }

    public V getView() {
        return view;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy(LifecycleOwner owner) {
        detachView();
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * For {@code observable.as(bindLifecycle())}: the same stream, disposed (without further
     * callbacks) when the view is detached or its lifecycle owner destroyed.
     */
    public <T> ObservableConverter<T, Observable<T>> bindLifecycle() {
        return new ObservableConverter<T, Observable<T>>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
            }
        };
    }

    protected <T> void addSubscription(rx.Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void unSubscribe() {
        subscriptions.clear();
    }
}
