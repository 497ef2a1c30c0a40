/*
 * Holds empty presenter, model and view contracts for the payment-record detail screen, used only
 * as type markers.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payRecordDetail;

public interface PayRecordDetailContract {
    interface PayRecordDetailPresenter {

    }

    interface PayRecordDetailModel {

    }

    interface PayRecordDetailView {

    }

}
