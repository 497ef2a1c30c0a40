/*
 * Looks up the required view with id recycler_view under a root view, stores it in the activity's
 * recyclerView field, and clears that field on unbind. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsIndexActivity_ViewBinding implements Unbinder {
  private GoodsIndexActivity target;

  public GoodsIndexActivity_ViewBinding(GoodsIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsIndexActivity_ViewBinding(GoodsIndexActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsIndexActivity target = this.target;
    // A second unbind on the same binding fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
