/*
 * Connects GoodsSearchActivity's view fields and click handler to views in its layout. The
 * constructor looks up the close button, search box and list by id under a root view and stores
 * them in the activity's fields. It also sends clicks on ll_search_close and ll_cancel to onClick
 * through debouncing listeners. unbind undoes all of this once, clearing the fields and removing
 * both listeners.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  private View llSearchCloseView;
  private View llCancelView;

  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole content the activity
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id and is used in the error
    // raised if the view is missing.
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
    GoodsSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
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
