/*
 * Lists sub-stores for selection, with each row showing the store name and a checked or unchecked
 * icon driven by the entry's check flag. The flag lives in the data object, so the icon changes
 * only when the flag is toggled and the row is bound again.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import java.util.List;

public class StoreSelectAdapter extends RecyclerArrayAdapter<SubShopperListInfo> {

    public StoreSelectAdapter(Context context, List<SubShopperListInfo> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_store layout, whatever the view type.
        return new StoreSelectHolder(parent, R.layout.item_store);
    }

    public class StoreSelectHolder extends BaseViewHolder<SubShopperListInfo> {

        public StoreSelectHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(SubShopperListInfo data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_store_select_name, data.getStore_name());
            if (data.isCheck()) {
                holder.setImageDrawableRes(R.id.store_select_iv, R.mipmap.icon_check_cooking);
            } else {
                holder.setImageDrawableRes(R.id.store_select_iv, R.mipmap.icon_no_check_cooking);
            }
            // The holder itself is registered as the click handler for the whole row layout, and
            // it is attached again on each bind.
            holder.setOnClickListener(R.id.rl_item_store_layout, this);
        }
    }
}
