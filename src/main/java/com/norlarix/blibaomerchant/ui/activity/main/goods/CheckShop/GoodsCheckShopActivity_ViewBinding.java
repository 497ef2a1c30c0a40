/*
 * Connects GoodsCheckShopActivity's @BindView fields to views in a layout and routes clicks on the
 * back, select-all and allocate views to its click method; unbind reverses both. Views are looked
 * up by id under the given root. Each required lookup throws when the id is missing or the view
 * has the wrong type, so the layout must contain every one of them.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop;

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

public class GoodsCheckShopActivity_ViewBinding implements Unbinder {
  private GoodsCheckShopActivity target;

  private View viewTitleRightLl;
  private View viewBtAllocationShop;
  private View viewLineBack;

  public GoodsCheckShopActivity_ViewBinding(GoodsCheckShopActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCheckShopActivity_ViewBinding(final GoodsCheckShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'llTitleRight' and method 'click'");
    target.llTitleRight = Utils.castView(view, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    viewTitleRightLl = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.check_shop_rv = Utils.findRequiredViewAsType(source, R.id.check_shop_rv, "field 'check_shop_rv'", RecyclerView.class);
    target.allocation_shop_number = Utils.findRequiredViewAsType(source, R.id.allocation_shop_number, "field 'allocation_shop_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_allocation_shop, "field 'bt_allocation_shop' and method 'click'");
    target.bt_allocation_shop = Utils.castView(view, R.id.bt_allocation_shop, "field 'bt_allocation_shop'", Button.class);
    viewBtAllocationShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // The back view has no field; only its listener is kept, in viewLineBack, so unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCheckShopActivity target = this.target;
    // A second unbind throws; target is nulled first to mark the bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitleRight = null;
    target.check_shop_rv = null;
    target.allocation_shop_number = null;
    target.bt_allocation_shop = null;
    target.refresh = null;
    target.title_right_tv = null;

    // Listeners are removed as well as the fields nulled, so the views no longer point back to the
    // activity.
    viewTitleRightLl.setOnClickListener(null);
    viewTitleRightLl = null;
    viewBtAllocationShop.setOnClickListener(null);
    viewBtAllocationShop = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
