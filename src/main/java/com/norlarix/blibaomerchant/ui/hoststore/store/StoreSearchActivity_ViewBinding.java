/*
 * Connects StoreSearchActivity's annotated view fields and its click method to the views of a
 * layout, and undoes that on unbind. The constructor looks up each required view by id and writes
 * it into the activity's field. It then attaches debouncing click listeners that forward to click,
 * keeping the two listener views so unbind can detach them. unbind may run only once; a second
 * call throws.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
    private StoreSearchActivity target;

    private View llSearchCloseView;
    private View llCancelView;

    public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
        this.target = target;

        target.statusView = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // ll_search_close is both a field and a click target, so one lookup feeds both. ll_cancel
        // is only a click target and gets no field.
        View view = Utils.findRequiredView(source, R.id.ll_search_close, "field 'llSearchClose' and method 'click'");
        target.llSearchClose = Utils.castView(view, R.id.ll_search_close, "field 'llSearchClose'", LinearLayout.class);
        llSearchCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'click'");
        llCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other fields makes a repeated unbind hit the check above.
        this.target = null;

        target.statusView = null;
        target.recyclerView = null;
        target.etSearch = null;
        target.llSearchClose = null;

        llSearchCloseView.setOnClickListener(null);
        llSearchCloseView = null;
        llCancelView.setOnClickListener(null);
        llCancelView = null;
    }
}
