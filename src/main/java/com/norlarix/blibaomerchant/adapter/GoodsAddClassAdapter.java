/*
 * Lists goods categories as rows that show each category's name and check state, and, according to
 * its type, either an edit control or a checkbox.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsAddClassAdapter extends RecyclerArrayAdapter<GoodsCategoryBean> {
    public GoodsAddClassAdapter(Context context, List<GoodsCategoryBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsAddClassHolder(parent, R.layout.staff_epalist_interior_item_v2);
    }

    public class GoodsAddClassHolder extends BaseViewHolder<GoodsCategoryBean> {

        public GoodsAddClassHolder(ViewGroup itemView, int res) {
            super(itemView, res);
        }

        @Override
        public void setData(GoodsCategoryBean data, int pos) {
            super.setData(data, pos);
            // Name and check state are set on every bind, whatever the type, so a reused row never
            // keeps the previous category's values.
            holder.setText(R.id.staff_epalistinterior_item_tv, data.getName());
            holder.setChecked(R.id.item_branch_purchase_cb, data.getIsCheck());
            // Only type "1" shows the edit control and hides the checkbox; every other type does
            // the reverse, so exactly one of the two is visible.
            if (data.getType().equals("1")) {
                holder.setVisible(R.id.item_compile, View.VISIBLE);
                holder.setVisible(R.id.item_checkbox_ll, View.GONE);
            } else {
                //新建的分类不可编辑
                holder.setVisible(R.id.item_compile, View.GONE);
                holder.setVisible(R.id.item_checkbox_ll, View.VISIBLE);
            }
        }
    }
}
