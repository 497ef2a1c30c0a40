/*
 * Binds GoodsCheckMechainActivity's RecyclerView, title bar, XSearchView and the rl_machine_tip
 * view into its fields, and routes clicks on confirm_tv, tv_title_bar_right and iv_delete to its
 * onClick(View). Because the three views share one handler, the activity must switch on v's id.
 * unbind() undoes the field assignments and the listeners, and may run only once.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class GoodsCheckMechainActivity_ViewBinding implements Unbinder {
  private GoodsCheckMechainActivity target;

  private View viewConfirmTv;

  private View viewTitleBarRight;

  private View viewIvDelete;

  public GoodsCheckMechainActivity_ViewBinding(GoodsCheckMechainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCheckMechainActivity_ViewBinding(final GoodsCheckMechainActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'recycleView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.xSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'xSearchView'", XSearchView.class);
    // rl_machine_tip is stored as a plain View under the name top, so no type check is made on it.
    target.top = Utils.findRequiredView(source, R.id.rl_machine_tip, "field 'top'");
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    viewConfirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_title_bar_right is found from the root, not through titleBar, so the first view with that
    // id anywhere in the hierarchy is the one wired.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCheckMechainActivity target = this.target;
    // A second unbind() fails here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.titleBar = null;
    target.xSearchView = null;
    target.top = null;

    // Each removed listener had captured the activity, so clearing them stops the views from
    // referencing it.
    viewConfirmTv.setOnClickListener(null);
    viewConfirmTv = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
