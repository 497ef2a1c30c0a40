/*
 * Declares the view and model contracts for turning a machine payment code on or off, passing the
 * payment code id and a status string.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment;

import com.norlarix.blibaomerchant.base.mvp.BaseView;

public interface ScanCodeMyPayMentContract {
  interface IScanCodePayMentListItemView<T> extends BaseView<T> {
    /**
     * Called with the boolean outcome of an open or close request.
     */
    void onCodeCloseOrOpenResult(boolean result);
  }

  interface IScanCodeMyPayMentModel {
    void resultMyPaymentCode(String paymentCodeId, String status);
  }
}
