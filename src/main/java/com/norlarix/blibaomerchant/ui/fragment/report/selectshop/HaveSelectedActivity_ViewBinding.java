/*
 * Binds HaveSelectedActivity's recyclerView field for ButterKnife and clears it again in unbind.
 * The one-argument constructor looks the view up in the window's decor view.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class HaveSelectedActivity_ViewBinding implements Unbinder {
    private HaveSelectedActivity target;

    public HaveSelectedActivity_ViewBinding(HaveSelectedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HaveSelectedActivity_ViewBinding(HaveSelectedActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HaveSelectedActivity target = this.target;
        // Nulling target first makes a second unbind call throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
