/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor assigns each field with findRequiredViewAsType, which throws
 * when the view is missing or has another type. unbind nulls the stored target and every bound
 * field. A second unbind call throws IllegalStateException, because the target is already null.
 */
package com.norlarix.blibaomerchant.ui.fragment.KaBusiness.KaSalesReport;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;

public class SalesStatisticsMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  private SalesStatisticsMoneyFragment target;

  public SalesStatisticsMoneyFragment_ViewBinding(SalesStatisticsMoneyFragment target,
      View source) {
    this.target = target;

    target.rfdView = Utils.findRequiredViewAsType(source, R.id.rfdView, "field 'rfdView'", ReportFormsDateView.class);
    target.rfdViewRight = Utils.findRequiredViewAsType(source, R.id.rfdView_right, "field 'rfdViewRight'", ReportFormsDateView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_nodata_right = Utils.findRequiredViewAsType(source, R.id.tv_nodata_right, "field 'tv_nodata_right'", TextView.class);
    target.tv_nodata_left = Utils.findRequiredViewAsType(source, R.id.tv_nodata_left, "field 'tv_nodata_left'", TextView.class);
    target.left_listView = Utils.findRequiredViewAsType(source, R.id.left_listView, "field 'left_listView'", ListView.class);
    target.right_listView = Utils.findRequiredViewAsType(source, R.id.right_listView, "field 'right_listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SalesStatisticsMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.rfdView = null;
    target.rfdViewRight = null;
    target.loadingView = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_nodata_right = null;
    target.tv_nodata_left = null;
    target.left_listView = null;
    target.right_listView = null;
  }
}
