/*
 * Connects BossReportFormsFragmentV2 to its layout: the constructor looks up each view by id in
 * source and stores it in the fragment's fields, and routes clicks on rl_ses to the fragment's
 * onClick. unbind reverses this, nulling those fields and removing the listener, and works only
 * once per binder.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;

public class BossReportFormsFragmentV2_ViewBinding implements Unbinder {
    private BossReportFormsFragmentV2 target;

    private View rlSesView;

    /**
     * The findRequired lookups throw when an id is absent or has the wrong type, naming the quoted
     * field or method, so a layout mismatch fails here and not at first use.
     */
    public BossReportFormsFragmentV2_ViewBinding(final BossReportFormsFragmentV2 target, View source) {
        this.target = target;

        target.fixTabBar = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'fixTabBar'");
        target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", GridViewPager.class);
        target.tvTtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtitle'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvTotalRefuse = Utils.findRequiredViewAsType(source, R.id.tv_total_refuse, "field 'tvTotalRefuse'", TextView.class);
        target.tvMemberPersons = Utils.findRequiredViewAsType(source, R.id.tv_member_persons, "field 'tvMemberPersons'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        target.tvRefuseNum = Utils.findRequiredViewAsType(source, R.id.tv_refuse_num, "field 'tvRefuseNum'", TextView.class);
        // Kept in a field only so unbind can detach its listener.
        rlSesView = Utils.findRequiredView(source, R.id.rl_ses, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that come in quick succession before passing
        // one to doClick.
        rlSesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BossReportFormsFragmentV2 target = this.target;
        // A second call throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fixTabBar = null;
        target.homePager = null;
        target.tvTtitle = null;
        target.tvTotal = null;
        target.tvTotalIncome = null;
        target.tvOrderNum = null;
        target.tvTotalRefuse = null;
        target.tvMemberPersons = null;
        target.tvRecharge = null;
        target.tvRefuseNum = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the fragment.
        rlSesView.setOnClickListener(null);
        rlSesView = null;
    }
}
