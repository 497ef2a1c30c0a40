/*
 * Connects SelectSpecActivity's title bar and list fields to views found under a root view and
 * routes taps on the confirm view to onViewClicked. unbind undoes this once: it clears the fields
 * and the listener and refuses a second call.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class SelectSpecActivity_ViewBinding implements Unbinder {
    private SelectSpecActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View viewConfirmTv;

    public SelectSpecActivity_ViewBinding(SelectSpecActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SelectSpecActivity_ViewBinding(final SelectSpecActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is absent or the view has a different type, so
        // layout mismatches surface at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        viewConfirmTv = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSpecActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;

        viewConfirmTv.setOnClickListener(null);
        viewConfirmTv = null;
    }
}
