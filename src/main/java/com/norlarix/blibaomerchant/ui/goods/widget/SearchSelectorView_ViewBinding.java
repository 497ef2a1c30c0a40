/*
 * Binds a SearchSelectorView to its own children. The constructor finds the two TextViews by id
 * and gives both a debounced listener that calls onViewClicked, and unbind removes the listeners
 * before clearing the fields. unbind works once; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * Binds the name and code labels, both routed to target.onViewClicked.
 */
public class SearchSelectorView_ViewBinding implements Unbinder {
  private SearchSelectorView target;

  public SearchSelectorView_ViewBinding(SearchSelectorView target) {
    // The view itself is the source, so both ids must be inside it.
    this(target, target);
  }

  public SearchSelectorView_ViewBinding(final SearchSelectorView target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'nameTv' and method 'onViewClicked'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.goods_code_tv, "field 'codeTv' and method 'onViewClicked'", TextView.class);
    // One loop gives both labels the same handler, and onViewClicked receives whichever label was
    // clicked.
    for (View view : new View[]{target.nameTv, target.codeTv}) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SearchSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv.setOnClickListener(null);
    target.codeTv.setOnClickListener(null);
    target.nameTv = null;
    target.codeTv = null;
  }
}
