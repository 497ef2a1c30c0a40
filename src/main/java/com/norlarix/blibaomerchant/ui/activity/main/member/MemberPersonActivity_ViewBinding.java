/*
 * Connects the member detail layout to the thirteen view fields of MemberPersonActivity and sends
 * clicks on the back button to its click(View) method. The constructor finds each view by id in a
 * source tree and assigns it to the activity. unbind() nulls those fields and removes the
 * listener, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * 会员详细信息Activity的视图绑定
 */
public class MemberPersonActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind(), which marks the binding as cleared.
     */
    private MemberPersonActivity target;

    /**
     * Keeps the back button so unbind() can remove its listener, since the activity has no field
     * for it.
     */
    private View viewLineBack;

    public MemberPersonActivity_ViewBinding(MemberPersonActivity target) {
        // Uses the window's decor view as the root, so the content view must be set first or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MemberPersonActivity_ViewBinding(final MemberPersonActivity target,
            View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field if the id is
        // missing or of another type.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv,
                "field 'title_tv'",
                TextView.class);
        target.title_right_ll = Utils.findRequiredViewAsType(source,
                R.id.title_right_ll,
                "field 'title_right_ll'", LinearLayout.class);
        target.name_info = Utils.findRequiredViewAsType(source, R.id.name_info,
                "field 'name_info'",
                TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number,
                "field 'number'",
                TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance,
                "field 'balance'",
                TextView.class);
        target.total_consumption = Utils.findRequiredViewAsType(source,
                R.id.total_consumption, "field 'total_consumption'", TextView.class);
        target.consumption_time = Utils.findRequiredViewAsType(source,
                R.id.consumption_time, "field 'consumption_time'", TextView.class);
        target.average_consumption = Utils.findRequiredViewAsType(source,
                R.id.average_consumption, "field 'average_consumption'", TextView.class);
        target.bg_head_round = Utils.findRequiredViewAsType(source,
                R.id.bg_head_round, "field 'bg_head_round'", ImageView.class);
        target.care_code = Utils.findRequiredViewAsType(source, R.id.care_code,
                "field 'care_code'",
                TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name,
                "field 'mTvName'",
                TextView.class);
        target.mRechargePrice = Utils.findRequiredViewAsType(source,
                R.id.rechargePrice, "field 'mRechargePrice'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile,
                "field 'mMobile'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        viewLineBack = view;
        // The debouncing listener guards against a double tap firing the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MemberPersonActivity target = this.target;
        // A second unbind() call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.title_right_ll = null;
        target.name_info = null;
        target.number = null;
        target.balance = null;
        target.total_consumption = null;
        target.consumption_time = null;
        target.average_consumption = null;
        target.bg_head_round = null;
        target.care_code = null;
        target.mTvName = null;
        target.mRechargePrice = null;
        target.mMobile = null;

        // Removing the listener drops the anonymous class that holds the activity.
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
    }
}
