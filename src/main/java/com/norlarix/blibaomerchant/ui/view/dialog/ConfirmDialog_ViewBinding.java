/*
 * Binds a ConfirmDialog's fields to the views under the given root and sends cancel_tv clicks to
 * the dialog's onClick through a debouncing listener. unbind clears the fields and that listener
 * once and throws IllegalStateException if it is called again.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    private View cancelTvView;

    /**
     * The only constructor takes an explicit source; ConfirmDialog passes its inflated content
     * view when it binds in onCreateDialog.
     */
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.confirm_title, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.confirm_content, "field 'contentTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        // After the untyped lookup, castView checks that the view is a TextView, so one lookup
        // gives both the typed field and the raw view kept here for unbinding.
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.confirmTv = null;
        target.cancelTv = null;
        target.view = null;

        // Removing the listener also drops the target reference that the anonymous listener holds.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
