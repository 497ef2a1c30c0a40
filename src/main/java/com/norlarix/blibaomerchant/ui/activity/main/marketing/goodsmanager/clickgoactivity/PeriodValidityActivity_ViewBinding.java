/*
 * Binds PeriodValidityActivity's et_days EditText, and routes debounced taps on the back line and
 * the right title area to the activity's click(View). unbind() nulls the field and removes both
 * listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PeriodValidityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what makes a second call throw.
   */
  private PeriodValidityActivity target;

  private View lineBackView;
  private View titleRightLlView;

  public PeriodValidityActivity_ViewBinding(PeriodValidityActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PeriodValidityActivity_ViewBinding(final PeriodValidityActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming et_days if the id is absent or the view is not an
    // EditText.
    target.et_days = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'et_days'", EditText.class);
    // The back and title views are tracked here only so their listeners can be removed later.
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
    // Clearing target before the other steps makes a repeated unbind() fail fast.
    PeriodValidityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_days = null;

    // Detaching the listeners releases the captured activity reference held by each view.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
  }
}
