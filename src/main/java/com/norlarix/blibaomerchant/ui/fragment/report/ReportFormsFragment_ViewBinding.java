/*
 * Binds the report screen's views into the fields of a ReportFormsFragment and routes taps on five
 * of them to its click(View) method. The constructor looks up every view in the given root and
 * fails if an id is absent or has the wrong type. It keeps the clickable views so that unbind()
 * can later detach their listeners. unbind() may run only once, and afterwards the fragment's view
 * fields are null again.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;

public class ReportFormsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets this to null, and a second unbind() detects that and
   * throws.
   */
  private ReportFormsFragment target;

  /**
   * These clickable views are kept only so unbind() can remove their listeners. order_count and
   * order_money are also fields of the fragment, while the other three are reached only through
   * this binding.
   */
  private View viewOrderCount;
  private View viewOrderMoney;
  private View viewParticularsDiscountCoupons;
  private View viewParticularsSellForm;
  private View viewSearchBtn;

  /**
   * source is the inflated root the views are found in. Each lookup throws if its id is missing,
   * with a message naming the field or method it was wanted for, so a layout change fails at bind
   * time rather than at first use.
   */
  public ReportFormsFragment_ViewBinding(final ReportFormsFragment target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    // order_count is found once as a plain View and then cast to TextView for the field, so the
    // same instance serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.order_count, "field 'order_count' and method 'click'");
    target.order_count = Utils.castView(view, R.id.order_count, "field 'order_count'", TextView.class);
    viewOrderCount = view;
    // The listener is debounced, so several taps arriving together reach click only once. click
    // tells the views apart by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_money, "field 'order_money' and method 'click'");
    target.order_money = Utils.castView(view, R.id.order_money, "field 'order_money'", TextView.class);
    viewOrderMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The display-only views from here on take no listener.
    target.rfdView = Utils.findRequiredViewAsType(source, R.id.rfdView, "field 'rfdView'", ReportFormsDateView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.cash_way_lv = Utils.findRequiredViewAsType(source, R.id.cash_way_lv, "field 'cash_way_lv'", FixedHeightListView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.ll_cash_way = Utils.findRequiredViewAsType(source, R.id.ll_cash_way, "field 'll_cash_way'", LinearLayout.class);
    target.shop_sell_count = Utils.findRequiredViewAsType(source, R.id.shop_sell_count, "field 'shop_sell_count'", TextView.class);
    target.shop_sell_money = Utils.findRequiredViewAsType(source, R.id.shop_sell_money, "field 'shop_sell_money'", TextView.class);
    target.get_coupons = Utils.findRequiredViewAsType(source, R.id.get_coupons, "field 'get_coupons'", TextView.class);
    target.cancel_after_count = Utils.findRequiredViewAsType(source, R.id.cancel_after_count, "field 'cancel_after_count'", TextView.class);
    target.cancel_after_order = Utils.findRequiredViewAsType(source, R.id.cancel_after_order, "field 'cancel_after_order'", TextView.class);
    target.cancel_after_order_count = Utils.findRequiredViewAsType(source, R.id.cancel_after_order_count, "field 'cancel_after_order_count'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.income_totalize = Utils.findRequiredViewAsType(source, R.id.income_totalize, "field 'income_totalize'", TextView.class);
    target.date_start = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'date_start'", TextView.class);
    target.date_end = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'date_end'", TextView.class);
    // These three views are clickable, but the fragment keeps no field for them, so the binding is
    // the only holder.
    view = Utils.findRequiredView(source, R.id.particulars_discount_coupons, "method 'click'");
    viewParticularsDiscountCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.particulars_sell_form, "method 'click'");
    viewParticularsSellForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the rest of the teardown.
    ReportFormsFragment target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.status_bar_fix = null;
    target.order_count = null;
    target.order_money = null;
    target.rfdView = null;
    target.lineChart = null;
    target.cash_way_lv = null;
    target.tv_order_count = null;
    target.tv_order_money = null;
    target.ll_cash_way = null;
    target.shop_sell_count = null;
    target.shop_sell_money = null;
    target.get_coupons = null;
    target.cancel_after_count = null;
    target.cancel_after_order = null;
    target.cancel_after_order_count = null;
    target.loadingView = null;
    target.income_totalize = null;
    target.date_start = null;
    target.date_end = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the fragment reachable.
    viewOrderCount.setOnClickListener(null);
    viewOrderCount = null;
    viewOrderMoney.setOnClickListener(null);
    viewOrderMoney = null;
    viewParticularsDiscountCoupons.setOnClickListener(null);
    viewParticularsDiscountCoupons = null;
    viewParticularsSellForm.setOnClickListener(null);
    viewParticularsSellForm = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
