/*
 * Binds GoodsUsablePeriodsActivity's RecyclerView field, and routes taps on the back line and the
 * right title area to the activity's click(View) through debounced listeners. unbind() clears the
 * field and both listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsUsablePeriodsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; this is the state that makes a repeated call fail.
   */
  private GoodsUsablePeriodsActivity target;

  private View lineBackView;
  private View titleRightLlView;

  public GoodsUsablePeriodsActivity_ViewBinding(GoodsUsablePeriodsActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsUsablePeriodsActivity_ViewBinding(final GoodsUsablePeriodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back and title views have no field on the activity; they are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw.
    GoodsUsablePeriodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops the activity reference that the anonymous listeners captured.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
