package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * Order detail screen: every section (head, goods, buyer, pictures...) is a header ItemView.
 * Sections can be placed at and removed from a given index.
 */
public class OrderDetailAdapter extends RecyclerArrayAdapter<Object> {

    public OrderDetailAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    public void addHeader(ItemView view, int index) {
        headers.add(index, view);
        notifyItemInserted(index);
    }

    public void removeHeader(ItemView view, int index) {
        if (index < headers.size() && headers.get(index) == view) {
            headers.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Object>(new android.view.View(parent.getContext()));
    }
}
