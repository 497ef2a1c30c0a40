/*
 * Binds TrendChartActivity's annotated fields to views found under a source view and routes the
 * three date labels' clicks to the activity's onClick. unbind clears these links and detaches the
 * click listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class TrendChartActivity_ViewBinding implements Unbinder {
  private TrendChartActivity target;

  /**
   * Kept only so unbind can detach the click listeners it attached.
   */
  private View viewIncomeDate;

  private View viewBackPayDate;

  private View viewMemberDate;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public TrendChartActivity_ViewBinding(TrendChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrendChartActivity_ViewBinding(final TrendChartActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type, so layout ids and
    // field types must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_income_date, "field 'mTvIncomeDate' and method 'onClick'");
    target.mTvIncomeDate = Utils.castView(view, R.id.tv_income_date, "field 'mTvIncomeDate'", TextView.class);
    viewIncomeDate = view;
    // A debouncing listener drops a second click that arrives during the debounce interval, so a
    // double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineChartIncome = Utils.findRequiredViewAsType(source, R.id.lineChart_income, "field 'mLineChartIncome'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_back_pay_date, "field 'mTvBackPayDate' and method 'onClick'");
    target.mTvBackPayDate = Utils.castView(view, R.id.tv_back_pay_date, "field 'mTvBackPayDate'", TextView.class);
    viewBackPayDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineChartBackPay = Utils.findRequiredViewAsType(source, R.id.lineChart_back_pay, "field 'mLineChartBackPay'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_member_date, "field 'mTvMemberDate' and method 'onClick'");
    target.mTvMemberDate = Utils.castView(view, R.id.tv_member_date, "field 'mTvMemberDate'", TextView.class);
    viewMemberDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineChartMember = Utils.findRequiredViewAsType(source, R.id.lineChart_member, "field 'mLineChartMember'", LineChart.class);
  }

  /**
   * Nulls the activity's view fields; setCashierStatistics checks mTitleBar for null and then
   * skips drawing.
   */
  @Override
  public void unbind() {
    TrendChartActivity target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvIncomeDate = null;
    target.mLineChartIncome = null;
    target.mTvBackPayDate = null;
    target.mLineChartBackPay = null;
    target.mTvMemberDate = null;
    target.mLineChartMember = null;

    viewIncomeDate.setOnClickListener(null);
    viewIncomeDate = null;
    viewBackPayDate.setOnClickListener(null);
    viewBackPayDate = null;
    viewMemberDate.setOnClickListener(null);
    viewMemberDate = null;
  }
}
