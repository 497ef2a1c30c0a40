/*
 * Connects the exception-order screen to ExceptionModel and the local order store. It loads stored
 * orders into a list it keeps and hands to the view, and starts single or batch queries with the
 * loading dialog shown. It then turns model callbacks into view updates. On each confirmed payment
 * it reloads the list from the store, shows a toast and posts a TradeResult on EventBus under the
 * "print_desksidecash" tag. initData must run before any other method because it creates the dao.
 */
package com.norlarix.blibaomerchant.ui.activity.main.exception;

import android.widget.Toast;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.dao.OrderDao;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ExceptionPresenter extends BasePresenter<ExceptionContract.IView, ExceptionModel> implements
        ExceptionContract.IListener {

    /**
     * The only list instance given to the view; it is cleared and refilled in place so the
     * existing adapter sees each change.
     */
    private List<EDEPOrder> mEdepOrderList = new ArrayList<>();

    private OrderDao dao;

    public ExceptionPresenter(ExceptionContract.IView iView) {
        super();
        attachView(iView);
    }

    @Override
    protected ExceptionModel createModel() {
        return new ExceptionModel(this);
    }

    @Override
    protected void initData() {
        dao = new OrderDao();
        view.showLoading(1);
        initListData();
    }

    public void initListData() {
        mEdepOrderList.clear();
        // A null result from the dao leaves the list empty, so the view shows its empty state.
        List<EDEPOrder> edepOrderList = dao.selectAlipayOrdersE();
        if (edepOrderList != null) {
            mEdepOrderList.addAll(edepOrderList);
        }
        view.initListData(mEdepOrderList);
    }


    public void queryOrderState(EDEPOrder record) {
        view.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("order_num", record.getOrderNum());
        map.put("machine_id", SpUtil.getLong("machineId"));
        map.put("store_id", SpUtil.getInt("shopperId"));
        model.queryOrderState(map, record);
    }


    public void queryAllOrderState() {
        List<EDEPOrder> edepOrderList = dao.selectAlipayOrdersE();
        // With a non-null empty list nothing is queried and no dialog is shown.
        if (edepOrderList!=null&&edepOrderList.size() <= 0)
            return;
        view.showDialog();
        model.queryAllOrderState(edepOrderList);
    }


    @Override
    public void onFailure(String msg, String orderNumLocal) {
        if (view != null) {
            view.onFailure(msg, orderNumLocal);
        }
    }


    @Override
    public void onFinish() {
        if (view != null) {
            view.hideDialog();
            view.updateView();
        }
    }

    @Override
    public void onSuccess(PayResult r) {
        if (view != null) {
            // Reloads from the store after the model has deleted the confirmed order; in a batch
            // this runs once per confirmed order. The adapter itself is refreshed later, when
            // onFinish calls updateView.
            mEdepOrderList.clear();
            List<EDEPOrder> edepOrderList = dao.selectAlipayOrdersE();
            mEdepOrderList.addAll(edepOrderList);
            if (mEdepOrderList.size() == 0) {
                view.showLoading(5);
            }
            Toast.makeText(view.getContext(), "校验成功", Toast.LENGTH_LONG).show();
            TradeResult tradeResult = getTradeResult(r);
            EventBus.getDefault().post(tradeResult, "print_desksidecash");
        }
    }

    private TradeResult getTradeResult(PayResult r) {
        // Copies the payment data into the TradeResult posted for printing. Most amounts go
        // through FormatUtils.formatDouble, while the receipt and buyer-pay amounts are turned
        // into strings unformatted. The cashier name is read from SpUtil under "name".
        PayResult.DataBean dataBean = r.getData();
        TradeResult tradeResult = new TradeResult();
        tradeResult.setTableNum(dataBean.getTable_num());
        // 订单金额
        tradeResult.setTotalMoney(FormatUtils.formatDouble(dataBean.getTotal_amount()));
        // 订单 支付平台优惠 绝对值
        tradeResult.setPayPlatformPromotionAmount(FormatUtils.formatDouble(dataBean.getPay_platform_promotion_amount
                ()));
        // 订单 商家优惠 绝对值
        tradeResult.setShopPromotionAmount(FormatUtils.formatDouble(dataBean.getShop_promotion_amount()));
        // 订单号
        tradeResult.setOrderNum(dataBean.getOrder_num());
        // 优惠后的订单金额
        tradeResult.setTotalPay(FormatUtils.formatDouble(dataBean.getInvoice_amount()));
        //实际收款
        tradeResult.setTotalPrices(String.valueOf(dataBean.getReceipt_amount()));
        // 收银员姓名
        tradeResult.setCashier(SpUtil.getString("name"));
        // The pay model is copied unchanged from the query data.
        tradeResult.setPayModel(dataBean.getPay_model());
        // 支付时间
        tradeResult.setGmtPayment(dataBean.getGmt_payment());
        // 交易号
        tradeResult.setTradeNo(dataBean.getTrade_no());
        // 不可打折
        tradeResult.setUndiscountableAmount(FormatUtils.formatDouble(dataBean.getUndiscountable_amount()));
        //可打折
        tradeResult.setDiscountableAmount(FormatUtils.formatDouble(dataBean.getDiscountable_amount()));
        tradeResult.setReceiptAmount(dataBean.getReceipt_amount() + "");
        tradeResult.setBuyerPayAmount(dataBean.getBuyer_pay_amount() + "");
        return tradeResult;
    }
}
