/*
 * Shows each promotion record of an order detail as a name/value row. Every row uses the
 * item_name_value layout through ItemHolder, which writes the promotion name and the amount
 * followed by 元.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailBean;

import java.util.List;

public class PreferentialAdapter extends RecyclerArrayAdapter<OrderDetailBean.OrderPromotionRecordsBean> {

    public PreferentialAdapter(Context context, List<OrderDetailBean.OrderPromotionRecordsBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent, R.layout.item_name_value);
    }

    public class ItemHolder extends BaseViewHolder<OrderDetailBean.OrderPromotionRecordsBean> {

        public ItemHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(OrderDetailBean.OrderPromotionRecordsBean bean, int pos) {
            super.setData(bean, pos);
            setText(R.id.tv_name, bean.getPromotion_name());
            // The amount is concatenated in its default string form, with no decimal formatting,
            // so 12.5 shows as "12.5元".
            setText(R.id.tv_value, bean.getPromotion_amount() + "元");
        }

    }

}
