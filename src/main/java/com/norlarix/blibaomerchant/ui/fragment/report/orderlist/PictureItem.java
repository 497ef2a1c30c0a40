/*
 * Supplies an extra item view for a RecyclerArrayAdapter that shows an order's goods images in a
 * nested horizontal list. onCreateView inflates the container and gives its RecyclerView a
 * horizontal LinearLayoutManager and a SubAdapter over the items passed in. Each Holder then loads
 * one goods image with Glide.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class PictureItem implements RecyclerArrayAdapter.ItemView {
    List<OrderDetailBean.OrderItemsBean> order_items;
    private RecyclerView recyclerView;
    Context context;

    public PictureItem(Context context, List<OrderDetailBean.OrderItemsBean> order_items) {
        this.order_items = order_items;
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.item_order_picture, null);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        // The false argument keeps normal left-to-right order rather than reversing the layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        SubAdapter subAdapter = new SubAdapter(context, order_items);
        recyclerView.setAdapter(subAdapter);
        return inflate;
    }

    @Override
    public void onBindView(View headerView) {

    }

    public static class SubAdapter extends RecyclerView.Adapter<Holder> {
        List<OrderDetailBean.OrderItemsBean> order_items;
        Context context;

        public SubAdapter(Context context, List<OrderDetailBean.OrderItemsBean> order_items) {
            this.context = context;
            this.order_items = order_items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(parent, R.layout.item_order_picture_item);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.setData(order_items.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list shows no images instead of failing.
            return order_items == null ? 0 : order_items.size();
        }

    }

    public static class Holder extends BaseViewHolder<OrderDetailBean.OrderItemsBean> {

        public Holder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(OrderDetailBean.OrderItemsBean data, int position) {
            // The image address is a fixed host prefix joined with goods_img as is; a null
            // goods_img becomes the text "null" in the path.
            ImageView imageView = (ImageView) getView(R.id.iv);
            // Glide.with on the view's context ties the request to that context's lifecycle.
            // SOURCE caches the downloaded original on disk, and the placeholder shows until the
            // bitmap arrives.
            Glide.with(imageView.getContext())
                    .load("http://img.example/" + data.getGoods_img())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.borrow_no_path_icon)
                    .into(imageView);
        }
    }
}
