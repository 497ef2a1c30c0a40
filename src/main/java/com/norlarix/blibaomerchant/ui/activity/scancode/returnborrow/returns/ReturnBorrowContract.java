/*
 * Declares the borrow-order operations a model must offer: fetching detail by parameters or by
 * borrow code, confirming a return, and cancelling or finishing an order.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns;

import java.util.Map;

public interface ReturnBorrowContract {
    void selectOrderDetail(Map<String, Object> params);

    void getBorrowOrderByBorrowCode(String borrowCode);

    void confirmReturnOrder(Map<String, Object> params);

    //注销单
    void cancelBorrowOrder(Map<String, Object> params);

    void cancelOrBorrowOrder(Map<String, Object> params, int type);

}
