/*
 * Lists table order records in a plain ListView adapter that reuses a holder per row view. getView
 * inflates a row once, stores its text views in a ViewHolder tag, then fills table number, order
 * number, cashier, totals, discount and time for the record at that position. The list shown is
 * the one passed in or the last one given to dataSetChanged.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.DeskOrderRecord_v2;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

public class OrderRecordAdapter_v2 extends BaseAdapter {

    private List<DeskOrderRecord_v2> orderRecords;
    private Context context;

    public OrderRecordAdapter_v2(Context context, List<DeskOrderRecord_v2> orderRecords) {
        this.context = context;
        this.orderRecords = orderRecords;
    }

    /**
     * Only the reference is swapped; nothing here asks the list view to redraw.
     */
    public void dataSetChanged(List<DeskOrderRecord_v2> orderRecords) {
        this.orderRecords = orderRecords;
    }

    @Override
    public int getCount() {
        return orderRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return orderRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row, so it is inflated and its lookups cached; otherwise
        // the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_record_v2, null);
            holder = new ViewHolder();
            holder.order_tableNum = (TextView) convertView.findViewById(R.id.order_tableNum);
            holder.order_orderNum = (TextView) convertView.findViewById(R.id.order_orderNum);
            holder.order_cashier = (TextView) convertView.findViewById(R.id.order_cashier);
            holder.order_totalPrice = (TextView) convertView.findViewById(R.id.order_totalPrice);
            holder.order_promition_money = (TextView) convertView.findViewById(R.id.order_shop_discount);
            holder.order_totalPay = (TextView) convertView.findViewById(R.id.order_totalPay);
            holder.order_time = (TextView) convertView.findViewById(R.id.order_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeskOrderRecord_v2 orderRecord = orderRecords.get(position);

        holder.order_tableNum.setText(orderRecord.getTable_num());
        holder.order_orderNum.setText(orderRecord.getOrder_num());
        // Cashier text is the stored name from SpUtil, the same for every row.
        holder.order_cashier.setText(SpUtil.getString("name"));
        holder.order_totalPrice.setText(String.valueOf(orderRecord.getTotal_prices()));
        // The discount shown is total prices minus total paid, computed by DecimalUtils.sub; for
        // example, 100 and 85 give 15.
        holder.order_promition_money.setText(String.valueOf(DecimalUtils.sub(orderRecord.getTotal_prices(), orderRecord.getTotal_pay())));
        holder.order_totalPay.setText(String.valueOf(orderRecord.getTotal_pay()));
        holder.order_time.setText(orderRecord.getOrder_date());
        return convertView;
    }

    /**
     * Holds one row's text views so getView skips findViewById on reuse; order_promition_money is
     * bound to the order_shop_discount view.
     */
    static class ViewHolder {
        TextView order_tableNum;
        TextView order_orderNum;
        TextView order_cashier;
        TextView order_totalPrice;
        TextView order_promition_money;
        TextView order_totalPay;
        TextView order_time;
    }
}
