/*
 * Binds MenuMachineView's list, all-select icon, all-select row and selected-name label to views
 * found by id. Clicks on the all-select row, reset and confirm all go to its one onClick, which
 * must tell them apart by view id. unbind undoes this once by clearing the fields and the
 * listeners; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuMachineView_ViewBinding implements Unbinder {
  private MenuMachineView target;

  private View viewLlAll;
  private View viewBtnReset;
  private View viewBtnConfirm;

  public MenuMachineView_ViewBinding(MenuMachineView target) {
    // Passing target as the source means MenuMachineView is itself a View, and its ids are looked
    // up among its own children.
    this(target, target);
  }

  public MenuMachineView_ViewBinding(final MenuMachineView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.mIvAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'mIvAllCheck'", ImageView.class);
    // The row is found once and used twice: it is cast to LinearLayout for the field and kept in
    // viewLlAll for its click listener. The text argument appears only in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onClick'");
    target.mLlAll = Utils.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mItemSelectName = Utils.findRequiredViewAsType(source, R.id.item_select_name, "field 'mItemSelectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuMachineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mIvAllCheck = null;
    target.mLlAll = null;
    target.mItemSelectName = null;

    // Removing the listeners matters because each one captures target; clearing only the fields
    // would leave the views still holding it.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
