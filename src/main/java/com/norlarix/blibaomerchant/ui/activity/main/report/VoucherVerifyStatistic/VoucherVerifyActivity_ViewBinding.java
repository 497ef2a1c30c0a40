package com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

/**
 * Wires the voucher activity's views: the constructor looks up each view by id in the given root
 * and assigns it to the matching activity field, using the window's decor view when no root is
 * passed. Butter Knife's findRequiredViewAsType throws if an id is missing from the layout or its
 * view has a different type, so the layout must contain all nine ids. unbind nulls every field and
 * the stored target; calling it a second time throws IllegalStateException.
 */
public class VoucherVerifyActivity_ViewBinding implements Unbinder {
  private VoucherVerifyActivity target;

  public VoucherVerifyActivity_ViewBinding(VoucherVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherVerifyActivity_ViewBinding(VoucherVerifyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mPView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'mPView'", AndroidNewPickerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvB2 = Utils.findRequiredViewAsType(source, R.id.tv_b2, "field 'mTvB2'", TextView.class);
    target.mTvChangeCheck = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'mTvChangeCheck'", TextView.class);
    target.mLineChartVoucher = Utils.findRequiredViewAsType(source, R.id.lineChart_voucher, "field 'mLineChartVoucher'", LineChart.class);
    target.mVEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'mVEmpty'", DrawableCenterTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlTrend = Utils.findRequiredViewAsType(source, R.id.rl_trend, "field 'mRlTrend'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoucherVerifyActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPView = null;
    target.mTvCount = null;
    target.mTvB2 = null;
    target.mTvChangeCheck = null;
    target.mLineChartVoucher = null;
    target.mVEmpty = null;
    target.mRecyclerView = null;
    target.mRlTrend = null;
  }
}
