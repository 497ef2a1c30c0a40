/*
 * Connects CheckPostActivity's annotated fields to views found under a root view and routes clicks
 * on three views to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root. Each lookup is required, so a missing id or wrong view type fails when
 * binding, and the error names the quoted field. unbind clears the activity's fields and the three
 * click listeners and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CheckPostActivity_ViewBinding implements Unbinder {
  private CheckPostActivity target;

  /**
   * These views are kept so unbind can remove their listeners.
   */
  private View titleRightLlView;
  private View lineBackView;
  private View btTrueView;

  public CheckPostActivity_ViewBinding(CheckPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPostActivity_ViewBinding(final CheckPostActivity target, View source) {
    this.target = target;

      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.check_post_recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // title_right_ll is looked up once as a plain View and then cast, because the same view both
      // fills the field and gets the click listener.
      View view = Utils.findRequiredView(source,R.id.title_right_ll, "field 'title_right_ll' and method 'onClick'");
      target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    titleRightLlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
      target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // line_back and bt_true have no fields; only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_true, "method 'onClick'");
    btTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPostActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_tv = null;
    target.title_right_ll = null;
    target.refresh = null;
    target.title_right_tv = null;

    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    btTrueView.setOnClickListener(null);
    btTrueView = null;
  }
}
