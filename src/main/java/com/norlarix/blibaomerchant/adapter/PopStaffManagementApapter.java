/*
 * Lists post choices by name in a recycler popup, colouring checked entries differently from
 * unchecked ones.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;

import java.util.List;

public class PopStaffManagementApapter extends RecyclerArrayAdapter<CheckPostBeanInfo> {
    public PopStaffManagementApapter(Context context, List<CheckPostBeanInfo> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopStaffManagementHolder(parent,R.layout.item_pop_staff);
    }

    public class PopStaffManagementHolder extends BaseViewHolder<CheckPostBeanInfo>{

        public PopStaffManagementHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(CheckPostBeanInfo data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_check,data.getName());
            // Checked items use list_item_text and others use black; both branches set a colour,
            // so a reused holder never keeps the previous row's colour.
            if (data.isCheck()) {
                holder.setTextColor(R.id.tv_check,getContext().getResources().getColor(R.color.list_item_text));
            } else {
                holder.setTextColor(R.id.tv_check,getContext().getResources().getColor(R.color.black));
            }
        }
    }
}
