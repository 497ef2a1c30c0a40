/*
 * Two halves of an upload loop. The model interface starts each fetch, upload or order-status
 * query, and the listener interface receives what comes back. Fetched lists go to onSuccess for
 * upload or to onExceptionOrders for a payment-status query. Each single upload ends with
 * onUpLoadComplete, the point at which the next one can start.
 */
package com.norlarix.blibaomerchant.service;

import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderException;

import java.util.List;
import java.util.Map;

/**
 * 后台服务 (BlibaoService) 与订单上传、轮询模型 (UpLoadModelImpl) 之间的约定
 */
public interface UpLoadContract {

    interface IUpLoadModel {
        /** 删除过期的本地订单 */
        void deleteOutDateOrders();

        /** 已支付的异常单, 交给 onSuccess 逐个上传 */
        void getAllOrders();

        void getUpLoadOrder();

        /** 上传一个本地订单 */
        void updateOrSaveOrder(Map<String, Object> orderParam);

        /** 未支付的异常单, 交给 onExceptionOrders 逐个查询支付状态 */
        void disposeOrders();

        void queryAlipayOrderState(Map<String, Object> orderParam);

        void getOrderPayStatus(String orderNum);

        void getOrderHeXiaoStatus(String orderNum, String outTakeNo);

        /** 自动接单 */
        void autoReceingOrder(int shopperId, long machineId, String orderNum);

        void getKoubeiUnconfirmedOrder(int shopperId, long machineId, String orderNum);

        void koubeiVerify(int shopperId, long machineId, Order order);

        void processKoubeiOrder();

        void updateKoubeiPrint(String orderNum);

        void uploadExceptionInfoNew(Map<String, Object> map, List<PreOrderException> preOrders);
    }

    /**
     * These are the callbacks the model reports into. onUpLoadSuccess and onUpLoadFailure carry
     * message or error text, while onFailure carries only the order type of the failed poll.
     */
    interface IUpLoadListener {
        void onUpLoadSuccess(String msg);

        void onUpLoadFailure(String error);

        /** 一个订单上传结束 (成功或失败), 可以上传下一个 */
        void onUpLoadComplete();

        /** 待上传的订单 */
        void onSuccess(List<EDEPOrder> edepOrderList);

        /** 待查询支付状态的异常单 */
        void onExceptionOrders(List<EDEPOrder> edepOrderList);

        /** 轮询失败: orderType 1 线上订单, 其余口碑订单 */
        void onFailure(int orderType);
    }
}
