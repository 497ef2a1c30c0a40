/*
 * Butter Knife view binding for NewOrderRecordActivity. It looks up the radio group, the status
 * bar spacer and the confirm layout in a root view and writes them into the activity's fields. It
 * sends clicks on confirm and line_back to the activity's click method. unbind clears those fields
 * and listeners, and it may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class NewOrderRecordActivity_ViewBinding implements Unbinder {
    private NewOrderRecordActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View viewConfirm;
    private View viewLineBack;

    public NewOrderRecordActivity_ViewBinding(NewOrderRecordActivity target) {
        // With no explicit root, views are looked up in the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewOrderRecordActivity_ViewBinding(final NewOrderRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout change that
        // removes one of these views fails at bind time.
        target.rg_select_rb = Utils.findRequiredViewAsType(source, R.id.rg_select_rb, "field 'rg_select_rb'", RadioGroup.class);
        target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'click'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", LinearLayout.class);
        viewConfirm = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debounced view is still pending. This stops double taps from firing click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        viewLineBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewOrderRecordActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_select_rb = null;
        target.status_bar_fix = null;
        target.confirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
    }
}
