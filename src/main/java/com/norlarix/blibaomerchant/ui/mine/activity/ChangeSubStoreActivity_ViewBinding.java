/*
 * Assigns ChangeSubStoreActivity's four view fields by id lookup under a root view, which is the
 * window's decor view in the one-argument constructor. No click listeners are attached here,
 * because the activity sets its own in initView. unbind sets the fields to null, and a second call
 * throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ChangeSubStoreActivity_ViewBinding implements Unbinder {
  private ChangeSubStoreActivity target;

  @UiThread
  public ChangeSubStoreActivity_ViewBinding(ChangeSubStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSubStoreActivity_ViewBinding(ChangeSubStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.rgChangeRb = Utils.findRequiredViewAsType(source, R.id.rg_change_rb, "field 'rgChangeRb'", RadioGroup.class);
    target.rgRbuttonStore = Utils.findRequiredViewAsType(source, R.id.rb_choose_store, "field 'rgRbuttonStore'", RadioButton.class);
    target.rgRbuttonMachine = Utils.findRequiredViewAsType(source, R.id.rb_choose_machine, "field 'rgRbuttonMachine'", RadioButton.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.line_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSubStoreActivity target = this.target;
    // The cleared target reference marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgChangeRb = null;
    target.rgRbuttonStore = null;
    target.rgRbuttonMachine = null;
    target.llBack = null;
  }
}
