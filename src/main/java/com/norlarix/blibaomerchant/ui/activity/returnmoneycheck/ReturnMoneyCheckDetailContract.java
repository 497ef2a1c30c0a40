/*
 * Declares the view callbacks for the refund detail screen and a model with a single method. That
 * method returns the refund review request from ReturnMoneyApi as an Observable, without
 * subscribing. The presenter interface declares no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ReturnMoneyApi;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ReturnMoneyCheckDetailContract {

    interface ReturnMoneyCheckDetailView {

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onSuccess(boolean data);

        void onFailure(String message);
    }

    class ReturnMoneyCheckDetailModel extends BaseModel {

        /**
         * Uses the same ReturnMoneyApi call as checkReturnMoneyOrder in the list screen's model.
         */
        public Observable<CommonResult<Object>> checkReturnMoneyOrder(RequestBody requestBody) {
            return ServiceFactory.findApiService(ReturnMoneyApi.class).checkReturnMoneyOrder(requestBody);
        }
    }

    interface ReturnMoneyCheckDetailPresent {

    }

}
