/*
 * Connects SingleActivity's title, selected-goods label, list and loading view to their layout
 * ids. Clicks on the back row, the sync control and the goods-confirm control all go to the single
 * click method. The view references kept here exist only so unbind can remove those three
 * listeners. unbind then nulls the activity's fields and its own references, and it may run only
 * once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.desksidecash.single;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class SingleActivity_ViewBinding implements Unbinder {
  private SingleActivity target;

  /**
   * Held together with viewSingleSync and viewSingleGoodsOk so unbind can detach their listeners.
   */
  private View viewLlBack;

  private View viewSingleSync;

  private View viewSingleGoodsOk;

  public SingleActivity_ViewBinding(SingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned before any listener is attached, so all four view fields are already set
   * by the time a click reaches click.
   */
  public SingleActivity_ViewBinding(final SingleActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.singleGoodsSelected = Utils.findRequiredViewAsType(source, R.id.single_goods_selected, "field 'singleGoodsSelected'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // findRequiredViewAsType throws if the view at this id is not a LoadingView.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.singleSync, "method 'click'");
    viewSingleSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_goods_ok, "method 'click'");
    viewSingleGoodsOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.singleGoodsSelected = null;
    target.listView = null;
    target.loadingView = null;

    // Listeners are removed before the references are dropped. The anonymous listeners hold the
    // activity, and would otherwise keep it reachable through these views.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewSingleSync.setOnClickListener(null);
    viewSingleSync = null;
    viewSingleGoodsOk.setOnClickListener(null);
    viewSingleGoodsOk = null;
  }
}
