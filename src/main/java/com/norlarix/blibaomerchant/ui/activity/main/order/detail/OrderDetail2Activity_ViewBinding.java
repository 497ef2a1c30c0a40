/*
 * Binds OrderDetail2Activity's view fields and click handling to a view tree: the constructor
 * looks up each required id under the source view and stores it in the activity's field. For eight
 * of these views it installs a debouncing listener that forwards to the activity's single
 * click(View) method. Those eight views are also held here, so unbind can detach their listeners
 * after the activity's fields are nulled. unbind must run exactly once, because a second call
 * throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class OrderDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a repeated call.
   */
  private OrderDetail2Activity target;

  /**
   * Held apart from the activity's field so its listener can still be removed after that field is
   * cleared; the seven fields below follow the same pattern.
   */
  private View viewKoubeiFirst;

  private View viewKoubeiSecond;

  private View viewKoubeiThrid;

  private View viewKoubeiPrepare;

  private View viewBtnLeft;

  private View viewSettleAccounts;

  private View viewBtnRight;

  private View viewKoubeiRefund;

  /**
   * Starts the search from the decor view, so the whole window is covered.
   */
  public OrderDetail2Activity_ViewBinding(OrderDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent under source, and the quoted field
   * description is used in the message, so a layout missing any of these ids fails here rather
   * than at first use.
   */
  public OrderDetail2Activity_ViewBinding(final OrderDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    // Looked up as a plain View and then cast, so one reference serves the activity field, the
    // stored view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_koubeiFirst, "field 'tvKoubeiFirst' and method 'click'");
    target.tvKoubeiFirst = Utils.castView(view, R.id.tv_koubeiFirst, "field 'tvKoubeiFirst'", Button.class);
    viewKoubeiFirst = view;
    // All eight listeners call the same target.click, which has to tell the views apart by v's id;
    // the debouncing wrapper drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_koubeiSecond, "field 'tvKoubeiSecond' and method 'click'");
    target.tvKoubeiSecond = Utils.castView(view, R.id.tv_koubeiSecond, "field 'tvKoubeiSecond'", Button.class);
    viewKoubeiSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_koubeiThrid, "field 'tvKoubeiThrid' and method 'click'");
    target.tvKoubeiThrid = Utils.castView(view, R.id.tv_koubeiThrid, "field 'tvKoubeiThrid'", Button.class);
    viewKoubeiThrid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_koubei_prepare, "field 'tvKoubeiPrepare' and method 'click'");
    target.tvKoubeiPrepare = Utils.castView(view, R.id.tv_koubei_prepare, "field 'tvKoubeiPrepare'", Button.class);
    viewKoubeiPrepare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.llKoubei = Utils.findRequiredViewAsType(source, R.id.ll_koubei, "field 'llKoubei'", LinearLayout.class);
    target.order_button_ll = Utils.findRequiredViewAsType(source, R.id.order_button_ll, "field 'order_button_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'click'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settle_accounts, "field 'settle_accounts' and method 'click'");
    target.settle_accounts = Utils.castView(view, R.id.settle_accounts, "field 'settle_accounts'", Button.class);
    viewSettleAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'click'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_koubei_refund, "field 'tvKoubeiRefund' and method 'click'");
    // Cast to TextView, unlike the other seven clickable views, which are Buttons.
    target.tvKoubeiRefund = Utils.castView(view, R.id.tv_koubei_refund, "field 'tvKoubeiRefund'", TextView.class);
    viewKoubeiRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetail2Activity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as used even if a later step fails.
    this.target = null;

    // Drops every view reference held by the activity.
    target.titleBar = null;
    target.tvKoubeiFirst = null;
    target.tvKoubeiSecond = null;
    target.tvKoubeiThrid = null;
    target.tvKoubeiPrepare = null;
    target.loadingView = null;
    target.llKoubei = null;
    target.order_button_ll = null;
    target.btn_left = null;
    target.settle_accounts = null;
    target.btn_right = null;
    target.tvKoubeiRefund = null;
    target.rlTips = null;
    target.tvTime = null;
    target.tvTips = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer reach it; the stored view is then cleared.
    viewKoubeiFirst.setOnClickListener(null);
    viewKoubeiFirst = null;
    viewKoubeiSecond.setOnClickListener(null);
    viewKoubeiSecond = null;
    viewKoubeiThrid.setOnClickListener(null);
    viewKoubeiThrid = null;
    viewKoubeiPrepare.setOnClickListener(null);
    viewKoubeiPrepare = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewSettleAccounts.setOnClickListener(null);
    viewSettleAccounts = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewKoubeiRefund.setOnClickListener(null);
    viewKoubeiRefund = null;
  }
}
