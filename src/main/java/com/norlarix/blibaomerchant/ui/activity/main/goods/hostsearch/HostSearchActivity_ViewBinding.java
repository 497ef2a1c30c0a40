/*
 * Connects HostSearchActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it, then routes
 * clicks on the close and cancel views to the activity's onClick through debouncing listeners.
 * unbind reverses this and can be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostsearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class HostSearchActivity_ViewBinding implements Unbinder {
  private HostSearchActivity target;

  /**
   * These references are kept only so that unbind can detach the click listeners.
   */
  private View llSearchCloseView;

  private View llCancelView;

  public HostSearchActivity_ViewBinding(HostSearchActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HostSearchActivity_ViewBinding(final HostSearchActivity target, View source) {
    this.target = target;

    View view;
    // One view lookup serves both the llSearchClose field and a click target, so its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.ll_search_close, "field 'llSearchClose' and method 'onClick'");
    target.llSearchClose = Utils.castView(view, R.id.ll_search_close, "field 'llSearchClose'", LinearLayout.class);
    llSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onClick'");
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HostSearchActivity target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchClose = null;
    target.etSearch = null;
    target.recyclerView = null;

    llSearchCloseView.setOnClickListener(null);
    llSearchCloseView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
  }
}
