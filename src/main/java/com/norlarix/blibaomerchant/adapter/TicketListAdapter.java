/*
 * Binds each ticket to a row showing its name, price, count and expiry date, and posts the ticket
 * on the event bus when its delete button is tapped.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.HeXiaoTickitInfo;

import java.util.List;

import org.simple.eventbus.EventBus;

public class TicketListAdapter extends MyBaseAdapter<HeXiaoTickitInfo> {

    public TicketListAdapter(Context context, List<HeXiaoTickitInfo> list, int layoutId) {
        super(context, list, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final HeXiaoTickitInfo info) {
        holder.setText(R.id.tv_goods_name, info.getItemName());
        holder.setText(R.id.tv_goods_price, "¥" + info.getOriginalPrice());
        // A count of 0 is shown as 1.
        holder.setText(R.id.tv_count, (info.getCount() == 0 ? 1 : info.getCount()) + "");
        holder.setText(R.id.tv_validity, "有效期至：" + info.getExpireDate());
        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post uses the "delete" tag, so only subscribers registered for that tag
                // receive the ticket object.
                EventBus.getDefault().post(info, "delete");
            }
        });
    }
}
