/*
 * Defines the contract for the order record detail screen: a view, a presenter, a model, and a
 * listener through which the model reports results back to the presenter. The presenter implements
 * both the presenter and listener interfaces.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail;

import android.app.Activity;

import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;
import com.norlarix.blibaomerchant.entity.RefundOrder;

import java.util.Map;

public interface OrderRecordDetailContract {
	interface IOrderRView {
		/**
		 * The presenter passes 1 before loading, 2 after details arrive and 3 when the detail load
		 * fails.
		 */
		void showLoading(int type);

		void showDialog();

		void hideDialog();

		void detailInfo(OrderDetailInfo detail);

		void toastMsg();

		void showEnterPwdDialog();

		void showSetPwdDialog();

		Activity getActivity();
	}

	interface IOrderRPresenter {
		void setPWDAndAlipayRefund(String password);

		void alipayRefund(String password);
	}

	interface IOrderRModel {
		void setPWDAndAlipayRefund(OrderRecordV2 order, String password, int shopperId, String setPwd, String order_num, String refund_reason, String refund_job_num);

		void alipayRefund(String orderNum, Map<String, Object> map);

		void getOrderDetailInfo(int shopper_id, String order_num);

		void hasRefundPwd(int shopper_id, String order_num);
	}

	/**
	 * The three onSuccess overloads are told apart by argument type: RefundOrder for the password
	 * check, String for a finished refund, and OrderDetailInfo for the loaded details.
	 */
	interface IOrderRListener {
		void onSuccess(RefundOrder order);

		void onSuccess(String msg);

		void onSuccess(OrderDetailInfo detailInfo);

		void onCompleted();

		/**
		 * onFailure reports a failed detail load, while onDetailFailure reports failed password or
		 * refund calls.
		 */
		void onFailure(String msg);

		void onDetailFailure(String msg);
	}
}
