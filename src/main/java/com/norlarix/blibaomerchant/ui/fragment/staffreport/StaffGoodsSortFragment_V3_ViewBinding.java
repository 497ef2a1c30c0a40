/*
 * Connects the fragment's annotated fields and click handler to views found under a source view.
 * Each required view is looked up by id and cast to its field type, and the three clickable views
 * forward taps to target.click through debouncing listeners. The binding keeps the target and
 * those clickable views, so unbind can null the fields and detach the listeners. unbind works
 * once; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.fragment.staffreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class StaffGoodsSortFragment_V3_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that as the marker that bindings are already
   * cleared.
   */
  private StaffGoodsSortFragment_V3 target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach listeners; search_btn has no
   * field on the fragment, so viewSearchBtn is its only reference.
   */
  private View viewTvMoney;
  private View viewTvCount;
  private View viewSearchBtn;

  public StaffGoodsSortFragment_V3_ViewBinding(final StaffGoodsSortFragment_V3 target,
      View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.chart_goods_count_sum = Utils.findRequiredViewAsType(source, R.id.chart_goods_count_sum, "field 'chart_goods_count_sum'", TextView.class);
    // Looked up once as a plain View to attach the listener, then cast for the field, so the click
    // target and the field are the same view.
    viewTvMoney = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'click'");
    target.tv_money = Utils.castView(viewTvMoney, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The debouncing listener collapses rapid repeated taps into one call to click.
    viewTvMoney.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    viewTvCount = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'click'");
    target.tv_count = Utils.castView(viewTvCount, R.id.tv_count, "field 'tv_count'", TextView.class);
    viewTvCount.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.chart_goods_count_summoney = Utils.findRequiredViewAsType(source, R.id.chart_goods_count_summoney, "field 'chart_goods_count_summoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidPickerView.class);
    // Only a method binding: search_btn gets a listener but is stored in no fragment field.
    viewSearchBtn = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    viewSearchBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffGoodsSortFragment_V3 target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here with
    // IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.ll_no_data = null;
    target.chart_goods_count_sum = null;
    target.tv_money = null;
    target.tv_count = null;
    target.chart_goods_count_summoney = null;
    target.listView = null;
    target.pView = null;

    // Clearing each listener drops the anonymous class, and with it the captured reference to the
    // fragment.
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
