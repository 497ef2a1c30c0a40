/*
 * Shows an order's item images as a horizontal scrolling list under a fixed title. PictureItem
 * keeps the current item list, creates the RecyclerView and its SubAdapter in onCreateView, and
 * refresh swaps the list and tells the adapter to redraw. Each Holder loads one item's image with
 * Glide from a fixed base address joined to the item's image path, showing a placeholder until it
 * arrives.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;

import java.util.List;

public class PictureItem implements RecyclerArrayAdapter.ItemView {

    Context context;
    /**
     * May be null when the order was null, in which case the adapter reports zero items.
     */
    private List<Item> items;
    private RecyclerView recyclerView;
    private SubAdapter adapter;

    public PictureItem(Context context, Order order) {
        if (order != null)
            items = order.getItems();
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View rootView = View.inflate(context, R.layout.item_order_picture, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvName.setText("餐品图片");
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the list held at creation time; later changes reach it only through
        // refresh.
        adapter = new SubAdapter(context, items);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onBindView(View headerView) {
    }


    /**
     * Safe to call before onCreateView: only items is updated, and the adapter created later picks
     * it up.
     */
    public void refresh(Order bean) {
        if (bean != null)
            items = bean.getItems();
        else
            items = null;
        if (adapter != null)
            adapter.refresh(items);
    }

    public static class SubAdapter extends RecyclerView.Adapter<Holder> {
        Context context;
        List<Item> order_items;

        public SubAdapter(Context context, List<Item> order_items) {
            this.context = context;
            this.order_items = order_items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(parent, R.layout.item_order_picture_item);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Only called for positions below getItemCount, so order_items is non-null here.
            holder.setData(order_items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return order_items == null ? 0 : order_items.size();
        }

        /**
         * Replaces the list reference and redraws all rows, since no finer change notification is
         * sent.
         */
        public void refresh(List<Item> items) {
            this.order_items = items;
            notifyDataSetChanged();
        }
    }

    public static class Holder extends BaseViewHolder<Item> {

        public Holder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(Item bean, int position) {
            ImageView iv = (ImageView) getView(R.id.iv);
            // asBitmap loads a still bitmap, and SOURCE disk caching stores the downloaded data
            // rather than resized copies.
            Glide.with(iv.getContext()).load("http://img.merchant.example/" + bean.getGoodsImg()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.borrow_no_path_icon).into(iv);
        }
    }
}
