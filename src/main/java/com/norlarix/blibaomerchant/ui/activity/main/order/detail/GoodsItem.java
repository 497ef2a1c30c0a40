/*
 * Lists an order's goods lines in a nested RecyclerView inside a header view. SubAdapter takes its
 * rows from the detail bean's order items when that bean is present, and otherwise from the
 * Order's items. GoodsHolder binds each row according to its runtime type. For Item rows, the type
 * passed to the constructor (33 and 34 are checked), together with the order's support id, payment
 * status and order status, decides whether the withdraw icon and the add marker show. A row click
 * toggles a package's expanded state, and a withdraw click posts the item id on EventBus.
 * refresh(Order) updates the pack flag and the adapter's order.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailBean;

import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class GoodsItem implements RecyclerArrayAdapter.ItemView {
    Context context;
    private Order order;
    private View ivOut;
    /**
     * Read by GoodsHolder: 33 picks one set of withdraw rules and the "withdraw33" event tag, and
     * any other value uses the "withdraw34" tag.
     */
    private int type;
    private SubAdapter adapter;
    private OrderDetailBean detailBean;
    private RecyclerView recyclerView;

    public GoodsItem(Context context, Order order,OrderDetailBean detailBean, int type) {
        this.order = order;
        this.type = type;
        this.context = context;
        this.detailBean = detailBean;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Each call inflates a new view and replaces the adapter; it does not cache the view the
        // way a single inflate would.
        View view = View.inflate(context, R.layout.item_order_goods, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        ivOut = view.findViewById(R.id.iv_out);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SubAdapter(context,order,detailBean);
        recyclerView.setAdapter(adapter);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the order is not
        // out.
        setOutState();
        return view;
    }

    private void setOutState() {
        if (ivOut != null && order != null) {
            ivOut.setVisibility(order.getIsOut() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Safe to call before onCreateView: the null checks skip the view work, and the stored order
     * is used once the view is created.
     */
    public void refresh(Order order) {
        this.order = order;
        setOutState();
        if (adapter != null) {
            adapter.refresh(order);
        }
    }

    @Override
    public void onBindView(View headerView) {

    }

    public void refresh(OrderDetailBean detailBean) {

    }

    /**
     * A non-static inner class, so its holders can read the outer type field.
     */
    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.GoodsHolder> {
        Context context;
        Order order;
        OrderDetailBean detailBean;

        public SubAdapter(Context context, Order order, OrderDetailBean detailBean) {
            this.context = context;
            this.order = order;
            this.detailBean = detailBean;
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsHolder(parent, R.layout.item_order_goods_item_set);
        }

        @Override
        public void onBindViewHolder(GoodsHolder holder, int position) {
            holder.setItemObject(getList().get(position), position);
        }

        @Override
        public int getItemCount() {
            List list = getList();
            return list == null ? 0 : list.size();
        }

        /**
         * The detail bean wins even when an order is also set. The list is raw because the two
         * sources hold different element types.
         */
        public List getList() {
            if (detailBean != null) {
                return detailBean.getOrder_items();
            }
            if (order != null) {
                return order.getItems();
            }
            return null;
        }

        /**
         * Does not clear detailBean, so when one is set the rows keep coming from it.
         */
        public void refresh(Order order) {
            this.order = order;
            notifyDataSetChanged();
        }

        public void refreshDetail(OrderDetailBean detailBean) {
            this.detailBean = detailBean;
            notifyDataSetChanged();
        }

        private class GoodsHolder extends BaseViewHolder<Item> {
            public GoodsHolder(ViewGroup parent, int layoutId) {
                super(parent, layoutId);
                // Row clicks index order.getItems() by layout position. Items with getIsPackage()
                // == 0 are ignored. For packages, isExt is flipped and notifyItemChanged rebinds
                // only that row, which shows or hides the package contents and swaps the arrow
                // icon.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getLayoutPosition();
                        if (order != null) {
                            Item item = order.getItems().get(position);
                            if (item.getIsPackage() == 0) {
                                return;
                            }
                            item.setExt(!item.isExt());
                            notifyItemChanged(position);
                        }
                    }
                });
                // Posts the clicked item's id with a tag chosen by type. Subscribers registered
                // for that tag on the default EventBus receive it.
                holder.setOnClickListener(R.id.iv_withdraw, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getLayoutPosition();
                        if (order != null) {
                            Item item = order.getItems().get(position);

                            if (type  == 33) {
                                EventBus.getDefault().post(item.getId(), "withdraw33");
                            } else {
                                EventBus.getDefault().post(item.getId(), "withdraw34");
                            }
                        }
                    }
                });
            }

            /**
             * Dispatches on the row's runtime class; an object of any other type leaves the
             * holder's views unchanged.
             */
            public void setItemObject(Object object, int position) {
                if(object instanceof OrderDetailBean.OrderItemsBean) {
                    setDetailData((OrderDetailBean.OrderItemsBean) object, position);
                }else if(object instanceof Item){
                    setData((Item) object, position);
                }
            }

            @Deprecated
            public void setDetailData(OrderDetailBean.OrderItemsBean obj, int position) {
                setText(R.id.tv_name, obj.getGoods_name());
                setText(R.id.tv_num,obj.getBuy_count());
                setText(R.id.tv_original_price,obj.getOriginal_price());
                setText(R.id.tv_attr_price,obj.getProp_price());
                setText(R.id.tv_sell_price,obj.getBuy_price());


                List<OrderDetailBean.OrderItemsBean.FindItemPropRespTO> items = obj.getItem_props();
                TextView tvAttrDesc = (TextView) getView(R.id.tv_attr_desc);
                if (items == null || items.size() == 0) {
                    tvAttrDesc.setVisibility(View.GONE);
                } else {
                    tvAttrDesc.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        OrderDetailBean.OrderItemsBean.FindItemPropRespTO to = items.get(i);
                        if (i < size - 1) {
                            builder.append(to.prop_name).append(" 、");
                        } else {
                            builder.append(to.prop_name);
                        }
                    }
                    tvAttrDesc.setText(builder.toString());
                }


                TextView tvGoodsSet = (TextView) getView(R.id.tv_goods_set);
                List<OrderDetailBean.OrderItemsBean.ItemDetailsBean> details = obj.getItem_details();
                if (details != null && details.size() != 0) {
                    tvGoodsSet.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    int size = details.size();
                    for (int i = 0; i < size; i++) {
                        OrderDetailBean.OrderItemsBean.ItemDetailsBean bean = details.get(i);
                        // Each set entry reads "name*count" followed by an optional parenthesised
                        // prop list. Each prop name is followed by "+" unless it is the last one,
                        // and then by its price plus "元" and its count plus "份" when those are
                        // non-null. For example, P1 priced 2 followed by P2 gives "(P1+2元P2)".
                        builder.append(bean.getGoods_name())
                                .append("*")
                                .append(bean.getBuy_count());
                        List<OrderDetailBean.OrderItemsBean.FindItemPropRespTO> props = bean.getDetail_props();
                        if (props != null && props.size() > 0) {
                            builder.append("(");
                            int csize;
                            int index2 = 0;
                            for (OrderDetailBean.OrderItemsBean.FindItemPropRespTO to : props) {
                                    builder.append(to.prop_name);
                                    if (index2 != (csize = props.size()) - 1) {
                                        builder.append("+");
                                    }
                                    if (to.item_price!=null) {
                                        builder.append(to.item_price).append("元");
                                    }
                                    if (to.item_count!=null) {
                                        builder.append(to.item_count).append("份");
                                    }
                                index2++;
                            }
                            builder.append(")");
                        }
                        // Entries are separated by newlines, with none after the last entry.
                        if (i < size - 1) {
                            builder.append("\n");
                        }
                    }
                    tvGoodsSet.setText(builder.toString());
                } else {
                    tvGoodsSet.setVisibility(View.GONE);
                }

            }

            @Override
            public void setData(Item item, int poistion) {
                TextView mtvAdd = (TextView) getView(R.id.tv_add);
                View rlCover = getView(R.id.rl_cover);
                ImageView ivWithdraw = (ImageView) getView(R.id.iv_withdraw);
                handlerAddTv(mtvAdd, item.getIsAdd() == 1);
                ivWithdraw.setVisibility(View.INVISIBLE);

                // For type 33, with support id not 4 and pay status 0: refunded items hide the
                // icon and the marker. Otherwise the icon shows. When the order status is 3, only
                // added items keep both the marker and the icon; for any other status, the icon
                // shows without the marker.
                if (type  == 33 && order.getOuterSupportId() != 4 && order.getPayStatus() == 0) {
                    if (item.getIsRefund() == 1) {
                        ivWithdraw.setVisibility(View.INVISIBLE);
                        handlerAddTv(mtvAdd, false);
                    } else {
                        ivWithdraw.setVisibility(View.VISIBLE);
                        if (order.getOrderStatus() == 3) {
                            if (item.getIsAdd() == 1) {
                                handlerAddTv(mtvAdd, true);
                            } else {
                                handlerAddTv(mtvAdd, false);
                                ivWithdraw.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            handlerAddTv(mtvAdd, false);
                        }
                    }

                } else if (type  == 34 && order.getOuterSupportId() != 4 && order.getPayStatus() == 0) {
                    if (item.getIsRefund() == 1) {
                        ivWithdraw.setVisibility(View.INVISIBLE);
                    } else {
                        ivWithdraw.setVisibility(View.VISIBLE);
                    }
                }
                // Shows the cover over refunded items whatever the type.
                rlCover.setVisibility(item.getIsRefund() == 1 ? View.VISIBLE : View.GONE);

                String name = item.getGoodsName();
                String attrnames = item.getType();
                // A goods name "X" with type "L" displays as "X(L)".
                if (!TextUtils.isEmpty(attrnames)) {
                    name = name + "(" + attrnames + ")";
                }
                setText(R.id.tv_name, name);
                setText(R.id.tv_num, (item.getBuyConut() + ""));
                // Formatting with Locale.getDefault makes the decimal separator follow the device
                // locale; for example, 12.5 becomes "12.50" in an English locale.
                setText(R.id.tv_original_price, String.format(Locale.getDefault(), "%.2f", item.getOriginalPrice()));
                setText(R.id.tv_attr_price, String.format(Locale.getDefault(), "%.2f", item.getPropPrice()));
                setText(R.id.tv_sell_price, String.format(Locale.getDefault(), "%.2f", item.getBuyPrice()));
                setVisible(R.id.iv_out, "打包".equals(item.getGoodsDesc()) ? View.VISIBLE : View.INVISIBLE);

                TextView tvAttrDesc = (TextView) getView(R.id.tv_attr_desc);
                String attrdesc = item.getPropdesc();
                tvAttrDesc.setText(attrdesc);
                tvAttrDesc.setVisibility(TextUtils.isEmpty(attrdesc) ? View.GONE : View.VISIBLE);

                TextView tvGoodsSet = (TextView) getView(R.id.tv_goods_set);
                List<Item.InsideItem> details = item.getItemDetails();
                TextView tvSet = (TextView) getView(R.id.tv_set);
                ImageView ivArrow = (ImageView) getView(R.id.iv_arrow);
                // The package section appears only for package items that have contents. The arrow
                // and label show whenever it appears, and the contents list is visible only while
                // isExt is true.
                if (details == null || details.size() == 0 || item.getIsPackage() == 0) {
                    tvGoodsSet.setVisibility(View.GONE);
                    tvSet.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                } else {
                    tvSet.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);
                    tvGoodsSet.setVisibility(item.isExt() ? View.VISIBLE : View.GONE);
                    ivArrow.setImageResource(item.isExt() ? R.mipmap.sub_cls_up : R.mipmap.sub_cls_drow);

                    StringBuilder builder = new StringBuilder();
                    int size = details.size();
                    for (int i = 0; i < size; i++) {
                        Item.InsideItem bean = details.get(i);
                        builder.append(bean.getGoodsName())
                                .append("x")
                                .append(bean.getBuyCount());
                        // Builds the optional suffix for each entry. A size "L" with props "Spicy"
                        // priced 1.5 gives "namex2 (L+Spicy+1.50元)". A size alone gives "(L)". The
                        // prop price is added only when prop names are present, and no parentheses
                        // appear when both the size and the prop names are empty.
                        String ext = null;
                        if (!TextUtils.isEmpty(bean.getSizeType())) {
                            ext = bean.getSizeType();
                        }
                        if (!TextUtils.isEmpty(bean.getPropNames())) {
                            if (ext != null) {
                                ext += "+";
                            } else {
                                ext = "";
                            }
                            ext += bean.getPropNames();
                            if (bean.getPropPrice() != 0) {
                                ext += String.format(Locale.getDefault(), "+%.2f元", bean.getPropPrice());
                            }
                        }
                        if (ext != null) {
                            builder.append(" (").append(ext).append(")");
                        }
                        if (i < size - 1) {
                            builder.append("\n");
                        }
                    }
                    tvGoodsSet.setText(builder.toString());
                }

            }
        }

        /**
         * Clearing the text and using INVISIBLE hides the marker while keeping its space in the
         * row layout.
         */
        private void handlerAddTv(TextView mtvAdd, boolean add) {
            if (add) {
                mtvAdd.setText("加");
                mtvAdd.setVisibility(View.VISIBLE);
            } else {
                mtvAdd.setText("");
                mtvAdd.setVisibility(View.INVISIBLE);
            }
        }
    }
}
