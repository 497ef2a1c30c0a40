/*
 * Connects TableAddActivity's annotated fields to views found under a root view and routes clicks
 * on four views to the activity's onClick. The constructor must run after the content view is set,
 * because each lookup requires its view to exist. unbind reverses the work by clearing the fields
 * and click listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class TableAddActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind then throws.
   */
  private TableAddActivity target;

  /**
   * The clicked views are kept so their listeners can be removed in unbind. ll_type and btn_bottom
   * have no field in the activity, so they are held only here.
   */
  private View viewLlArea;

  private View viewLlCreateType;

  private View viewLlType;

  private View viewBtnBottom;

  public TableAddActivity_ViewBinding(TableAddActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TableAddActivity_ViewBinding(final TableAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error thrown if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = view;
    viewLlArea = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_createType, "field 'llCreateType' and method 'onClick'");
    target.llCreateType = view;
    viewLlCreateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCreateType = Utils.findRequiredViewAsType(source, R.id.tv_create_type, "field 'tvCreateType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Bound as a TextView, which is the type the activity declares for the field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'tvType'", TextView.class);
    // Bound as a ViewStub; the activity inflates it into the batch section on demand.
    target.vsBatch = Utils.findRequiredViewAsType(source, R.id.vs_batch, "field 'vsBatch'", ViewStub.class);
    target.llCode = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llSortCode = Utils.findRequiredView(source, R.id.ll_sort_code, "field 'llSortCode'");
    target.etSortCode = Utils.findRequiredViewAsType(source, R.id.et_sort_code, "field 'etSortCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    // Only a listener is attached here, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onClick'");
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TableAddActivity target = this.target;
    // Checking the target first makes a repeated unbind fail loudly rather than touch fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.llArea = null;
    target.etArea = null;
    target.llCreateType = null;
    target.tvCreateType = null;
    target.tvName = null;
    target.etName = null;
    target.etNum = null;
    target.tvType = null;
    target.vsBatch = null;
    target.llCode = null;
    target.llSortCode = null;
    target.etSortCode = null;
    target.etCode = null;

    // Removing the listeners drops each view's reference back to the activity.
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlCreateType.setOnClickListener(null);
    viewLlCreateType = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
