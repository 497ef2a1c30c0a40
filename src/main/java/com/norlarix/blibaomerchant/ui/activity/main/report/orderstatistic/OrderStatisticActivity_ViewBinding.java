/*
 * Binds the activity's views and its click handler for ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's package-visible fields. Each of the four
 * clickable views gets a debouncing listener that forwards to click, and each is also kept here so
 * unbind can detach its listener. Binding must follow setContentView, and unbind may run only
 * once; after it, both the activity fields and this object's references are null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class OrderStatisticActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderStatisticActivity target;

  private View viewLineBack;

  private View viewOrderMoney;

  private View viewOrderCount;

  private View viewTitleRight;

  public OrderStatisticActivity_ViewBinding(OrderStatisticActivity target) {
    // The one-argument form searches the window's decor view, so it finds the views only after the
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatisticActivity_ViewBinding(final OrderStatisticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // every bound view.
    target.fixTabBar = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'fixTabBar'");
    // The same view both fills the field and receives the click listener; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.order_money, "field 'order_money' and method 'click'");
    target.order_money = Utils.castView(view, R.id.order_money, "field 'order_money'", TextView.class);
    viewOrderMoney = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_count, "field 'order_count' and method 'click'");
    target.order_count = Utils.castView(view, R.id.order_count, "field 'order_count'", TextView.class);
    viewOrderCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_money_desc = Utils.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tv_money_desc'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'click'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.lv_order_from = Utils.findRequiredViewAsType(source, R.id.lv_order_from, "field 'lv_order_from'", ListViewForScrollView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidPickerView.class);
    // line_back is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderStatisticActivity target = this.target;
    // A second unbind finds target null and fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixTabBar = null;
    target.order_money = null;
    target.order_count = null;
    target.tv_order_count = null;
    target.tv_order_money = null;
    target.tv_money_desc = null;
    target.title_tv = null;
    target.title_right_ll = null;
    target.lv_order_from = null;
    target.loadingView = null;
    target.pView = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewOrderMoney.setOnClickListener(null);
    viewOrderMoney = null;
    viewOrderCount.setOnClickListener(null);
    viewOrderCount = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
