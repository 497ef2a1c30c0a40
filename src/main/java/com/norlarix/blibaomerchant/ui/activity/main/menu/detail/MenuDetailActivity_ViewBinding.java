/*
 * Connects MenuDetailActivity's annotated fields and its onClick handler to views in the layout.
 * The constructor finds each id under source, checks its type and assigns it, failing if a
 * required view is missing. tv_edit and tv_title_bar_right both forward their clicks to
 * target.onClick. unbind reverses all of this and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class MenuDetailActivity_ViewBinding implements Unbinder {
  private MenuDetailActivity target;

  private View tvEditView;

  private View tvTitleBarRightView;

  public MenuDetailActivity_ViewBinding(MenuDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MenuDetailActivity_ViewBinding(final MenuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    target.mTvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'mTvMenuType'", TextView.class);
    target.mTvMenuDate = Utils.findRequiredViewAsType(source, R.id.tv_menu_date, "field 'mTvMenuDate'", TextView.class);
    target.mTvMenuWeek = Utils.findRequiredViewAsType(source, R.id.tv_menu_week, "field 'mTvMenuWeek'", TextView.class);
    target.mTvMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_menu_time, "field 'mTvMenuTime'", TextView.class);
    target.mTvMenuBelong = Utils.findRequiredViewAsType(source, R.id.tv_menu_belong, "field 'mTvMenuBelong'", TextView.class);
    target.mTvMenuState = Utils.findRequiredViewAsType(source, R.id.tv_menu_state, "field 'mTvMenuState'", TextView.class);
    target.mRvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'mRvMachine'", RecyclerView.class);
    // tv_edit is both a field and a click source. It is looked up once, cast for the field, and
    // kept in tvEditView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    target.mTvMachineNumber = Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'mTvMachineNumber'", TextView.class);
    // The title-bar right view has no field in the activity. It is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuDetailActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMenuName = null;
    target.mTvMenuType = null;
    target.mTvMenuDate = null;
    target.mTvMenuWeek = null;
    target.mTvMenuTime = null;
    target.mTvMenuBelong = null;
    target.mTvMenuState = null;
    target.mRvMachine = null;
    target.mTvEdit = null;
    target.mLlEdit = null;
    target.mTvMachineNumber = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through these click handlers.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
