/*
 * Finds CookingSearchActivity's annotated views under a root view, assigns them to its fields, and
 * removes them again in unbind. The clear button and the cancel button both go through a debounced
 * listener to target.onClick, which tells them apart by view id. The clear button's view is also
 * stored in the llSearchClose field. unbind may run once; afterwards the activity's view fields
 * are null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.cookingsearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;

public class CookingSearchActivity_ViewBinding implements Unbinder {
  private CookingSearchActivity target;

  private View llSearchCloseView;

  private View llCancelView;

  public CookingSearchActivity_ViewBinding(CookingSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CookingSearchActivity_ViewBinding(final CookingSearchActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with the given description.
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
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", EmptyHintView.class);
    // ll_cancel has no field. The view is kept only so that unbind can detach its listener.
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
    CookingSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchClose = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.emptyHintView = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are
    // already null.
    llSearchCloseView.setOnClickListener(null);
    llSearchCloseView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
  }
}
