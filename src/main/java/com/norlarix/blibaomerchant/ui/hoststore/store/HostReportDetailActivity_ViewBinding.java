/*
 * Finds the RecyclerView by id in the given source view and assigns it to
 * HostReportDetailActivity's field; unbind clears that field once and throws if called again.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class HostReportDetailActivity_ViewBinding implements Unbinder {
  private HostReportDetailActivity target;

  /**
   * Searches from the window's decor view, so the whole activity layout is covered.
   */
  public HostReportDetailActivity_ViewBinding(HostReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HostReportDetailActivity_ViewBinding(HostReportDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HostReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
