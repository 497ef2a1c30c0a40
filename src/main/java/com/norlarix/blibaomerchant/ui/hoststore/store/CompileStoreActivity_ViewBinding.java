/*
 * Connects CompileStoreActivity's annotated fields to views found by id in a source view. Clicks
 * on the address, industry, unfold and save views are routed to the activity's click method. Each
 * click goes through ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks.
 * unbind undoes all of this and can run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.hoststore.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CompileStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompileStoreActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View tvShopAddressView;
  private View tvShopIndustryView;
  private View llShopUnfoldView;
  private View tvSaveShopView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public CompileStoreActivity_ViewBinding(CompileStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups fail if the id is absent or the view has the wrong type; the quoted text
   * names the field or method in that error.
   */
  public CompileStoreActivity_ViewBinding(final CompileStoreActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusView'");
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'click'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_industry, "field 'tvShopIndustry' and method 'click'");
    target.tvShopIndustry = Utils.castView(view, R.id.tv_shop_industry, "field 'tvShopIndustry'", TextView.class);
    tvShopIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.etShopSite = Utils.findRequiredViewAsType(source, R.id.et_shop_site, "field 'etShopSite'", EditText.class);
    target.tvShopAccount = Utils.findRequiredViewAsType(source, R.id.tv_shop_account, "field 'tvShopAccount'", TextView.class);
    target.etShopPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_shop_phone_number, "field 'etShopPhoneNumber'", EditText.class);
    target.etShopLinkman = Utils.findRequiredViewAsType(source, R.id.et_shop_linkman, "field 'etShopLinkman'", EditText.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etShopLegal = Utils.findRequiredViewAsType(source, R.id.et_shop_legal, "field 'etShopLegal'", EditText.class);
    target.etShopLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_legal_phone, "field 'etShopLegalPhone'", EditText.class);
    target.llShopOther = Utils.findRequiredViewAsType(source, R.id.ll_shop_other, "field 'llShopOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_unfold, "field 'llShopUnfold' and method 'click'");
    target.llShopUnfold = Utils.castView(view, R.id.ll_shop_unfold, "field 'llShopUnfold'", LinearLayout.class);
    llShopUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // The save button has no field in the activity, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save_shop, "method 'click'");
    tvSaveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompileStoreActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.tvShopAddress = null;
    target.tvShopIndustry = null;
    target.etShopName = null;
    target.tvMore = null;
    target.etShopSite = null;
    target.tvShopAccount = null;
    target.etShopPhoneNumber = null;
    target.etShopLinkman = null;
    target.etShopPhone = null;
    target.etShopLegal = null;
    target.etShopLegalPhone = null;
    target.llShopOther = null;
    target.llShopUnfold = null;
    target.ivDown = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    tvShopIndustryView.setOnClickListener(null);
    tvShopIndustryView = null;
    llShopUnfoldView.setOnClickListener(null);
    llShopUnfoldView = null;
    tvSaveShopView.setOnClickListener(null);
    tvSaveShopView = null;
  }
}
