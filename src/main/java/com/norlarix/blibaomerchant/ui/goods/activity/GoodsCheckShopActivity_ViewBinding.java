/*
 * Connects GoodsCheckShopActivity's annotated fields and its onClick to the views of its layout.
 * The constructor finds each required view by ID and casts it to the field type. For the confirm
 * button, clear icon and cancel text it installs a debouncing listener that forwards to
 * target.onClick, keeping those three views so unbind can detach them. unbind may run once: it
 * nulls the target's fields and the listeners, and throws if called again.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class GoodsCheckShopActivity_ViewBinding implements Unbinder {
  private GoodsCheckShopActivity target;

  private View confirmTvView;

  private View clearConView;

  private View cancelAttrTvView;

  public GoodsCheckShopActivity_ViewBinding(GoodsCheckShopActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCheckShopActivity_ViewBinding(final GoodsCheckShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the ID is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_tv, "field 'confirmBtn'", Button.class);
    confirmTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchAttrEd = Utils.findRequiredViewAsType(source, R.id.search_attr_ed, "field 'searchAttrEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_con, "field 'clearCone' and method 'onClick'");
    target.clearCone = Utils.castView(view, R.id.iv_clear_con, "field 'clearCone'", ImageView.class);
    clearConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel text has no field, only a click binding, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.cancel_attr_tv, "method 'onClick'");
    cancelAttrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCheckShopActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.confirmBtn = null;
    target.searchAttrEd = null;
    target.clearCone = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    clearConView.setOnClickListener(null);
    clearConView = null;
    cancelAttrTvView.setOnClickListener(null);
    cancelAttrTvView = null;
  }
}
