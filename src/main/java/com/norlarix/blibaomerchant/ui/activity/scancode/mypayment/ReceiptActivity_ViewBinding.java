/*
 * Binds ReceiptActivity's annotated fields to views in its layout and wires the back row to the
 * activity's click method through a listener that filters out repeated clicks. unbind reverses
 * this and can be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View lineBackView;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Binds against the window's decor view, so every bound id must exist in the content set by
    // setMainLayout, which has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws if an id is missing or has the wrong type, and the quoted text
    // names the field in the error.
    target.rg_select_rb = Utils.findRequiredViewAsType(source, R.id.rg_select_rb, "field 'rg_select_rb'", RadioGroup.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    // Kept so unbind can detach the listener later.
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_select_rb = null;
    target.status_bar_fix = null;
    target.title_right_ll = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
