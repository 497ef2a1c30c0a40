/*
 * Wires StoreManageActivity to its layout. The title bar, a status-bar spacer view and the
 * recycler view are found by id and assigned into the activity. The add-shop text and the
 * title-bar more image both forward taps to the activity's click method. unbind clears those
 * fields and listeners exactly once.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class StoreManageActivity_ViewBinding implements Unbinder {
  private StoreManageActivity target;

  private View addShopView;
  private View moreView;

  /**
   * Searches from the decor view, so it works only after the content view has been set.
   */
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    // There is no type check here: statusView is taken as a plain View, while the two neighbouring
    // fields are cast to their declared types.
    target.statusView = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shop, "method 'click'");
    addShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_title_bar_more, "method 'click'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreManageActivity target = this.target;
    // Guards against a double unbind, using the nulled target as the cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.statusView = null;
    target.recyclerView = null;

    addShopView.setOnClickListener(null);
    addShopView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
