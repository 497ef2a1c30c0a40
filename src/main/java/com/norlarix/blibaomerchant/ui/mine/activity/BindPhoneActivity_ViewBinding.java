/*
 * Connects BindPhoneActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the code link and the save button to target.onClick. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses all of it and throws
 * if called twice.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BindPhoneActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View getCodeTvView;

  private View saveBtnView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'etBindPhone'", EditText.class);
    target.etCodeNumber = Utils.findRequiredViewAsType(source, R.id.code_number_et, "field 'etCodeNumber'", EditText.class);
    // Looked up once and used both as the tvCode field and as the click source.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.get_code_tv, "field 'tvCode'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.stubHead = Utils.findRequiredViewAsType(source, R.id.view_stub_head, "field 'stubHead'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.etBindPhone = null;
    target.etCodeNumber = null;
    target.tvCode = null;
    target.saveBtn = null;
    target.stubHead = null;

    // Removing the listeners drops their references to the target activity.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
