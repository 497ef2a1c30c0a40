/*
 * Wraps the record list API call: the presenter passes a map and gets back the Observable from
 * ApiManager. The constructor registers the given listener on the base model.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordResult;

import java.util.Map;

import rx.Observable;

public class PayRecordModelImp extends BaseModel<ModelListener<String>> implements PayRecordContract.PayRecordModel {
    public PayRecordModelImp(ModelListener entityModelListener) {
        super();
        // attachModel stores the listener, here the presenter that created this model.
        attachModel(entityModelListener);
    }

    /**
     * Returns a new model on each call; no instance is shared.
     */
    public static PayRecordModelImp getInstance(ModelListener listener) {
        return new PayRecordModelImp(listener);
    }

    @Override
    public Observable<PayRecordResult> getPayRecords(Map<String, String> queryParams) {
        // Missing keys come back as null from Map.get and are passed to the API as null.
        return ApiManager.getSyncInstance().getRecordList(queryParams.get("shopperId"),queryParams.get("startDate"),queryParams.get("endDate"));
    }
}
