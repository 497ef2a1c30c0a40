/*
 * Lists the coupons chosen for redemption, showing each one's type text, its name followed by "x"
 * and its count, and a background picked by comparing the type with four coupon type strings. The
 * delete button on a row removes one unit of that coupon, by id, from the application-wide bag in
 * MyApplicationLike and then broadcasts a BooleanEvent tagged "single_goods_ok". The adapter does
 * not change its own list on delete; redrawing is left to whoever handles that event.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.entity.SingleGood;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.BagUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 类描述：单品兑换器适配器
 */

public class SingleSelectAdapter extends MyBaseAdapter<SingleGood> {
    public SingleSelectAdapter(Context context, List<SingleGood> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SingleGood singleGood) {
        //设置优惠券类型
        holder.setText(R.id.single_goods_type, singleGood.getType());
        //设置优惠券名称和数量
        holder.setText(R.id.single_goods_info, singleGood.getName() + " x" + singleGood.getNumber());
        //根据优惠券类型更换背景
        if ("代金券".equals(singleGood.getType())) {
            // A type matching none of the four strings sets no background.
            holder.setBackgroundRes(R.id.single_goods_bg, R.mipmap.coupon_dj_v2);
        } else if ("折扣券".equals(singleGood.getType())) {
            holder.setBackgroundRes(R.id.single_goods_bg, R.mipmap.coupon_zk_v2);
        } else if ("减至券".equals(singleGood.getType())) {
            holder.setBackgroundRes(R.id.single_goods_bg, R.mipmap.coupon_jz_v2);
        } else if ("团购券".equals(singleGood.getType())) {
            holder.setBackgroundRes(R.id.single_goods_bg, R.mipmap.coupon_tg_v2);
        }
        //设置item的删除监听事件
        holder.setOnClickListener(R.id.single_goods_delete_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by id from the shared bag takes out one unit, not the whole row; the
                // list shown here is untouched.
                BagUtils.removeOne(MyApplicationLike.bag, singleGood.getId());
                // Subscribers listening on the "single_goods_ok" tag are expected to rebuild the
                // list from the bag.
                EventBus.getDefault().post(new BooleanEvent(true), "single_goods_ok");
            }
        });
    }
}
