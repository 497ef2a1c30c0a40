/*
 * Wires SelectSubShopActivity's three view fields and its select button to the views with matching
 * ids, and undoes that wiring in unbind.
 */
package com.norlarix.blibaomerchant.ui.hoststore.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class SelectSubShopActivity_ViewBinding implements Unbinder {
  private SelectSubShopActivity target;

  private View selectTvView;

  public SelectSubShopActivity_ViewBinding(SelectSubShopActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSubShopActivity_ViewBinding(final SelectSubShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, naming the field in the
    // message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleLayout'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The select button is kept so unbind can detach its listener; clicks reach target.click
    // through a debouncing listener that drops rapid repeats.
    view = Utils.findRequiredView(source, R.id.select_tv, "method 'click'");
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSubShopActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.recyclerView = null;
    target.countTv = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
