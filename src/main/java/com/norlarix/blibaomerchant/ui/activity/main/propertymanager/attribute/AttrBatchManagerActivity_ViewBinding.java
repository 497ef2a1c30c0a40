/*
 * Binds the views of a batch attribute-management screen into fields of AttrBatchManagerActivity
 * and routes clicks on eleven views to its single onViewClicked handler, using ButterKnife's
 * lookup helpers. The constructor finds each view by resource id under the given root and stores
 * it in the activity. Where a click is wanted, it attaches a debouncing listener, and unbind
 * reverses both steps. The binding holds the activity and every clicked view, so unbind should run
 * before the activity's views are dropped, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AttrBatchManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the already-unbound marker.
   */
  private AttrBatchManagerActivity target;

  /**
   * Each View field of this kind keeps a clicked view only so unbind can detach its listener. For
   * the right, search, up, down and cancel views the activity holds no field of its own, so this
   * is the only reference to them.
   */
  private View selectTvView;

  private View delAttrLayoutView;

  private View llGuqingView;

  private View llGuqingCancelView;

  private View llBindGoodsView;

  private View llUnbindGoodsView;

  private View rightAttrTvView;

  private View searchAttrTvView;

  private View upAttrLayoutView;

  private View downAttrLayoutView;

  private View cancelAttrTvView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or each required lookup fails.
   */
  public AttrBatchManagerActivity_ViewBinding(AttrBatchManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttrBatchManagerActivity_ViewBinding(final AttrBatchManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not a RecyclerView. A layout change therefore shows up
    // here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_attr_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Looked up once and then cast, because the same view serves both as a field and as a click
    // source; the description string appears in the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.left_attr_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.left_attr_tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen goes to this same handler, which receives the
        // clicked view and has to tell the sources apart from v.
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_attr_layout, "field 'delAttrLayout' and method 'onViewClicked'");
    target.delAttrLayout = Utils.castView(view, R.id.del_attr_layout, "field 'delAttrLayout'", LinearLayout.class);
    delAttrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.batch_attr_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.batch_attr_search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_attr_ed, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_guqing, "field 'llGuqing' and method 'onViewClicked'");
    // Stored without castView, so no type check happens and any View found at ll_guqing is
    // accepted.
    target.llGuqing = view;
    llGuqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_guqing, "field 'llGuqingCancel' and method 'onViewClicked'");
    target.llGuqingCancel = view;
    llGuqingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_good_layout, "field 'llBindGoods' and method 'onViewClicked'");
    target.llBindGoods = view;
    llBindGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_good_layout, "field 'llUnbindGoods' and method 'onViewClicked'");
    target.llUnbindGoods = view;
    llUnbindGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is wanted here, so the view is not written into the activity.
    view = Utils.findRequiredView(source, R.id.right_attr_tv, "method 'onViewClicked'");
    rightAttrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_attr_tv, "method 'onViewClicked'");
    searchAttrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_attr_layout, "method 'onViewClicked'");
    upAttrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_attr_layout, "method 'onViewClicked'");
    downAttrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_attr_tv, "method 'onViewClicked'");
    cancelAttrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttrBatchManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so any later call hits the guard above.
    this.target = null;

    // Drops the activity's references to its views; activity code that runs after unbind sees null
    // in these fields.
    target.recyclerView = null;
    target.selectTv = null;
    target.bottomLayout = null;
    target.delAttrLayout = null;
    target.titleLayout = null;
    target.searchLayout = null;
    target.searchEt = null;
    target.llGuqing = null;
    target.llGuqingCancel = null;
    target.llBindGoods = null;
    target.llUnbindGoods = null;

    // Each anonymous listener captures the activity, so removing it stops the view from holding
    // the activity through the listener.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    delAttrLayoutView.setOnClickListener(null);
    delAttrLayoutView = null;
    llGuqingView.setOnClickListener(null);
    llGuqingView = null;
    llGuqingCancelView.setOnClickListener(null);
    llGuqingCancelView = null;
    llBindGoodsView.setOnClickListener(null);
    llBindGoodsView = null;
    llUnbindGoodsView.setOnClickListener(null);
    llUnbindGoodsView = null;
    rightAttrTvView.setOnClickListener(null);
    rightAttrTvView = null;
    searchAttrTvView.setOnClickListener(null);
    searchAttrTvView = null;
    upAttrLayoutView.setOnClickListener(null);
    upAttrLayoutView = null;
    downAttrLayoutView.setOnClickListener(null);
    downAttrLayoutView = null;
    cancelAttrTvView.setOnClickListener(null);
    cancelAttrTvView = null;
  }
}
