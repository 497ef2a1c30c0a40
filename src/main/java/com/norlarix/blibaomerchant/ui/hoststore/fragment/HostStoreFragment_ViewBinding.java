/*
 * Connects HostStoreFragment's view fields, including the top message bar and the status bar
 * placeholder, to the inflated layout, and releases them again. The constructor fails if any
 * required view is missing or has the wrong type; unbind clears every field it set.
 */
package com.norlarix.blibaomerchant.ui.hoststore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.norlarix.blibaomerchant.R;

public class HostStoreFragment_ViewBinding implements Unbinder {
  private HostStoreFragment target;

  public HostStoreFragment_ViewBinding(HostStoreFragment target, View source) {
    this.target = target;

    // Each typed lookup checks both that the id exists in the source view and that the view is of
    // the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoolRefreshView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopper_name, "field 'shopNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'countTv'", TextView.class);
    target.immediatelyTv = Utils.findRequiredViewAsType(source, R.id.immediately_tv, "field 'immediatelyTv'", TextView.class);
    target.takeoutTv = Utils.findRequiredViewAsType(source, R.id.takeout_tv, "field 'takeoutTv'", TextView.class);
    // These two are looked up as plain View, so only their presence is checked, not their class.
    target.rlMsgTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlMsgTop'");
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
  }

  @Override
  public void unbind() {
    HostStoreFragment target = this.target;
    // Unbinding twice throws; the first call nulls target and every view field, so the fragment
    // keeps no references to these views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.shopNameTv = null;
    target.priceTv = null;
    target.countTv = null;
    target.immediatelyTv = null;
    target.takeoutTv = null;
    target.rlMsgTop = null;
    target.status_bar_fix = null;
  }
}
