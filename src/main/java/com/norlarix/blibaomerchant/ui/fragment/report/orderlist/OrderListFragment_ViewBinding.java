/*
 * Binds the empty-state view, bottom text and list of an OrderListFragment from a root view passed
 * in, with no click handling. unbind() nulls the three fields once and throws if called again.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // The empty view is looked up as a plain View, so the layout may use any view type for the
    // empty state.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", View.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.tvBottom = null;
    target.recyclerView = null;
  }
}
