/*
 * Connects VerificationTickitActivity to its layout. The constructor looks up nine views in
 * source, which defaults to the window's decor view, and stores them in the activity's fields. It
 * then attaches debounced click listeners to three more views, all of which forward to
 * target.click. unbind undoes this by dropping the target, nulling those fields and detaching the
 * three listeners. The binding must be constructed after the content view exists and unbound at
 * most once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class VerificationTickitActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Once it is null, the binding counts as cleared, and that is what the
     * guard in unbind checks.
     */
    private VerificationTickitActivity target;
    /**
     * Kept only so unbind can detach the listeners, since the activity has no fields for these
     * three clickable views.
     */
    private View lineBackView;
    private View hexiaoTicketNowView;
    private View continueCheckTicketView;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set or the required lookups throw.
     */
    public VerificationTickitActivity_ViewBinding(VerificationTickitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationTickitActivity_ViewBinding(final VerificationTickitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or, in the typed form, if
        // the view is of another class. The quoted string only labels that error.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tv_selling_price'", TextView.class);
        target.tv_period_of_validity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tv_period_of_validity'", TextView.class);
        target.tv_fail_msg = Utils.findRequiredViewAsType(source, R.id.tv_fail_msg, "field 'tv_fail_msg'", TextView.class);
        target.ll_query_success = Utils.findRequiredViewAsType(source, R.id.ll_query_success, "field 'll_query_success'", LinearLayout.class);
        target.ll_query_fail = Utils.findRequiredViewAsType(source, R.id.ll_query_fail, "field 'll_query_fail'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        // All three views route to the same target.click method, and the debouncing wrapper drops
        // taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hexiao_ticket_now, "method 'click'");
        hexiaoTicketNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue_check_ticket, "method 'click'");
        continueCheckTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationTickitActivity target = this.target;
        // Calling unbind a second time throws rather than doing nothing. The target is cleared
        // before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.tv_goods_name = null;
        target.tv_order_number = null;
        target.tv_selling_price = null;
        target.tv_period_of_validity = null;
        target.tv_fail_msg = null;
        target.ll_query_success = null;
        target.ll_query_fail = null;
        target.loadingView = null;

        // Detaching the listeners means these views no longer hold anonymous listeners that
        // reference the activity.
        lineBackView.setOnClickListener(null);
        lineBackView = null;
        hexiaoTicketNowView.setOnClickListener(null);
        hexiaoTicketNowView = null;
        continueCheckTicketView.setOnClickListener(null);
        continueCheckTicketView = null;
    }
}
