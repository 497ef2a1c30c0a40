/*
 * Connects the activity's annotated fields and its print click to the views in the layout. The
 * constructor looks up each required view by id and assigns it to the target. `unbind` clears
 * those references and the click listener so the views are not held after teardown.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AndroidNewPickerView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class ProductStatisticActivity_ViewBinding implements Unbinder {
  private ProductStatisticActivity target;

  private View printView;

  public ProductStatisticActivity_ViewBinding(ProductStatisticActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductStatisticActivity_ViewBinding(final ProductStatisticActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails as soon as the id is missing or the view has the wrong type, rather
    // than leaving the field null.
    target.pView =  Utils.findRequiredViewAsType(source, R.id.pView, "field 'pView'", AndroidNewPickerView.class);
    target.loadingView =  Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.mRecyclerView =  Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvOrderCount =  Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney =  Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.barLayout =  Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'barLayout'", TitleBarLayout.class);
    view =  Utils.findRequiredView(source, R.id.ll_print, "method 'onClick'");
    printView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap on print posts only one
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductStatisticActivity target = this.target;
    // Calling unbind a second time throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pView = null;
    target.loadingView = null;
    target.mRecyclerView = null;
    target.tvOrderCount = null;
    target.tvOrderMoney = null;
    target.barLayout = null;

    // The listener is removed so the anonymous class, which captures the activity, is no longer
    // held by the view.
    printView.setOnClickListener(null);
    printView = null;
  }
}
