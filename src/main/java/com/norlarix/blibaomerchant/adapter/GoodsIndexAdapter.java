/*
 * Shows a list of GoodsIndexActivity.Entry items, each as a text label with its icon drawn above
 * it. Clicks go to onClickItem, which does nothing here, so an overriding subclass has to supply
 * the action.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsIndexActivity;

import java.util.List;

public class GoodsIndexAdapter extends RecyclerView.Adapter<BaseViewHolder<GoodsIndexActivity.Entry>> {
    private List<GoodsIndexActivity.Entry> list;


    public GoodsIndexAdapter(List<GoodsIndexActivity.Entry> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder<GoodsIndexActivity.Entry> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsIndexAdapter.ItemHolder(parent, R.layout.item_goods_index);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<GoodsIndexActivity.Entry> holder, int position) {
        holder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    protected void onClickItem(GoodsIndexActivity.Entry entry) {
    }

    private class ItemHolder extends BaseViewHolder<GoodsIndexActivity.Entry> {
        ItemHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            // The entry is looked up by getLayoutPosition when the click happens, not by the bound
            // pos, so the click follows the row's current place in the list.
            getItemView().setOnClickListener(view -> onClickItem(list.get(getLayoutPosition())));
        }

        @Override
        public void setData(GoodsIndexActivity.Entry data, int pos) {
            super.setData(data, pos);
            TextView tv = getView(R.id.tv);
            tv.setText(data.getName());
            // The resource id goes in the top slot, which puts the icon above the text; 0 in the
            // other slots means no drawable there.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, data.getResID(), 0, 0);
        }
    }

}
