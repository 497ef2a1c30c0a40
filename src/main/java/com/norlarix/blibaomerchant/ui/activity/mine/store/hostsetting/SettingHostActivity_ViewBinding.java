/*
 * Hooks SettingHostActivity's back row and its security_setting_view0 row to the activity's
 * click(View), without binding any fields on the activity. Both row views are kept so unbind() can
 * remove their listeners. unbind() runs once and throws on a repeat call.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hostsetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SettingHostActivity_ViewBinding implements Unbinder {
  private SettingHostActivity target;

  private View viewLineBack;

  private View viewSecuritySetting;

  public SettingHostActivity_ViewBinding(SettingHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing line_back or security_setting_view0 id throws here, so the layout must contain both.
   */
  public SettingHostActivity_ViewBinding(final SettingHostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_setting_view0, "method 'click'");
    viewSecuritySetting = view;
    // The debounce flag is shared with the back listener, so a quick tap on both reaches click
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only target is cleared here because no activity fields were assigned.
    this.target = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewSecuritySetting.setOnClickListener(null);
    viewSecuritySetting = null;
  }
}
