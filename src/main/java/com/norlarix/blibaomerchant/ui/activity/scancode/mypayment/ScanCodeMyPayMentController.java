/*
 * Sends a payment-code status change to the server and reports the outcome to the attached view.
 * The constructor attaches the listener before any request is made. The request is registered
 * through addSubscription, and its callback sends success data or an error message back to the
 * listener.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;

public class ScanCodeMyPayMentController extends BaseModel<ScanCodeMyPayMentContract.IScanCodePayMentListItemView> implements
    ScanCodeMyPayMentContract.IScanCodeMyPayMentModel {

  public ScanCodeMyPayMentController(ScanCodeMyPayMentContract.IScanCodePayMentListItemView listener) {
    attachModel(listener);
  }

  /**
   * Returns a new controller on every call. It is not a shared singleton.
   */
  public static ScanCodeMyPayMentController getInstance(ScanCodeMyPayMentContract.IScanCodePayMentListItemView listener) {
    return new ScanCodeMyPayMentController(listener);
  }


  @Override
  public void resultMyPaymentCode(String paymentCodeId, String status) {
    // The loading indicator is shown before the request is sent. Nothing in this class hides it,
    // because onFinish is empty.
    listener.showLoading();
    addSubscription(syncService.resultMachinePaymentCode(paymentCodeId, status),
        new SubscriberCallBack<ScanCodeInfo>() {
          @Override
          protected void onSuccess(ScanCodeInfo responseData) {
            // A reply can arrive as a transport success but still report a business failure. If
            // isSuccess is false, the server's msg goes to onFailure instead of onSuccess.
            if (responseData.isSuccess()) {
              ((ScanCodeMyPayMentContract.IScanCodePayMentListItemView) listener).onSuccess(responseData.getData());
            } else {
              listener.onFailure(responseData.getMsg());
            }
          }

          @Override
          protected void onFailure(String msg) {
            listener.onFailure(msg);
          }

          @Override
          protected void onFinish() {

          }
        });
  }
}
