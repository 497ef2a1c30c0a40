/*
 * Binds CheckSexActivity's annotated fields to views found under a root view and routes
 * back-button clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and the listener
 * and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checksex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CheckSexActivity_ViewBinding implements Unbinder {
  private CheckSexActivity target;

  private View lineBackView;

  public CheckSexActivity_ViewBinding(CheckSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSexActivity_ViewBinding(final CheckSexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSexActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_right_ll = null;
    target.titletv = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
