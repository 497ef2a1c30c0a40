/*
 * Connects the table-picker screen's title, list and toggle views to an AreaDeskActivity. Clicks
 * on the toggle, back and confirm views are all sent to its onclick method. unbind clears the
 * fields and detaches those listeners.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AreaDeskActivity_ViewBinding implements Unbinder {
  private AreaDeskActivity target;

  private View titleRightLlView;

  private View lineBackView;

  private View deskAreaView;

  /**
   * Searches the window's decor view, so every id must exist in the layout already set.
   */
  public AreaDeskActivity_ViewBinding(AreaDeskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaDeskActivity_ViewBinding(final AreaDeskActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // title_right_ll is both a typed field and a click target. Its view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'onclick'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.position_Desk_ListView = Utils.findRequiredViewAsType(source, R.id.position_Desk_ListView, "field 'position_Desk_ListView'", ListView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    // line_back and activity_desk_Area are bound only for clicks and have no activity fields. The
    // saved views are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onclick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_desk_Area, "method 'onclick'");
    deskAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Throws if called twice. Clears the activity fields, then removes the three listeners.
   */
  @Override
  public void unbind() {
    AreaDeskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.position_Desk_ListView = null;
    target.title_right_tv = null;
    target.refresh = null;

    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    deskAreaView.setOnClickListener(null);
    deskAreaView = null;
  }
}
