/*
 * Binds SelectShopActivity's annotated fields and its click handler to views under a root view.
 * The constructor assigns the index layout, search view and progress frame, then routes clicks on
 * ll_close_shop through a debouncing listener to target.click. unbind nulls those fields, detaches
 * the click listener and clears the target, so a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.KaBusiness;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectShopActivity_ViewBinding implements Unbinder {
  private SelectShopActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llCloseShopView;

  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or has another type, so a layout
    // change surfaces here.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close_shop, "method 'click'");
    llCloseShopView = view;
    // Clicks that arrive in quick succession are dropped before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShopActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of acting on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.searchview = null;
    target.mProgressBar = null;

    llCloseShopView.setOnClickListener(null);
    llCloseShopView = null;
  }
}
