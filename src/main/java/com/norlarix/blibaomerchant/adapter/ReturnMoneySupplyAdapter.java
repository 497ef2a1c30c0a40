/*
 * Lists refund applications, with each row showing store name, status text, order number, refund
 * amount in 元, reason and order date. ReturnMoneyHolder registers itself as the click listener for
 * both the rl_item_check area and the item_tv_check text, so taps on either go to the holder's
 * inherited click handling.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo;

import java.util.List;

public class ReturnMoneySupplyAdapter extends RecyclerArrayAdapter<ReturnMoneyInfo.ReturnMoneySupply> {
    public ReturnMoneySupplyAdapter(Context context, List<ReturnMoneyInfo.ReturnMoneySupply> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnMoneyHolder(parent, R.layout.item_return_money);
    }

    public class ReturnMoneyHolder extends BaseViewHolder<ReturnMoneyInfo.ReturnMoneySupply> {

        public ReturnMoneyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ReturnMoneyInfo.ReturnMoneySupply bean, int pos) {

            // setText and setOnClickListener return the holder, which lets these calls be chained
            // into one statement.
            holder.setText(R.id.item_tv_shop_name, bean.getStore_name()).
                    setText(R.id.item_order_state, bean.getApply_status_str()).
                    setText(R.id.item_tv_orderNo, bean.getOrder_num()).
                    setText(R.id.item_tv_returnMoney, bean.getRefund_amount() + "元").
                    setText(R.id.item_tv_returnReason, bean.getRefund_des()).
                    setText(R.id.item_tv_date_time, bean.getOrder_date())
                    .setOnClickListener(R.id.rl_item_check, this);
            TextView check = (TextView) getView(R.id.item_tv_check);
            check.setOnClickListener(this);

            // Only status 0 shows the check text. Both branches set visibility because holders are
            // reused across rows.
            if (bean.getApply_status() == 0) {
                check.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the text's space, so the row layout is the same
                // for every status.
                check.setVisibility(View.INVISIBLE);
            }

        }

    }

}
