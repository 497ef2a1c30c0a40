/*
 * Connects a CodeLoginHelper to its inflated layout by looking up the phone field, code field,
 * get-code text and login button and storing them in the helper's fields. Clicks on the get-code
 * text and the login button go to the helper's onClick through DebouncingOnClickListener, which
 * filters rapid repeated clicks. unbind undoes all of this and may be called only once after
 * construction.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CodeLoginHelper_ViewBinding implements Unbinder {
  private CodeLoginHelper target;

  private View getCodeTvView;
  private View loginBtnView;

  public CodeLoginHelper_ViewBinding(final CodeLoginHelper target, View source) {
    this.target = target;

    View view;
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.codeNumberEt = Utils.findRequiredViewAsType(source, R.id.code_number_et, "field 'codeNumberEt'", EditText.class);
    // One lookup serves both the field and the click handler; the view is kept in getCodeTvView so
    // that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginHelper target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUsername = null;
    target.codeNumberEt = null;
    target.getCodeTv = null;
    target.loginBtn = null;

    // Listeners are removed so the views no longer hold a reference back to the helper.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
