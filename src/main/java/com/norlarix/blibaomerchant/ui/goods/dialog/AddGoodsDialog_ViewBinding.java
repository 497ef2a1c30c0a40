/*
 * Connects the four LinearLayout fields of AddGoodsDialog to views in the inflated layout and
 * clears them again. The constructor looks up each id in source, and unbind resets the fields to
 * null, which may happen only once per binding.
 */
package com.norlarix.blibaomerchant.ui.goods.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddGoodsDialog_ViewBinding implements Unbinder {
  private AddGoodsDialog target;

  public AddGoodsDialog_ViewBinding(AddGoodsDialog target, View source) {
    this.target = target;

    // The view lookup fails with an exception if the id is missing from source or is not a
    // LinearLayout, so the layout must contain all four ids.
    target.addOneLayout = Utils.findRequiredViewAsType(source, R.id.add_one_layout, "field 'addOneLayout'", LinearLayout.class);
    target.addMultipleGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_multiple_layout, "field 'addMultipleGoodsLayout'", LinearLayout.class);
    target.yuyinLayout = Utils.findRequiredViewAsType(source, R.id.yuyin_layout, "field 'yuyinLayout'", LinearLayout.class);
    target.paiLayout = Utils.findRequiredViewAsType(source, R.id.pai_layout, "field 'paiLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddGoodsDialog target = this.target;
    // A second unbind call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its references to the views.
    target.addOneLayout = null;
    target.addMultipleGoodsLayout = null;
    target.yuyinLayout = null;
    target.paiLayout = null;
  }
}
