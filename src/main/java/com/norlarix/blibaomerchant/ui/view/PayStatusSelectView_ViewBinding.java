/*
 * Assigns PayStatusSelectView's bottom bar and list from source to the target's fields and nulls
 * them again in unbind; there are no click handlers to wire or remove.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PayStatusSelectView_ViewBinding implements Unbinder {
  private PayStatusSelectView target;

  public PayStatusSelectView_ViewBinding(PayStatusSelectView target) {
    this(target, target);
  }

  public PayStatusSelectView_ViewBinding(PayStatusSelectView target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.select_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayStatusSelectView target = this.target;
    // A second unbind throws instead of touching a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.recyclerView = null;
  }
}
