/*
 * Connects an EmployeeLoginHelper to its inflated layout by looking up the shop id, employee
 * number and password fields and the login button and storing them in the helper. Clicks on the
 * login button and the show-password image go to the helper's onClick through
 * DebouncingOnClickListener. unbind clears the fields and removes both listeners. It may be called
 * only once.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class EmployeeLoginHelper_ViewBinding implements Unbinder {
  private EmployeeLoginHelper target;

  private View loginBtnView;

  private View imgShowPwdView;

  public EmployeeLoginHelper_ViewBinding(final EmployeeLoginHelper target, View source) {
    this.target = target;

    View view;
    target.shopIdEt = Utils.findRequiredViewAsType(source, R.id.shop_id_et, "field 'shopIdEt'", EditText.class);
    target.employeeEt = Utils.findRequiredViewAsType(source, R.id.employee_et, "field 'employeeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEt'", EditText.class);
    // The login button view is kept in loginBtnView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The show-password image is looked up only for its click handler; no helper field receives
    // it.
    view = Utils.findRequiredView(source, R.id.img_show_pwd, "method 'onClick'");
    imgShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeLoginHelper target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIdEt = null;
    target.employeeEt = null;
    target.passwordEt = null;
    target.loginBtn = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    imgShowPwdView.setOnClickListener(null);
    imgShowPwdView = null;
  }
}
