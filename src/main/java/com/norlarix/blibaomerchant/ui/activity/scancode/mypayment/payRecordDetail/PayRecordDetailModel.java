/*
 * A model with no members of its own, created by the detail presenter. The view contract it
 * implements declares no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payRecordDetail;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

public class PayRecordDetailModel extends BaseModel implements PayRecordDetailContract.PayRecordDetailView {

}
