/*
 * Connects a TakeOrdersActivity to its layout. The constructor finds the status bar view and two
 * clickable views in the given root, and sends both clicks to the activity's click method. unbind
 * later detaches those listeners and clears the references, and it can succeed only once per
 * binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.takeorders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class TakeOrdersActivity_ViewBinding implements Unbinder {
  private TakeOrdersActivity target;

  private View viewLineBack;

  private View viewTitleRightLl;

  public TakeOrdersActivity_ViewBinding(TakeOrdersActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOrdersActivity_ViewBinding(final TakeOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    viewTitleRightLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOrdersActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_fix = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewTitleRightLl.setOnClickListener(null);
    viewTitleRightLl = null;
  }
}
