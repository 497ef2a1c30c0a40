/*
 * Binds FixPriceActivity's list and sends clicks on the confirm label to its onClick, through a
 * listener that ignores rapid repeat clicks. unbind clears both and throws if called a second
 * time.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class FixPriceActivity_ViewBinding implements Unbinder {
  private FixPriceActivity target;

  private View viewTvSure;

  public FixPriceActivity_ViewBinding(FixPriceActivity target) {
    // The one-argument form searches the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FixPriceActivity_ViewBinding(final FixPriceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FixPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener holds target, so it is removed along with the field.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
