/*
 * Binds a RefundFragment to its layout. The constructor fills the fragment's view fields with
 * required lookups and sends clicks on the cancel and search views to click. unbind clears those
 * fields, detaches both listeners, and throws if called a second time.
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

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  /**
   * Held here so its listener can be removed in unbind even after the fragment field is cleared.
   */
  private View searchCancelView;

  private View tvOrderSearchView;

  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, naming the field in the message.
    target.search_params = Utils.findRequiredViewAsType(source, R.id.search_params, "field 'search_params'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'click'");
    target.search_cancel = view;
    searchCancelView = view;
    // Debouncing ignores a burst of repeat taps, so click runs once.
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
    RefundFragment target = this.target;
    // Guards against a second call after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_params = null;
    target.search_cancel = null;
    target.pullLayout = null;
    target.listView = null;
    target.loadingView = null;

    // Detaching the listeners drops their reference to the fragment.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    tvOrderSearchView.setOnClickListener(null);
    tvOrderSearchView = null;
  }
}
