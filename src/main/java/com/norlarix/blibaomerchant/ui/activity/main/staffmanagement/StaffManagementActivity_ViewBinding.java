/*
 * Connects StaffManagementActivity's annotated fields to views in its layout and routes four
 * clickable views to its onClick. The constructor looks each view up by id through the
 * findRequired helpers and keeps the clickable views so unbind can detach their listeners. unbind
 * clears the activity's fields and listeners once; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StaffManagementActivity_ViewBinding implements Unbinder {
  private StaffManagementActivity target;

  private View deleteEtView;
  private View lineBackView;
  private View addStaffView;
  private View llPositionView;

  /**
   * Uses the window's decor view as the root to search, so the content view must already be set.
   */
  public StaffManagementActivity_ViewBinding(StaffManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffManagementActivity_ViewBinding(final StaffManagementActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.staff_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search_area_et = Utils.findRequiredViewAsType(source, R.id.search_area_et, "field 'search_area_et'", EditText.class);
    // delete_ettext is both a field and a click source, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.delete_ettext, "field 'deleteEt' and method 'onClick'");
    target.deleteEt = Utils.castView(view, R.id.delete_ettext, "field 'deleteEt'", LinearLayout.class);
    deleteEtView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
    // switches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    // line_back, add_staff and ll_position only take clicks and are not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_staff, "method 'onClick'");
    addStaffView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
    llPositionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffManagementActivity target = this.target;
    // Nulling target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.recyclerView = null;
    target.search_area_et = null;
    target.deleteEt = null;
    target.tv_position = null;

    // Detaching the listeners ends the link from these views back to the activity's onClick.
    deleteEtView.setOnClickListener(null);
    deleteEtView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    addStaffView.setOnClickListener(null);
    addStaffView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
  }
}
