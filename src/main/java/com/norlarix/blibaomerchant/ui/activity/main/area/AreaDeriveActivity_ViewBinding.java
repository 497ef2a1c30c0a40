/*
 * Connects the area-derive screen's views to the fields of an AreaDeriveActivity and sends clicks
 * to its onClick method. The constructor looks up each view by id and keeps the clickable ones in
 * private fields. unbind later uses those fields to detach the listeners and clear the references.
 * The constructor and unbind touch the same set of views, so a view added to one must also be
 * added to the other.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

/**
 * Holds the bound activity until unbind. It also holds one View for each click target, because
 * unbind has to reach those views after the activity's fields are cleared.
 */
public class AreaDeriveActivity_ViewBinding implements Unbinder {
  private AreaDeriveActivity target;

  private View activitySaveView;

  private View rlAreaDeriveView;

  private View rlAreaAddView;

  private View rlQrCodeView;

  private View lineBackView;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the layout set
   * by the activity.
   */
  public AreaDeriveActivity_ViewBinding(AreaDeriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws an IllegalStateException if an id is absent. The quoted
   * description in each call names the field or method in that error message.
   */
  public AreaDeriveActivity_ViewBinding(final AreaDeriveActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.Area_derive_View = Utils.findRequiredView(source, R.id.Area_derive_View, "field 'Area_derive_View'");
    target.TextView_AreaDerive = Utils.findRequiredViewAsType(source, R.id.TextView_AreaDerive, "field 'TextView_AreaDerive'", TextView.class);
    target.area_add_aretv = Utils.findRequiredViewAsType(source, R.id.area_add_aretv, "field 'area_add_aretv'", TextView.class);
    // The same view is both cast into a typed field and given a click listener. It is also saved
    // in activitySaveView so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.activity_add_save, "field 'activity_add_save' and method 'onClick'");
    target.activity_add_save = Utils.castView(view, R.id.activity_add_save, "field 'activity_add_save'", TextView.class);
    activitySaveView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished dispatching. This keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.TextView_QrCode = Utils.findRequiredViewAsType(source, R.id.TextView_QrCode, "field 'TextView_QrCode'", TextView.class);
    target.area_add_tableet = Utils.findRequiredViewAsType(source, R.id.area_add_tableet, "field 'area_add_tableet'", FilterEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_Area_derive, "field 'rl_Area_derive' and method 'onClick'");
    target.rl_Area_derive = Utils.castView(view, R.id.rl_Area_derive, "field 'rl_Area_derive'", RelativeLayout.class);
    rlAreaDeriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area_add, "field 'rl_area_add' and method 'onClick'");
    target.rl_area_add = Utils.castView(view, R.id.rl_area_add, "field 'rl_area_add'", RelativeLayout.class);
    rlAreaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_QrCode, "field 'rl_QrCode' and method 'onClick'");
    target.rl_QrCode = Utils.castView(view, R.id.rl_QrCode, "field 'rl_QrCode'", RelativeLayout.class);
    rlQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingdialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingdialog'", LoadingDialog.class);
    // line_back has no field on the activity and is bound only for its click. Keeping it in
    // lineBackView is therefore the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because target has already been set to null. The activity's view fields
   * are cleared first, then each listener is removed.
   */
  @Override
  public void unbind() {
    AreaDeriveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.Area_derive_View = null;
    target.TextView_AreaDerive = null;
    target.area_add_aretv = null;
    target.activity_add_save = null;
    target.TextView_QrCode = null;
    target.area_add_tableet = null;
    target.rl_Area_derive = null;
    target.rl_area_add = null;
    target.rl_QrCode = null;
    target.loadingdialog = null;

    activitySaveView.setOnClickListener(null);
    activitySaveView = null;
    rlAreaDeriveView.setOnClickListener(null);
    rlAreaDeriveView = null;
    rlAreaAddView.setOnClickListener(null);
    rlAreaAddView = null;
    rlQrCodeView.setOnClickListener(null);
    rlQrCodeView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
