/*
 * Connects StoreInfoActivity to its layout. The constructor finds each detail view by id under the
 * root and assigns it to the matching activity field. It attaches debounced listeners to the
 * unfold header, the edit button and the reset-password button, and all three forward to the same
 * click method, which tells them apart by view id. unbind nulls those fields, detaches the three
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null state is how a repeated unbind is detected.
   */
  private StoreInfoActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View llShopUnfoldView;

  private View tvCompileShopView;

  private View tvResetPasswordsView;

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // statusView is bound as a plain View, and the others are cast to their declared widget types.
    // Each lookup is required, so a missing id fails at bind time instead of leaving a null field.
    target.statusView = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusView'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopSite = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tvShopSite'", TextView.class);
    target.tvShopAccount = Utils.findRequiredViewAsType(source, R.id.tv_shop_account, "field 'tvShopAccount'", TextView.class);
    target.tvShopIndustry = Utils.findRequiredViewAsType(source, R.id.tv_shop_industry, "field 'tvShopIndustry'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone_number, "field 'tvShopPhoneNumber'", TextView.class);
    target.tvShopLinkman = Utils.findRequiredViewAsType(source, R.id.tv_shop_linkman, "field 'tvShopLinkman'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvShopLegal = Utils.findRequiredViewAsType(source, R.id.tv_shop_legal, "field 'tvShopLegal'", TextView.class);
    target.tvShopLegalPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_legal_phone, "field 'tvShopLegalPhone'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llShopOther = Utils.findRequiredViewAsType(source, R.id.ll_shop_other, "field 'llShopOther'", LinearLayout.class);
    // ll_shop_unfold is both a field and a click source, so this one lookup is cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_shop_unfold, "field 'llShopUnfold' and method 'click'");
    target.llShopUnfold = Utils.castView(view, R.id.ll_shop_unfold, "field 'llShopUnfold'", LinearLayout.class);
    llShopUnfoldView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap yields one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_compile_shop, "method 'click'");
    tvCompileShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_passwords, "method 'click'");
    tvResetPasswordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.tvShopName = null;
    target.tvShopSite = null;
    target.tvShopAccount = null;
    target.tvShopIndustry = null;
    target.tvShopAddress = null;
    target.tvShopPhoneNumber = null;
    target.tvShopLinkman = null;
    target.tvShopPhone = null;
    target.tvShopLegal = null;
    target.tvShopLegalPhone = null;
    target.tvMore = null;
    target.llShopOther = null;
    target.llShopUnfold = null;
    target.ivDown = null;

    llShopUnfoldView.setOnClickListener(null);
    llShopUnfoldView = null;
    tvCompileShopView.setOnClickListener(null);
    tvCompileShopView = null;
    tvResetPasswordsView.setOnClickListener(null);
    tvResetPasswordsView = null;
  }
}
