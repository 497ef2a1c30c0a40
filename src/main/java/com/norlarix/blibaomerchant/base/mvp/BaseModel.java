package com.norlarix.blibaomerchant.base.mvp;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.service.ApiService;
import com.norlarix.blibaomerchant.dao.OrderDao;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * A model talks to the back end and reports to its listener (attachModel). The older services it
 * calls are ready as fields; RxJava 1 work started through addSubscription runs on io, answers on
 * the main thread and ends with unSubscribe.
 */
public class BaseModel<L> {
    protected L listener;

    protected final ApiService syncService = ApiManager.getSyncInstance();
    protected final ApiService syncServiceStatic = ApiManager.getSyncInstanceStatic();
    protected final ApiService uploadService = ApiManager.getUploadInstance();
    protected final ApiService uploadServiceStr = ApiManager.getUploadInstanceStr();
    protected final ApiService memberService = ApiManager.getMemberServiceInstance();
    protected final ApiService koubeiService = ApiManager.getKoubeiInstance();
    protected final ApiService payService = ApiManager.getSyncInstance();
    protected final ApiService mBpService = ApiManager.getSyncInstance();
    protected final ApiService o2oService = ApiManager.getO2OServiceInstance();
    /**
     * 借还 (borrow and return) calls.
     */
    protected final ApiService BORROW = ApiManager.getSyncInstance();

    /**
     * The orders stored on this device.
     */
    protected final OrderDao dao = new OrderDao();

    private final Subscriptions subscriptions = new Subscriptions();

    public void attachModel(L listener) {
        this.listener = listener;
    }

    public void detachModel() {
        listener = null;
        unSubscribe();
    }

    protected <T> void addSubscription(rx.Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    protected <T, R> void addSubscription(rx.Observable<T> observable, Func1<? super T, ? extends R> map, Subscriber<R> subscriber) {
        subscriptions.addMapped(observable, map, subscriber);
    }

    /**
     * Like addSubscription, but a failed request is tried again, up to three more times.
     */
    protected <T> void addRetrySubscription(rx.Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable.retry(3), subscriber);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unSubscribe() {
        subscriptions.clear();
    }
}
