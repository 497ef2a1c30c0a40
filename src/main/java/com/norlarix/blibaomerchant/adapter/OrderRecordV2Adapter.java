/*
 * Binds one order record row, choosing among fallback fields for order number, cashier and time.
 * It also shows refuse and sync markers based on string status codes.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class OrderRecordV2Adapter extends MyBaseAdapter<OrderRecordV2> {

    public OrderRecordV2Adapter(Context context, List<OrderRecordV2> list, int item_layout_id) {
        super(context, list, item_layout_id);
    }


    @Override
    public void convert(ViewHolder holder, OrderRecordV2 t) {

        // An empty order number falls back to the trade order number.
        if(!TextUtils.isEmpty(t.getOrder_num())){
            holder.setText(R.id.order_orderNum, t.getOrder_num());
        } else {
            holder.setText(R.id.order_orderNum, t.getTrade_orderNum());
        }
        holder.setText(R.id.order_tableNum, t.getTable_num());
        // Cashier falls back from name to job number to the name stored in SpUtil.
        if(!TextUtils.isEmpty(t.getName())){
            holder.setText(R.id.order_cashier,t.getName());
        } else if (!TextUtils.isEmpty(t.getJob_num())){
            holder.setText(R.id.order_cashier,t.getJob_num());
        } else {
            holder.setText(R.id.order_cashier, SpUtil.getString("name"));
        }
        holder.setText(R.id.order_totalPrice, FormatUtils.formatDoubleStr(t.getOriginal_price())+"元");
        holder.setText(R.id.order_totalPay, FormatUtils.formatDoubleStr(t.getTotal_prices()) +"元");
        holder.setText(R.id.order_shop_discount, FormatUtils.formatDoubleStr(t.getTotal_discount())+"元");
        // Status codes are strings: pay status 4 shows the refuse marker and sync status 0 shows
        // the sync marker. Both branches set visibility, so reused rows are reset.
        if(TextUtils.equals("4",t.getPay_status())){
            holder.setVisible(R.id.ll_state_refuse, true);
        } else {
            holder.setVisible(R.id.ll_state_refuse, false);
        }
        if(TextUtils.equals("0",t.getSync_status())){
            holder.setVisible(R.id.ll_state_sync,true);
        } else {
            holder.setVisible(R.id.ll_state_sync, false);
        }
        // Order date is a millisecond count held as text. An empty value or the literal text null
        // falls back to the trade order date, and if both are missing the time is cleared.
        // Long.parseLong throws on any other non-numeric text.
        if(!TextUtils.isEmpty(t.getOrder_date()) && !"null".equals(t.getOrder_date())){
            holder.setText(R.id.order_time, TimeUtil.date2Time(new Date(Long.parseLong(t.getOrder_date())), "yyyy-MM-dd HH:mm:ss"));
        } else {
            if(TextUtils.isEmpty(t.getTrade_orderDate()) || "null".equals(t.getTrade_orderDate())){
                holder.setText(R.id.order_time, "");
            }else {
                holder.setText(R.id.order_time, TimeUtil.date2Time(new Date(Long.parseLong(t.getTrade_orderDate())), "yyyy-MM-dd HH:mm:ss"));
            }
        }

    }
}
