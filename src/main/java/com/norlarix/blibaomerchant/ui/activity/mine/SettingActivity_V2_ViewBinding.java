/*
 * Binds SettingActivity_V2's title, security toggle switch and two security views to fields. It
 * attaches debounced click listeners to the back view and five security_setting_view ids, each
 * calling the activity's click method with the tapped view. security_setting_view5 is the only
 * view both kept in an activity field and given a listener. unbind clears all of it and fails if
 * called again.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SettingActivity_V2_ViewBinding implements Unbinder {
  private SettingActivity_V2 target;

  private View viewSecuritySetting5;

  private View viewLineBack;

  private View viewSecuritySetting0;

  private View viewSecuritySetting1;

  private View viewSecuritySetting2;

  private View viewSecuritySetting3;

  public SettingActivity_V2_ViewBinding(SettingActivity_V2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_V2_ViewBinding(final SettingActivity_V2 target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The field isstart holds the view with id security_setting_toggle; the name and id differ, so
    // search by id when changing the layout.
    target.isstart = Utils.findRequiredViewAsType(source, R.id.security_setting_toggle, "field 'isstart'", SwitchCompat.class);
    // findRequiredView returns a plain View without a cast, so this field accepts any view type.
    target.security_setting_gesture_view = Utils.findRequiredView(source, R.id.security_setting_gesture_view, "field 'security_setting_gesture_view'");
    // The error text names both the field and the method because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.security_setting_view5, "field 'security_setting_view5' and method 'click'");
    target.security_setting_view5 = view;
    // The same view is stored twice: the activity field lets the activity use it, and
    // viewSecuritySetting5 lets unbind remove the listener after the activity field is nulled.
    viewSecuritySetting5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views 0 to 3 only get listeners; the activity has no field for them, so it sees them only as
    // the argument to click.
    view = Utils.findRequiredView(source, R.id.security_setting_view0, "method 'click'");
    viewSecuritySetting0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_setting_view1, "method 'click'");
    viewSecuritySetting1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_setting_view2, "method 'click'");
    viewSecuritySetting2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_setting_view3, "method 'click'");
    viewSecuritySetting3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity_V2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.isstart = null;
    target.security_setting_gesture_view = null;
    target.security_setting_view5 = null;

    // This uses the binding's own reference, because target.security_setting_view5 was already set
    // to null above.
    viewSecuritySetting5.setOnClickListener(null);
    viewSecuritySetting5 = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewSecuritySetting0.setOnClickListener(null);
    viewSecuritySetting0 = null;
    viewSecuritySetting1.setOnClickListener(null);
    viewSecuritySetting1 = null;
    viewSecuritySetting2.setOnClickListener(null);
    viewSecuritySetting2 = null;
    viewSecuritySetting3.setOnClickListener(null);
    viewSecuritySetting3 = null;
  }
}
