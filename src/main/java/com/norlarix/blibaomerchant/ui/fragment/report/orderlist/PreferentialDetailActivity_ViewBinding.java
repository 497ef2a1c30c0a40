/*
 * Binds the activity's recyclerView field to the view with id recycler_view. unbind then clears
 * both that field and the held target.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PreferentialDetailActivity_ViewBinding implements Unbinder {
  private PreferentialDetailActivity target;

  public PreferentialDetailActivity_ViewBinding(PreferentialDetailActivity target) {
    // Without an explicit root, the lookup searches the whole window through its decor view, so it
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PreferentialDetailActivity_ViewBinding(PreferentialDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreferentialDetailActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
