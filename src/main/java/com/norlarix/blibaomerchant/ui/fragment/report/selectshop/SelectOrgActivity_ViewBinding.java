/*
 * Connects SelectOrgActivity to its layout: the constructor looks up the RecyclerView and the
 * LinearLayout by id into the activity's fields, and gives the btn_sure view a debounced listener
 * that calls target.onClick. unbind reverses this by clearing that listener and every reference
 * the constructor set. The binding holds the activity until unbind runs, and unbind works only
 * once because a second call throws.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SelectOrgActivity_ViewBinding implements Unbinder {
  private SelectOrgActivity target;

  private View viewBtnSure;

  public SelectOrgActivity_ViewBinding(SelectOrgActivity target) {
    // The whole window is searched from its decor view, so the ids must already be in the window's
    // view tree or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOrgActivity_ViewBinding(final SelectOrgActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llOrg = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
