/*
 * Binds TradeSuccessActivity_v2's ten annotated views and its two click targets under a root view.
 * The constructor assigns the title and the order, amount, cashier and discount fields, then
 * routes clicks on line_back and order_toCash through debouncing listeners to target.click, which
 * closes the screen for either id. unbind nulls every field and detaches both listeners. Because
 * unbind also clears the target, a second call throws IllegalStateException instead of touching
 * fields again. The activity reads these fields only in initBeforeData and initEvents, so they
 * must be bound before those run.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class TradeSuccessActivity_v2_ViewBinding implements Unbinder {
  private TradeSuccessActivity_v2 target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View lineBackView;

  /**
   * Kept so that unbind can remove the listener on the "to cash" button.
   */
  private View orderToCashView;

  public TradeSuccessActivity_v2_ViewBinding(TradeSuccessActivity_v2 target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TradeSuccessActivity_v2_ViewBinding(final TradeSuccessActivity_v2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here instead of when the screen is filled.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.order_orderNum = Utils.findRequiredViewAsType(source, R.id.order_orderNum, "field 'order_orderNum'", TextView.class);
    target.order_tableNum = Utils.findRequiredViewAsType(source, R.id.order_tableNum, "field 'order_tableNum'", TextView.class);
    target.order_totalMoney = Utils.findRequiredViewAsType(source, R.id.order_totalMoney, "field 'order_totalMoney'", TextView.class);
    target.order_promotion_money = Utils.findRequiredViewAsType(source, R.id.order_promotion_money, "field 'order_promotion_money'", TextView.class);
    target.order_alipay_money = Utils.findRequiredViewAsType(source, R.id.order_alipay_money, "field 'order_alipay_money'", TextView.class);
    target.order_totalPay = Utils.findRequiredViewAsType(source, R.id.order_totalPay, "field 'order_totalPay'", TextView.class);
    target.order_cashier = Utils.findRequiredViewAsType(source, R.id.order_cashier, "field 'order_cashier'", TextView.class);
    target.discounts_type = Utils.findRequiredViewAsType(source, R.id.discounts_type, "field 'discounts_type'", TextView.class);
    target.ll_platform_discounts = Utils.findRequiredViewAsType(source, R.id.ll_platform_discounts, "field 'll_platform_discounts'", LinearLayout.class);
    // The view variable is reused for each clickable view, and a reference is kept in its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    // Rapid repeated taps are dropped, which keeps a single tap from starting the close more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Routes to the same click method, which handles order_toCash the same way as line_back.
    view = Utils.findRequiredView(source, R.id.order_toCash, "method 'click'");
    orderToCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TradeSuccessActivity_v2 target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity without references to the inflated views.
    target.title_tv = null;
    target.order_orderNum = null;
    target.order_tableNum = null;
    target.order_totalMoney = null;
    target.order_promotion_money = null;
    target.order_alipay_money = null;
    target.order_totalPay = null;
    target.order_cashier = null;
    target.discounts_type = null;
    target.ll_platform_discounts = null;

    // Listeners are detached before the references are dropped, so later taps no longer reach the
    // activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    orderToCashView.setOnClickListener(null);
    orderToCashView = null;
  }
}
