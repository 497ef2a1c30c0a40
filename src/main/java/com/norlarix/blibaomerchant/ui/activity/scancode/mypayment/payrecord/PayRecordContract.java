/*
 * Groups the three roles of the payment record screen. The view supplies dates and shows results,
 * the presenter turns a date map into a request, and the model returns that request as an
 * Observable.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord;

import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Contract（契约）：将所有的与MVP相关的类都整合到该接口协议中
 */
public interface PayRecordContract {
    /**
     * Model层接口协议
     */
    interface PayRecordModel {
        /**
         * Reads the request fields from queryParams by key; PayRecordModelImp uses shopperId,
         * startDate and endDate.
         */
        Observable<PayRecordResult> getPayRecords(Map<String, String> queryParams);
    }

    /**
     * Presenter层接口协议
     */
    interface PayRecordPresenter extends ModelListener<String> {
        /**
         * Expects startDate and endDate in param; shopperId is added by the implementation.
         */
        void getPayRecord(HashMap<String, String> param);
    }

    /**
     * View层接口协议
     */
    interface PayRecordView {
        //返回查询条件
        String getQueryParams();
        void onSuccess(boolean b);
        /**
         * Receives only the data part of a successful response.
         */
        void setDataResult(PayRecordResult.DataBean result);
        void onFailure(String s);
        //显示加载框
        void showLoading();
        //隐藏加载框
        void hideLoading();
    }
}
