/*
 * Binds MainFragment_v2's view fields from a root view and wires five clickable views to the
 * fragment's click method, following ButterKnife's Unbinder pattern. The constructor looks up each
 * id with Utils.findRequired*, which throws when a view is absent or, for the AsType variants, of
 * the wrong class. The string arguments name the field or method for that error message. unbind
 * reverses the work: it clears the fragment's fields and the click listeners, and it can run only
 * once.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.home.APHeaderView;

public class MainFragment_v2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the "already cleared" marker.
   */
  private MainFragment_v2 target;

  /**
   * Holds the clickable views so that unbind can detach their listeners after the fragment's own
   * fields are gone.
   */
  private View ivCollectView;
  private View ivMarketView;
  private View llScanCodeView;
  private View ivOrderView;
  private View ivTakeOrdersView;

  public MainFragment_v2_ViewBinding(MainFragment_v2 target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing, so a layout change surfaces here rather
    // than as a later NullPointerException.
    target.tv_head_name = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tv_head_name'", TextView.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.viewMsgTop = Utils.findRequiredView(source, R.id.rl_top, "field 'viewMsgTop'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoolRefreshView.class);
    target.apHeader = Utils.findRequiredViewAsType(source, R.id.apheader, "field 'apHeader'", APHeaderView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    target.ll_take_orders = Utils.findRequiredViewAsType(source, R.id.ll_take_orders, "field 'll_take_orders'", LinearLayout.class);
    target.llMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
    target.marketWrap = Utils.findRequiredView(source, R.id._market, "field 'marketWrap'");
    // One local variable is reused for all five lookups; the view fields keep each result.
    View view;
    // All five clickable views share target.click(v), so click must tell them apart by the view's
    // id.
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'click'");
    ivCollectView = view;
    // DebouncingOnClickListener drops rapid repeat clicks across bound views, so a double tap
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_market, "method 'click'");
    ivMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "method 'click'");
    llScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'click'");
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_orders, "method 'click'");
    ivTakeOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the fields can still be nulled while a
    // second unbind call hits the check and throws.
    MainFragment_v2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head_name = null;
    target.status_bar_fix = null;
    target.viewMsgTop = null;
    target.recyclerView = null;
    target.refresh = null;
    target.apHeader = null;
    target.ll_order = null;
    target.llReceipt = null;
    target.ll_take_orders = null;
    target.llMarket = null;
    target.marketWrap = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivMarketView.setOnClickListener(null);
    ivMarketView = null;
    llScanCodeView.setOnClickListener(null);
    llScanCodeView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    ivTakeOrdersView.setOnClickListener(null);
    ivTakeOrdersView = null;
  }
}
