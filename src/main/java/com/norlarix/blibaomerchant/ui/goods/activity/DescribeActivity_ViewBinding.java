/*
 * Connects the description screen's text field and counter to its fields and sends save button
 * clicks to `onViewClicked`. The save view is kept so `unbind` can remove its listener, and
 * unbinding a second time throws.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class DescribeActivity_ViewBinding implements Unbinder {
    private DescribeActivity target;

    private View viewSaveBtn;

    /**
     * Uses the window's decor view as the root, so the ids are looked up across the whole
     * activity.
     */
    public DescribeActivity_ViewBinding(DescribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DescribeActivity_ViewBinding(final DescribeActivity target, View source) {
        this.target = target;

        View view;
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.inputCountTv = Utils.findRequiredViewAsType(source, R.id.input_count_tv, "field 'inputCountTv'", TextView.class);
        // The save button gets no field. The stored `viewSaveBtn` is the only handle `unbind` has
        // to detach its debouncing listener.
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
        viewSaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DescribeActivity target = this.target;
        // A null `target` means `unbind` already ran, so the repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEt = null;
        target.inputCountTv = null;

        // Removing the listener ends the view's link back to the activity through the anonymous
        // listener.
        viewSaveBtn.setOnClickListener(null);
        viewSaveBtn = null;
    }
}
