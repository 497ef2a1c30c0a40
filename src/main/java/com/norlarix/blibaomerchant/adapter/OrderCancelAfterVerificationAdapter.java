/*
 * Shows merchandise verification orders in a list. Each row shows the subject, the amount with a
 * "元" suffix, and one of two status blocks. It also shows the creation time, formatted from epoch
 * milliseconds.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;
import com.norlarix.blibaomerchant.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class OrderCancelAfterVerificationAdapter extends MyBaseAdapter<MerchandiseVerificationOrder.DataBean> {

    public OrderCancelAfterVerificationAdapter(Context context, List<MerchandiseVerificationOrder.DataBean> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(ViewHolder h, MerchandiseVerificationOrder.DataBean item) {

        h.setText(R.id.tv_goods_name,item.getSubject());
        h.setText(R.id.tv_official_receipts,item.getAmount()+"元");
        // Only status "SETTLE" shows the verification block. Every other value, including null,
        // shows the refuse block. Calling equals on the constant keeps a null status from
        // throwing.
        if ("SETTLE".equals(item.getStatus())){
            h.setVisible(R.id.ll_state_refuse,false);
            h.setVisible(R.id.ll_cancel_after_verification,true);

        }else {
            h.setVisible(R.id.ll_state_refuse,true);
            h.setVisible(R.id.ll_cancel_after_verification,false);
        }
        // An empty time or the literal text "null" leaves the time blank. Any other value must be
        // a decimal millisecond count, or parseLong throws NumberFormatException.
        if (TextUtils.isEmpty(item.getCreateTime()) || "null".equals(item.getCreateTime())){
            h.setText(R.id.order_time,"");
        }else {
            h.setText(R.id.order_time, TimeUtil.date2Time(new Date(Long.parseLong(item.getCreateTime())), "yyyy-MM-dd HH:mm"));
        }
    }
}
