/*
 * Declares the three roles of the cash-passage settings screen. The view is what the activity
 * implements, the presenter loads and saves, and the model returns RxJava Observables of
 * CommonResult for the two network calls. The presenter also extends ModelListener<String>, so it
 * can receive model callbacks.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.cashset;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.ModelListener;
import com.norlarix.blibaomerchant.entity.cashset.CashPassWay;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface CashSetContract {
    interface CashSetView {
        void onSuccess(boolean isSuccess);

        void onFailure(String message);

        void showPassWay(List<CashPassWay> cashPassWays);

        void showLoading();

        void hideLoading();
    }

    interface CashSetPresenter extends ModelListener<String> {
        void getCashPassWay();

        void saveCashPassWay(Map<String,Object> map);
    }

    interface CashSetModel {
        Observable<CommonResult<List<CashPassWay>>> getCashPassWay(Map<String, String> params);

        Observable<CommonResult<Object>> saveCashPassWay(RequestBody body);
    }

}
