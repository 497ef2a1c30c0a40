/*
 * Connects the fragment's annotated fields to views found by id under the given root. Clicks on
 * the amount and quantity tabs are routed to click through DebouncingOnClickListener, which drops
 * a click that follows another too quickly. unbind reverses this: it clears the fields, removes
 * both click listeners and nulls its own references. A second call throws because target is
 * already null.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class SingleGoodsStatisticFragment_ViewBinding implements Unbinder {
  private SingleGoodsStatisticFragment target;

  /**
   * The two clickable views are held here because unbind nulls the fragment's fields before it
   * detaches their listeners.
   */
  private View orderMoneyView;

  private View orderCountView;

  public SingleGoodsStatisticFragment_ViewBinding(final SingleGoodsStatisticFragment target,
      View source) {
    this.target = target;

    View view;
    target.pView = Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidPickerView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.order_money, "field 'order_money' and method 'click'");
    target.order_money = Utils.castView(view, R.id.order_money, "field 'order_money'", TextView.class);
    orderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_count, "field 'order_count' and method 'click'");
    target.order_count = Utils.castView(view, R.id.order_count, "field 'order_count'", TextView.class);
    orderCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_count_desc = Utils.findRequiredViewAsType(source, R.id.tv_count_desc, "field 'tv_count_desc'", TextView.class);
    target.tv_money_desc = Utils.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tv_money_desc'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.lv_single_goods = Utils.findRequiredViewAsType(source, R.id.lv_single_goods, "field 'lv_single_goods'", ListViewForScrollView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SingleGoodsStatisticFragment target = this.target;
    // Guards against a second unbind. target is cleared right after, so any repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pView = null;
    target.order_money = null;
    target.order_count = null;
    target.tv_count_desc = null;
    target.tv_money_desc = null;
    target.tv_order_count = null;
    target.tv_order_money = null;
    target.lv_single_goods = null;
    target.loadingView = null;

    // Listeners are removed through the saved views, since the fragment fields were already set to
    // null above.
    orderMoneyView.setOnClickListener(null);
    orderMoneyView = null;
    orderCountView.setOnClickListener(null);
    orderCountView = null;
  }
}
