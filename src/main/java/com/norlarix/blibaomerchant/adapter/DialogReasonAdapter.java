/*
 * Lists refund reasons (ReturnMoneyReason) in a dialog, one row per reason, each with a checkbox
 * that mirrors the bean's isSelect flag. Row clicks are handled by the holder itself.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.ReturnMoneyReason;

import java.util.List;

public class DialogReasonAdapter extends RecyclerArrayAdapter<ReturnMoneyReason> {

    public DialogReasonAdapter(Context context, List<ReturnMoneyReason> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(parent, R.layout.item_dialog_reason);
    }

    public class ReasonHolder extends BaseViewHolder<ReturnMoneyReason> {

        public ReasonHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ReturnMoneyReason bean, int position) {
            super.setData(bean, position);
            holder.setText(R.id.tv_reason_select_name, bean.getReason());
            // Colour and checked state are reset on every bind, so a recycled row shows only the
            // current bean's values.
            holder.setTextColorRes(R.id.tv_reason_select_name, R.color.grey1000);
            if (bean.isSelect()) {
                holder.setChecked(R.id.reason_select_cb, true);
            } else {
                holder.setChecked(R.id.reason_select_cb,false);
            }
            // The holder registers itself as the click listener for the whole rl_item_reason row.
            holder.setOnClickListener(R.id.rl_item_reason, this);
        }
    }

}
