/*
 * Wires a TimeSelectView to its layout. The constructor looks up the recycler view, the
 * custom-range row, the two time labels and the confirm button under the source view and stores
 * them on the target. Clicks on the row and on the button go to the target's onClick through a
 * debouncing listener. unbind undoes this once: it clears the target's view fields, detaches both
 * click listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class TimeSelectView_ViewBinding implements Unbinder {
    private TimeSelectView target;

    private View llCustom;
    private View btnConfirm;

    public TimeSelectView_ViewBinding(TimeSelectView target) {
        // Using the target as the source means every id must be found inside TimeSelectView's own
        // view hierarchy.
        this(target, target);
    }

    public TimeSelectView_ViewBinding(final TimeSelectView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the vCustom field and the click wiring; findRequiredView throws
        // if the id is missing, with this description naming what needed it.
        View view = Utils.findRequiredView(source, R.id.ll_custom, "field 'vCustom' and method 'onClick'");
        target.vCustom = view;
        llCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        // The confirm button has no field on the target, so only this binding holds it, which lets
        // unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        btnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSelectView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.vCustom = null;
        target.tvStart = null;
        target.tvEnd = null;

        llCustom.setOnClickListener(null);
        llCustom = null;
        btnConfirm.setOnClickListener(null);
        btnConfirm = null;
    }
}
