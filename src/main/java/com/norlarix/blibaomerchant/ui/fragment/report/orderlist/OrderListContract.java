/*
 * Pairs the order-list view callbacks with the two presenter requests. Every view method has a
 * default, so an implementer overrides only what it needs; the defaults return a fresh empty
 * request bean and source 0, which the presenter treats as the standard order list.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.ListWrapBean;

public interface OrderListContract {
    interface View extends IView {
        default OrderRequestBean getRequestBean() {
            return new OrderRequestBean();
        }

        default void setRefund(boolean flag) {
        }

        default void setRefund(boolean success, OrderResponceBean bean) {

        }

        default int getFrom() {
            return 0;
        }

        default void findPageOrderListCallback(ListWrapBean<OrderResponceBean> bean) {

        }

        default void onDetailCallback(OrderDetailBean bean) {

        }
    }

    interface Presenter {
        void findPageOrderList();

        void findOrderDetails(String order_num);

    }
}
