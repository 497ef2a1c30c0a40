/*
 * Shows payment records in a recycler list with one holder type per row, marking records whose
 * status is not 1 in red.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordInfo;

import java.util.List;

public class PayRecordAdapter extends RecyclerArrayAdapter<PayRecordInfo> {
    public PayRecordAdapter(Context context, List<PayRecordInfo> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new payRecordHolder(parent, R.layout.item_pay_record);
    }

    public class payRecordHolder extends BaseViewHolder<PayRecordInfo> {

        /**
         * Read once at creation from the inflated layout, before any red is applied, so success
         * rows can restore it on reuse.
         */
        private final int defaultMoneyColor;

        public payRecordHolder(ViewGroup parent, int res) {
            super(parent, res);
            defaultMoneyColor = ((TextView) itemView.findViewById(R.id.tv_item_pay_money)).getCurrentTextColor();
        }

        @Override
        public void setData(PayRecordInfo data, int position) {
            super.setData(data, position);
            holder.setText(R.id.tv_item_pay_organ, data.getChannelName());
            holder.setText(R.id.tv_item_pay_date, data.getDate());
            // Status 1 hides the state text and restores the default amount colour. Any other
            // status shows the status message and turns both amount and message red. Without the
            // restore, a holder reused after a failed record would keep its red amount.
            if (data.getStatus() == 1) {
                holder.setText(R.id.tv_item_pay_money, "¥" + data.getAmount());
                holder.setVisible(R.id.tv_item_pay_state, View.GONE);
                ((TextView) itemView.findViewById(R.id.tv_item_pay_money)).setTextColor(defaultMoneyColor);
            } else {
                holder.setText(R.id.tv_item_pay_money, "¥" + data.getAmount());
                holder.setText(R.id.tv_item_pay_state, data.getStatusMsg());
                holder.setVisible(R.id.tv_item_pay_state, View.VISIBLE);
                holder.setTextColorRes(R.id.tv_item_pay_money, R.color.red);
                holder.setTextColorRes(R.id.tv_item_pay_state, R.color.red);
            }
        }

    }


}
