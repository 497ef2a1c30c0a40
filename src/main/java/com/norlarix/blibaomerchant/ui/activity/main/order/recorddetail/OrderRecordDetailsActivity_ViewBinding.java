/*
 * Connects OrderRecordDetailsActivity to its layout: it looks up each view by id in a source view,
 * stores it in the matching activity field, and sends clicks on the back and refund views to the
 * activity's onClick through debounced listeners. unbind reverses this by clearing the fields and
 * the two listeners, and it may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

/**
 * Holds the target and the two clickable views between binding and unbind.
 */
public class OrderRecordDetailsActivity_ViewBinding implements Unbinder {
  private OrderRecordDetailsActivity target;

  /**
   * Kept only so unbind can remove its listener; the back view has no field in the activity.
   */
  private View viewLineBack;

  private View viewBtOrderRefund;

  /**
   * Uses the window's decor view as the source, so every id must exist in the layout the activity
   * has already set.
   */
  public OrderRecordDetailsActivity_ViewBinding(OrderRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, using the quoted field description in the
   * message, when the id is missing or the view has the wrong type, so a layout change fails at
   * bind time and not later.
   */
  public OrderRecordDetailsActivity_ViewBinding(final OrderRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    target.order_detail_moneysum = Utils.findRequiredViewAsType(source, R.id.order_detail_moneysum, "field 'order_detail_moneysum'", TextView.class);
    target.order_detail_goodsmoney = Utils.findRequiredViewAsType(source, R.id.order_detail_goodsmoney, "field 'order_detail_goodsmoney'", TextView.class);
    target.order_detail_moneydiscount = Utils.findRequiredViewAsType(source, R.id.order_detail_moneydiscount, "field 'order_detail_moneydiscount'", TextView.class);
    target.order_detail_moneypaid = Utils.findRequiredViewAsType(source, R.id.order_detail_moneypaid, "field 'order_detail_moneypaid'", TextView.class);
    target.order_detail_buyers = Utils.findRequiredViewAsType(source, R.id.order_detail_buyers, "field 'order_detail_buyers'", TextView.class);
    target.order_detail_runningwater = Utils.findRequiredViewAsType(source, R.id.order_detail_runningwater, "field 'order_detail_runningwater'", TextView.class);
    target.order_detail_number = Utils.findRequiredViewAsType(source, R.id.order_detail_number, "field 'order_detail_number'", TextView.class);
    target.order_detail_time = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'order_detail_time'", TextView.class);
    target.order_detail_table = Utils.findRequiredViewAsType(source, R.id.order_detail_table, "field 'order_detail_table'", TextView.class);
    target.tv_credit_card_number = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_number, "field 'tv_credit_card_number'", TextView.class);
    target.tv_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tv_payment_method'", TextView.class);
    target.iv_payment_method = Utils.findRequiredViewAsType(source, R.id.iv_payment_method, "field 'iv_payment_method'", ImageView.class);
    target.rl_alipay_discount_money = Utils.findRequiredViewAsType(source, R.id.rl_alipay_discount_money, "field 'rl_alipay_discount_money'", RelativeLayout.class);
    // The refund view serves both as a field and as a click source: it is looked up once, cast to
    // TextView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_order_refund, "field 'bt_order_refund' and method 'onClick'");
    target.bt_order_refund = Utils.castView(view, R.id.bt_order_refund, "field 'bt_order_refund'", TextView.class);
    viewBtOrderRefund = view;
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable runs,
    // which keeps a double tap from starting two refund checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_order_detail_refuse = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_refuse, "field 'tv_order_detail_refuse'", TextView.class);
    target.order_detail_nvoice_type = Utils.findRequiredViewAsType(source, R.id.order_detail_nvoice_type, "field 'order_detail_nvoice_type'", TextView.class);
    target.order_detail_nvoice_head = Utils.findRequiredViewAsType(source, R.id.order_detail_nvoice_head, "field 'order_detail_nvoice_head'", TextView.class);
    target.order_detail_nvoice_contain = Utils.findRequiredViewAsType(source, R.id.order_detail_nvoice_contain, "field 'order_detail_nvoice_contain'", TextView.class);
    target.order_detail_nvoice_money = Utils.findRequiredViewAsType(source, R.id.order_detail_nvoice_money, "field 'order_detail_nvoice_money'", TextView.class);
    target.order_detail_nvoice_number = Utils.findRequiredViewAsType(source, R.id.order_detail_nvoice_number, "field 'order_detail_nvoice_number'", TextView.class);
    target.tv_number_what = Utils.findRequiredViewAsType(source, R.id.tv_number_what, "field 'tv_number_what'", TextView.class);
    target.ll_nvoice = Utils.findRequiredViewAsType(source, R.id.ll_nvoice, "field 'll_nvoice'", LinearLayout.class);
    target.rl_bt_order_refund = Utils.findRequiredViewAsType(source, R.id.rl_bt_order_refund, "field 'rl_bt_order_refund'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FixedHeightListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // Fetched only for its click listener, so the description names the method alone and no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling target before clearing fields means a second call finds null and throws instead of
   * acting twice.
   */
  @Override
  public void unbind() {
    OrderRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field keeps the activity from referring to views after unbind.
    target.title_tv = null;
    target.title_right_ll = null;
    target.order_detail_moneysum = null;
    target.order_detail_goodsmoney = null;
    target.order_detail_moneydiscount = null;
    target.order_detail_moneypaid = null;
    target.order_detail_buyers = null;
    target.order_detail_runningwater = null;
    target.order_detail_number = null;
    target.order_detail_time = null;
    target.order_detail_table = null;
    target.tv_credit_card_number = null;
    target.tv_payment_method = null;
    target.iv_payment_method = null;
    target.rl_alipay_discount_money = null;
    target.bt_order_refund = null;
    target.tv_order_detail_refuse = null;
    target.order_detail_nvoice_type = null;
    target.order_detail_nvoice_head = null;
    target.order_detail_nvoice_contain = null;
    target.order_detail_nvoice_money = null;
    target.order_detail_nvoice_number = null;
    target.tv_number_what = null;
    target.ll_nvoice = null;
    target.rl_bt_order_refund = null;
    target.mListView = null;
    target.loadingView = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener, and the view references are then dropped.
    viewBtOrderRefund.setOnClickListener(null);
    viewBtOrderRefund = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
