/*
 * Links ClassifyStatisticFragment's fields to views in its inflated layout and routes taps on
 * order_money and order_count to the fragment's click method. The constructor looks up each view
 * by id with ButterKnife's required lookups, which throw with the given description when a view is
 * missing or has the wrong type. The two clickable views are kept so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class ClassifyStatisticFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private ClassifyStatisticFragment target;

    /**
     * Kept only so unbind can clear the click listener set on this view.
     */
    private View orderMoneyView;
    private View orderCountView;

    public ClassifyStatisticFragment_ViewBinding(final ClassifyStatisticFragment target, View source) {
        this.target = target;

        View view;
        target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidPickerView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.order_money, "field 'order_money' and method 'click'");
        target.order_money = Utils.castView(view, R.id.order_money, "field 'order_money'", TextView.class);
        orderMoneyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled a
        // posted re-enable, so a rapid double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_count, "field 'order_count' and method 'click'");
        target.order_count = Utils.castView(view, R.id.order_count, "field 'order_count'", TextView.class);
        orderCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_count_desc = Utils.findRequiredViewAsType(source, R.id.tv_count_desc, "field 'tv_count_desc'", TextView.class);
        target.tv_money_desc = Utils.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tv_money_desc'", TextView.class);
        target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", ListViewForScrollView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        ClassifyStatisticFragment target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pView = null;
        target.order_money = null;
        target.order_count = null;
        target.tv_order_count = null;
        target.tv_order_money = null;
        target.tv_count_desc = null;
        target.tv_money_desc = null;
        target.lv_classify = null;
        target.loadingView = null;

        // Clearing the listeners drops the anonymous listeners that hold the fragment, so the
        // views no longer reference it.
        orderMoneyView.setOnClickListener(null);
        orderMoneyView = null;
        orderCountView.setOnClickListener(null);
        orderCountView = null;
    }
}
