/*
 * Drives the order record detail screen. initData parses the order JSON from the activity intent
 * and, if parsing gives an order, loads its details through the model. The refund flow starts in
 * hasRefundPwd, which either asks straight away for an existing password or first asks the server
 * whether one exists. An entered password then leads to alipayRefund, and a new password leads to
 * setPWDAndAlipayRefund. The order field read in initData is shared by every later request.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;
import com.norlarix.blibaomerchant.entity.RefundOrder;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderRecordDetailPresenterImpl extends BasePresenter<OrderRecordDetailContract.IOrderRView, OrderRecordDetailModelImpl> implements OrderRecordDetailContract.IOrderRPresenter, OrderRecordDetailContract.IOrderRListener {
    /**
     * Stays null if parsing gives nothing; in that case no detail load starts.
     */
    private OrderRecordV2 order;

    public OrderRecordDetailPresenterImpl(OrderRecordDetailContract.IOrderRView view) {
        attachView(view);
    }

    @Override
    protected OrderRecordDetailModelImpl createModel() {
        return new OrderRecordDetailModelImpl(this);
    }

    @Override
    protected void initData() {
        String json = view.getActivity().getIntent().getStringExtra("json");
        order = JSON.parseObject(json, OrderRecordV2.class);
        if (order != null) {
            getData();
        }
    }

    public void getData() {
        // Loading state 1 is shown before the request; onSuccess moves it to 2 and onFailure moves
        // it to 3.
        view.showLoading(1);
        model.getOrderDetailInfo(SpUtil.getInt("shopperId"), order.getOrder_num());
    }

    @Override
    public void onFailure(String msg) {
        if (view != null) {
            view.hideDialog();
            // Unlike onDetailFailure, a failed detail load also switches the screen to loading
            // state 3.
            view.showLoading(3);
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void onDetailFailure(String msg) {
        if (view != null) {
            view.hideDialog();
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideDialog();
        }
    }

    public void hasRefundPwd(OrderDetailInfo orderDetailInfo) {
        if (view != null) {

            // A paid amount of zero is recognised only by the exact string "0", and the refund
            // stops there with a toast.
            if (orderDetailInfo != null && "0"
                    .equals(orderDetailInfo.getData().getTotal_pay())) {
                ToastUtil.showShort("实付金额为0，不能进行退款哦~");
            } else if (orderDetailInfo != null) {
                // Pay models 5000 and 6000 skip the server check and open the password entry at
                // once. Other models show a dialog and query the server, and the answer arrives in
                // onSuccess(RefundOrder).
                if (5000 == orderDetailInfo.getData().getPay_model()
                        || 6000 == orderDetailInfo.getData().getPay_model()) {
                    view.showEnterPwdDialog();
                } else {
                    view.showDialog();
                    model.hasRefundPwd(SpUtil.getInt("shopperId"), orderDetailInfo.getData().getOrder_num());
                }
            }
        }
    }

    @Override
    public void onSuccess(RefundOrder order) {
        if (view != null) {
            // An existing password leads to the entry dialog; otherwise the merchant is asked to
            // set one first.
            if (order.getDate().isHas_password()) {
                view.showEnterPwdDialog();
            } else {
                view.showSetPwdDialog();
            }
        }
    }

    @Override
    public void setPWDAndAlipayRefund(String setPwd) {
        view.showDialog();
        String refund_reason = "商家协商一致";
        // The stored "pwd" value is sent alongside the new refund password setPwd.
        model.setPWDAndAlipayRefund(order, SpUtil.getString("pwd"), SpUtil.getInt("shopperId"), setPwd, order.getOrder_num(), refund_reason, SpUtil.getString("jobNum"));
    }

    @Override
    public void alipayRefund(String refund_password) {
        if (view != null) {
            view.showDialog();
        }
        Map<String, Object> map = payModeParams(refund_password);
        model.alipayRefund(order.getOrder_num(), map);
    }

    @Override
    public void onSuccess(String msg) {
        if (view != null) {
            view.toastMsg();
        }
    }

    @Override
    public void onSuccess(OrderDetailInfo detailInfo) {
        if (view != null) {
            view.detailInfo(detailInfo);
            // State 2 is set only after the details have been handed to the view.
            view.showLoading(2);
        }
    }

    /**
     * @param refund_password 密码
     */
    private Map<String, Object> payModeParams(String refund_password) {
        String refund_reason = "正常退款";
        Map<String, Object> map = new HashMap<>();
        map.put("order_num", order.getOrder_num());
        map.put("password", refund_password);
        map.put("machine_id", SpUtil.getLong("machineId"));
        // pay_model is compared as a string here; for example, "5000" refunds total_prices and any
        // other value refunds total_fee.
        if ("5000".equals(order.getPay_model()) || "6000".equals(order.getPay_model())) {
            map.put("refund_fee", order.getTotal_prices());
        } else {
            map.put("refund_fee", order.getTotal_fee());
        }
        map.put("refund_reason", refund_reason);
        map.put("shopper_id", SpUtil.getInt("shopperId"));
        String refund_job_num = SpUtil.getString("jobNum");
        // Falls back to the shop name when the stored job number is empty.
        if (refund_job_num.isEmpty()) {
            refund_job_num = SpUtil.getString("shopName");
        }
        map.put("refund_job_num", refund_job_num);
        return map;
    }

}
