/*
 * Supplies an extra item view for a RecyclerArrayAdapter that shows an order's payment lines in a
 * nested vertical list. onCreateView inflates the container and attaches SubAdapter over the list
 * given at construction. PayHolder fills each row with the pay model name, the amount, and a
 * detail text chosen by the amount's sign and the pay model.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

import java.util.List;
import java.util.Locale;

public class PayItem implements RecyclerArrayAdapter.ItemView {
    List<OrderDetailBean.OrderPayDetailListBean> payItems;
    private RecyclerView recyclerView;
    Context context;

    /**
     * The list is kept by reference; rows reflect its contents only when SubAdapter binds them.
     */
    public PayItem(Context context, List<OrderDetailBean.OrderPayDetailListBean> payItems) {
        this.payItems = payItems;
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.item_order_pay, null);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SubAdapter subAdapter = new SubAdapter(context, payItems);
        recyclerView.setAdapter(subAdapter);
        return inflate;
    }

    @Override
    public void onBindView(View headerView) {

    }


    public static class SubAdapter extends RecyclerView.Adapter<PayHolder> {
        List<OrderDetailBean.OrderPayDetailListBean> order_items;
        Context context;

        public SubAdapter(Context context, List<OrderDetailBean.OrderPayDetailListBean> order_items) {
            this.context = context;
            this.order_items = order_items;
        }

        @Override
        public PayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PayHolder(parent, R.layout.item_order_pay_item);
        }

        @Override
        public void onBindViewHolder(PayHolder holder, int position) {
            holder.setData(order_items.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return order_items == null ? 0 : order_items.size();
        }

    }

    public static class PayHolder extends BaseViewHolder<OrderDetailBean.OrderPayDetailListBean> {

        public PayHolder(ViewGroup parent, int res) {
            super(parent, res);

        }

        @Override
        public void setData(OrderDetailBean.OrderPayDetailListBean bean, int position) {
            String total_prices = bean.getTotal_prices();
            setText(R.id.tv_name, bean.getPay_model_name());
            setText(R.id.tv_price, total_prices);
            // A minus sign in total_prices marks the line as a refund and overrides the pay model
            // cases; e.g. "-12.00" shows "退款" (refund).
            if (total_prices == null || !total_prices.contains("-")) {
                // Pay model 9 shows the amount paid and the change, with a null back_pay shown as
                // 0; e.g. total_pay "50" with no back_pay gives "实付50元,找零0元".
                if (9 == bean.getPay_model()) {
                    setText(R.id.tv_detail, String.format(Locale.getDefault(), "实付%s元,找零%s元", bean.getTotal_pay(), bean.back_pay == null ? "0" : bean.back_pay));
                } else if (20 == bean.getPay_model()) {
                    setText(R.id.tv_detail, String.format(Locale.getDefault(), "会员ID:%s,实付:%s元", bean.getCustom_id(), bean.getTotal_pay() == null ? "0" : bean.getTotal_pay()));
                } else {
                    // Other pay models show the seller account, or "/" when it is null or empty.
                    if (!TextUtils.isEmpty(bean.getSeller_id())) {
                        setText(R.id.tv_detail, "账号:" + bean.getSeller_id());
                    } else setText(R.id.tv_detail, "/");
                }
            } else {
                setText(R.id.tv_detail, "退款");
            }
        }
    }


}
