/*
 * Connects AddMenuConflictDialog's annotated fields to views and sends taps on the bottom text to
 * its onClick, and unbind undoes both. ButterKnife.bind(this, dialogView) in the dialog reaches
 * the two-argument constructor with the inflated layout. The one-argument form searches the dialog
 * window's decor view instead.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddMenuConflictDialog_ViewBinding implements Unbinder {
  private AddMenuConflictDialog target;

  private View viewTvBottom;

  public AddMenuConflictDialog_ViewBinding(AddMenuConflictDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMenuConflictDialog_ViewBinding(final AddMenuConflictDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, and the error names
    // the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onClick'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    viewTvBottom = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMenuConflictDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mTvBottom = null;

    // The listener captures target, so it is removed to drop the view's reference to the dialog.
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;
  }
}
