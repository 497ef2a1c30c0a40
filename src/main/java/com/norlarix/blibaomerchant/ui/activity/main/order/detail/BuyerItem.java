/*
 * Shows an order's buyer or recipient details as label/value rows in a nested RecyclerView inside
 * one header view. onCreateView inflates the layout only once, then calls refresh with the stored
 * order and mode flag. refresh rebuilds the shared list of Node pairs and hands it to SubAdapter,
 * whose Holder draws each pair. If refresh runs before onCreateView, it only stores the order and
 * flag, and the rows are built when the view is later created.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.Node;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerItem implements RecyclerArrayAdapter.ItemView {

    private View mView;
    private TextView tvtop;
    private Context context;
    private Order bean;
    private SubAdapter adapter;
    /**
     * Stays false until refresh sets it, so the first onCreateView builds the non-waimai rows
     * unless refresh was called earlier.
     */
    private boolean isWaimai;
    private boolean isKoubei;
    /**
     * One list instance is reused: refresh clears and refills it, then hands the same reference to
     * the adapter.
     */
    private final List<Node<String, String>> list;

    public BuyerItem(Context context, Order order, boolean isKoubei) {
        this.isKoubei = isKoubei;
        bean = order;
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        if (mView == null) {
            mView = View.inflate(context, R.layout.item_order_buyer, null);
            tvtop = (TextView) mView.findViewById(R.id.tv_top);
            RecyclerView rlv = (RecyclerView) mView.findViewById(R.id.recycler_view);
            rlv.setLayoutManager(new LinearLayoutManager(context));
            // Starts with a null list, so the adapter reports zero rows until refresh supplies the
            // list.
            adapter = new SubAdapter(context, null);
            rlv.setAdapter(adapter);
            refresh(bean, isWaimai);
        }

        return mView;
    }

    public void refresh(Order order, boolean isWaimai) {
        this.isWaimai = isWaimai;
        bean = order;
        // When the view is not built yet, the order and flag are still saved, so onCreateView
        // applies them later; a null order leaves the previous rows as they are.
        if (mView == null || bean == null) return;
        list.clear();
        if (isWaimai) {
            // The header text and row labels depend on WmHelper.isZiti, which splits the waimai
            // rows into two sets.
            if (WmHelper.isZiti(bean)) {
                tvtop.setText("自提信息");
                // TextUtils.isEmpty treats both null and "" as empty, so the mobile number stands
                // in for a missing nickname.
                list.add(new Node<>("买家名称", !TextUtils.isEmpty(bean.getBuyerNick()) ? bean.getBuyerNick() : bean.getBuyerMobile()));
                list.add(new Node<>("联系电话", bean.getBuyerMobile()));
                list.add(new Node<>("自提时间", bean.getReachTime()));
            } else {
                tvtop.setText("配送信息");
                list.add(new Node<>("收货人", !TextUtils.isEmpty(bean.getBuyerNick()) ? bean.getBuyerNick() : bean.getBuyerMobile()));
                list.add(new Node<>("收货电话", bean.getBuyerMobile()));
                // The trailing 1 sets the row's spec flag, which makes Holder highlight part of a
                // long value.
                list.add(new Node<>("配送时间", WmHelper.getDeliverTime(bean), 1));
                list.add(new Node<>("配送地址", bean.getAddress()));
            }
        } else {
            tvtop.setText("买家信息");
            if(isKoubei){
                // The suffix is chosen by getIsOut: 0 appends the first tag, and any other value
                // appends the second.
                list.add(new Node<>("取餐时间", bean.getReachTime() + (bean.getIsOut() == 0 ? "「堂食」" : "「外卖」")));
            }
            list.add(new Node<>("买家名称", !TextUtils.isEmpty(bean.getBuyerNick()) ? bean.getBuyerNick() : bean.getBuyerMobile()));
            list.add(new Node<>("联系方式", bean.getBuyerMobile()));
        }
        // Calls notifyDataSetChanged, so every row is rebound from the refilled list.
        adapter.refresh(list);
    }

    @Override
    public void onBindView(View headerView) {

    }

    public static class SubAdapter extends RecyclerView.Adapter<Holder> {
        Context context;
        List<Node<String, String>> list;

        public SubAdapter(Context context, List<Node<String, String>> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(parent, R.layout.item_order_item);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.setData(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        public void refresh(List<Node<String, String>> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public static class Holder extends BaseViewHolder<Node<String, String>> {

        public Holder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(Node<String, String> object, int position) {
            setText(R.id.tv_name, object.getKey());
            TextView t = (TextView) getView(R.id.tv_value);
            String v=object.getValue();
            // For a spec row whose value is longer than 10 characters, the span from index 10 to
            // the end goes to StringUtils.setTextColor with colour cff5b2e. For example, a
            // 16-character value has characters 10 to 15 coloured. Shorter or non-spec values are
            // set as plain text.
            if(object.getIsSpec()==1&&v!=null&&v.length()>10){
                StringUtils.setTextColor(t,10,v.length(),t.getResources().getColor(R.color.cff5b2e),v,1.0F);
            }else{
                t.setText(v);
            }
        }
    }
}
