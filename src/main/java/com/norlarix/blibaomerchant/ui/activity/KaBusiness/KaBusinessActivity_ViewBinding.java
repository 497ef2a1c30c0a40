/*
 * Binds KaBusinessActivity's mainTabBar field to the view with id mainTabBar and clears it on
 * unbind. The one-argument constructor searches the activity's window decor view, so it must run
 * after the content view is set.
 */
package com.norlarix.blibaomerchant.ui.activity.KaBusiness;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.MainNavigateTabBar;

public class KaBusinessActivity_ViewBinding implements Unbinder {
  private KaBusinessActivity target;

  public KaBusinessActivity_ViewBinding(KaBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaBusinessActivity_ViewBinding(KaBusinessActivity target, View source) {
    this.target = target;

    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainNavigateTabBar.class);
  }

  @Override
  public void unbind() {
    KaBusinessActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabBar = null;
  }
}
