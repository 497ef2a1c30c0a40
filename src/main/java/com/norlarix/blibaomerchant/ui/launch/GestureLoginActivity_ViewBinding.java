/*
 * Connects `GestureLoginActivity`'s three view fields and its other-account click handler to views
 * found under a source view, and undoes this in `unbind`. The one-argument constructor uses the
 * window's decor view as the source. `unbind` works once; a second call throws
 * IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.GestureLoginView_V2;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;

public class GestureLoginActivity_ViewBinding implements Unbinder {
  private GestureLoginActivity target;

  /**
   * Kept so `unbind` can detach the click listener it set.
   */
  private View otherAccountView;

  public GestureLoginActivity_ViewBinding(GestureLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GestureLoginActivity_ViewBinding(final GestureLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field or method in the error
    // raised when the view is absent or of the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", RoundSmartImageView.class);
    target.mtipsTv = Utils.findRequiredViewAsType(source, R.id.gesture_login_name, "field 'mtipsTv'", TextView.class);
    target.mGesturePwdView = Utils.findRequiredViewAsType(source, R.id.setting_gesture_pwd_gesture_view, "field 'mGesturePwdView'", GestureLoginView_V2.class);
    view = Utils.findRequiredView(source, R.id.gesture_login_otheraccount, "method 'click'");
    otherAccountView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards the click to
    // `target.click`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GestureLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first is what makes a repeated `unbind` fail at the check above.
    this.target = null;

    target.imageView = null;
    target.mtipsTv = null;
    target.mGesturePwdView = null;

    otherAccountView.setOnClickListener(null);
    otherAccountView = null;
  }
}
