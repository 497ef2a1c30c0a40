/*
 * Binds staff list entries to item_staff_management rows in a RecyclerArrayAdapter. Each row shows
 * the name, shows the phone only when one exists, and marks disabled staff.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.StaffManagementBeanInfo;

import java.util.List;

public class StaffManagementAdapter extends RecyclerArrayAdapter<StaffManagementBeanInfo.ListBean> {

    public StaffManagementAdapter(Context context, List<StaffManagementBeanInfo.ListBean> listBeanList) {
        super(context, listBeanList);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout.
        return new StaffManagementAdapter.StaffManagementHolder(parent, R.layout.item_staff_management);
    }

    public class StaffManagementHolder extends BaseViewHolder<StaffManagementBeanInfo.ListBean> {

        public StaffManagementHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }


        @Override
        public void setData(StaffManagementBeanInfo.ListBean item, int position) {
            super.setData(item, position);
            holder.setText(R.id.staff_name, "姓名:" +item.getEmployee_name());
            // A null or empty phone hides the whole phone row instead of showing an empty label.
            if(TextUtils.isEmpty(item.getPhone())){
                setVisible(R.id.staff_number, View.GONE);
            }else {
                setVisible(R.id.staff_number, View.VISIBLE);
                holder.setText(R.id.staff_number, "手机号码:" +item.getPhone());
            }
            // is_valid 1 means enabled and hides the block_up marker; any other value, such as 0
            // for disabled, shows it.
            if(item.getIs_valid()==1){//1启用，0禁用
                setVisible(R.id.block_up, View.GONE);
            }else {
                setVisible(R.id.block_up, View.VISIBLE);
            }
        }
    }
}
