/*
 * Connects TimeStatisticActivity to its layout. It looks up each required view by id and assigns
 * it to the activity's fields, then routes clicks on the three sort buttons to the activity's
 * click method. unbind reverses all of this, and the single-argument constructor searches the
 * window's decor view.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class TimeStatisticActivity_ViewBinding implements Unbinder {
  private TimeStatisticActivity target;

  private View orderbyMoneyView;

  private View orderbyCountView;

  private View orderbyUnitView;

  /**
   * Uses the window's decor view, so it must run after setContentView or the id lookups fail.
   */
  public TimeStatisticActivity_ViewBinding(TimeStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing or the view has the wrong type, naming the
   * field in the message.
   */
  public TimeStatisticActivity_ViewBinding(final TimeStatisticActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pickerView'", AndroidNewPickerView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    // The three sort buttons keep their own references so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_orderby_money, "method 'click'");
    orderbyMoneyView = view;
    // Debouncing filters rapid repeat clicks before they reach click. These buttons also drive the
    // radio group's checked-change listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderby_count, "method 'click'");
    orderbyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderby_unit, "method 'click'");
    orderbyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TimeStatisticActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvOrderCount = null;
    target.tvOrderMoney = null;
    target.loadingView = null;
    target.lineChart = null;
    target.llNoData = null;
    target.barLayout = null;
    target.pickerView = null;
    target.rgSelect = null;

    // Listeners are removed so the views no longer hold the binding or the activity.
    orderbyMoneyView.setOnClickListener(null);
    orderbyMoneyView = null;
    orderbyCountView.setOnClickListener(null);
    orderbyCountView = null;
    orderbyUnitView.setOnClickListener(null);
    orderbyUnitView = null;
  }
}
