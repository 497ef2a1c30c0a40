/*
 * Connects TakeOutStatisticActivity's annotated fields and its click handler to views, following
 * the ButterKnife binding pattern. The constructor looks up each view by id in source and assigns
 * it to the target. It then attaches debouncing click listeners on out_hungry and out_meituan that
 * forward to target.click. unbind reverses all of this and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class TakeOutStatisticActivity_ViewBinding implements Unbinder {
    private TakeOutStatisticActivity target;

    private View outHungryView;
    private View outMeituanView;

    public TakeOutStatisticActivity_ViewBinding(TakeOutStatisticActivity target) {
        // With no source given, lookups search the whole window through its decor view, so this
        // must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public TakeOutStatisticActivity_ViewBinding(final TakeOutStatisticActivity target, View source) {
        this.target = target;

        // These are required lookups: an id missing from source, or a view of another type, fails
        // here instead of leaving a null field.
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_order_count_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_count_detail, "field 'tv_order_count_detail'", TextView.class);
        target.tv_order_money_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_money_detail, "field 'tv_order_money_detail'", TextView.class);
        target.tv_merchants_paid = Utils.findRequiredViewAsType(source, R.id.tv_merchants_paid, "field 'tv_merchants_paid'", TextView.class);
        target.tv_user_actually_paid = Utils.findRequiredViewAsType(source, R.id.tv_user_actually_paid, "field 'tv_user_actually_paid'", TextView.class);
        target.tv_merchants_preferential = Utils.findRequiredViewAsType(source, R.id.tv_merchants_preferential, "field 'tv_merchants_preferential'", TextView.class);
        target.tv_platform_preferential = Utils.findRequiredViewAsType(source, R.id.tv_platform_preferential, "field 'tv_platform_preferential'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidNewPickerView.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
        // The two click views are kept in fields only so that unbind can detach their listeners.
        outHungryView = Utils.findRequiredView(source, R.id.out_hungry, "method 'click'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // they reach click.
        outHungryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        outMeituanView = Utils.findRequiredView(source, R.id.out_meituan, "method 'click'");
        outMeituanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and the field is cleared first, so a second unbind finds null and
        // throws instead of clearing twice.
        TakeOutStatisticActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_order_count = null;
        target.tv_order_money = null;
        target.tv_order_count_detail = null;
        target.tv_order_money_detail = null;
        target.tv_merchants_paid = null;
        target.tv_user_actually_paid = null;
        target.tv_merchants_preferential = null;
        target.tv_platform_preferential = null;
        target.loadingView = null;
        target.pView = null;
        target.barLayout = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        outHungryView.setOnClickListener(null);
        outHungryView = null;
        outMeituanView.setOnClickListener(null);
        outMeituanView = null;
    }
}
