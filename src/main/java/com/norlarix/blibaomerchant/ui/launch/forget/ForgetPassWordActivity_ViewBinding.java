/*
 * Connects ForgetPassWordActivity to its layout. The constructor finds each view by id, casts it
 * into the activity's matching field and sends taps on the four clickable views to click(), and
 * unbind() undoes all of it. The constructor has to run after the activity's content view is set,
 * because a required view id missing under the source view makes the lookup throw.
 */
package com.norlarix.blibaomerchant.ui.launch.forget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  /**
   * These view references are kept only so unbind() can remove the click listeners; the activity's
   * own fields are cleared separately.
   */
  private View getCodeTvView;

  private View btSubmitView;

  private View llPasswordView;

  private View llReturnView;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched.
   */
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'accountEt'", EditText.class);
    target.codeNumberEt = Utils.findRequiredViewAsType(source, R.id.code_number_et, "field 'codeNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'click'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'click'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", RadioButton.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.passwordCb = Utils.findRequiredViewAsType(source, R.id.password_cb, "field 'passwordCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'click'");
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'click'");
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUsername = null;
    target.accountEt = null;
    target.codeNumberEt = null;
    target.getCodeTv = null;
    target.passwordEt = null;
    target.btSubmit = null;
    target.passwordCb = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
