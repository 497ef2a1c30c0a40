/*
 * Shows one row per sub-store with its name and a checkmark. The checkmark is visible when the
 * bean is flagged checked, or when its store id equals selectStoreId. The hosting screen changes
 * both the flags and selectStoreId on a click and then refreshes the whole list.
 */
package com.norlarix.blibaomerchant.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import java.util.List;

/**
 * 分店选择
 */

public class SubStoreAdapter extends RecyclerArrayAdapter<SubStoreBean> {
    /**
     * -1 means no store is preselected, so no row gets a checkmark from the id comparison.
     */
    public int selectStoreId = -1;


    public SubStoreAdapter(Context mContext, List<SubStoreBean> objects,int selectStoreId) {
        super(mContext, objects);
        this.selectStoreId = selectStoreId;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubStoreHolder(parent, R.layout.item_sub_store);
    }

    public class SubStoreHolder extends BaseViewHolder<SubStoreBean>

    {
        public SubStoreHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(SubStoreBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_store_name, data.getStore_name());
            if (data.isChecked()){
                holder.setVisible(R.id.iv_checked,View.VISIBLE);
            }else{
                holder.setVisible(R.id.iv_checked,View.GONE);
            }
            // This runs after the flag check, so it can only turn the checkmark on. For example, a
            // selectStoreId of 12 shows it on the store with id 12 even when that bean is
            // unchecked.
            if (data.getStore_id()==selectStoreId&&selectStoreId!=-1){
                holder.setVisible(R.id.iv_checked,View.VISIBLE);
            }
        }
    }
}
