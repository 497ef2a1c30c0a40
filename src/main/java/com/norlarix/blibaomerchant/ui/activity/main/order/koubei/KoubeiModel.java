/*
 * Wraps Koubei service calls as Rx observables: verify turns a failed answer into an error so
 * subscribers handle refusals in onError, the print query reduces its answer to a flag, and the
 * print update passes the service answer through.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.api.ApiException;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.KoubeiPrintBean;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Koubei verify and print-flag calls for KoubeiPresenter.
 */
public class KoubeiModel extends BaseModel {

    public KoubeiModel() {
        // koubeiService, used by every method below, is an inherited field.
        attachModel(null);
    }

    /**
     * 口碑核销. A refused code ends in ApiException(msg); a verified one gives the order, whose
     * number the answer carries in "code".
     */
    public Observable<Order> koubeiVerify(Map<String, Object> params) {
        return koubeiService.koubeiVerify(params).flatMap(new Func1<ProcessingOrderResult, Observable<Order>>() {
            @Override
            public Observable<Order> call(ProcessingOrderResult result) {
                // A null answer becomes the fixed 核销失败 message; a refused one carries the server's
                // msg.
                if (result == null || !result.isSuccess()) {
                    return Observable.error(new ApiException(result == null ? "核销失败" : result.getMsg()));
                }
                // Only the order number is filled; every other field of the returned Order keeps
                // its default.
                Order order = new Order();
                order.setOrderNum(result.getCode());
                return Observable.just(order);
            }
        });
    }

    /**
     * Whether the order's kitchen ticket was printed already.
     */
    public Observable<Boolean> getIsPrint(String orderNum) {
        return koubeiService.getKoubeiIsPrint(orderNum).map(new Func1<KoubeiPrintBean, Boolean>() {
            @Override
            public Boolean call(KoubeiPrintBean bean) {
                // A null answer counts as not printed, so the result is never null.
                return bean != null && bean.isPrint();
            }
        });
    }

    /**
     * isPrint goes straight to the service, and the answer comes back without the success test
     * koubeiVerify applies.
     */
    public Observable<ProcessingOrderResult> updateKoubeiPrint(String orderNum, int isPrint) {
        return koubeiService.updateKoubeiPrint(orderNum, isPrint);
    }
}
