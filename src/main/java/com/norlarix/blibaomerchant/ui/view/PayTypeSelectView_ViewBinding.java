/*
 * Binds PayTypeSelectView's fields and buttons to views found under a root view. Each view is
 * looked up by id and must exist, and the reset and confirm buttons both call the target's single
 * onClick through debouncing listeners. unbind releases the fields and listeners and may run only
 * once.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PayTypeSelectView_ViewBinding implements Unbinder {
  private PayTypeSelectView target;

  private View viewBtnReset;
  private View viewBtnConfirm;

  public PayTypeSelectView_ViewBinding(PayTypeSelectView target) {
    // Uses the target itself as the root view its children are searched in.
    this(target, target);
  }

  public PayTypeSelectView_ViewBinding(final PayTypeSelectView target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing from the layout, rather than
    // leaving a null field.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.select_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.chb = Utils.findRequiredViewAsType(source, R.id.chb, "field 'chb'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    // Both buttons are kept here only so unbind can detach their listeners; the target gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share target.onClick, which has to tell them apart by the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeSelectView target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.chb = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the target.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
