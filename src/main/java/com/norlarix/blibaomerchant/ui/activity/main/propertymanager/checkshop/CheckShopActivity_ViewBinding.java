/*
 * Connects CheckShopActivity's annotated fields to views found by id, and routes taps on the back
 * area, the title's right area and the allocate button to its click method. The binding keeps
 * references to the three clickable views so that unbind can detach their listeners and null every
 * bound field.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CheckShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; while it is non-null the bindings are live.
   */
  private CheckShopActivity target;

  private View titleRightLlView;

  private View btAllocationShopView;

  private View lineBackView;

  public CheckShopActivity_ViewBinding(CheckShopActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckShopActivity_ViewBinding(final CheckShopActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    View view;
    // A missing id makes findRequiredView fail at once, with the field or method named in its
    // message.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'llTitleRight' and method 'click'");
    target.llTitleRight = Utils.castView(view, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    titleRightLlView = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.check_shop_rv = Utils.findRequiredViewAsType(source, R.id.check_shop_rv, "field 'check_shop_rv'", RecyclerView.class);
    target.allocation_shop_number = Utils.findRequiredViewAsType(source, R.id.allocation_shop_number, "field 'allocation_shop_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_allocation_shop, "field 'bt_allocation_shop' and method 'click'");
    target.bt_allocation_shop = Utils.castView(view, R.id.bt_allocation_shop, "field 'bt_allocation_shop'", Button.class);
    btAllocationShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // The back area is bound only for its click, so no field holds it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckShopActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitleRight = null;
    target.check_shop_rv = null;
    target.allocation_shop_number = null;
    target.bt_allocation_shop = null;
    target.refresh = null;
    target.title_right_tv = null;

    // Listeners are removed so the views stop referencing the activity after unbinding.
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    btAllocationShopView.setOnClickListener(null);
    btAllocationShopView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
