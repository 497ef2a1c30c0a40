/*
 * Binds two password fields, their labels, the save button and two visibility icons inside a given
 * root view into an AccountSavePwdHelper, and sends all three clicks to its onClick. There is no
 * single-argument constructor, so the caller must pass the root view that holds these ids. unbind
 * clears the fields and listeners and may run only once.
 */
package com.norlarix.blibaomerchant.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AccountSavePwdHelper_ViewBinding implements Unbinder {
  private AccountSavePwdHelper target;

  private View saveBtnClick;

  private View showPwd1Click;

  private View showPwd2Click;

  /**
   * source may be any view that contains these ids, and a missing id throws during construction.
   */
  public AccountSavePwdHelper_ViewBinding(final AccountSavePwdHelper target, View source) {
    this.target = target;

    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.accountNewPwd = Utils.findRequiredViewAsType(source, R.id.account_password, "field 'accountNewPwd'", EditText.class);
    target.accountConfirmPsd = Utils.findRequiredViewAsType(source, R.id.account_confirm_psd, "field 'accountConfirmPsd'", EditText.class);
    View view;
    // The save button is both a field and a click target, so it is found once and cast to Button.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two icons have no fields, so onClick tells them apart from the save button by the view
    // argument.
    view = Utils.findRequiredView(source, R.id.img_show_pwd_1, "method 'onClick'");
    showPwd1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show_pwd_2, "method 'onClick'");
    showPwd2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSavePwdHelper target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPassword = null;
    target.tvConfirmPassword = null;
    target.accountNewPwd = null;
    target.accountConfirmPsd = null;
    target.saveBtn = null;

    // Removing the listeners means the views no longer refer to the helper through the anonymous
    // listeners.
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
    showPwd1Click.setOnClickListener(null);
    showPwd1Click = null;
    showPwd2Click.setOnClickListener(null);
    showPwd2Click = null;
  }
}
