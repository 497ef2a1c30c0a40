/*
 * Connects AccountPwdHelper's annotated fields and click handler to the inflated layout when
 * ButterKnife.bind is called on the helper. The constructor looks up each view by id, fails with
 * an exception if a required view is absent, casts the view to the field's type and assigns it.
 * The four clickable views also get a debouncing listener that forwards to target.onClick. Those
 * four views are kept so that unbind can detach their listeners after it nulls the target's
 * fields.
 */
package com.norlarix.blibaomerchant.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AccountPwdHelper_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private AccountPwdHelper target;

  private View tvVerCodeView;
  private View tvForgetPasswordView;
  private View nextBtnView;
  /**
   * Kept only so its listener can be cleared, because img_show_pwd has no field in the helper,
   * just a click handler.
   */
  private View imgShowPwdView;

  public AccountPwdHelper_ViewBinding(final AccountPwdHelper target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is looked up, cast into its field, and then
    // given a listener.
    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvTip'", TextView.class);
    target.etAccountPassword = Utils.findRequiredViewAsType(source, R.id.account_password, "field 'etAccountPassword'", EditText.class);
    target.rlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rlVerifyCode'", RelativeLayout.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ver_code, "field 'tvVerCode' and method 'onClick'");
    target.tvVerCode = Utils.castView(view, R.id.tv_ver_code, "field 'tvVerCode'", TextView.class);
    tvVerCodeView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlForgetPwd = Utils.findRequiredViewAsType(source, R.id.rl_forget_pwd, "field 'rlForgetPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPas' and method 'onClick'");
    target.tvForgetPas = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPas'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.accountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'accountName'", TextView.class);
    // Only the listener is bound here, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.img_show_pwd, "method 'onClick'");
    imgShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPwdHelper target = this.target;
    // Stops a second unbind from reaching the target's fields after the target reference has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.etAccountPassword = null;
    target.rlVerifyCode = null;
    target.etVerCode = null;
    target.tvVerCode = null;
    target.rlForgetPwd = null;
    target.tvForgetPas = null;
    target.nextBtn = null;
    target.accountName = null;

    // Detaching the listeners stops the views from calling back into the helper once the bindings
    // are cleared.
    tvVerCodeView.setOnClickListener(null);
    tvVerCodeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    imgShowPwdView.setOnClickListener(null);
    imgShowPwdView = null;
  }
}
