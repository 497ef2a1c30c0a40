/*
 * Declares the callbacks a cloud printer screen can receive, namely printer lookup results, bind
 * and unbind outcomes, and a finish carrying an order, each as an empty default so implementers
 * override only what they need.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.CloudPrintBean;
import com.norlarix.blibaomerchant.entity.Orders;

import java.util.List;

public interface PrintCloudContract {

    interface IPrintView extends IView {

        default void findPrinterSuccess(List<CloudPrintBean> data) {
        }

        default void callbackOfFindPriter(List<CloudPrintBean> list) {
        }

        default void bindSuccess() {
        }

        default void backFinish(Orders order) {
        }

        default void unBindSuccess(CloudPrintBean bean) {
        }

    }

}
