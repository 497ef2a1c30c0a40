/*
 * A recycler adapter for goods categories that highlights one row. The highlighted position is
 * kept in selectItem and starts at 0. setData compares each bound position to it, then shows the
 * frame with a white background or hides the frame and uses the list background. setSelectItem
 * only stores the index, so rows already on screen keep their look until they are bound again.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;

import java.util.List;

public class ClassifyAdapter extends RecyclerArrayAdapter<GoodsTypeInfo> {

    /**
     * Index of the highlighted row; the first category is highlighted before any call to
     * setSelectItem.
     */
    private int selectItem = 0;

    public ClassifyAdapter(Context context, List<GoodsTypeInfo> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyHolder(parent, R.layout.classify_item);
    }

    public class ClassifyHolder extends BaseViewHolder<GoodsTypeInfo> {

        public ClassifyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsTypeInfo data, int position) {
            super.setData(data, position);
            // Every non-matching row resets the frame, background and text colour, so a recycled
            // row loses an old highlight.
            if (position == selectItem) {
                holder.setVisible(R.id.item_frame, View.VISIBLE);
                holder.setBackgroundColor(R.id.item_name, getContext().getResources().getColor(R.color.white));
                holder.setTextColor(R.id.item_name, getContext().getResources().getColor(R.color.list_item_text));
            } else {
                holder.setVisible(R.id.item_frame, View.GONE);
                holder.setBackgroundColor(R.id.item_name, getContext().getResources().getColor(R.color.listView_back));
                holder.setTextColor(R.id.item_name, getContext().getResources().getColor(R.color.black));
            }
            holder.setText(R.id.item_name, data.getName());
        }
    }

    /**
     * Stores the index without notifying the adapter; a redraw must follow for the change to show.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
