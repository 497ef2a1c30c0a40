/*
 * Binds KaMineFragment's views. The constructor stores the head layout in ll_my_head and sends
 * clicks on the exit row and both security setting rows to the fragment's click method through
 * debouncing listeners. Each clicked view is kept in its own field, so unbind can take its
 * listener off. unbind clears the fragment's field and these references, and throws if it is
 * called a second time.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class KaMineFragment_ViewBinding implements Unbinder {
  private KaMineFragment target;

  private View viewLlExit;
  private View viewSecuritySettingView0;
  private View viewSecuritySettingView1;

  /**
   * source must contain all four ids, because findRequiredView and findRequiredViewAsType fail on
   * a missing one; the typed lookup also fails on the wrong view class.
   */
  public KaMineFragment_ViewBinding(final KaMineFragment target, View source) {
    this.target = target;

    // view is reused for each click target, and its value is copied into the matching field before
    // the listener is set.
    View view;
    target.ll_my_head = Utils.findRequiredViewAsType(source, R.id.ll_my_head, "field 'll_my_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'click'");
    viewLlExit = view;
    // Each listener holds the final target, so the fragment stays reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_setting_view0, "method 'click'");
    viewSecuritySettingView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_setting_view1, "method 'click'");
    viewSecuritySettingView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    KaMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject any later call.
    this.target = null;

    target.ll_my_head = null;

    viewLlExit.setOnClickListener(null);
    viewLlExit = null;
    viewSecuritySettingView0.setOnClickListener(null);
    viewSecuritySettingView0 = null;
    viewSecuritySettingView1.setOnClickListener(null);
    viewSecuritySettingView1 = null;
  }
}
