/*
 * Turns each parameter map into a request body with TokenUtils, runs the model call on the IO
 * scheduler and delivers the result to the attached view on the main thread. All three requests
 * follow the same sequence: showLoading before sending, then on success the matching view callback
 * followed by hideLoading, or on failure view.onFailure with the message. The view is attached in
 * the constructor, and the model comes from createModel.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AttrManagerPresenter extends BasePresenter<AttrManagerContract.IView,AttrManagerModel> implements AttrManagerContract.Presenter {
    public AttrManagerPresenter(AttrManagerContract.IView view) {
        attachView(view);
    }

    @Override
    protected AttrManagerModel createModel() {
        return new AttrManagerModel();
    }

    @Override
    public void findPropertyPage(Map<String, Object> map) {
        // showLoading is called without a null check, so a view must be attached when a request
        // starts.
        view.showLoading();
        model.findPropertyPage(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ProperManagerHostInfo>() {
            @Override
            public void onSuccess(ProperManagerHostInfo result) {
                // The null check skips callbacks once the view is gone; the callback runs before
                // hideLoading, so the view handles the result while the dialog is still up.
                if(view !=null){
                    view.findPropertyPageCallBack(result);
                    view.hideLoading();
                }
            }

            @Override
            public void onFailed(String msg) {
                // Hiding the loading dialog on failure is left to the view's onFailure.
                if(view  !=null){
                    view.onFailure(msg);
                }
            }
        });
    }

    @Override
    public void deletePropForBatch(Map<String, Object> map) {
        view.showLoading();
        model.deleteProForBatch(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if(view !=null){
                    view.deletePropertyForBatch(result);
                    view.hideLoading();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(view  !=null){
                    view.onFailure(msg);
                }
            }
        });
    }

    @Override
    public void saveGoodsPropSellout(Map<String, Object> map) {
        view.showLoading();
        model.saveGoodsPropSellout(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if(view !=null){
                    view.saveGoodsPropSelloutCallback(result);
                    view.hideLoading();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(view  !=null){
                    view.onFailure(msg);
                }
            }
        });
    }
}
