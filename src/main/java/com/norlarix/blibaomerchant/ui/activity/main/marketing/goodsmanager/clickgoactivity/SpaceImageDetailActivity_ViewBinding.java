/*
 * Connects SpaceImageDetailActivity to its layout: the constructor finds the view with id
 * imageView under the given root and stores it in viewPager, and unbind clears it again; a second
 * unbind call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SpaceImageDetailActivity_ViewBinding implements Unbinder {
  private SpaceImageDetailActivity target;

  public SpaceImageDetailActivity_ViewBinding(SpaceImageDetailActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpaceImageDetailActivity_ViewBinding(SpaceImageDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpaceImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
