/*
 * Connects EditGoodsAttrActivity's title bar and list fields, plus its save_tv click handler, to
 * views found under a root view, and unbind undoes this. The one-argument constructor uses the
 * activity's decor view as that root. Each required lookup fails with the quoted field or method
 * text when its id is absent. Save clicks reach onViewClicked through a debouncing listener.
 * unbind may run only once, because a second call throws.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class EditGoodsAttrActivity_ViewBinding implements Unbinder {
  private EditGoodsAttrActivity target;

  private View viewSaveTv;

  public EditGoodsAttrActivity_ViewBinding(EditGoodsAttrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditGoodsAttrActivity_ViewBinding(final EditGoodsAttrActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditGoodsAttrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
  }
}
