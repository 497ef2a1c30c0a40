/*
 * Binds each Order into a row of a detailed list through MyBaseAdapter's convert hook. A source
 * flag appears only for known source ids. The status label is chosen by pay state and then order
 * status. The type given at construction can change the status text color. One extra text combines
 * the order sequence and the people count, and it passes the people-count range to StringUtils
 * with a separate color. The pay method, price, order number and creation time each get a labelled
 * text.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.MyUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.List;

public class OrderAdapter2 extends MyBaseAdapter<Order> {

    public static final boolean ISTEST = true;
    private int type = 34; // 类型

    public OrderAdapter2(Context context, List<Order> list, int resId, int type) {
        super(context, list, resId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder h, Order order) {
        // Source ids 4, 5 and 81 make the flag visible and set their own image. Any other id hides
        // it with INVISIBLE, which keeps its space in the layout. Visibility is set in every
        // branch, because rows are recycled.
        ImageView iv_order = (ImageView) h.getView(R.id.iv_order);
        if (order.getOuterSupportId() == 4) {
            iv_order.setVisibility(View.VISIBLE);
            h.setImageResource(R.id.iv_order, R.mipmap.ic_flag_online);
        } else if (order.getOuterSupportId() == 5) {
            iv_order.setVisibility(View.VISIBLE);
            h.setImageResource(R.id.iv_order, R.mipmap.ic_scan_order);
        } else if (order.getOuterSupportId() == 81) {
            iv_order.setVisibility(View.VISIBLE);
            h.setImageResource(R.id.iv_order, R.mipmap.ic_waimai_order);
        } else {
            iv_order.setVisibility(View.INVISIBLE);
        }
        // 订单状态
        if (order.getPayStatus() == 0) {
            // An unpaid order shows the unpaid label unless its status is 2. Status 2 shows the
            // rejected label instead, so pay 0 with status 2 reads as rejected, and pay 0 with
            // status 0 reads as unpaid.
            h.setText(R.id.order_orderStatues01, "未付款");
            if (order.getOrderStatus() == 2) {
                h.setText(R.id.order_orderStatues01, "已拒单");
            }
        } else if (order.getOrderStatus() == 0) {
            h.setText(R.id.order_orderStatues01, "待接单");
        } else if (order.getOrderStatus() == 1) {
            // For status 1, source 81 uses the order's own take-out status text. Other sources
            // show verified or unverified from getIsHexiao, where 0 means not yet.
            if (order.getOuterSupportId() == 81) {
                h.setText(R.id.order_orderStatues01, order.getTakeOutStatus());
            } else {
                h.setText(R.id.order_orderStatues01, order.getIsHexiao() == 0 ? "未核销" : "已核销");
            }
        } else if (order.getOrderStatus() == 2) {
            h.setText(R.id.order_orderStatues01, "已拒单");
        } else if (order.getOrderStatus() == 5) {
            h.setText(R.id.order_orderStatues01, "退款中");
        } else if (order.getOrderStatus() == 6) {
            h.setText(R.id.order_orderStatues01, "已退款");
        } else if (order.getOrderStatus() == 7) {
            h.setText(R.id.order_orderStatues01, "拒绝退款");
        } else if (order.getOrderStatus() == 11) {
            // Status 11 lets the order write its finish state into the status view itself.
            order.relFinishState((TextView) h.getView(R.id.order_orderStatues01));
        } else if (order.getOrderStatus() == 12) {
            h.setText(R.id.order_orderStatues01, "交易取消");
        } else {
            h.setText(R.id.order_orderStatues01, "");
        }
        // type is set once per adapter, so either every row gets the text66 color or none does.
        if (type == 35) {
            h.setTextColor(R.id.order_orderStatues01, mContext.getResources().getColor(R.color.text66));
        }

        TextView tvExt = (TextView) h.getView(R.id.tv_ext);

        // 订单序号
        StringBuilder sb = new StringBuilder("订单序号: ");
        // Uses the take-out number when present, and otherwise the raw sequence number. The "、"
        // separates it from the people count.
        sb.append(TextUtils.isEmpty(order.getOutTakeNo()) ? order.getOrderSeq() + "" : order.getOutTakeNo()).append("、");
        // start is the offset where the people-count part begins. For sequence 12, "订单序号: 12、" is
        // 9 characters, so start is 9.
        int start = sb.length();

        // 用餐人数
        sb.append("用餐人数: ").append(order.getPeopleNumber()).append("人");
        // end is the offset just past the people count. With 3 people, "用餐人数: 3人" adds 8
        // characters, so end is 17.
        int end = sb.length();
        // Passes the range [start, end) and the text99 color to StringUtils.setTextColor, which
        // sets it apart from the sequence part.
        StringUtils.setTextColor(tvExt, start, end, mContext.getResources().getColor(R.color.text99), sb.toString(), 1.0f);
        // 支付方式
        h.setText(R.id.tv_pay_type, "支付方式: " + (order.getPayStatus() == 0 ? "未付款" :  MyUtil.GETPAYMODEL(order.getPayModel()+"")));
        // 用餐价格
        h.setText(R.id.order_price, order.getOriginalPrice() + "元");
        // 订单号
        h.setText(R.id.order_orderNum01, "订单号: " + order.getOrderNum());
        // 下单时间
        h.setText(R.id.order_createTime, "下单时间: " + order.getCreateTime());
    }
}
