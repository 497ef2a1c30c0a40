/*
 * Binds SellReportActivity_V3's title, tab and pager views by id, and wires the back control to
 * its click method. unbind clears those references and detaches the listener, and it may run only
 * once.
 */
package com.norlarix.blibaomerchant.ui.activity.statement;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SellReportActivity_V3_ViewBinding implements Unbinder {
  private SellReportActivity_V3 target;

  private View lineBackView;

  public SellReportActivity_V3_ViewBinding(SellReportActivity_V3 target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SellReportActivity_V3_ViewBinding(final SellReportActivity_V3 target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or its view has another class; note that R.id.pager fills the
    // field named viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    // Debounced: further clicks on any debounced view are ignored until the main thread runs the
    // queued re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SellReportActivity_V3 target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.title_right_ll = null;
    target.title_tv = null;
    target.viewPager = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
