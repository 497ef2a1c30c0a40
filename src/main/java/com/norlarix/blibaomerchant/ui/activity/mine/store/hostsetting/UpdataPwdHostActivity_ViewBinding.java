/*
 * Binds UpdataPwdHostActivity's title text and one password EditText by id, and routes taps on the
 * back row and the save button to the activity's onClick(View). unbind() nulls both activity
 * fields, detaches the two listeners and marks the binding as used, so calling it again throws.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class UpdataPwdHostActivity_ViewBinding implements Unbinder {
  private UpdataPwdHostActivity target;

  private View viewLineBack;

  private View viewSave;

  public UpdataPwdHostActivity_ViewBinding(UpdataPwdHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPwdHostActivity_ViewBinding(final UpdataPwdHostActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Only one password input is bound here, unlike ResetPwdHostActivity, which also binds a
    // confirmation field from the et1 id.
    target.updatepwd_et0 = Utils.findRequiredViewAsType(source, R.id.security_setting_updatepwd_et0, "field 'updatepwd_et0'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both listeners go through one shared debounce flag, so tapping save twice in quick
    // succession reaches onClick once.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPwdHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any second unbind stop at the check above.
    this.target = null;

    target.title_tv = null;
    target.updatepwd_et0 = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
