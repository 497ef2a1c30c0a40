/*
 * Binds CodeConfirmActivity's title, code input, phone label and obtain label to views found by
 * id. Taps on the obtain label, back and next views go to the activity's click(View) method with
 * the tapped view. The obtain label is both a field and a click source, so it is bound through a
 * single lookup. unbind clears the four fields and all three listeners, and throws if it is called
 * a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CodeConfirmActivity_ViewBinding implements Unbinder {
  private CodeConfirmActivity target;

  private View securitySettingCodeObtainView;

  private View lineBackView;

  private View nextView;

  public CodeConfirmActivity_ViewBinding(CodeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeConfirmActivity_ViewBinding(final CodeConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The field named et is bound to the security_setting_code_et input and must be an EditText.
    target.et = Utils.findRequiredViewAsType(source, R.id.security_setting_code_et, "field 'et'", EditText.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.security_setting_code_tel, "field 'tel_tv'", TextView.class);
    // The lookup is shared: the same view is cast into obtain_tv on the next line and then gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.security_setting_code_obtain, "field 'obtain_tv' and method 'click'");
    // castView throws if the view at this id is not a TextView.
    target.obtain_tv = Utils.castView(view, R.id.security_setting_code_obtain, "field 'obtain_tv'", TextView.class);
    securitySettingCodeObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'click'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeConfirmActivity target = this.target;
    // unbind nulls target before clearing anything, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.et = null;
    target.tel_tv = null;
    target.obtain_tv = null;

    // Removing the listener matters here too because obtain_tv's view is also a click source;
    // clearing only the field would leave the listener attached.
    securitySettingCodeObtainView.setOnClickListener(null);
    securitySettingCodeObtainView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
