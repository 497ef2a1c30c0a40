/*
 * Attaches the detail activity as its view at construction and supplies an empty model when the
 * base presenter asks for one.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payRecordDetail;

import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

public class PayRecordDetailPresenter extends BasePresenter<PayRecordDetailContract.PayRecordDetailView,PayRecordDetailModel>  {

    public PayRecordDetailPresenter(PayRecordDetailContract.PayRecordDetailView view) {
        attachView(view);
    }

    @Override
    protected PayRecordDetailModel createModel() {
        // A new model each time the base class calls this.
        return new PayRecordDetailModel();
    }


}
