/*
 * Binds ProvideCountActivity's et_goods_count EditText, and routes debounced taps on the back line
 * and the right title area to the activity's click(View). unbind() nulls the field and removes
 * both listeners, and calling it a second time throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ProvideCountActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check at the start of unbind() relies on this.
   */
  private ProvideCountActivity target;

  private View lineBackView;
  private View titleRightLlView;

  public ProvideCountActivity_ViewBinding(ProvideCountActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProvideCountActivity_ViewBinding(final ProvideCountActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming et_goods_count if the view is missing or not an
    // EditText.
    target.et_goods_count = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'et_goods_count'", EditText.class);
    // These clickable views have no field on the activity; the references here exist so unbind()
    // can detach them.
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
    // Clearing target first turns a double unbind() into an exception.
    ProvideCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_goods_count = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
