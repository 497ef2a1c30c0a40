/*
 * Finds StoreInfoActivity_V2's views inside a root view by resource id, stores them in the
 * activity's fields, and sends clicks from ten views to the activity's single click(View) method
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * root and hands off to the two-argument constructor, which does every lookup. Each clickable view
 * is also kept in a private field of this class so that unbind can detach its listener later.
 * unbind clears the activity's view fields and all ten listeners, and it may run only once: a
 * second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.ShopTrimGridView;

public class StoreInfoActivity_V2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value is what tells unbind that the
   * bindings were already cleared.
   */
  private StoreInfoActivity_V2 target;

  /**
   * These ten fields are held only so unbind can remove their click listeners; five of them
   * (store_name, store_introduce, store_phone, store_address, store_facility) have no matching
   * field in the activity.
   */
  private View viewStoreOpenTimeFrom;

  private View viewStoreOpenTimeTo;

  private View viewStoreAverageType;

  private View viewStoreCodeCopy;

  private View viewStoreIdCopy;

  private View viewStoreName;

  private View viewStoreIntroduce;

  private View viewStorePhone;

  private View viewStoreAddress;

  private View viewStoreFacility;

  public StoreInfoActivity_V2_ViewBinding(StoreInfoActivity_V2 target) {
    // The decor view is the top of the activity's window, so any view in its layout can be found
    // from it; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoActivity_V2_ViewBinding(final StoreInfoActivity_V2 target, View source) {
    this.target = target;

    // The quoted description is the text ButterKnife puts in the error it throws when the id is
    // absent, so a missing view fails here instead of as a later null pointer.
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.store_introduce_tv = Utils.findRequiredViewAsType(source, R.id.store_introduce_tv, "field 'store_introduce_tv'", TextView.class);
    View view;
    // The lookup and the cast are separate steps because this view is needed both as a typed
    // TextView field and as an untyped listener host kept for unbind.
    view = Utils.findRequiredView(source, R.id.store_openTime_from_tv, "field 'store_openTime_from_tv' and method 'click'");
    target.store_openTime_from_tv = Utils.castView(view, R.id.store_openTime_from_tv, "field 'store_openTime_from_tv'", TextView.class);
    viewStoreOpenTimeFrom = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same click(v), so the activity has to tell the views apart by
        // v.getId().
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_openTime_to_tv, "field 'store_openTime_to_tv' and method 'click'");
    target.store_openTime_to_tv = Utils.castView(view, R.id.store_openTime_to_tv, "field 'store_openTime_to_tv'", TextView.class);
    viewStoreOpenTimeTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.store_average_tv = Utils.findRequiredViewAsType(source, R.id.store_average_tv, "field 'store_average_tv'", TextView.class);
    target.store_phone_tv = Utils.findRequiredViewAsType(source, R.id.store_phone_tv, "field 'store_phone_tv'", TextView.class);
    target.store_address_tv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'store_address_tv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ShopTrimGridView.class);
    view = Utils.findRequiredView(source, R.id.store_average_type_view, "field 'store_average_type_view' and method 'click'");
    // Stored as a plain View with no cast, so the activity field's declared type must accept a
    // View.
    target.store_average_type_view = view;
    viewStoreAverageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.tvStoreCode = Utils.findRequiredViewAsType(source, R.id.store_code_tv, "field 'tvStoreCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_code_copy, "field 'tvStoreCopy' and method 'click'");
    target.tvStoreCopy = Utils.castView(view, R.id.store_code_copy, "field 'tvStoreCopy'", TextView.class);
    viewStoreCodeCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.store_id_tv, "field 'tvStoreId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_id_copy, "field 'tvStoreIdCopy' and method 'click'");
    target.tvStoreIdCopy = Utils.castView(view, R.id.store_id_copy, "field 'tvStoreIdCopy'", TextView.class);
    viewStoreIdCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here on, each view only forwards its clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.store_name, "method 'click'");
    viewStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_introduce, "method 'click'");
    viewStoreIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_phone, "method 'click'");
    viewStorePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_address, "method 'click'");
    viewStoreAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_facility, "method 'click'");
    viewStoreFacility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoActivity_V2 target = this.target;
    // A second unbind finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step throws, this binding counts as released.
    this.target = null;

    // Dropping these references lets the views be collected along with the activity's layout.
    target.store_name_tv = null;
    target.store_introduce_tv = null;
    target.store_openTime_from_tv = null;
    target.store_openTime_to_tv = null;
    target.store_average_tv = null;
    target.store_phone_tv = null;
    target.store_address_tv = null;
    target.gridView = null;
    target.store_average_type_view = null;
    target.loadingView = null;
    target.tvStoreCode = null;
    target.tvStoreCopy = null;
    target.tvStoreId = null;
    target.tvStoreIdCopy = null;

    // Each listener is an inner class holding the activity, so removing it stops the view from
    // keeping the activity alive.
    viewStoreOpenTimeFrom.setOnClickListener(null);
    viewStoreOpenTimeFrom = null;
    viewStoreOpenTimeTo.setOnClickListener(null);
    viewStoreOpenTimeTo = null;
    viewStoreAverageType.setOnClickListener(null);
    viewStoreAverageType = null;
    viewStoreCodeCopy.setOnClickListener(null);
    viewStoreCodeCopy = null;
    viewStoreIdCopy.setOnClickListener(null);
    viewStoreIdCopy = null;
    viewStoreName.setOnClickListener(null);
    viewStoreName = null;
    viewStoreIntroduce.setOnClickListener(null);
    viewStoreIntroduce = null;
    viewStorePhone.setOnClickListener(null);
    viewStorePhone = null;
    viewStoreAddress.setOnClickListener(null);
    viewStoreAddress = null;
    viewStoreFacility.setOnClickListener(null);
    viewStoreFacility = null;
  }
}
