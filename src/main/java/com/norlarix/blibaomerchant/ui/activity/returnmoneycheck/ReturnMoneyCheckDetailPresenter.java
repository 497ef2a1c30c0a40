/*
 * Presenter for a detail screen that submits one check request and reports the outcome to its
 * view. The caller builds the parameter map; the model sends it as a request body; on success the
 * view gets a fixed success message, and on failure it gets the failure text. The view and model
 * come from BasePresenter, and both callbacks guard against a null view before touching it.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReturnMoneyCheckDetailPresenter extends BasePresenter<ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailView,
        ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailModel>implements ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailPresent{

    /**
     * Attaches the view at construction so the response callbacks below can reach it.
     */
    public ReturnMoneyCheckDetailPresenter(ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailView view) {
        attachView(view);
    }

    @Override
    protected ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailModel createModel() {
        return new ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailModel();
    }

    public void checkReturnMoneyOrder(Map<String, Object> params) {
        // parseMap2Body turns the map into a request body. The request is subscribed on the io
        // scheduler and its result is observed on the Android main thread, so the view calls
        // happen on the UI thread.
        model.checkReturnMoneyOrder(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        if (view != null) {
                            // This method never calls showLoading itself, so it dismisses whatever
                            // loading indicator was shown before it was called, on success and on
                            // failure alike.
                            view.hideLoading();
                            view.showMessage("操作成功");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    }
                });
    }
}
