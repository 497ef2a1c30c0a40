/*
 * Connects BossReportFormsFragment to its layout: the constructor looks up fourteen spacer, text
 * and grid views by id in source and stores them in the fragment's fields. It also attaches
 * debouncing listeners to four clickable areas, sl_cashier, rl_product, rl_takeout and sl_coupon,
 * and every one calls the same onClick with the clicked view, so the fragment can tell them apart
 * by id. unbind nulls those fields, removes the listeners and can run only once per binder.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;

public class BossReportFormsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null afterwards marks the binder as spent.
     */
    private BossReportFormsFragment target;

    /**
     * The four click views are kept only so unbind can detach their listeners.
     */
    private View slCashierView;
    private View rlProductView;
    private View rlTakeoutView;
    private View slCouponView;

    /**
     * Each findRequired lookup throws if the id is missing or has the wrong type, with the quoted
     * name in the message, so a layout lacking any of these ids fails at binding time.
     */
    public BossReportFormsFragment_ViewBinding(final BossReportFormsFragment target, View source) {
        this.target = target;

        target.fixTabBar = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'fixTabBar'");
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvOrderOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_original_price, "field 'tvOrderOriginalPrice'", TextView.class);
        target.tvSalesTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_total_number, "field 'tvSalesTotalNumber'", TextView.class);
        target.tvSalesTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_sales_total_price, "field 'tvSalesTotalPrice'", TextView.class);
        target.tvTakeoutNumber = Utils.findRequiredViewAsType(source, R.id.tv_takeout_number, "field 'tvTakeoutNumber'", TextView.class);
        target.tvTakeoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_price, "field 'tvTakeoutPrice'", TextView.class);
        target.tvVerificationPrice = Utils.findRequiredViewAsType(source, R.id.tv_verification_price, "field 'tvVerificationPrice'", TextView.class);
        target.tvReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_receive_coupon, "field 'tvReceiveCoupon'", TextView.class);
        target.tvVerificationNum = Utils.findRequiredViewAsType(source, R.id.tv_verification_num, "field 'tvVerificationNum'", TextView.class);
        target.tvVerificationOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_verification_order_num, "field 'tvVerificationOrderNum'", TextView.class);
        target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", GridViewPager.class);
        target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
        // The listener passes the view it was clicked on, which is how the shared onClick learns
        // the source.
        slCashierView = Utils.findRequiredView(source, R.id.sl_cashier, "method 'onClick'");
        slCashierView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        rlProductView = Utils.findRequiredView(source, R.id.rl_product, "method 'onClick'");
        rlProductView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        rlTakeoutView = Utils.findRequiredView(source, R.id.rl_takeout, "method 'onClick'");
        rlTakeoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        slCouponView = Utils.findRequiredView(source, R.id.sl_coupon, "method 'onClick'");
        slCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is nulled, so the field clearing
        // below still reaches the fragment; a second call finds null and throws.
        BossReportFormsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fixTabBar = null;
        target.tvUnitPrice = null;
        target.tvTotalCount = null;
        target.tvOrderOriginalPrice = null;
        target.tvSalesTotalNumber = null;
        target.tvSalesTotalPrice = null;
        target.tvTakeoutNumber = null;
        target.tvTakeoutPrice = null;
        target.tvVerificationPrice = null;
        target.tvReceiveCoupon = null;
        target.tvVerificationNum = null;
        target.tvVerificationOrderNum = null;
        target.homePager = null;
        target.tvOrderTotalPrice = null;

        // Each listener is removed before its view reference is dropped, so none of the four areas
        // calls into the fragment after unbinding.
        slCashierView.setOnClickListener(null);
        slCashierView = null;
        rlProductView.setOnClickListener(null);
        rlProductView = null;
        rlTakeoutView.setOnClickListener(null);
        rlTakeoutView = null;
        slCouponView.setOnClickListener(null);
        slCouponView = null;
    }
}
