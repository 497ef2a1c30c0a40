/*
 * Connects a GoodsTabView to its views. It fills the mask, title, arrow image and tab list fields,
 * and routes clicks on the mask and on exp_layout to the view's onClick through ButterKnife's
 * debouncing listener, which drops rapid repeat clicks. The two clickable views are kept here so
 * unbind can remove their listeners.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsTabView_ViewBinding implements Unbinder {
  private GoodsTabView target;

  private View maskClickView;
  private View expLayoutView;

  public GoodsTabView_ViewBinding(GoodsTabView target) {
    this(target, target);
  }

  public GoodsTabView_ViewBinding(final GoodsTabView target, View source) {
    this.target = target;

    View view;
    // mask_view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView' and method 'onClick'");
    target.maskView = view;
    maskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subImg = Utils.findRequiredViewAsType(source, R.id.sub_img, "field 'subImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sub_cls_recycler, "field 'recyclerView'", HorizontalRecycler.class);
    // exp_layout is looked up only as a click source; no field of the target holds it.
    view = Utils.findRequiredView(source, R.id.exp_layout, "method 'onClick'");
    expLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTabView target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;
    target.titleTv = null;
    target.subImg = null;
    target.recyclerView = null;

    // Removing the listeners stops clicks from reaching onClick after the target's fields are
    // null.
    maskClickView.setOnClickListener(null);
    maskClickView = null;
    expLayoutView.setOnClickListener(null);
    expLayoutView = null;
  }
}
