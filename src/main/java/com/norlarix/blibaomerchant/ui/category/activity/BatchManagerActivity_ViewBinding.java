/*
 * Binds BatchManagerActivity with ButterKnife's helpers. The constructor stores two views on the
 * activity's fields and gives four views a debouncing listener that calls onViewClicked. unbind
 * reverses all of it and may run only once.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * Binds the select-all label and the list, and routes the move, delete, select-all and right
 * title clicks to target.onViewClicked.
 */
public class BatchManagerActivity_ViewBinding implements Unbinder {
  private BatchManagerActivity target;

  /**
   * The views that received a listener, kept so that unbind removes exactly those. The select-all
   * label is both a field and one of these click targets.
   */
  private View[] clickViews;

  public BatchManagerActivity_ViewBinding(BatchManagerActivity target) {
    // Binding from the decor view searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BatchManagerActivity_ViewBinding(final BatchManagerActivity target, View source) {
    this.target = target;

    target.selectTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'selectTv' and method 'onViewClicked'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if an id is missing from the layout, and the quoted text names the
    // binding in that error.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.remove_layout, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.del_layout, "method 'onViewClicked'"), target.selectTv};
    for (View view : clickViews) {
      // DebouncingOnClickListener ignores further clicks until the pending one has been handled,
      // so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BatchManagerActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.recyclerView = null;

    for (View view : clickViews) {
      // Removing the listeners drops their references to the activity, which each listener holds
      // through the final target.
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
