/*
 * Gives screens without a presenter a shared start-up order, a loading dialog, RxJava 1
 * subscription tracking, and shortcuts for navigation, toasts, the keyboard and dimming. The
 * dialog is made before setMainLayout, so the subclass hooks can already use it. Subscriptions and
 * the dialog both end in onDestroy, before the platform's own tear-down.
 */
package com.norlarix.blibaomerchant.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.base.mvp.Subscriptions;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.xutils.x;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Screens without a presenter. onCreate: setMainLayout() sets the content, the views are bound
 * (ButterKnife, and xUtils @ViewInject/@Event), then initBeforeData(savedInstanceState) and
 * initEvents(). RxJava 1 work added through addSubscription ends with the screen (the bound
 * views stay set for the subclass's own clean-up after super.onDestroy()).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Collects every subscription added below; onDestroy and unSubscribe clear it.
     */
    private final Subscriptions subscriptions = new Subscriptions();
    /**
     * Keyboard and dimming helper bound to this activity; it is built with the field, so onCreate
     * needs no step for it.
     */
    private final ScreenHelper screen = new ScreenHelper(this);
    /**
     * The loading dialog showLoading/hideLoading use; a screen may put its own here.
     */
    protected Dialog dialog;

    protected abstract void setMainLayout();

    protected void initBeforeData(Bundle savedInstanceState) {
    }

    protected void initEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any subclass hook runs, so initBeforeData can already call showLoading or
        // put its own dialog here.
        dialog = DialogLoadingUtils.createDialog(this);
        setMainLayout();
        // Both binders run after setMainLayout because they look views up in the content that was
        // just set; the views must exist first.
        ButterKnife.bind(this);
        x.view().inject(this);
        initBeforeData(savedInstanceState);
        initEvents();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions end before the dialog is dismissed and the activity is torn down, so their
        // callbacks stop before the screen is gone.
        subscriptions.clear();
        // Dismisses a dialog that is still showing, so its window is not left attached to a
        // destroyed activity.
        ScreenHelper.hide(dialog);
        super.onDestroy();
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    protected <T> void addSubscription(Observable<T> observable, Action1<T> action) {
        subscriptions.add(observable, action);
    }

    /**
     * next turns each item into a further observable, and the items of type R from those
     * observables reach subscriber.
     */
    protected <T, R> void addSubscription(Observable<T> observable, Func1<? super T, ? extends Observable<? extends R>> next,
                                          Subscriber<R> subscriber) {
        subscriptions.addFlatMapped(observable, next, subscriber);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Cancels everything added so far without finishing the screen.
     */
    protected void unSubscribe() {
        subscriptions.clear();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityByIntent(Intent intent) {
        startActivity(intent);
    }

    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void closeActivity() {
        finish();
    }

    public void showToastShort(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Goes through ScreenHelper, so a second call while the dialog is already showing does
     * nothing.
     */
    public void showLoading() {
        ScreenHelper.show(dialog);
    }

    public void hideLoading() {
        ScreenHelper.hide(dialog);
    }

    public void hideKeyboard() {
        screen.hideKeyboard();
    }

    /**
     * bgAlpha is the window's alpha, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        screen.backgroundAlpha(bgAlpha);
    }
}
