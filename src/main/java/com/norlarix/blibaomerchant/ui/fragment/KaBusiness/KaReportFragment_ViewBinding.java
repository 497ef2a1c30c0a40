/*
 * Wires KaReportFragment's view fields and click handling to a given view tree, and undoes that in
 * unbind. The constructor looks up each id, casts it to the declared type and assigns it into the
 * fragment's fields. Three clickable ids get listeners that forward to target.click(View).
 * References to those three views are kept so unbind can detach their listeners. unbind then nulls
 * every field and may run only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class KaReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a second call.
   */
  private KaReportFragment target;

  private View tvShopNameView;

  private View llSaleseReportView;

  private View llGoodsStatisticsView;

  /**
   * Each findRequiredView call throws if its id is missing or has the wrong type. The description
   * string names the field or method that needed it.
   */
  public KaReportFragment_ViewBinding(final KaReportFragment target, View source) {
    this.target = target;

    View view;
    target.tv_today_earning = Utils.findRequiredViewAsType(source, R.id.tv_today_earning, "field 'tv_today_earning'", TextView.class);
    target.tv_month_earning = Utils.findRequiredViewAsType(source, R.id.tv_month_earning, "field 'tv_month_earning'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_new_member = Utils.findRequiredViewAsType(source, R.id.tv_new_member, "field 'tv_new_member'", TextView.class);
    target.tv_date_sales_report = Utils.findRequiredViewAsType(source, R.id.tv_date_sales_report, "field 'tv_date_sales_report'", TextView.class);
    target.tv_date_goods_statistics = Utils.findRequiredViewAsType(source, R.id.tv_date_goods_statistics, "field 'tv_date_goods_statistics'", TextView.class);
    target.tv_sales_total_price = Utils.findRequiredViewAsType(source, R.id.tv_sales_total_price, "field 'tv_sales_total_price'", TextView.class);
    target.tv_sales_total_number = Utils.findRequiredViewAsType(source, R.id.tv_sales_total_number, "field 'tv_sales_total_number'", TextView.class);
    target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
    target.tv_goods_total_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_number, "field 'tv_goods_total_number'", TextView.class);
    // tv_shop_name is both a field and a click source, so it is looked up once, then cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name' and method 'click'");
    target.tv_shop_name = Utils.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    tvShopNameView = view;
    // The debouncing listener drops rapid repeated clicks before calling doClick, which passes the
    // tapped view to the fragment's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.ll_select_shop = Utils.findRequiredViewAsType(source, R.id.ll_select_shop, "field 'll_select_shop'", LinearLayout.class);
    // ll_salse_report and ll_goods_statistics have no field in the fragment. Their saved
    // references exist only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.ll_salse_report, "method 'click'");
    llSaleseReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_statistics, "method 'click'");
    llGoodsStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    KaReportFragment target = this.target;
    // target is read and cleared first, so a second unbind throws IllegalStateException instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_today_earning = null;
    target.tv_month_earning = null;
    target.tv_order_amount = null;
    target.tv_new_member = null;
    target.tv_date_sales_report = null;
    target.tv_date_goods_statistics = null;
    target.tv_sales_total_price = null;
    target.tv_sales_total_number = null;
    target.tv_goods_total_price = null;
    target.tv_goods_total_number = null;
    target.tv_shop_name = null;
    target.ll_select_shop = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous callbacks.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    llSaleseReportView.setOnClickListener(null);
    llSaleseReportView = null;
    llGoodsStatisticsView.setOnClickListener(null);
    llGoodsStatisticsView = null;
  }
}
