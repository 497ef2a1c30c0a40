/*
 * Connects the detail activity's annotated fields and its click handler to the views of its
 * layout. The constructor finds each view under the given root and stores it in the activity's
 * field. unbind later clears those fields and removes the listeners. The one-argument form uses
 * the window's decor view as the root, so it only finds views once the content layout has been
 * set.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class OrderCancelAfterVerificationRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value means the bindings were already released.
   */
  private OrderCancelAfterVerificationRecordDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener attached here.
   */
  private View lineBackView;

  private View orderPrintView;

  public OrderCancelAfterVerificationRecordDetailsActivity_ViewBinding(
      OrderCancelAfterVerificationRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelAfterVerificationRecordDetailsActivity_ViewBinding(
      final OrderCancelAfterVerificationRecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.im_refund_ok = Utils.findRequiredViewAsType(source, R.id.im_refund_ok, "field 'im_refund_ok'", ImageView.class);
    target.im_hexiao_ok = Utils.findRequiredViewAsType(source, R.id.im_hexiao_ok, "field 'im_hexiao_ok'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_now_price = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tv_now_price'", TextView.class);
    target.tv_official_receipts_price = Utils.findRequiredViewAsType(source, R.id.tv_official_receipts_price, "field 'tv_official_receipts_price'", TextView.class);
    target.tv_merchants_preferential = Utils.findRequiredViewAsType(source, R.id.tv_merchants_preferential, "field 'tv_merchants_preferential'", TextView.class);
    target.tv_alipay_preferential = Utils.findRequiredViewAsType(source, R.id.tv_alipay_preferential, "field 'tv_alipay_preferential'", TextView.class);
    target.tv_shop_of_hexiao = Utils.findRequiredViewAsType(source, R.id.tv_shop_of_hexiao, "field 'tv_shop_of_hexiao'", TextView.class);
    target.tv_time_of_hexiao = Utils.findRequiredViewAsType(source, R.id.tv_time_of_hexiao, "field 'tv_time_of_hexiao'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.rl_bt_order_refund = Utils.findRequiredViewAsType(source, R.id.rl_bt_order_refund, "field 'rl_bt_order_refund'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    // Both clickable views go to the same onClick, which tells them apart by id. The debouncing
    // listener drops a repeat click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_print, "method 'onClick'");
    orderPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCancelAfterVerificationRecordDetailsActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity drop its references to the views.
    target.loadingView = null;
    target.im_refund_ok = null;
    target.im_hexiao_ok = null;
    target.tv_goods_name = null;
    target.tv_real_price = null;
    target.tv_now_price = null;
    target.tv_official_receipts_price = null;
    target.tv_merchants_preferential = null;
    target.tv_alipay_preferential = null;
    target.tv_shop_of_hexiao = null;
    target.tv_time_of_hexiao = null;
    target.tv_order_number = null;
    target.rl_bt_order_refund = null;

    // The listeners are removed so the views no longer hold the anonymous handlers that point to
    // the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    orderPrintView.setOnClickListener(null);
    orderPrintView = null;
  }
}
