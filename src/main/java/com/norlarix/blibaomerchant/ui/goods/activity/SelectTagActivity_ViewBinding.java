/*
 * Binds SelectTagActivity's RecyclerView into its field and sends clicks on save_tv to its
 * onViewClicked(View); unbind() clears the field and the listener and may run only once.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SelectTagActivity_ViewBinding implements Unbinder {
  private SelectTagActivity target;

  private View viewSaveTv;

  public SelectTagActivity_ViewBinding(SelectTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either lookup throws IllegalStateException if its id is missing from source; the RecyclerView
   * lookup also throws if the view has another class.
   */
  public SelectTagActivity_ViewBinding(final SelectTagActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity sees null for recyclerView instead of a view from the torn-down
    // layout.
    target.recyclerView = null;

    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
  }
}
