/*
 * Binds each view of one menu template row to the matching field of its view holder, looking each
 * one up by id in the given source view. unbind() then clears those fields again. Construction
 * must come before unbind, and unbind can run only once, because it nulls target and a second call
 * finds it null and throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuTemplateAdapter$MenuTemplateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private MenuTemplateAdapter.MenuTemplateViewHolder target;

  public MenuTemplateAdapter$MenuTemplateViewHolder_ViewBinding(
      MenuTemplateAdapter.MenuTemplateViewHolder target, View source) {
    this.target = target;

    // Each Butter Knife required lookup throws if the id is absent from the row layout, and the
    // quoted text names the field in that error. So a layout missing any of these ids fails here,
    // not later as a null field.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'mTvMenuTitle'", TextView.class);
    target.mIvDefaultLabel = Utils.findRequiredViewAsType(source, R.id.iv_default_label, "field 'mIvDefaultLabel'", ImageView.class);
    target.mLlMenuTitle = Utils.findRequiredViewAsType(source, R.id.ll_menu_title, "field 'mLlMenuTitle'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'mTvBelong'", TextView.class);
    target.mTvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'mTvMachine'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvMenuGoods = Utils.findRequiredViewAsType(source, R.id.tv_menu_goods, "field 'mTvMenuGoods'", TextView.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuTemplateAdapter.MenuTemplateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so that any later unbind call hits the check above.
    this.target = null;

    // Nulling every field lets the holder stop referencing the inflated row hierarchy.
    target.mView = null;
    target.mIvState = null;
    target.mLlContent = null;
    target.mTvMenuTitle = null;
    target.mIvDefaultLabel = null;
    target.mLlMenuTitle = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvBelong = null;
    target.mTvMachine = null;
    target.mLine = null;
    target.mTvDetail = null;
    target.mTvMenuGoods = null;
    target.mTvSwitch = null;
    target.mTvMore = null;
    target.mViewBottom = null;
    target.mLlRoot = null;
  }
}
