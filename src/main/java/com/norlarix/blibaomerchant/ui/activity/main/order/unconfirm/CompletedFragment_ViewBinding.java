/*
 * Binds CompletedFragment's views and click handlers to a root view, and undoes the binding later.
 * The constructor looks up each required view by ID and stores it on the fragment. For
 * search_cancel and tv_order_search it installs debouncing listeners that call the fragment's
 * click method. unbind nulls those fields and removes the listeners.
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

public class CompletedFragment_ViewBinding implements Unbinder {
  private CompletedFragment target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View viewSearchCancel;

  /**
   * tv_order_search has no field on the fragment, so this is the only reference used to detach its
   * listener.
   */
  private View viewOrderSearch;

  public CompletedFragment_ViewBinding(final CompletedFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an ID is absent from the layout, and the message names the
    // field or method involved.
    target.search_params = Utils.findRequiredViewAsType(source, R.id.search_params, "field 'search_params'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'click'");
    target.search_cancel = view;
    viewSearchCancel = view;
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
    viewOrderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompletedFragment target = this.target;
    // target is cleared straight after this check, so a second unbind call fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_params = null;
    target.search_cancel = null;
    target.pullLayout = null;
    target.listView = null;
    target.loadingView = null;

    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewOrderSearch.setOnClickListener(null);
    viewOrderSearch = null;
  }
}
