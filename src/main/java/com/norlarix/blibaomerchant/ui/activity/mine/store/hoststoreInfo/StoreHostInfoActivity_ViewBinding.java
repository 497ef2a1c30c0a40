/*
 * Binds StoreHostInfoActivity's store details screen. Nine display views are found by id and
 * assigned into the activity: a FilterEditText for the group name, a RoundedImageView for the
 * logo, and seven TextViews for trade, contact, contact phone, telephone, address, store code and
 * store id. Nine row or button views then get debouncing listeners that all call the activity's
 * click(View), so that method alone decides by view id what each tap does. unbind() nulls the nine
 * activity fields, detaches all nine listeners and can run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;

public class StoreHostInfoActivity_ViewBinding implements Unbinder {
  private StoreHostInfoActivity target;

  /**
   * One field per clickable view, each kept only so unbind() can remove its listener.
   */
  private View viewGroupName;

  private View viewGroupLogo;

  private View viewStoreCodeCopy;

  private View viewStoreIdCopy;

  private View viewGroupTrade;

  private View viewGroupContract;

  private View viewGroupContractPhone;

  private View viewTelephoneGroup;

  private View viewGroupAddress;

  public StoreHostInfoActivity_ViewBinding(StoreHostInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is absent or the view is not of the given type,
   * naming the field in the message. A layout that renames or retypes any of these views therefore
   * fails when the activity binds, not on first use.
   */
  public StoreHostInfoActivity_ViewBinding(final StoreHostInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_group_name is a FilterEditText despite its tv_ prefix, so the activity field must be
    // declared with a type that accepts a FilterEditText.
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", FilterEditText.class);
    target.groupLogo = Utils.findRequiredViewAsType(source, R.id.group_logo, "field 'groupLogo'", RoundedImageView.class);
    target.tv_group_trade = Utils.findRequiredViewAsType(source, R.id.tv_group_trade, "field 'tv_group_trade'", TextView.class);
    target.group_contract_tv = Utils.findRequiredViewAsType(source, R.id.group_contract_tv, "field 'group_contract_tv'", TextView.class);
    target.group_contract_phone_tv = Utils.findRequiredViewAsType(source, R.id.group_contract_phone_tv, "field 'group_contract_phone_tv'", TextView.class);
    target.telephone_group_tv = Utils.findRequiredViewAsType(source, R.id.telephone_group_tv, "field 'telephone_group_tv'", TextView.class);
    target.group_address_tv = Utils.findRequiredViewAsType(source, R.id.group_address_tv, "field 'group_address_tv'", TextView.class);
    target.tvStoreCode = Utils.findRequiredViewAsType(source, R.id.store_code_tv, "field 'tvStoreCode'", TextView.class);
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.store_id_tv, "field 'tvStoreId'", TextView.class);
    // The tappable views use the ll_ and copy ids, which differ from the display ids bound above,
    // so click(v) receives these views and never the text fields.
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'click'");
    viewGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_logo, "method 'click'");
    viewGroupLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Like every other listener here, the copy controls call the same click(v). The shared
    // debounce flag drops a quick second tap on any of them, for example copying the code and then
    // the id, until the posted reset runs.
    view = Utils.findRequiredView(source, R.id.store_code_copy, "method 'click'");
    viewStoreCodeCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_id_copy, "method 'click'");
    viewStoreIdCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_trade, "method 'click'");
    viewGroupTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_contract, "method 'click'");
    viewGroupContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_contract_phone, "method 'click'");
    viewGroupContractPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_telephone_group, "method 'click'");
    viewTelephoneGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_address, "method 'click'");
    viewGroupAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreHostInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This null marks the binding as spent, so any later unbind throws before touching the fields.
    this.target = null;

    target.tv_group_name = null;
    target.groupLogo = null;
    target.tv_group_trade = null;
    target.group_contract_tv = null;
    target.group_contract_phone_tv = null;
    target.telephone_group_tv = null;
    target.group_address_tv = null;
    target.tvStoreCode = null;
    target.tvStoreId = null;

    // Each listener holds target, so all nine are cleared; a view left with its listener would
    // keep the activity reachable through that view.
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewGroupLogo.setOnClickListener(null);
    viewGroupLogo = null;
    viewStoreCodeCopy.setOnClickListener(null);
    viewStoreCodeCopy = null;
    viewStoreIdCopy.setOnClickListener(null);
    viewStoreIdCopy = null;
    viewGroupTrade.setOnClickListener(null);
    viewGroupTrade = null;
    viewGroupContract.setOnClickListener(null);
    viewGroupContract = null;
    viewGroupContractPhone.setOnClickListener(null);
    viewGroupContractPhone = null;
    viewTelephoneGroup.setOnClickListener(null);
    viewTelephoneGroup = null;
    viewGroupAddress.setOnClickListener(null);
    viewGroupAddress = null;
  }
}
