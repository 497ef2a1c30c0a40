/*
 * Binds the views of the goods-ranking report fragment from a given layout into the fragment's
 * fields and routes taps on the money tab, the count tab and the search button to the fragment's
 * single click method. The constructor does all lookups and listener wiring in one pass and fails
 * as soon as a required id is missing. unbind reverses it: it nulls every bound field, detaches
 * the three listeners and drops the target, so the binding can be undone only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.GoodsListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;
import com.pelveto.pulllayout.PullLayout;

public class SRGoodsSortFragment_V3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private SRGoodsSortFragment_V3 target;

  /**
   * These three views are kept only so unbind can remove their click listeners; the other bound
   * views need no such handle.
   */
  private View tvMoneyView;
  private View tvCountView;
  private View searchBtnView;

  public SRGoodsSortFragment_V3_ViewBinding(final SRGoodsSortFragment_V3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.chart_goods_count_sum = Utils.findRequiredViewAsType(source, R.id.chart_goods_count_sum, "field 'chart_goods_count_sum'", TextView.class);
    View view;
    // tv_money is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'click'");
    target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    tvMoneyView = view;
    // DebouncingOnClickListener collapses rapid repeated taps; all three sources call the same
    // target.click with the tapped view, so click can tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'click'");
    target.tv_count = Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.date_start = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'date_start'", TextView.class);
    target.date_end = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'date_end'", TextView.class);
    target.chart_goods_count_summoney = Utils.findRequiredViewAsType(source, R.id.chart_goods_count_summoney, "field 'chart_goods_count_summoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", GoodsListView.class);
    target.rfdView = Utils.findRequiredViewAsType(source, R.id.rfdView, "field 'rfdView'", ReportFormsDateView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'pullLayout'", PullLayout.class);
    // search_btn has no field in the fragment; only its listener is wired, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SRGoodsSortFragment_V3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws even if an error stops this one
    // partway.
    this.target = null;

    target.loadingView = null;
    target.ll_no_data = null;
    target.ll_bottom = null;
    target.chart_goods_count_sum = null;
    target.tv_money = null;
    target.tv_count = null;
    target.date_start = null;
    target.date_end = null;
    target.chart_goods_count_summoney = null;
    target.listView = null;
    target.rfdView = null;
    target.pullLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
