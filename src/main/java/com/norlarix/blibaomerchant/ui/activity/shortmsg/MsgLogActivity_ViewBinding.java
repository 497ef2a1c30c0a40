/*
 * Connects MsgLogActivity's annotated fields to views in its layout and sends clicks on the date
 * and source filters to the activity's onClick. The constructor looks up each required view by id,
 * checks its type and assigns it to the activity field. Two of those views get debounced click
 * listeners and are also kept in this object. unbind nulls every field, detaches those two
 * listeners, and throws if it is called a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class MsgLogActivity_ViewBinding implements Unbinder {
    private MsgLogActivity target;

    public MsgLogActivity_ViewBinding(MsgLogActivity target) {
        // Binds against the activity's decor view, so every id is searched for in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MsgLogActivity_ViewBinding(MsgLogActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and the quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rgLog = Utils.findRequiredViewAsType(source, R.id.rg_log, "field 'rgLog'", RadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Kept here so unbind can remove the listener after the activity field has been cleared.
        tvDateView = view;
        // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_from, "field 'tvFrom' and method 'onClick'");
        target.tvFrom = Utils.castView(view, R.id.tv_from, "field 'tvFrom'", TextView.class);
        tvFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a plain View because the activity field is typed View, so no cast check is
        // needed.
        target.viewTop = Utils.findRequiredView(source, R.id.ll_top, "field 'viewTop'");
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleLayout'", TitleBarLayout.class);
        target.vsSearch = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'vsSearch'", ViewStub.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rtn_buy, "field 'rbBuy'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MsgLogActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rgLog = null;
        target.tvDate = null;
        target.tvFrom = null;
        target.viewTop = null;
        target.titleLayout = null;
        target.vsSearch = null;
        target.empty = null;
        target.rbBuy = null;

        // Removing the listeners stops the views from calling back into an activity that is no
        // longer bound.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvFromView.setOnClickListener(null);
        tvFromView = null;
    }

    private View tvDateView;
    private View tvFromView;
}
