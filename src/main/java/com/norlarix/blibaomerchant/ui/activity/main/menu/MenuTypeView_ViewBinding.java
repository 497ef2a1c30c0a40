/*
 * Wires a MenuTypeView to its layout. The constructor finds each required child by id, casts it to
 * the field's type and stores it on the target. It also gives the five clickable views a listener
 * that forwards to the target's onClick. Those views are kept here as well, so unbind can detach
 * their listeners after clearing the target's fields. unbind can succeed only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuTypeView_ViewBinding implements Unbinder {
  private MenuTypeView target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * references to remove the listeners.
   */
  private View viewLlAll;
  private View viewLlTang;
  private View viewLlSao;
  private View viewBtnReset;
  private View viewBtnConfirm;

  /**
   * Uses the target as its own search root, matching a view that inflated its layout into itself.
   */
  public MenuTypeView_ViewBinding(MenuTypeView target) {
    this(target, target);
  }

  public MenuTypeView_ViewBinding(final MenuTypeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that error.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onClick'");
    target.mLlAll = Utils.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    viewLlAll = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. doClick passes
    // the clicked view on, and onClick tells the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTang = Utils.findRequiredViewAsType(source, R.id.tv_tang, "field 'mTvTang'", TextView.class);
    target.mIvTang = Utils.findRequiredViewAsType(source, R.id.iv_tang, "field 'mIvTang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tang, "field 'mLlTang' and method 'onClick'");
    target.mLlTang = Utils.castView(view, R.id.ll_tang, "field 'mLlTang'", LinearLayout.class);
    viewLlTang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvSao = Utils.findRequiredViewAsType(source, R.id.tv_sao, "field 'mTvSao'", TextView.class);
    target.mIvSao = Utils.findRequiredViewAsType(source, R.id.iv_sao, "field 'mIvSao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sao, "field 'mLlSao' and method 'onClick'");
    target.mLlSao = Utils.castView(view, R.id.ll_sao, "field 'mLlSao'", LinearLayout.class);
    viewLlSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onClick'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", TextView.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This layout is bound as a field only and gets no listener.
    target.mSelectBottomLayout = Utils.findRequiredViewAsType(source, R.id.select_bottom_layout, "field 'mSelectBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuTypeView target = this.target;
    // Nulling target first means a second call fails here, before it reaches the view references
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mIvAll = null;
    target.mLlAll = null;
    target.mTvTang = null;
    target.mIvTang = null;
    target.mLlTang = null;
    target.mTvSao = null;
    target.mIvSao = null;
    target.mLlSao = null;
    target.mBtnReset = null;
    target.mBtnConfirm = null;
    target.mSelectBottomLayout = null;

    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlTang.setOnClickListener(null);
    viewLlTang = null;
    viewLlSao.setOnClickListener(null);
    viewLlSao = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
