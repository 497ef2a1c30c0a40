/*
 * Attaches ResetPwdHostActivity to its layout by storing the title text and two password
 * EditTexts, newpwd and confirmpwd, in the activity's fields. The back row and the save button
 * both call the activity's onClick(View). unbind() clears those fields, removes the two listeners
 * and can run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ResetPwdHostActivity_ViewBinding implements Unbinder {
  private ResetPwdHostActivity target;

  private View viewLineBack;

  private View viewSave;

  /**
   * The decor view covers the whole window, so every id is found wherever it sits, provided
   * setContentView has already run.
   */
  public ResetPwdHostActivity_ViewBinding(ResetPwdHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdHostActivity_ViewBinding(final ResetPwdHostActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The two inputs differ only by the et0 and et1 ids, so swapping them in the layout would
    // silently swap the new and confirm values.
    target.newpwd = Utils.findRequiredViewAsType(source, R.id.security_setting_updatepwd_et0, "field 'newpwd'", EditText.class);
    target.confirmpwd = Utils.findRequiredViewAsType(source, R.id.security_setting_updatepwd_et1, "field 'confirmpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and save share onClick(v), so the activity tells them apart by the view's id.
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
    ResetPwdHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and a repeat call throws above.
    this.target = null;

    target.title_tv = null;
    target.newpwd = null;
    target.confirmpwd = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
