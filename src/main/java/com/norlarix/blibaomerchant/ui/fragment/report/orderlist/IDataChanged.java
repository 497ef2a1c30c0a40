/*
 * Notifies a listener that data changed; passing a request bean is optional.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

public interface IDataChanged {

    void onDataChanged();

    default void setRequestBean(OrderRequestBean bean){}
}
