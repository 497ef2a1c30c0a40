/*
 * Gives SplashActivity its imageView by finding the view with id icon and checking that it is a
 * RoundSmartImageView. unbind clears that field and refuses a second call.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the icon view is missing or of another type, so a layout mismatch fails at startup
    // rather than later.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", RoundSmartImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
