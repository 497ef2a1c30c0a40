/*
 * Binds the staff home fragment's views and click handlers to an inflated layout under
 * ButterKnife's Unbinder contract. The constructor looks up every required view by id, stores it
 * in the fragment's fields and routes six clickable views to the fragment's single click(View)
 * method. unbind reverses this: it nulls the fragment's view fields and detaches the listeners,
 * and it can run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.home.APHeaderView;
import com.norlarix.blibaomerchant.ui.view.home.RecyclerViewHeader;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;
import com.youth.banner.Banner;

public class StaffMainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared and a second unbind throws.
   */
  private StaffMainFragment target;

  /**
   * This field and the five below keep each clickable view so unbind can remove its listener
   * later. Removing it matters because each listener captures the fragment.
   */
  private View viewIvMarket;

  private View viewIvScan;

  private View viewIvCollect;

  private View viewRlHelp;

  private View viewIvOrder;

  private View viewIvTakeOrders;

  /**
   * Utils.findRequiredView fails at once if an id is absent from source, and the quoted text names
   * the field or method in that error. A layout without any of these ids therefore cannot be bound
   * at all.
   */
  public StaffMainFragment_ViewBinding(final StaffMainFragment target, View source) {
    this.target = target;

    View view;
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", GridViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoolRefreshView.class);
    target.apHeader = Utils.findRequiredViewAsType(source, R.id.apheader, "field 'apHeader'", APHeaderView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    target._market = Utils.findRequiredViewAsType(source, R.id._market, "field '_market'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvNewlyMember = Utils.findRequiredViewAsType(source, R.id.tv_newly_member, "field 'tvNewlyMember'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_head_name = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tv_head_name'", TextView.class);
    // iv_market is both a field and a click source, so it is looked up once and then cast with a
    // type check. Its listener is attached to the same view object.
    view = Utils.findRequiredView(source, R.id.iv_market, "field 'iv_market' and method 'click'");
    target.iv_market = Utils.castView(view, R.id.iv_market, "field 'iv_market'", ImageView.class);
    viewIvMarket = view;
    // DebouncingOnClickListener ignores rapid repeated taps. Every clickable view here forwards to
    // the same target.click(v), with the tapped view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_take_orders = Utils.findRequiredViewAsType(source, R.id.ll_take_orders, "field 'll_take_orders'", LinearLayout.class);
    target.ll_scan_code = Utils.findRequiredViewAsType(source, R.id.ll_scan_code, "field 'll_scan_code'", LinearLayout.class);
    // iv_scan, iv_collect, rl_help, iv_order and iv_take_orders are bound only for clicks. They
    // get no fragment field, so only the listener bookkeeping below refers to them.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'click'");
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'click'");
    viewRlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'click'");
    viewIvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_orders, "method 'click'");
    viewIvTakeOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears target before touching any view, so a second call hits the null check instead of
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    StaffMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views once they are gone.
    target.status_bar_fix = null;
    target.homePager = null;
    target.banner = null;
    target.recyclerView = null;
    target.refresh = null;
    target.apHeader = null;
    target.llBanner = null;
    target.llReceipt = null;
    target._market = null;
    target.header = null;
    target.tvSale = null;
    target.tvOrderCount = null;
    target.tvNewlyMember = null;
    target.tv = null;
    target.tv_head_name = null;
    target.iv_market = null;
    target.ll_order = null;
    target.ll_take_orders = null;
    target.ll_scan_code = null;

    // Each listener captures the fragment. Leaving it attached would keep the fragment reachable
    // from the views.
    viewIvMarket.setOnClickListener(null);
    viewIvMarket = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewRlHelp.setOnClickListener(null);
    viewRlHelp = null;
    viewIvOrder.setOnClickListener(null);
    viewIvOrder = null;
    viewIvTakeOrders.setOnClickListener(null);
    viewIvTakeOrders = null;
  }
}
