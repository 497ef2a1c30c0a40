/*
 * Connects AddStoreActivity's annotated fields and its click method to the views in its layout,
 * and later clears them. The constructor looks each id up under a source view, casts the view to
 * the field's type and assigns it. It attaches a debouncing listener that forwards to target.click
 * on the four clickable views, and keeps those views in fields so unbind can detach the listeners.
 * unbind works once: a second call throws IllegalStateException.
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

public class AddStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddStoreActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewShopIndustry;

  private View viewShopAddress;

  private View viewShopUnfold;

  /**
   * The activity has no field for tv_save_shop, so this is the only reference to that view.
   */
  private View viewSaveShop;

  public AddStoreActivity_ViewBinding(AddStoreActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddStoreActivity_ViewBinding(final AddStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the quoted text names the field or
    // method in that error.
    target.statusView = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusView'");
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopSite = Utils.findRequiredViewAsType(source, R.id.et_shop_site, "field 'etShopSite'", EditText.class);
    target.etShopAccount = Utils.findRequiredViewAsType(source, R.id.et_shop_account, "field 'etShopAccount'", EditText.class);
    target.etShopPassword = Utils.findRequiredViewAsType(source, R.id.et_shop_password, "field 'etShopPassword'", EditText.class);
    target.etShopAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_shop_affirm_password, "field 'etShopAffirmPassword'", EditText.class);
    target.etShopPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_shop_phone_number, "field 'etShopPhoneNumber'", EditText.class);
    target.etShopLinkman = Utils.findRequiredViewAsType(source, R.id.et_shop_linkman, "field 'etShopLinkman'", EditText.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etShopLegal = Utils.findRequiredViewAsType(source, R.id.et_shop_legal, "field 'etShopLegal'", EditText.class);
    target.etShopLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_legal_phone, "field 'etShopLegalPhone'", EditText.class);
    // One lookup serves both the field and the click method. castView checks that the view has the
    // field's type.
    view = Utils.findRequiredView(source, R.id.tv_shop_industry, "field 'tvShopIndustry' and method 'click'");
    target.tvShopIndustry = Utils.castView(view, R.id.tv_shop_industry, "field 'tvShopIndustry'", TextView.class);
    viewShopIndustry = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'click'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    viewShopAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llShopOther = Utils.findRequiredViewAsType(source, R.id.ll_shop_other, "field 'llShopOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_unfold, "field 'llShopUnfold' and method 'click'");
    target.llShopUnfold = Utils.castView(view, R.id.ll_shop_unfold, "field 'llShopUnfold'", LinearLayout.class);
    viewShopUnfold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // Bound only for its click, with no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_save_shop, "method 'click'");
    viewSaveShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before anything else, so a repeated call finds null and throws instead
    // of clearing twice.
    AddStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.etShopName = null;
    target.etShopSite = null;
    target.etShopAccount = null;
    target.etShopPassword = null;
    target.etShopAffirmPassword = null;
    target.etShopPhoneNumber = null;
    target.etShopLinkman = null;
    target.etShopPhone = null;
    target.etShopLegal = null;
    target.etShopLegalPhone = null;
    target.tvShopIndustry = null;
    target.tvShopAddress = null;
    target.tvMore = null;
    target.llShopOther = null;
    target.llShopUnfold = null;
    target.ivDown = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewShopIndustry.setOnClickListener(null);
    viewShopIndustry = null;
    viewShopAddress.setOnClickListener(null);
    viewShopAddress = null;
    viewShopUnfold.setOnClickListener(null);
    viewShopUnfold = null;
    viewSaveShop.setOnClickListener(null);
    viewSaveShop = null;
  }
}
