/*
 * Binds the refund screen of an OrderRefundActivity: the order number, the amount, password and
 * reason inputs with their tip, plus the refund button and the show-password image. Five views
 * route taps to the activity's click(View), and the binding keeps each of them so unbind() can
 * detach its listener. unbind() then nulls the activity's fields and throws if the bindings were
 * already cleared.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * Kept for unbind(). tv_refund and img_show_pwd have no field in the activity, so these
   * references are the only ones the binding holds for them.
   */
  private View viewet_refund_price;

  private View viewet_refund_pass;

  private View viewet_refund_reason;

  private View viewtv_refund;

  private View viewimg_show_pwd;

  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // The root is the window's decor view, so setContentView must have run before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The edit texts also take clicks, so tapping the amount, password or reason input reaches
    // click as well.
    view = Utils.findRequiredView(source, R.id.et_refund_price, "field 'etRefundPrice' and method 'click'");
    target.etRefundPrice = Utils.castView(view, R.id.et_refund_price, "field 'etRefundPrice'", EditText.class);
    viewet_refund_price = view;
    // The listener is debounced, so taps arriving together are delivered once. click tells the
    // source apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_refund_pass, "field 'etRefundPass' and method 'click'");
    target.etRefundPass = Utils.castView(view, R.id.et_refund_pass, "field 'etRefundPass'", EditText.class);
    viewet_refund_pass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_refund_reason, "field 'etRefundReason' and method 'click'");
    target.etRefundReason = Utils.castView(view, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    viewet_refund_reason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The refund button gets only a listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'click'");
    viewtv_refund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show_pwd, "method 'click'");
    viewimg_show_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.etRefundPrice = null;
    target.tvRefundTip = null;
    target.etRefundPass = null;
    target.etRefundReason = null;

    // Clearing the listeners drops the anonymous classes holding target, so the views stop
    // referencing the activity.
    viewet_refund_price.setOnClickListener(null);
    viewet_refund_price = null;
    viewet_refund_pass.setOnClickListener(null);
    viewet_refund_pass = null;
    viewet_refund_reason.setOnClickListener(null);
    viewet_refund_reason = null;
    viewtv_refund.setOnClickListener(null);
    viewtv_refund = null;
    viewimg_show_pwd.setOnClickListener(null);
    viewimg_show_pwd = null;
  }
}
