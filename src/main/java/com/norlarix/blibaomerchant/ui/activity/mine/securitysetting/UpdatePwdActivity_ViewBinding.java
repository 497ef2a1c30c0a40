/*
 * Binds UpdatePwdActivity's title, two labels and password input to views found by id. Taps on the
 * back and save views go to the activity's onClick(View) method, not click. The one-argument
 * constructor searches the window's decor view, so the layout must be set before it runs. unbind
 * clears the four fields and both listeners, and fails on a second call.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View lineBackView;

  private View saveView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // tv0, tv1 and et0 are bound to the ids with matching suffixes; each lookup throws if its id
    // is missing or holds the wrong widget type.
    target.updatepwd_tv0 = Utils.findRequiredViewAsType(source, R.id.security_setting_updatepwd_tv0, "field 'updatepwd_tv0'", TextView.class);
    target.updatepwd_tv1 = Utils.findRequiredViewAsType(source, R.id.security_setting_updatepwd_tv1, "field 'updatepwd_tv1'", TextView.class);
    target.updatepwd_et0 = Utils.findRequiredViewAsType(source, R.id.security_setting_updatepwd_et0, "field 'updatepwd_et0'", EditText.class);
    // Unlike the other screens, this one sends taps to onClick, so renaming that method on the
    // activity breaks this call.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // target doubles as the bound flag: once nulled, any further unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.updatepwd_tv0 = null;
    target.updatepwd_tv1 = null;
    target.updatepwd_et0 = null;

    // Listeners are removed first and the references dropped after, so no view keeps a path back
    // to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
