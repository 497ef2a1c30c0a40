/*
 * Connects the coupon report screen's widgets to the fields of CouponsRepotrActivity, and routes
 * seven clickable views to its single click method. The constructor looks up each view by id
 * inside the given root, assigns it to the activity and attaches a debounced listener. unbind
 * undoes all of it and may run only once. The activity must not read the bound fields before
 * construction or after unbind.
 */
package com.norlarix.blibaomerchant.ui.activity.statement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class CouponsRepotrActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CouponsRepotrActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the other six View fields
   * below do the same for their own ids.
   */
  private View lineBackView;

  private View getCouponsView;

  private View cancelAfterCountView;

  private View cancelAfterOrderView;

  private View cancelAfterMoneyView;

  private View countView;

  private View searchView;

  public CouponsRepotrActivity_ViewBinding(CouponsRepotrActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CouponsRepotrActivity_ViewBinding(final CouponsRepotrActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_get_coupons = Utils.findRequiredViewAsType(source, R.id.tv_get_coupons, "field 'tv_get_coupons'", TextView.class);
    target.tv_cancel_after_count = Utils.findRequiredViewAsType(source, R.id.tv_cancel_after_count, "field 'tv_cancel_after_count'", TextView.class);
    target.tv_cancel_after_order = Utils.findRequiredViewAsType(source, R.id.tv_cancel_after_order, "field 'tv_cancel_after_order'", TextView.class);
    target.tv_cancel_after_money = Utils.findRequiredViewAsType(source, R.id.tv_cancel_after_money, "field 'tv_cancel_after_money'", TextView.class);
    target.get_coupons = Utils.findRequiredViewAsType(source, R.id.get_coupons, "field 'get_coupons'", TextView.class);
    target.cancel_after_count = Utils.findRequiredViewAsType(source, R.id.cancel_after_count, "field 'cancel_after_count'", TextView.class);
    target.cancel_after_order = Utils.findRequiredViewAsType(source, R.id.cancel_after_order, "field 'cancel_after_order'", TextView.class);
    target.cancel_after_money = Utils.findRequiredViewAsType(source, R.id.cancel_after_money, "field 'cancel_after_money'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    // lineChart, loadingdialog and pView are custom view classes, so the layout must declare them
    // with exactly these types for the cast to succeed.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.loadingdialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingdialog'", LoadingDialog.class);
    target.iv_get_coupons = Utils.findRequiredViewAsType(source, R.id.iv_get_coupons, "field 'iv_get_coupons'", ImageView.class);
    target.iv_cancel_after_count = Utils.findRequiredViewAsType(source, R.id.iv_cancel_after_count, "field 'iv_cancel_after_count'", ImageView.class);
    target.iv_cancel_after_order = Utils.findRequiredViewAsType(source, R.id.iv_cancel_after_order, "field 'iv_cancel_after_order'", ImageView.class);
    target.iv_cancel_after_money = Utils.findRequiredViewAsType(source, R.id.iv_cancel_after_money, "field 'iv_cancel_after_money'", ImageView.class);
    target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidPickerView.class);
    // Click-only views are looked up without a type cast, since only setOnClickListener is called
    // on them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    // All seven listeners call the same target.click, so the activity tells the sources apart by
    // v.getId(). The debouncing base class ignores further clicks on any debounced view until the
    // main thread has run its queued re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_coupons, "method 'click'");
    getCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_after_count, "method 'click'");
    cancelAfterCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_after_order, "method 'click'");
    cancelAfterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_after_money, "method 'click'");
    cancelAfterMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "method 'click'");
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be nulled first while the local is still used
    // to clear the activity's references.
    CouponsRepotrActivity target = this.target;
    // A second call finds target null and fails here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on; any later use of these fields will find null.
    target.title_tv = null;
    target.tv_get_coupons = null;
    target.tv_cancel_after_count = null;
    target.tv_cancel_after_order = null;
    target.tv_cancel_after_money = null;
    target.get_coupons = null;
    target.cancel_after_count = null;
    target.cancel_after_order = null;
    target.cancel_after_money = null;
    target.title_right_ll = null;
    target.lineChart = null;
    target.scrollView = null;
    target.loadingdialog = null;
    target.iv_get_coupons = null;
    target.iv_cancel_after_count = null;
    target.iv_cancel_after_order = null;
    target.iv_cancel_after_money = null;
    target.pView = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the target and would otherwise keep it reachable from the view.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    getCouponsView.setOnClickListener(null);
    getCouponsView = null;
    cancelAfterCountView.setOnClickListener(null);
    cancelAfterCountView = null;
    cancelAfterOrderView.setOnClickListener(null);
    cancelAfterOrderView = null;
    cancelAfterMoneyView.setOnClickListener(null);
    cancelAfterMoneyView = null;
    countView.setOnClickListener(null);
    countView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
