/*
 * Shows child properties as item_attribute_details rows, binding only each item's name.
 * AttributeAdapter_V2 creates one of these per group row, feeds it the group's child list and sets
 * its item click listener to open the attribute page for the tapped child.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.List;

public class AttributeLevelAdapter extends RecyclerArrayAdapter<ProperManagerHostInfo.ListBean.GoodsPropListBean> {

    public AttributeLevelAdapter(Context context, List<ProperManagerHostInfo.ListBean.GoodsPropListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttributeLevelHolder(parent, R.layout.item_attribute_details);
    }


    public class AttributeLevelHolder extends BaseViewHolder<ProperManagerHostInfo.ListBean.GoodsPropListBean> {

        public AttributeLevelHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        @Override
        public void setData(ProperManagerHostInfo.ListBean.GoodsPropListBean data, int position) {
            super.setData(data, position);
            // Only the name is shown; other fields of the item are not displayed in this row.
            this.holder.setText(R.id.attribute_tv_name, data.getName());
        }

    }

}
