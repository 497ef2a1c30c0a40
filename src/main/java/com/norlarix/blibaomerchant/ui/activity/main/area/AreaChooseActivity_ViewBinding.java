/*
 * Connects AreaChooseActivity's view fields and its back-button click to the views in its layout,
 * and disconnects them again. The constructor looks up each view by id, fails if one is missing or
 * has the wrong type, and stores it in the activity's field. unbind clears the same fields and the
 * click listener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;

public class AreaChooseActivity_ViewBinding implements Unbinder {
  private AreaChooseActivity target;

  private View lineBackView;

  public AreaChooseActivity_ViewBinding(AreaChooseActivity target) {
    // With no source view given, lookups start from the window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AreaChooseActivity_ViewBinding(final AreaChooseActivity target, View source) {
    this.target = target;

    View view;
    target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.position_manage_listview, "field 'listview'", FixedHeightListView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    // The listener passes clicks on to the activity's onClick; DebouncingOnClickListener drops
    // clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AreaChooseActivity target = this.target;
    // Setting target to null makes a second unbind throw, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletv = null;
    target.refresh = null;
    target.listview = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
