/*
 * Binds NetworkOrderFragment's tab layout, pager, four count badges and code field by id. It
 * routes the verify button and the scan icon to the fragment's click(View) through debounced
 * listeners. unbind nulls those fields, detaches both listeners and refuses a second call.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class NetworkOrderFragment_ViewBinding implements Unbinder {
  private NetworkOrderFragment target;

  private View viewTvOrderVerify;

  private View viewIvScan;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails binding. The two
   * clickable views are bound only for clicks and get no fragment field.
   */
  public NetworkOrderFragment_ViewBinding(final NetworkOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvUnconfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_unconfirm, "field 'tvUnconfirmNum'", TextView.class);
    target.tvProcessingNum = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessingNum'", TextView.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvCompleteNum'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefundNum'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Both listeners pass the tapped view to the same click method, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_order_verify, "method 'click'");
    viewTvOrderVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Throws if already unbound. It clears target first, then the fragment's fields, then the
   * listeners that still capture the fragment.
   */
  @Override
  public void unbind() {
    NetworkOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvUnconfirmNum = null;
    target.tvProcessingNum = null;
    target.tvCompleteNum = null;
    target.tvRefundNum = null;
    target.etCode = null;

    viewTvOrderVerify.setOnClickListener(null);
    viewTvOrderVerify = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
