/*
 * Binds each Order into a row through MyBaseAdapter's convert hook. The row shows a number, a
 * source flag image, a status label, and the people count, price, order number and creation time.
 * The status label comes from one if-chain, where the pay state is tested before the order status.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.OrderUtil;

import java.util.List;

public class OrderAdapter extends MyBaseAdapter<Order> {

    public static final boolean ISTEST = true;
    private int type = 34; // 类型

    public OrderAdapter(Context context, List<Order> list, int resId) {
        super(context, list, resId);
    }

    public OrderAdapter(Context context, List<Order> list, int resId, int type) {
        super(context, list, resId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder h, Order order) {
        // Shows the take-out number when it is non-empty. Otherwise it shows the order sequence as
        // formatted by OrderUtil.getOrderSeq.
        h.setText(R.id.order_tableNum, TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo());
        // Source ids 4 and 81 each get their own image, and every other id uses the scan-code
        // image. An image is set on every bind, so recycled rows never keep a stale flag.
        if (order.getOuterSupportId() == 4) {
            h.setImageResource(R.id.iv_order, R.mipmap.order_public_praise);
        } else if (order.getOuterSupportId() == 81) {
            h.setImageResource(R.id.iv_order, R.mipmap.ic_waimai_flag);
        } else {
            h.setImageResource(R.id.iv_order, R.mipmap.order_scan_code);
        }
        // 订单状态
        if (order.getPayStatus() == 0) {
            // An unpaid order shows this label whatever its order status is, because the pay check
            // comes first.
            h.setText(R.id.order_orderStatues01, "未付款");
        } else if (order.getOrderStatus() == 0) {
            h.setText(R.id.order_orderStatues01, "待接单");
        } else if (order.getOrderStatus() == 1) {
            // For status 1, source 81 shows the take-out status text carried by the order. Other
            // sources show verified or unverified from getIsHexiao, where 0 means not yet
            // verified.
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
            // Status 11 hands the status view to the order, which writes its own finish state into
            // it.
            order.relFinishState((TextView) h.getView(R.id.order_orderStatues01));
        } else if (order.getOrderStatus() == 12) {
            h.setText(R.id.order_orderStatues01, "交易取消");
        } else {
            // Status values not listed here clear the text.
            h.setText(R.id.order_orderStatues01, "");
        }
        // 用餐人数
        h.setText(R.id.order_personNum, order.getPeopleNumber() + "");
        // 用餐价格
        h.setText(R.id.order_price, "¥" + order.getOriginalPrice());
        // 订单号
        h.setText(R.id.order_orderNum01, order.getOrderNum());
        // 下单时间
        h.setText(R.id.order_createTime, order.getCreateTime());
    }
}
