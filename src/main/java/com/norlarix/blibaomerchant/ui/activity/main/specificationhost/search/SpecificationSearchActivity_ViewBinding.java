/*
 * Binds SpecificationSearchActivity's views and click handlers. The constructor finds each
 * required view under the source view, casts it and stores it in the activity's fields. Clicks on
 * the clear and cancel views go to target.onClick through debouncing listeners. unbind undoes all
 * of this once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;

public class SpecificationSearchActivity_ViewBinding implements Unbinder {
  private SpecificationSearchActivity target;

  private View llSearchCloseView;

  private View llCancelView;

  public SpecificationSearchActivity_ViewBinding(SpecificationSearchActivity target) {
    // With no explicit root, the activity's decor view is searched, so the whole window's layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationSearchActivity_ViewBinding(final SpecificationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing, which ties the
    // failure to the field and method that needed it.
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
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyHintView.class);
    // The cancel view is only looked up for its click handler; the activity has no field for it.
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
    SpecificationSearchActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields and listeners, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.llSearchClose = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners drops their reference to the activity, so the views no longer call
    // back into it.
    llSearchCloseView.setOnClickListener(null);
    llSearchCloseView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
  }
}
