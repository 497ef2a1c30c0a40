/*
 * Loads one page of Koubei orders for a fragment type and routes the result. The type picks a
 * server order status, and the model's Observable is subscribed through addSubscription. On
 * success the callback posts the total count on the EventBus and then hands the orders to the
 * view. A result whose isSuccess is false goes down the same failure path as a request error.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.event.IntegerEvent;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class KoubeiOrderPresenter extends BasePresenter<KoubeiOrderContract.IView, KoubeiOrderModel> {

    public KoubeiOrderPresenter(KoubeiOrderContract.IView view) {
        attachView(view);
    }

    @Override
    protected KoubeiOrderModel createModel() {
        return new KoubeiOrderModel();
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取订单
     *
     * @param pageIndex
     */
    public void getOrderData(int pageIndex, String mealNo, final int type) {

        Observable<KoubeiOrderResult> orderObservable = null;

        // Maps the fragment type to the Koubei order status
        if (type == 33) {
            orderObservable = model.getKoubeiOrder(0, pageIndex, mealNo);
        }else if(type == 34){
            orderObservable = model.getKoubeiOrder(1, pageIndex, mealNo);
        }else if(type == 36){
            orderObservable = model.getKoubeiOrder(5, pageIndex, mealNo);
        }else if(type == 35){
            orderObservable = model.getKoubeiOrder(11, pageIndex, mealNo);
        }
        addSubscription(orderObservable, new SubscriberCallBack<KoubeiOrderResult>() {
            @Override
            protected void onSuccess(KoubeiOrderResult result) {
                // Each callback checks view for null before touching it.
                if (view != null) {
                    if(result.isSuccess()) {
                        // Posted under tag "orderNums" before the list is set. The type is sent
                        // with bit 0x20000000 set, so type 34 goes out as 0x20000022 along with
                        // the page's total count.
                        EventBus.getDefault().post(new IntegerEvent(type | 0x20000000, result.getTotalCount()), "orderNums");
                        view.setOrderData(result.getOrders());
                    } else {
                        // Reuses onFailure so a server-side error message reaches
                        // view.requestFailed exactly as a request failure does.
                        onFailure(result.getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.requestFailed(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideDialog();
                }
            }
        });
    }

}
