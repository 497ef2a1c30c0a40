/*
 * Connects a RegisterCompleteActivity to its layout using ButterKnife helpers. The constructor
 * fills the activity's three text-view fields. It also sends clicks on the back, go-login and
 * complete views to the activity's single onClick. The view and listener references it keeps let
 * unbind later clear the fields and listeners, so unbind must follow construction.
 */
package com.norlarix.blibaomerchant.ui.launch.register_v3;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class RegisterCompleteActivity_ViewBinding implements Unbinder {
  private RegisterCompleteActivity target;

  private View ivBackView;

  private View tvGoLoginView;

  private View tvCompleteView;

  public RegisterCompleteActivity_ViewBinding(RegisterCompleteActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCompleteActivity_ViewBinding(final RegisterCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted description in the error message.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAccountPwd = Utils.findRequiredViewAsType(source, R.id.tv_account_pwd, "field 'tvAccountPwd'", TextView.class);
    target.tvStoreCode = Utils.findRequiredViewAsType(source, R.id.tv_store_code, "field 'tvStoreCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The view is stored only so that unbind can remove the listener set just below.
    ivBackView = view;
    // The debouncing listener ignores extra taps that arrive before the first one is dispatched,
    // so onClick does not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onClick'");
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCompleteActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvAccountPwd = null;
    target.tvStoreCode = null;

    // Removing the listeners drops the anonymous classes that keep a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
