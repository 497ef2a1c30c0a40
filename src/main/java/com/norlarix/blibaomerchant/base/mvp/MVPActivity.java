package com.norlarix.blibaomerchant.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norlarix.blibaomerchant.base.ScreenHelper;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.StatusBarUtil;
import com.norlarix.blibaomerchant.utils.StatusBarUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Screens with a presenter. onCreate: setWhiteStatusBar(), setMainLayout() sets the content,
 * ButterKnife binds the views, createPresenter() (may be null) builds the presenter, initLifecycleObserver ties it to
 * this screen's lifecycle, then initView() and the presenter's initData(). onDestroy detaches the
 * presenter and ends the RxJava 1 work added through addSubscription; the bound views stay set
 * for the subclass's own clean-up.
 */
public abstract class MVPActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;
    private final Subscriptions subscriptions = new Subscriptions();
    private final ScreenHelper screen = new ScreenHelper(this);
    /**
     * The loading dialog showLoading/hideLoading use; a screen may put its own here.
     */
    protected Dialog dialog;

    protected abstract void setMainLayout();

    protected abstract P createPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = DialogLoadingUtils.createDialog(this);
        setWhiteStatusBar();
        setMainLayout();
        ButterKnife.bind(this);
        presenter = createPresenter();
        initLifecycleObserver(getLifecycle());
        initView();
        if (presenter != null) {
            presenter.initData();
        }
    }

    /**
     * Called in onCreate: a white status bar with dark icons (Android 6.0 and up, where the icons
     * can be dark). A screen that keeps the theme's status bar overrides this with nothing.
     */
    public void setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(this, Color.WHITE);
            StatusBarUtil.StatusBarLightMode(this);
        }
    }

    /**
     * The presenter follows this screen's lifecycle (its bound work ends when the screen is
     * destroyed). Screens with more presenters add them here too.
     */
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        if (presenter != null) {
            presenter.setLifecycleOwner(this);
            lifecycle.addObserver(presenter);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        subscriptions.clear();
        ScreenHelper.hide(dialog);
        super.onDestroy();
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    protected <T> void addSubscription(Observable<T> observable, Action1<T> action) {
        subscriptions.add(observable, action);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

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

    public void showLoading() {
        ScreenHelper.show(dialog);
    }

    public void hideLoading() {
        ScreenHelper.hide(dialog);
    }

    public void hideKeyboard() {
        screen.hideKeyboard();
    }

    public void backgroundAlpha(float bgAlpha) {
        screen.backgroundAlpha(bgAlpha);
    }
}
