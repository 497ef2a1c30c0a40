/*
 * Attaches ForgetPwdActivity to its layout. One text view and two edit fields are looked up by id
 * and assigned to the activity's fields. Three views, line_back, login_capture and next, each
 * route taps to the activity's shared click method. unbind detaches all of it and is allowed only
 * once.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View lineBackView;
  private View loginCaptureView;
  private View nextView;

  /**
   * The one-argument form searches the decor view, so it needs the content view to be in place
   * already.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.forgot_shopperId = Utils.findRequiredViewAsType(source, R.id.forgot_shopperId, "field 'forgot_shopperId'", EditText.class);
    target.forgot_telePhone = Utils.findRequiredViewAsType(source, R.id.forgot_telePhone, "field 'forgot_telePhone'", EditText.class);
    // All three listeners call the same method with the tapped view. The debouncing wrapper drops
    // a tap that lands before the previous one has been processed, so click is not run twice in a
    // row.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_capture, "method 'click'");
    loginCaptureView = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.title_tv = null;
    target.forgot_shopperId = null;
    target.forgot_telePhone = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
    loginCaptureView.setOnClickListener(null);
    loginCaptureView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
