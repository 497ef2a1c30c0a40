/*
 * Connects StaffBindOperateActivity's annotated fields to its layout. The constructor finds each
 * view by id, assigns the seven fields, and attaches debouncing listeners that send clicks on the
 * position text, the save button and the back line to click(View). Those three views are also kept
 * here so unbind() can remove the listeners, and the back line is held only here. A binding can be
 * unbound once; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StaffBindOperateActivity_ViewBinding implements Unbinder {
  private StaffBindOperateActivity target;

  private View areaAddAretvView;

  private View activityAddSaveView;

  private View lineBackView;

  public StaffBindOperateActivity_ViewBinding(StaffBindOperateActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffBindOperateActivity_ViewBinding(final StaffBindOperateActivity target, View source) {
    this.target = target;

    View view;
    target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
    // areaAddAretv is both a field and a click source, so one lookup serves both and is then cast
    // to TextView. A view of another type under that id throws at bind time.
    view = Utils.findRequiredView(source, R.id.area_add_aretv, "field 'areaAddAretv' and method 'click'");
    target.areaAddAretv = Utils.castView(view, R.id.area_add_aretv, "field 'areaAddAretv'", TextView.class);
    areaAddAretvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_save, "field 'activityAddSave' and method 'click'");
    target.activityAddSave = Utils.castView(view, R.id.activity_add_save, "field 'activityAddSave'", TextView.class);
    activityAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staff_name, "field 'staffName'", EditText.class);
    target.staffPhone = Utils.findRequiredViewAsType(source, R.id.staff_phone, "field 'staffPhone'", EditText.class);
    target.staffJobNumber = Utils.findRequiredViewAsType(source, R.id.staff_job_number, "field 'staffJobNumber'", EditText.class);
    // title_right_ll is bound as a field only and gets no listener here.
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffBindOperateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets makes any later unbind() fail at the check above.
    this.target = null;

    target.titletv = null;
    target.areaAddAretv = null;
    target.activityAddSave = null;
    target.staffName = null;
    target.staffPhone = null;
    target.staffJobNumber = null;
    target.title_right_ll = null;

    // Removing the listeners breaks the path from these views back to the activity that each
    // anonymous listener holds.
    areaAddAretvView.setOnClickListener(null);
    areaAddAretvView = null;
    activityAddSaveView.setOnClickListener(null);
    activityAddSaveView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
