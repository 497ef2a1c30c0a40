/*
 * Connects SubStoreInfoActivity to its layout. The constructor fills fourteen view fields on the
 * activity and sends clicks from fourteen views to the activity's single onClick: the two
 * opening-time labels plus twelve rows and copy buttons. Each clickable view is also kept in a
 * field here, because unbind has to detach every listener it set as well as null every activity
 * field. Bind once and unbind once: a second unbind throws.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;

public class SubStoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  private SubStoreInfoActivity target;

  /**
   * Views whose listeners this class set. Only the two opening-time labels are also stored on the
   * activity, as tvOpenTime and tvCloseTime.
   */
  private View viewStoreOpenTimeFromTv;
  private View viewStoreOpenTimeToTv;
  private View viewLlStoreLogo;
  private View viewLlStoreName;
  private View viewStoreCodeCopy;
  private View viewStoreIdCopy;
  private View viewLlStoreTrade;
  private View viewLlStoreType;
  private View viewLlStoreMeanPrice;
  private View viewLlContract;
  private View viewLlContractPhone;
  private View viewLlContractLocalPhone;
  private View viewLlLocationStore;
  private View viewRlStoreCustom;

  public SubStoreInfoActivity_ViewBinding(SubStoreInfoActivity target) {
    // The default root is the activity window's decor view, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public SubStoreInfoActivity_ViewBinding(final SubStoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // e.g. if store_logo were a plain ImageView rather than a RoundedImageView.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'ivStoreLogo'", RoundedImageView.class);
    // These labels only display values; no listener is set on them.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'tvGroupName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'tvStoreName'", TextView.class);
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.store_id_tv, "field 'tvStoreId'", TextView.class);
    target.tvStoreCode = Utils.findRequiredViewAsType(source, R.id.store_code_tv, "field 'tvStoreCode'", TextView.class);
    target.tvStoreTrade = Utils.findRequiredViewAsType(source, R.id.store_trade_tv, "field 'tvStoreTrade'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.store_type_tv, "field 'tvStoreType'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'tvContract'", TextView.class);
    target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.contract_phone_tv, "field 'tvContractPhone'", TextView.class);
    target.tvContractLocalPhone = Utils.findRequiredViewAsType(source, R.id.contract_local_phone_tv, "field 'tvContractLocalPhone'", TextView.class);
    target.tvLocationStore = Utils.findRequiredViewAsType(source, R.id.location_store_tv, "field 'tvLocationStore'", TextView.class);
    // The opening-time label is both a field and a click source, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.store_openTime_from_tv, "field 'tvOpenTime' and method 'onClick'");
    // castView checks the type of a view already found and reports the same field name on failure.
    target.tvOpenTime = Utils.castView(view, R.id.store_openTime_from_tv, "field 'tvOpenTime'", TextView.class);
    viewStoreOpenTimeFromTv = view;
    // Every listener forwards the view to onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCloseTime is bound to the store_openTime_to_tv id; the field name and the id differ, so
    // search by the id when editing the layout.
    view = Utils.findRequiredView(source, R.id.store_openTime_to_tv, "field 'tvCloseTime' and method 'onClick'");
    target.tvCloseTime = Utils.castView(view, R.id.store_openTime_to_tv, "field 'tvCloseTime'", TextView.class);
    viewStoreOpenTimeToTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The average label is display-only; taps go to the ll_store_mean_price row bound below.
    target.tvStoreAverage = Utils.findRequiredViewAsType(source, R.id.store_average_tv, "field 'tvStoreAverage'", TextView.class);
    // From here on, the clickable views are rows and buttons with no activity field; this class
    // holds them only for their listeners.
    view = Utils.findRequiredView(source, R.id.ll_store_logo, "method 'onClick'");
    viewLlStoreLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_name, "method 'onClick'");
    viewLlStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two copy buttons are separate click sources beside the tvStoreCode and tvStoreId labels.
    view = Utils.findRequiredView(source, R.id.store_code_copy, "method 'onClick'");
    viewStoreCodeCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_id_copy, "method 'onClick'");
    viewStoreIdCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_trade, "method 'onClick'");
    viewLlStoreTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_type, "method 'onClick'");
    viewLlStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_mean_price, "method 'onClick'");
    viewLlStoreMeanPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    viewLlContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract_phone, "method 'onClick'");
    viewLlContractPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract_local_phone, "method 'onClick'");
    viewLlContractLocalPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_store, "method 'onClick'");
    viewLlLocationStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click source, and the last listener unbind removes.
    view = Utils.findRequiredView(source, R.id.rl_store_custom, "method 'onClick'");
    viewRlStoreCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubStoreInfoActivity target = this.target;
    // A second unbind throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard stops any later call.
    this.target = null;

    // Nulls the activity's fields so that it no longer points at the layout's views after
    // unbinding.
    target.ivStoreLogo = null;
    target.tvGroupName = null;
    target.tvStoreName = null;
    target.tvStoreId = null;
    target.tvStoreCode = null;
    target.tvStoreTrade = null;
    target.tvStoreType = null;
    target.tvContract = null;
    target.tvContractPhone = null;
    target.tvContractLocalPhone = null;
    target.tvLocationStore = null;
    target.tvOpenTime = null;
    target.tvCloseTime = null;
    target.tvStoreAverage = null;

    // For each of the fourteen clickable views, the listener is removed first and then the
    // reference is dropped.
    viewStoreOpenTimeFromTv.setOnClickListener(null);
    viewStoreOpenTimeFromTv = null;
    viewStoreOpenTimeToTv.setOnClickListener(null);
    viewStoreOpenTimeToTv = null;
    viewLlStoreLogo.setOnClickListener(null);
    viewLlStoreLogo = null;
    viewLlStoreName.setOnClickListener(null);
    viewLlStoreName = null;
    viewStoreCodeCopy.setOnClickListener(null);
    viewStoreCodeCopy = null;
    viewStoreIdCopy.setOnClickListener(null);
    viewStoreIdCopy = null;
    viewLlStoreTrade.setOnClickListener(null);
    viewLlStoreTrade = null;
    viewLlStoreType.setOnClickListener(null);
    viewLlStoreType = null;
    viewLlStoreMeanPrice.setOnClickListener(null);
    viewLlStoreMeanPrice = null;
    viewLlContract.setOnClickListener(null);
    viewLlContract = null;
    viewLlContractPhone.setOnClickListener(null);
    viewLlContractPhone = null;
    viewLlContractLocalPhone.setOnClickListener(null);
    viewLlContractLocalPhone = null;
    viewLlLocationStore.setOnClickListener(null);
    viewLlLocationStore = null;
    viewRlStoreCustom.setOnClickListener(null);
    viewRlStoreCustom = null;
  }
}
