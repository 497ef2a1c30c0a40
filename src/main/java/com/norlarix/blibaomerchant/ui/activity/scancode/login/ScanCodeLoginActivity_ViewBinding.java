/*
 * Binds ScanCodeLoginActivity's web text view to its web_txt field and sends debounced clicks on
 * the back view to its onClick. unbind clears the field and the listener, and throws if it is
 * called a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
  private ScanCodeLoginActivity target;

  private View lineBackView;

  public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
    // The decor view is used as the root, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.web_txt = Utils.findRequiredViewAsType(source, R.id.scancode_login_web_txt, "field 'web_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_txt = null;

    // Dropping the listener also drops its captured reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
