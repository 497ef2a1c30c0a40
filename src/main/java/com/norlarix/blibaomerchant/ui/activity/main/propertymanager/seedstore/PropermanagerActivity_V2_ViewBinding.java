/*
 * Finds the activity's views by id and routes four clicks to its click method, mirroring the
 * @BindView and @OnClick annotations. The constructor looks up every view under the given root,
 * and unbind clears the same fields and listeners. The four View fields are held only so that
 * unbind can detach their listeners.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.seedstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class PropermanagerActivity_V2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PropermanagerActivity_V2 target;

  private View checkPropertyView;
  private View addPropertyView;
  private View backView;
  private View propertyModificationView;

  public PropermanagerActivity_V2_ViewBinding(PropermanagerActivity_V2 target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PropermanagerActivity_V2_ViewBinding(final PropermanagerActivity_V2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.property_Rv, "field 'rvProperty'", RecyclerView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.commodity_Rv, "field 'rvCommodity'", RecyclerView.class);
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_property, "field 'btn_check_property' and method 'click'");
    target.btn_check_property = Utils.castView(view, R.id.btn_check_property, "field 'btn_check_property'", Button.class);
    checkPropertyView = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before clicks are re-enabled
    // after the previous one, so a quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_property, "field 'btn_add_property' and method 'click'");
    target.btn_add_property = Utils.castView(view, R.id.btn_add_property, "field 'btn_add_property'", Button.class);
    addPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back and modification views are bound for clicks only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_modification, "method 'click'");
    propertyModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    PropermanagerActivity_V2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so they are not kept alive through the activity.
    target.tvTitle = null;
    target.llTitleRight = null;
    target.loadingView = null;
    target.rvProperty = null;
    target.rvCommodity = null;
    target.rl_null_data = null;
    target.btn_check_property = null;
    target.btn_add_property = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    checkPropertyView.setOnClickListener(null);
    checkPropertyView = null;
    addPropertyView.setOnClickListener(null);
    addPropertyView = null;
    backView.setOnClickListener(null);
    backView = null;
    propertyModificationView.setOnClickListener(null);
    propertyModificationView = null;
  }
}
