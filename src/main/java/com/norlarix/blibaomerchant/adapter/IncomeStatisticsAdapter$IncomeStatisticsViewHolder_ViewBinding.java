/*
 * Wires an IncomeStatisticsViewHolder's five TextView fields to views found by id in the item
 * view. findRequiredViewAsType fails fast when a view is missing or of the wrong type, with the
 * quoted field name in the message. unbind nulls every field and may be called only once; the
 * second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class IncomeStatisticsAdapter$IncomeStatisticsViewHolder_ViewBinding implements Unbinder {
  private IncomeStatisticsAdapter.IncomeStatisticsViewHolder target;

  public IncomeStatisticsAdapter$IncomeStatisticsViewHolder_ViewBinding(IncomeStatisticsAdapter.IncomeStatisticsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the item view passed in, so the layout must contain all five ids.
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'mTvPromotionPrice'", TextView.class);
    target.mTvRefusePrice = Utils.findRequiredViewAsType(source, R.id.tv_refuse_price, "field 'mTvRefusePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeStatisticsAdapter.IncomeStatisticsViewHolder target = this.target;
    // target is cleared before the fields are, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStoreName = null;
    target.mTvOriginalPrice = null;
    target.mTvTotalPrice = null;
    target.mTvPromotionPrice = null;
    target.mTvRefusePrice = null;
  }
}
