/*
 * Binds the views of a GoodsSearchActivity layout into the activity's fields and sends clicks on
 * three views to the activity's single onViewClicked method. The constructor finds each view by id
 * under a root view, casts it to the field's type and, for clickable views, keeps its own
 * reference so unbind can detach the listener later. unbind reverses the work and may run only
 * once; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private GoodsSearchActivity target;

  /**
   * Kept apart from target.selectTv because unbind nulls the activity's field before removing this
   * view's listener.
   */
  private View viewGoodsNameTv;

  private View viewIvDelete;

  private View viewCancelTv;

  /**
   * Searches under the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without goods_name_tv fails at bind time, not on first click.
    view = Utils.findRequiredView(source, R.id.goods_name_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.goods_name_tv, "field 'selectTv'", TextView.class);
    viewGoodsNameTv = view;
    // The three clickable views share target.onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyHintView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel view has no field on the activity; it is looked up only to attach the click
    // handler, and viewCancelTv is its only reference.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind call hits the check above.
    this.target = null;

    target.selectTv = null;
    target.searchEt = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.tipView = null;
    target.ivDelete = null;

    // The kept references let the listeners be removed even though the activity's fields were
    // already nulled, so these views stop calling into the activity.
    viewGoodsNameTv.setOnClickListener(null);
    viewGoodsNameTv = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
