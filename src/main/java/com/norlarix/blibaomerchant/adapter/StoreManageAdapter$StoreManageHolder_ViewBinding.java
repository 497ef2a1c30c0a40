/*
 * Connects a store row holder to its views. The constructor looks up the shop name and shop number
 * text views in the row and stores them in the holder's fields, and unbind clears them again.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StoreManageAdapter$StoreManageHolder_ViewBinding implements Unbinder {
  private StoreManageAdapter.StoreManageHolder target;

  public StoreManageAdapter$StoreManageHolder_ViewBinding(StoreManageAdapter.StoreManageHolder target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreManageAdapter.StoreManageHolder target = this.target;
    // Unbinding twice is an error, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopNumber = null;
  }
}
