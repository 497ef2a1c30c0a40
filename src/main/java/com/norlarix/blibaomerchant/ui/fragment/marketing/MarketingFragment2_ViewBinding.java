/*
 * Binds the swipe list, loading view and pull layout of MarketingFragment2 from the inflated view
 * into its package-visible fields. unbind nulls the same three fields, so the fragment code must
 * not use them afterwards. Each lookup is required and typed, so a missing or mistyped view fails
 * at bind time.
 */
package com.norlarix.blibaomerchant.ui.fragment.marketing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.listdelete.SwipeMenuListView;
import com.pelveto.pulllayout.PullLayout;

public class MarketingFragment2_ViewBinding implements Unbinder {
  private MarketingFragment2 target;

  public MarketingFragment2_ViewBinding(MarketingFragment2 target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'pullLayout'", PullLayout.class);
  }

  @Override
  public void unbind() {
    MarketingFragment2 target = this.target;
    // Guards against a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loadingDialog = null;
    target.pullLayout = null;
  }
}
