/*
 * Binds SpecificGoodsDetailsActivity's RecyclerView field, and routes debounced taps on the back
 * line and the right title text to the activity's click(View). Unlike the other screens here, the
 * right-side view is looked up as title_right_tv rather than title_right_ll. unbind() clears the
 * field and both listeners, once only.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SpecificGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a repeated call is detected and rejected.
   */
  private SpecificGoodsDetailsActivity target;

  private View lineBackView;
  private View titleRightTvView;

  public SpecificGoodsDetailsActivity_ViewBinding(SpecificGoodsDetailsActivity target) {
    // The decor view is the lookup root, so the layout must already be installed.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificGoodsDetailsActivity_ViewBinding(final SpecificGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The right-side view here is the title text view, not the title container that the other
    // screens bind.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'click'");
    titleRightTvView = view;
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
    SpecificGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners drops the captured activity reference held by each view.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
  }
}
