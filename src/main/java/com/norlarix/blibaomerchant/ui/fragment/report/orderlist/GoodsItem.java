/*
 * Shows the goods section of an order detail as one outer list header that hosts a nested vertical
 * RecyclerView, with one row per ordered item. GoodsItem creates the nested list and a SubAdapter
 * over the item list when its view is inflated. SubAdapter creates a GoodsHolder for each row.
 * GoodsHolder fills in the name, count and prices, and builds two text summaries: one of the
 * item's properties and one of its set components.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;

public class GoodsItem implements RecyclerArrayAdapter.ItemView {
    List<OrderDetailBean.OrderItemsBean> order_items;
    Context context;
    private RecyclerView recyclerView;

    public GoodsItem(Context context, List<OrderDetailBean.OrderItemsBean> order_items) {
        this.order_items = order_items;
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view=  View.inflate(context, R.layout.item_order_goods, null);
        // The nested list is set up only here, so its rows come from the order_items list given to
        // the constructor; onBindView does nothing.
        recyclerView=  view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        GoodsItem.SubAdapter subAdapter = new SubAdapter(context, order_items);
        recyclerView.setAdapter(subAdapter);
        return view;
    }

    @Override
    public void onBindView(View headerView) {

    }

    /**
     * Adapter for the nested list; it reads the same list reference that GoodsItem was given, and
     * no copy is taken here.
     */
    public static class SubAdapter extends RecyclerView.Adapter<GoodsHolder>{

         Context context;
         List<OrderDetailBean.OrderItemsBean> order_items;
        public SubAdapter(Context context, List<OrderDetailBean.OrderItemsBean> order_items) {
            this.context=context;
            this.order_items=order_items;
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsHolder(parent, R.layout.item_order_goods_item);
        }

        @Override
        public void onBindViewHolder(GoodsHolder holder, int position) {
            holder.setData(order_items.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing.
            return order_items==null?0:order_items.size();
        }

    }

    public static class GoodsHolder extends BaseViewHolder<OrderDetailBean.OrderItemsBean> {
        public GoodsHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(OrderDetailBean.OrderItemsBean item, int position) {
            setText(R.id.tv_name,item.getGoods_name());
            setText(R.id.tv_num,item.getBuy_count());
            setText(R.id.tv_original_price,item.getOriginal_price());
            setText(R.id.tv_attr_price,item.getProp_price());
            setText(R.id.tv_sell_price,item.getBuy_price());
            List<OrderDetailBean.OrderItemsBean.FindItemPropRespTO> attrs = item.getItem_props();
            TextView tvAttr = getView(R.id.tv_attr_desc);
            // The property line is set to GONE when there are no properties, so it takes no space
            // in the row.
            if (attrs==null || attrs.size()==0) {
                tvAttr.setVisibility(View.GONE);
            } else {
                tvAttr.setVisibility(View.VISIBLE);
                StringBuilder builder=new StringBuilder();
                int size=attrs.size();
                for (int i = 0; i < size; i++) {
                    OrderDetailBean.OrderItemsBean.FindItemPropRespTO beancs = attrs.get(i);
                    // The separator goes only between names; for example, properties Large and
                    // Spicy give "Large 、Spicy".
                    if (i<size-1) {
                        builder.append(beancs.prop_name).append(" 、");
                    } else {
                        builder.append(beancs.prop_name);
                    }
                }
                tvAttr.setText(builder.toString());
            }
            TextView tvGoodsSet = getView(R.id.tv_goods_set);
            List<OrderDetailBean.OrderItemsBean.ItemDetailsBean> item_details = item.getItem_details();
            // The set line is hidden when the item has no component details.
            if (item_details==null || item_details.size()==0) {
                tvGoodsSet.setVisibility(View.GONE);
            } else {
                tvGoodsSet.setVisibility(View.VISIBLE);
                StringBuilder builder=new StringBuilder();
                int size = item_details.size();
                for (int i = 0; i < size; i++) {
                    OrderDetailBean.OrderItemsBean.ItemDetailsBean detail = item_details.get(i);
                    // Each component becomes name*count, followed by an optional bracket listing
                    // its properties.
                    builder.append(detail.getGoods_name()).append("*").append(detail.getBuy_count());
                    List<OrderDetailBean.OrderItemsBean.FindItemPropRespTO> props = detail.getDetail_props();
                    if (props!=null && props.size()>0) {
                        builder.append("(");

                        int prop_size=props.size();
                        int k=0;
                        for (OrderDetailBean.OrderItemsBean.FindItemPropRespTO propRespTO : props) {
                            builder.append(propRespTO.prop_name);
                            // The + is appended right after the name, before the price and count.
                            // For example, props Ice (price 1) and Lemon (no price or count) give
                            // "(Ice+1元Lemon)".
                            if (k!=prop_size-1) {
                                builder.append("+");
                            }
                            // Price and count are added only when present, each followed by its
                            // unit.
                            if (propRespTO.item_price!=null) {
                                builder.append(propRespTO.item_price).append("元");
                            }
                            if (propRespTO.item_count!=null) {
                                builder.append(propRespTO.item_count).append("份");
                            }
                            k++;
                        }
                        builder.append(")");
                    }
                    // Components are joined by newlines with none after the last; for example,
                    // Cola*2 and Fries*1 become two lines.
                    if (i<size-1) {
                        builder.append("\n");
                    }
                }
                tvGoodsSet.setText(builder.toString());
            }
        }
    }
}
