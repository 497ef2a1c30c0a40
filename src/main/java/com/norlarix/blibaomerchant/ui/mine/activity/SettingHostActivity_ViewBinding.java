/*
 * Binds the account-security views onto SettingHostActivity and sends taps on three rows to its
 * click(View), which switches on the view id. Of the three rows, only the payment-password row is
 * also stored as a field; the reset-login and bind-phone rows get listeners only. The three
 * clickable views are kept here so unbind() can detach their listeners.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SettingHostActivity_ViewBinding implements Unbinder {
  private SettingHostActivity target;

  private View payPasView;

  private View resetLoginPasView;

  private View bindPhoneView;

  /**
   * Roots the lookups at the decor view, so the activity's content view must already be set.
   */
  public SettingHostActivity_ViewBinding(SettingHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingHostActivity_ViewBinding(final SettingHostActivity target, View source) {
    this.target = target;

    View view;
    target.accountName = Utils.findRequiredViewAsType(source, R.id.activity_tv_account_name, "field 'accountName'", TextView.class);
    target.payPasState = Utils.findRequiredViewAsType(source, R.id.activity_tv_pay_pas_state, "field 'payPasState'", TextView.class);
    target.tvPhoneStr = Utils.findRequiredViewAsType(source, R.id.activity_tv_phone, "field 'tvPhoneStr'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.activity_tv_confirm, "field 'tvConfirm'", TextView.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.activity_tv_bind_phone, "field 'bindPhone'", TextView.class);
    target.logInTime = Utils.findRequiredViewAsType(source, R.id.activity_tv_login_time, "field 'logInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_rl_pay_pas, "field 'rlPayPas' and method 'click'");
    target.rlPayPas = Utils.castView(view, R.id.activity_rl_pay_pas, "field 'rlPayPas'", RelativeLayout.class);
    payPasView = view;
    // Each debouncing listener collapses rapid repeat taps and passes on the tapped view, whose id
    // click uses to pick the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The description names only the method, because no field receives this row.
    view = Utils.findRequiredView(source, R.id.activity_rl_reset_login_pas, "method 'click'");
    resetLoginPasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_rl_bind_phone, "method 'click'");
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingHostActivity target = this.target;
    // unbind() works once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.payPasState = null;
    target.tvPhoneStr = null;
    target.tvConfirm = null;
    target.bindPhone = null;
    target.logInTime = null;
    target.rlPayPas = null;

    // Detaching the listeners ends the anonymous classes' hold on the activity.
    payPasView.setOnClickListener(null);
    payPasView = null;
    resetLoginPasView.setOnClickListener(null);
    resetLoginPasView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
  }
}
