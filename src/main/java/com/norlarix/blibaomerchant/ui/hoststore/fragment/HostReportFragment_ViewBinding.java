/*
 * Connects HostReportFragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each view by id, failing if a required view is missing or has the wrong
 * type; unbind clears the same fields.
 */
package com.norlarix.blibaomerchant.ui.hoststore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class HostReportFragment_ViewBinding implements Unbinder {
  private HostReportFragment target;

  public HostReportFragment_ViewBinding(HostReportFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error message when the view is
    // missing or of the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_menoy, "field 'tvSumMoney'", TextView.class);
    target.tvSumMoneyActual = Utils.findRequiredViewAsType(source, R.id.tv_sum_menoy_actual, "field 'tvSumMoneyActual'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleLayout'", TitleBarLayout.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
  }

  @Override
  public void unbind() {
    HostReportFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; nulling the fields drops
    // the fragment's references to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.tvSumMoney = null;
    target.tvSumMoneyActual = null;
    target.titleLayout = null;
    target.status_bar_fix = null;
  }
}
