/*
 * Connects a ProcessingFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and routes both clickable views to click. unbind
 * reverses this and works only once, because it throws when target is already null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.unconfirm;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.pelveto.pulllayout.PullLayout;

public class ProcessingFragment_ViewBinding implements Unbinder {
  private ProcessingFragment target;

  /**
   * Kept here as well as in the fragment so unbind can still detach the click listener after the
   * fragment's fields are nulled.
   */
  private View searchCancelView;

  private View tvOrderSearchView;

  public ProcessingFragment_ViewBinding(final ProcessingFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing or the view has the wrong type.
    target.search_params = Utils.findRequiredViewAsType(source, R.id.search_params, "field 'search_params'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'click'");
    target.search_cancel = view;
    searchCancelView = view;
    // The debouncing listener drops rapid repeat clicks before calling target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'pullLayout'", PullLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_search, "method 'click'");
    tvOrderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProcessingFragment target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_params = null;
    target.search_cancel = null;
    target.pullLayout = null;
    target.listView = null;
    target.loadingView = null;

    // Removing the listeners leaves the detached views holding no reference to the fragment.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    tvOrderSearchView.setOnClickListener(null);
    tvOrderSearchView = null;
  }
}
