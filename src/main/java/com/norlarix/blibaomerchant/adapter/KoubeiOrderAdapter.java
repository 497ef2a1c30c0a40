/*
 * Binds each Order to a list row through MyBaseAdapter's convert callback. It fills the row's text
 * views with the order sequence and party size, a status label, price, pickup time, order number,
 * creation time and pay method. The status label is chosen first from the payment status, then
 * from the order status code.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.MyUtil;
import com.norlarix.blibaomerchant.utils.OrderUtil;

import java.util.List;

public class KoubeiOrderAdapter extends MyBaseAdapter<Order> {

	public KoubeiOrderAdapter(Context context, List<Order> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder helper, Order item) {
		// A non-empty outTakeNo replaces the formatted orderSeq as the displayed sequence number.
		helper.setText(R.id.tv_ext, "订单序号: "+(TextUtils.isEmpty(item.getOutTakeNo())?OrderUtil.getOrderSeq(item.getOrderSeq()):item.getOutTakeNo())+ "、用餐人数: " + item.getPeopleNumber() + "人");
		// An unpaid order (payStatus 0) always shows the unpaid label, whatever its orderStatus
		// is.
		if (item.getPayStatus() == 0) {
			helper.setText(R.id.order_orderStatues01, "未付款");
		}else {
			// Only codes 0, 1, 2, 5, 6, 7, 11 and 12 map to labels; any other code sets no status
			// text here.
			if (item.getOrderStatus() == 0) {
				helper.setText(R.id.order_orderStatues01, "待接单");
			}else if (item.getOrderStatus() == 1) {
				// For accepted orders (status 1), the label depends on isHexiao: 0 gives the first
				// label, any other value gives the second.
				helper.setText(R.id.order_orderStatues01, item.getIsHexiao()==0?"未核销":"已核销");
			}else if (item.getOrderStatus() == 2) {
				helper.setText(R.id.order_orderStatues01, "已拒单");
			}else if (item.getOrderStatus() == 5) {
				helper.setText(R.id.order_orderStatues01, "退款中");
			}else if (item.getOrderStatus() == 6) {
				helper.setText(R.id.order_orderStatues01, "已退款");
			}else if (item.getOrderStatus() == 7) {
				helper.setText(R.id.order_orderStatues01, "拒绝退款");
			}else if (item.getOrderStatus() == 11) {
				helper.setText(R.id.order_orderStatues01, "已完成");
			}else if (item.getOrderStatus() == 12) {
				helper.setText(R.id.order_orderStatues01, "交易取消");
			}
		}

		helper.setText(R.id.order_price, FormatUtils.formatDouble2(item.getOriginalPrice()) + "元");
		helper.setText(R.id.tv_reach_time,"取餐时间：" + item.getReachTime());

		helper.setText(R.id.order_orderNum01, "订单号: " + item.getOrderNum());
		helper.setText(R.id.order_createTime, "下单时间: " + item.getCreateTime());
		// payModel is turned into a string by concatenating it with "" before MyUtil.GETPAYMODEL
		// looks it up.
		helper.setText(R.id.tv_pay_type,"支付方式: "+ MyUtil.GETPAYMODEL(item.getPayModel() + ""));
	}

}
