/*
 * Connects the staff report fragment's views to its fields and sends clicks on four views to the
 * fragment's `click` method. The constructor looks up every view under the `source` root view.
 * Views that carry a click handler are also kept in this class's own fields. `unbind` then clears
 * the fragment's fields and removes those listeners. Each instance can be unbound only once,
 * because a second call finds `target` already null and throws.
 */
package com.norlarix.blibaomerchant.ui.fragment.staffreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class StaffReportFormsFragment_V3_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by `unbind`, so a null value marks the binding as already
     * cleared.
     */
    private StaffReportFormsFragment_V3 target;

    /**
     * These four views carry click listeners. They are stored here because `unbind` needs them to
     * detach the listeners, and two of them have no field on the fragment.
     */
    private View viewOrderMoney;
    private View viewOrderCount;
    private View viewParticularsSellForm;
    private View viewParticularsDiscountCoupons;

    public StaffReportFormsFragment_V3_ViewBinding(final StaffReportFormsFragment_V3 target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` fails with an exception naming the quoted field when the id is
        // missing from `source` or the view has a different type. A layout that lacks any of these
        // ids therefore breaks binding at once rather than leaving a null field.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.income_totalize = Utils.findRequiredViewAsType(source, R.id.income_totalize, "field 'income_totalize'", TextView.class);
        target.shop_sell_count = Utils.findRequiredViewAsType(source, R.id.shop_sell_count, "field 'shop_sell_count'", TextView.class);
        target.shop_sell_money = Utils.findRequiredViewAsType(source, R.id.shop_sell_money, "field 'shop_sell_money'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain view and
        // then cast. The same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.order_money, "field 'order_money' and method 'click'");
        target.order_money = Utils.castView(view, R.id.order_money, "field 'order_money'", TextView.class);
        viewOrderMoney = view;
        // `DebouncingOnClickListener` filters out rapid repeated clicks, so a quick double tap
        // calls `click` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same `click(v)`, so the fragment must tell them
                // apart by the id of `v`.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_count, "field 'order_count' and method 'click'");
        target.order_count = Utils.castView(view, R.id.order_count, "field 'order_count'", TextView.class);
        viewOrderCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.cancel_after_order_count = Utils.findRequiredViewAsType(source, R.id.cancel_after_order_count, "field 'cancel_after_order_count'", TextView.class);
        target.get_coupons = Utils.findRequiredViewAsType(source, R.id.get_coupons, "field 'get_coupons'", TextView.class);
        target.cancel_after_order = Utils.findRequiredViewAsType(source, R.id.cancel_after_order, "field 'cancel_after_order'", TextView.class);
        target.cancel_after_count = Utils.findRequiredViewAsType(source, R.id.cancel_after_count, "field 'cancel_after_count'", TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        target.ll_cash_way = Utils.findRequiredViewAsType(source, R.id.ll_cash_way, "field 'll_cash_way'", LinearLayout.class);
        target.cash_way_lv = Utils.findRequiredViewAsType(source, R.id.cash_way_lv, "field 'cash_way_lv'", FixedHeightListView.class);
        target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidPickerView.class);
        target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
        // `particulars_sell_form` and `particulars_discount_coupons` have no fragment field and
        // are bound for clicks only. The reference stored here is their only handle for later
        // listener removal.
        view = Utils.findRequiredView(source, R.id.particulars_sell_form, "method 'click'");
        viewParticularsSellForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.particulars_discount_coupons, "method 'click'");
        viewParticularsDiscountCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first means a repeated call throws instead of
        // clearing the fields twice.
        StaffReportFormsFragment_V3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding views after binding ends.
        target.loadingView = null;
        target.lineChart = null;
        target.title_tv = null;
        target.tv_order_count = null;
        target.tv_order_money = null;
        target.income_totalize = null;
        target.shop_sell_count = null;
        target.shop_sell_money = null;
        target.order_money = null;
        target.order_count = null;
        target.cancel_after_order_count = null;
        target.get_coupons = null;
        target.cancel_after_order = null;
        target.cancel_after_count = null;
        target.title_right_ll = null;
        target.ll_cash_way = null;
        target.cash_way_lv = null;
        target.pView = null;
        target.status_bar_fix = null;

        // Removing the listeners breaks the link from each view back to the fragment through the
        // anonymous listener. This relies on the constructor having completed, so that all four
        // stored views are non-null.
        viewOrderMoney.setOnClickListener(null);
        viewOrderMoney = null;
        viewOrderCount.setOnClickListener(null);
        viewOrderCount = null;
        viewParticularsSellForm.setOnClickListener(null);
        viewParticularsSellForm = null;
        viewParticularsDiscountCoupons.setOnClickListener(null);
        viewParticularsDiscountCoupons = null;
    }
}
