/*
 * Base for screens that pair a layout with an optional presenter and give subclasses background
 * work, a loading dialog and navigation helpers. onCreateView builds the dialog, then the view,
 * presenter and lifecycle link in that order. onDestroyView undoes them: it cancels every
 * subscription added through addSubscription and hides the dialog before the views are unbound.
 */
package com.norlarix.blibaomerchant.base.mvp;

import android.arch.lifecycle.Lifecycle;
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

import com.norlarix.blibaomerchant.base.ScreenHelper;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Fragments with a presenter. onCreateView inflates setMainLayout(), binds the views, builds the
 * presenter (createPresenter(), may be null), ties it to this fragment's lifecycle
 * (initLifecycleObserver) and runs initView(), then the presenter's initData(). onDestroyView
 * detaches the presenter and unbinds.
 */
public abstract class MVPFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    /**
     * Holds each subscription added through addSubscription; after clear() in onDestroyView the
     * next add starts a new set, so a recreated view can subscribe again.
     */
    private final Subscriptions subscriptions = new Subscriptions();
    private Unbinder unbinder;
    /**
     * The loading dialog showLoading/hideLoading use; a fragment may put its own here.
     */
    protected Dialog dialog;

    protected abstract int setMainLayout();

    protected abstract P createPresenter();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made before initView so a subclass can replace it there; each onCreateView builds a new
        // one.
        dialog = DialogLoadingUtils.createDialog(getActivity());
        View view = inflater.inflate(setMainLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        // Must come after createPresenter, as registration is skipped while presenter is null.
        initLifecycleObserver(getLifecycle());
        initView();
        if (presenter != null) {
            presenter.initData();
        }
        return view;
    }

    protected void initLifecycleObserver(Lifecycle lifecycle) {
        if (presenter != null) {
            presenter.setLifecycleOwner(this);
            lifecycle.addObserver(presenter);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
            getLifecycle().removeObserver(presenter);
        }
        // Cancelling here means a result arriving later cannot reach views that are about to be
        // unbound.
        subscriptions.clear();
        ScreenHelper.hide(dialog);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The observable is subscribed at once on the io scheduler, its results are delivered on the
     * main thread, and it is cancelled with the rest in onDestroyView.
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    /**
     * For a subscription made elsewhere; it is cancelled with the others in onDestroyView.
     */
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

    public void hideKeyboard() {
        // Uses the host activity's focused view for the window token; with no activity or no
        // focused view nothing happens.
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
