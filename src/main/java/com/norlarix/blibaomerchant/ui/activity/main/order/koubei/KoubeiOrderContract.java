/*
 * Pairs the model and view interfaces for the paged Koubei order list: the model returns an
 * Observable result page, and the view gets dialog, error and list callbacks.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.Order;

import java.util.List;

import rx.Observable;

public class KoubeiOrderContract {

    interface IModel {
        /**
         * orderStatus takes the server status code that KoubeiOrderPresenter derives, not the
         * fragment type.
         */
        Observable<KoubeiOrderResult> getKoubeiOrder(int orderStatus, int pageIndex,String mealNo);
    }

    interface IView {
        void showDialog();

        void hideDialog();

        void requestFailed(String msg);

        void setOrderData(List<Order> data);
    }

}
