/*
 * Binds the LoginActivity layout into the activity's fields: the text fields, the
 * password-visibility icon, two view stubs and the login button. Eight clickable views all forward
 * to one onClick, which must tell them apart by the view it receives. Three views (tv_host,
 * img_show_pwd and login_btn) are stored in a field and also given a listener, so one lookup
 * serves both. unbind clears every field and listener and may run only once.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvHostClick;

  private View showPwdClick;

  private View loginBtnClick;

  private View cleanNameClick;

  private View registerClick;

  private View forgetPwdClick;

  private View codeLoginClick;

  private View employeeLoginClick;

  /**
   * This convenience constructor is for an activity whose content view is already set, because the
   * decor view is the search root.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the message names both, so a missing
    // id reports each use.
    view = Utils.findRequiredView(source, R.id.tv_host, "field 'tv_host' and method 'onClick'");
    // castView checks the found view against TextView and throws with the field name if the layout
    // has another type, rather than letting a ClassCastException surface later.
    target.tv_host = Utils.castView(view, R.id.tv_host, "field 'tv_host'", TextView.class);
    tvHostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_show_pwd, "field 'showPwdImg' and method 'onClick'");
    target.showPwdImg = Utils.castView(view, R.id.img_show_pwd, "field 'showPwdImg'", ImageView.class);
    showPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    // The stubs are bound as ViewStub objects, so this lookup must happen before they are
    // inflated, because an inflated stub is replaced in the layout by its content.
    target.employeeVs = Utils.findRequiredViewAsType(source, R.id.view_stub_employee, "field 'employeeVs'", ViewStub.class);
    target.codeVs = Utils.findRequiredViewAsType(source, R.id.view_stub_code, "field 'codeVs'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is clickable but has no field, so the activity reaches it only through the
    // argument passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_clean_name, "method 'onClick'");
    cleanNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'onClick'");
    forgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_tv, "method 'onClick'");
    codeLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_login_tv, "method 'onClick'");
    employeeLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // This check guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.tv_host = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.showPwdImg = null;
    target.accountLayout = null;
    target.employeeVs = null;
    target.codeVs = null;
    target.loginBtn = null;

    // Each listener is removed before its reference is dropped, because afterwards the view could
    // no longer be reached from here.
    tvHostClick.setOnClickListener(null);
    tvHostClick = null;
    showPwdClick.setOnClickListener(null);
    showPwdClick = null;
    loginBtnClick.setOnClickListener(null);
    loginBtnClick = null;
    cleanNameClick.setOnClickListener(null);
    cleanNameClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    forgetPwdClick.setOnClickListener(null);
    forgetPwdClick = null;
    codeLoginClick.setOnClickListener(null);
    codeLoginClick = null;
    employeeLoginClick.setOnClickListener(null);
    employeeLoginClick = null;
  }
}
