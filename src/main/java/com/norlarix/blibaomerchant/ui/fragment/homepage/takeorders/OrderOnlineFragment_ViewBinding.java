/*
 * Binds the tab layout and view pager of OrderOnlineFragment from the inflated view into the
 * fragment's fields, and clears them again on unbind, so the fragment must not touch either view
 * after unbinding.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class OrderOnlineFragment_ViewBinding implements Unbinder {
  private OrderOnlineFragment target;

  public OrderOnlineFragment_ViewBinding(OrderOnlineFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderOnlineFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
