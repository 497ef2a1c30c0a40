/*
 * Groups four interfaces for the order detail screen. IOrderDetailModel performs order operations,
 * IOrderDetailListener receives success, failure and completion results, IOrderDetailView is
 * driven to show orders, dialogs and loading states, and IOrderDetailPresenter exposes the user
 * actions. Apart from getIsPrint, which returns an Observable, every model method returns nothing,
 * so its outcome has to come back through callbacks. Default methods let implementers skip
 * backFood, initSort, doRetreatFood and onDetailCallback.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.os.Bundle;

import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface OrderDetailContract {

    interface IOrderDetailListener {

        /**
         * The two onSuccess overloads are picked by argument type: one carries an Orders result,
         * the other only a message string.
         */
        void onSuccess(Orders order);

        void onSuccess(String message);

        void onKoubeiSuccess(List<Order> koubeiList);

        void onCompleted();

        void onFailure(String message);

        /**
         * Empty by default, so only listeners that handle food returns need to override it.
         */
        default void backFood(Order refundFoodOrder, Orders orders) {
        }

        void refundSuccess(PayResult result);
    }

    interface IOrderDetailModel {

        void doRefundOrderBy(String orderId, String reason, String bankCode, String bankAccount);

        void getKoubeiOrder(int timeStatus, int orderStatus, String corpId);

        void koubeiRefund(int orderStatus, long time, String corpId, String orderId, String koubeiOrderId);

        void koubeiRefundAgree(Map<String, Object> params);

        void koubeiRefundRefuse(Map<String, Object> params);

        void koubeiVerify(Map<String, Object> params);

        /**
         * Returns an Observable instead of a value, so nothing happens until a caller subscribes
         * to it.
         */
        Observable<Boolean> getIsPrint(String id);

        void hexiao(int isPrint, long orderId, String message, String orderSource);

        void updateKoubeiPrint(String corpId, int orderId);

        void refundAgree(int isPrint, long koubeiOrderId, String orderId);

        void refundRefuse(long koubeiOrderId, String reason, String orderId);

        /**
         * isPrint and isHexiao are passed as int flags, while the time arrives as a String, unlike
         * koubeiRefund, which takes a long.
         */
        void processOrder(int isPrint, long orderId, String time, int processType, int isHexiao);

        void refusedOrder(int isPrint, long koubeiOrderId, String reason, String corpId);

        void refuseKoubeiOrder(int timeStatus, long time, String corpId, String orderId);

        void refundGoods(Order order, int position);

        void processKoubeiOrder(Order order);

        void savePreOrder(String corpId, long koubeiOrderId, long table, String channel, int shopStoreId);

        /**
         * Totals and discount are doubles, but customMoney is passed as a String, so any parsing
         * is left to the implementation.
         */
        void settleAccounts(String orderId, int payType, double totalMoney, String customMoney, double discountMoney, String shopCode, String corpId);
    }

    interface IOrderDetailView {

        void initOrderView(Order orders);

        default void initSort() {}

        void showLoadingView(int status);

        void showDialog();

        void hideDialog();

        void result(Orders orders);

        void closeOrderDetail();

        void updateKoubeiPrintSucc(ProcessingOrderResult result);

        String getContent();

        Bundle getIntentBundle();

        /**
         * Returns false by default; implementers that handle the retreat return their own result.
         */
        default boolean doRetreatFood(Order childOrder, Orders parentOrder, Order order) {
            return false;
        }

        default void onDetailCallback(OrderDetailBean detail) {
        }
    }

    interface IOrderDetailPresenter {

        void reLoad();

        void receiveOrder();

        void refuseOrder();

        void verificationOrder();

        void printKoubei();

        /**
         * Takes the payment type, a custom price as text and a PayResult, unlike the other
         * presenter actions, which take no input or only a position.
         */
        void settleAccounts(int payType, String customPrice, PayResult result);

        void refundGoods(int pos);

        void refundAgree();

        void refundRefuse();
    }

}
