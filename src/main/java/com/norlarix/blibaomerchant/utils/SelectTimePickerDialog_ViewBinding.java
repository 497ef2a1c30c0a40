/*
 * Connects SelectTimePickerDialog to its layout. The constructor looks up each view in source,
 * assigns the dialog's view fields, and sends clicks on five views to the dialog's onClick. unbind
 * reverses both steps: it nulls the fields and detaches the listeners.
 */
package com.norlarix.blibaomerchant.utils;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SelectTimePickerDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private SelectTimePickerDialog target;

    /**
     * Kept so unbind can remove their listeners, including on the three click-only views that have
     * no field on the dialog.
     */
    private View cancelView;
    private View shadeView;
    private View startTimeView;
    private View endTimeView;
    private View confirmView;

    public SelectTimePickerDialog_ViewBinding(SelectTimePickerDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mCbAlwaysValid = Utils.findRequiredViewAsType(source, R.id.cb_always_valid, "field 'mCbAlwaysValid'", CheckBox.class);
        target.mLlAlwaysValid = Utils.findRequiredViewAsType(source, R.id.ll_always_valid, "field 'mLlAlwaysValid'", LinearLayout.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // ll_cancel is both a field and a click source, so it is looked up once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel' and method 'onClick'");
        target.mLlCancel = Utils.castView(view, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
        cancelView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_shade, "field 'mViewShade' and method 'onClick'");
        // The shade field is a plain View, so it needs no cast.
        target.mViewShade = view;
        shadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views only forward clicks and are not assigned to any field.
        view = Utils.findRequiredView(source, R.id.tv_custom_start_time, "method 'onClick'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_end_time, "method 'onClick'");
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectTimePickerDialog target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.mCbAlwaysValid = null;
        target.mLlAlwaysValid = null;
        target.mTvCancel = null;
        target.mLlCancel = null;
        target.mViewShade = null;

        // Listeners are removed so these views no longer reference the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        shadeView.setOnClickListener(null);
        shadeView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
