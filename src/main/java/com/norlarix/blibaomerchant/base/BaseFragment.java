/*
 * Gives fragments without a presenter the same start-up order, loading dialog and RxJava 1
 * tracking as BaseActivity, but tied to the fragment's view instead of the fragment. Everything is
 * set up in onCreateView and torn down in onDestroyView. A fragment whose view is recreated, for
 * example when it returns from the back stack, gets a new dialog, new bindings and another
 * initBeforeData run.
 */
package com.norlarix.blibaomerchant.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlarix.blibaomerchant.base.mvp.Subscriptions;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Fragments without a presenter. onCreateView: setMainLayout(inflater) makes the view, the views
 * are bound, then initBeforeData() and initEvents(). RxJava 1 work added through addSubscription
 * ends with the view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Outlives each view of this fragment; onDestroyView clears it every time a view goes away.
     */
    private final Subscriptions subscriptions = new Subscriptions();
    /**
     * Kept so that onDestroyView can release the view bindings; it is null between views.
     */
    private Unbinder unbinder;
    /**
     * The loading dialog showLoading/hideLoading use; a fragment may put its own here.
     */
    protected Dialog dialog;

    protected abstract View setMainLayout(LayoutInflater inflater);

    protected void initBeforeData() {
    }

    protected void initEvents() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the host activity as the dialog's context, and is made before the subclass hooks so
        // they can already show loading.
        dialog = DialogLoadingUtils.createDialog(getActivity());
        View view = setMainLayout(inflater);
        // Binds against the inflated view, not the activity, because the fragment's views live
        // under it.
        unbinder = ButterKnife.bind(this, view);
        initBeforeData();
        initEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end before the view goes away, so no callback reaches views that are about
        // to be unbound.
        subscriptions.clear();
        ScreenHelper.hide(dialog);
        super.onDestroyView();
        // The null check covers an onDestroyView with no bind since the last one. unbind sets the
        // bound view fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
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

    public void showLoading() {
        ScreenHelper.show(dialog);
    }

    public void hideLoading() {
        ScreenHelper.hide(dialog);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivityByIntent(Intent intent) {
        startActivity(intent);
    }

    public void showToastShort(String msg) {
        ToastUtil.showShort(msg);
    }

    public void hideKeyboard() {
        // Reads focus from the host activity directly because there is no ScreenHelper here. If
        // the fragment is detached or no view has focus, nothing happens.
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
