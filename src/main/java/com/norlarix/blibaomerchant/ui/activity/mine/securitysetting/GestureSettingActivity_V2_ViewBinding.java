/*
 * Connects GestureSettingActivity_V2 to its layout. The constructor looks up five views into the
 * activity's fields and routes clicks on the confirm view and the back row to target.click. It
 * keeps both clickable views so that unbind can detach their listeners and null every field it
 * set. unbind may run only once per instance.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.GestureLoginView_V2;

public class GestureSettingActivity_V2_ViewBinding implements Unbinder {
  private GestureSettingActivity_V2 target;

  private View viewSettingGestureSuggestConfirm;
  private View viewLineBack;

  public GestureSettingActivity_V2_ViewBinding(GestureSettingActivity_V2 target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GestureSettingActivity_V2_ViewBinding(final GestureSettingActivity_V2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, when the id is absent from the
    // layout.
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    target.mGesturePwdView = Utils.findRequiredViewAsType(source, R.id.setting_gesture_pwd_gesture_view, "field 'mGesturePwdView'", GestureLoginView_V2.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.setting_gesture_pwdset_tv1 = Utils.findRequiredViewAsType(source, R.id.setting_gesture_pwdset_tv1, "field 'setting_gesture_pwdset_tv1'", TextView.class);
    target.mtipsTv = Utils.findRequiredViewAsType(source, R.id.setting_gesture_pwdset_tv0, "field 'mtipsTv'", TextView.class);
    // The confirm view is both a target field and a click source, so it is also kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.setting_gesture_suggest_confirm, "field 'verifypwd' and method 'click'");
    target.verifypwd = view;
    viewSettingGestureSuggestConfirm = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so rapid repeat taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back row has no target field; only this class holds it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    GestureSettingActivity_V2 target = this.target;
    // A second call fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_right_ll = null;
    target.mGesturePwdView = null;
    target.title_tv = null;
    target.setting_gesture_pwdset_tv1 = null;
    target.mtipsTv = null;
    target.verifypwd = null;

    // Removing the listeners drops the view-to-activity references held by the anonymous
    // listeners.
    viewSettingGestureSuggestConfirm.setOnClickListener(null);
    viewSettingGestureSuggestConfirm = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
