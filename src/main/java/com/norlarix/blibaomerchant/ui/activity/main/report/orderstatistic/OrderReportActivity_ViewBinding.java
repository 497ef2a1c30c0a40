/*
 * Binds each view the activity reads to its field by id when the activity's content view is
 * searched, and clears those fields on unbind. The one-argument constructor searches from the
 * window decor view, while the two-argument one searches any given root. Every lookup is a
 * required one, so a view that is missing or of the wrong type makes binding fail instead of
 * leaving a null field.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.XRadioGroup;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class OrderReportActivity_ViewBinding implements Unbinder {
  private OrderReportActivity target;

  public OrderReportActivity_ViewBinding(OrderReportActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReportActivity_ViewBinding(OrderReportActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyChanged = Utils.findRequiredViewAsType(source, R.id.tv_change_money, "field 'tvMoneyChanged'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderChanged = Utils.findRequiredViewAsType(source, R.id.tv_change_order, "field 'tvOrderChanged'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvYes'", TextView.class);
    target.tvYes2 = Utils.findRequiredViewAsType(source, R.id.tv_b2, "field 'tvYes2'", TextView.class);
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pickerView'", AndroidNewPickerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart_income, "field 'lineChart'", LineChart.class);
    // vEmpty is declared as a plain View, so no cast type is needed.
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_chart_top, "field 'rgTop'", XRadioGroup.class);
  }

  @Override
  public void unbind() {
    OrderReportActivity target = this.target;
    // A second unbind throws. target is cleared first so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are set to null so the activity no longer holds on to its views after unbinding.
    target.barLayout = null;
    target.tvMoney = null;
    target.tvMoneyChanged = null;
    target.tvOrder = null;
    target.tvOrderChanged = null;
    target.tvYes = null;
    target.tvYes2 = null;
    target.pickerView = null;
    target.recyclerView = null;
    target.rgSelect = null;
    target.lineChart = null;
    target.vEmpty = null;
    target.rgTop = null;
  }
}
