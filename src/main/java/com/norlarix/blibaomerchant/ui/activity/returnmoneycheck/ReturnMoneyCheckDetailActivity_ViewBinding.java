/*
 * Connects a ReturnMoneyCheckDetailActivity to its layout. The constructor finds nine required
 * TextViews in source and stores them in the activity's fields. It then gives the back image, the
 * refuse button and the agree button each a debouncing click listener that forwards to the
 * activity's single onClick, which tells them apart by view id. unbind clears those fields and
 * listeners, and it can succeed only once.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ReturnMoneyCheckDetailActivity_ViewBinding implements Unbinder {
  private ReturnMoneyCheckDetailActivity target;

  /**
   * The three clickable views, kept so unbind can remove their listeners.
   */
  private View titleBackView, refuseView, agreeView;

  public ReturnMoneyCheckDetailActivity_ViewBinding(ReturnMoneyCheckDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set. Every lookup below
    // is required and throws when its id is missing or has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnMoneyCheckDetailActivity_ViewBinding(final ReturnMoneyCheckDetailActivity target, View source) {
    this.target = target;
    target.titleCenter =
        Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenter'", TextView.class);
    target.tvReturnMoneyNum =
        Utils.findRequiredViewAsType(source, R.id.tv_returnMoney_num, "field 'tvReturnMoneyNum'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopOrderNo =
        Utils.findRequiredViewAsType(source, R.id.tv_shop_order_no, "field 'tvShopOrderNo'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvReturnReason =
        Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvSupplierTime =
        Utils.findRequiredViewAsType(source, R.id.tv_supply_time, "field 'tvSupplierTime'", TextView.class);
    // These three views get a click binding but no field, so the activity reaches them only
    // through onClick's view argument.
    View view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_refuse_return_money, "method 'onClick'");
    refuseView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_agree_return_money, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    ReturnMoneyCheckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing work makes a repeated unbind throw at the check above.
    this.target = null;

    target.titleCenter = null;
    target.tvReturnMoneyNum = null;
    target.tvShopName = null;
    target.tvShopOrderNo = null;
    target.tvPayNum = null;
    target.tvPayTime = null;
    target.tvReturnReason = null;
    target.tvSupplier = null;
    target.tvSupplierTime = null;

    // Removing each listener drops its reference to the activity; the view fields are then nulled.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
