/*
 * Binds views from the HostActivity layout into the activity's fields and sends clicks on four
 * views to its click method. unbind undoes all of this. The constructor looks up each required
 * view under a root view and stores the three radio buttons and the two title views in the target.
 * It keeps its own references to the clickable views so that unbind can detach their listeners.
 * unbind may run only once, after the constructor has finished.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class HostActivity_ViewBinding implements Unbinder {
  private HostActivity target;

  /**
   * This reference is held only so that unbind can remove the listener, and the other click fields
   * follow the same pattern.
   */
  private View lineBackClick;

  private View llPreClick;

  private View llCloudClick;

  private View llTestClick;

  public HostActivity_ViewBinding(HostActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public HostActivity_ViewBinding(final HostActivity target, View source) {
    this.target = target;

    target.rbTest = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rbTest'", RadioButton.class);
    target.rbPre = Utils.findRequiredViewAsType(source, R.id.rb_pre, "field 'rbPre'", RadioButton.class);
    target.rbCloud = Utils.findRequiredViewAsType(source, R.id.rb_cloud, "field 'rbCloud'", RadioButton.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    View view;
    // The string names the binding in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackClick = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, so a double tap does not run target.click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre, "method 'click'");
    llPreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cloud, "method 'click'");
    llCloudClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test, "method 'click'");
    llTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    HostActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTest = null;
    target.rbPre = null;
    target.rbCloud = null;
    target.title_tv = null;
    target.title_right_ll = null;

    // Detaching each listener releases the anonymous class, which captures the activity.
    lineBackClick.setOnClickListener(null);
    lineBackClick = null;
    llPreClick.setOnClickListener(null);
    llPreClick = null;
    llCloudClick.setOnClickListener(null);
    llCloudClick = null;
    llTestClick.setOnClickListener(null);
    llTestClick = null;
  }
}
