/*
 * Binds the title bar and the two password ViewStubs onto SetAccountPwdActivity by id, throwing if
 * any is missing. No click listeners are attached, so unbind() only nulls the three fields.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class SetAccountPwdActivity_ViewBinding implements Unbinder {
  private SetAccountPwdActivity target;

  public SetAccountPwdActivity_ViewBinding(SetAccountPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAccountPwdActivity_ViewBinding(SetAccountPwdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.viewStubPsd01 = Utils.findRequiredViewAsType(source, R.id.view_stub_psd_1, "field 'viewStubPsd01'", ViewStub.class);
    target.viewStubPsd02 = Utils.findRequiredViewAsType(source, R.id.view_stub_psd_2, "field 'viewStubPsd02'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SetAccountPwdActivity target = this.target;
    // Guards against a second unbind(), because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewStubPsd01 = null;
    target.viewStubPsd02 = null;
  }
}
