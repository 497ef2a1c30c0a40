/*
 * Binds SubShopperListInfo shops to recycler rows showing the store name and a checkbox. The
 * checkbox appears only when the shop's show flag equals "1", and its checked state follows the
 * shop's check flag.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import java.util.List;

public class CheckShopAdapter extends RecyclerArrayAdapter<SubShopperListInfo> {

  public CheckShopAdapter(Context context, List<SubShopperListInfo> mData) {
    super(context, mData);
  }

  @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    return new CheckShopHolder(parent, R.layout.item_allocation_shop);
  }

  public class CheckShopHolder extends BaseViewHolder<SubShopperListInfo> {
    public CheckShopHolder(ViewGroup parent, int res) {
      super(parent, res);
    }

    @Override public void setData(SubShopperListInfo data, int position) {
      super.setData(data, position);
      holder.setText(R.id.item_shop_name, data.getStore_name());
      // equals is called on the flag itself, so getIsShow must not return null for any bound shop.
      if (data.getIsShow().equals("1")) {
        setVisible(R.id.item_branch_purchase_cb, View.VISIBLE);
      } else {
        setVisible(R.id.item_branch_purchase_cb, View.GONE);
      }
      // The checked state is set on every bind, whether or not the box is visible, so a recycled
      // row never shows the previous shop's state.
      setChecked(R.id.item_branch_purchase_cb, data.isCheck());
    }
  }
}
