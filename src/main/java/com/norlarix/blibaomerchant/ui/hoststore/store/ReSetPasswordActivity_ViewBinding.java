/*
 * Connects ReSetPasswordActivity to its layout. The constructor looks up the two password fields
 * and the save button under the given root view and stores them in the activity's fields.
 * Save-button clicks are routed through a DebouncingOnClickListener to the activity's click
 * method. unbind undoes this, and a second unbind throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ReSetPasswordActivity_ViewBinding implements Unbinder {
  private ReSetPasswordActivity target;

  private View saveBtn;

  public ReSetPasswordActivity_ViewBinding(ReSetPasswordActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPasswordActivity_ViewBinding(final ReSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.confirmEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'click'");
    saveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEt = null;
    target.confirmEt = null;

    saveBtn.setOnClickListener(null);
    saveBtn = null;
  }
}
