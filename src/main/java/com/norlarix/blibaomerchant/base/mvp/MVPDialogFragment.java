/*
 * Base for dialog fragments built from a layout and an optional presenter. It follows the same
 * steps as MVPFragment but has none of its loading dialog, subscriptions or navigation helpers.
 * Each onCreateView creates a new presenter and joins it to this fragment's Lifecycle, and
 * onDestroyView detaches and removes it again, so a recreated view gets a fresh presenter.
 */
package com.norlarix.blibaomerchant.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment with the MVPFragment life cycle: setMainLayout() -> bound views ->
 * createPresenter() (may be null) -> initView() -> the presenter's initData().
 */
public abstract class MVPDialogFragment<P extends BasePresenter> extends DialogFragment {
    /**
     * Null until onCreateView runs, and whenever createPresenter returns null; each use here
     * checks for that.
     */
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int setMainLayout();

    protected abstract P createPresenter();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setMainLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        // Must follow createPresenter, since initLifecycleObserver skips registration while
        // presenter is null; binding comes first so createPresenter and initView can use bound
        // views.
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
        // The presenter lets go of the view and stops observing before super.onDestroyView.
        if (presenter != null) {
            presenter.detachView();
            getLifecycle().removeObserver(presenter);
        }
        super.onDestroyView();
        // Unbinding happens only after super.onDestroyView; the null check and reset make a
        // repeated call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
