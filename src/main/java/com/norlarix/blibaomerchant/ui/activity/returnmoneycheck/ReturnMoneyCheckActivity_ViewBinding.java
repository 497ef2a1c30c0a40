/*
 * Connects a ReturnMoneyCheckActivity to its layout. The constructor finds each required view in
 * source and stores it in the activity's fields. Clicks on the store selector text and the title
 * back image go to the activity's onClick through ButterKnife's debouncing listener. unbind
 * reverses this by clearing the fields and both listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ReturnMoneyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null means the bindings were already cleared.
   */
  private ReturnMoneyCheckActivity target;

  /**
   * Kept so unbind can detach the two click listeners without looking the views up again.
   */
  private View viewTitleBack, viewTvAllStore;

  public ReturnMoneyCheckActivity_ViewBinding(ReturnMoneyCheckActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnMoneyCheckActivity_ViewBinding(final ReturnMoneyCheckActivity target, View source) {
    this.target = target;
    target.rvReturnMoneySupply =
        Utils.findRequiredViewAsType(source, R.id.rv_return_money_supply, "field 'rvReturnMoneySupply'", RecyclerView.class);
    target.ll_all_store = Utils.findRequiredViewAsType(source, R.id.ll_all_store, "field 'll_all_store'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // A single lookup serves both the field and the click binding; castView throws if the view is
    // not a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_all_store, "field 'tvAllStore' and method 'onClick'");
    target.tvAllStore = Utils.castView(view, R.id.tv_all_store, "field 'tvAllStore'", TextView.class);
    viewTvAllStore = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.tvTitleCenter =
        Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'tvTitleCenter'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    ReturnMoneyCheckActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReturnMoneySupply = null;
    target.ll_all_store = null;
    target.ivArrow = null;
    target.tvAllStore = null;
    target.tvTitleCenter = null;
    target.llNoData = null;

    viewTvAllStore.setOnClickListener(null);
    viewTvAllStore = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
