/*
 * Attaches the tv_name TextView of a GoodsSearchHolder from its item view, and detaches it again
 * through unbind.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsSearchAdapter$GoodsSearchHolder_ViewBinding implements Unbinder {
  private GoodsSearchAdapter.GoodsSearchHolder target;

  public GoodsSearchAdapter$GoodsSearchHolder_ViewBinding(GoodsSearchAdapter.GoodsSearchHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no tv_name view or that view is not a TextView,
    // so the layout must provide it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSearchAdapter.GoodsSearchHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
