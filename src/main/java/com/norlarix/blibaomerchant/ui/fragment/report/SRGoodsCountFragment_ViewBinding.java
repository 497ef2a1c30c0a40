/*
 * Connects the views of an SRGoodsCountFragment layout to its fields and sends taps on three of
 * them to its click method, then undoes all of it on unbind. The constructor looks up each
 * required view by id and stores it on the target. For the tappable views it also keeps its own
 * reference, so unbind can detach their listeners later. unbind must run once, after the
 * constructor; a second call throws because target is already null.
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

public class SRGoodsCountFragment_ViewBinding implements Unbinder {
  private SRGoodsCountFragment target;

  /**
   * Kept only so unbind can clear the listener, because the search button is not stored on the
   * target.
   */
  private View viewSearchBtn;

  private View viewTvCount;

  private View viewTvMoney;

  public SRGoodsCountFragment_ViewBinding(final SRGoodsCountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.chart_goods_count_sum = Utils.findRequiredViewAsType(source, R.id.chart_goods_count_sum, "field 'chart_goods_count_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'click'");
    target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    viewTvMoney = view;
    // All three listeners call the same target.click, which tells the views apart by id; the
    // debouncing wrapper drops a tap that follows a handled one before the main thread's next loop
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'click'");
    target.tv_count = Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    viewTvCount = view;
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
    // Only a listener is bound here, so the target gets no field for this view.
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
    SRGoodsCountFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment instance lives on.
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

    // The listeners are removed because each one holds the target; left in place, they would keep
    // the fragment reachable from its old views.
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
