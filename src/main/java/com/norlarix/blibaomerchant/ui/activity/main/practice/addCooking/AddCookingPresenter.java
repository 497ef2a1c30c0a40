/*
 * Runs the save, update and delete requests for the add/edit screen. Each public method shows
 * loading on the view and turns the parameter map into a request body with
 * TokenUtils.parseMap2Body. It then runs the model call on the io scheduler and receives the
 * result on the Android main thread through a BaseObserver. Success calls the matching view
 * callback and then hides loading; failure goes to onFailure, which hides loading itself.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 新增做法
 */

public class AddCookingPresenter extends BasePresenter<AddCookingContract.View, AddCookingModel> implements AddCookingContract.Presenter {

    /**
     * The view is attached during construction, so the presenter returned by createPresenter
     * already has its view.
     */
    public AddCookingPresenter(AddCookingContract.View view) {
        attachView(view);
    }

    @Override
    protected AddCookingModel createModel() {
        return new AddCookingModel();
    }

    @Override
    public void deleteGoodsCooking(Map<String, Object> homeParams) {
        view.showLoading();
        model.deleteGoodsCooking(TokenUtils.parseMap2Body(homeParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The null check skips all UI work if the view reference has been cleared
                        // before the response arrives.
                        if (view != null) {
                            view.deleteGoodsCookingCallBack();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });
    }

    @Override
    public void saveGoodsCooking(final Map<String, Object> shopperParams) {
        view.showLoading();
        model.saveGoodsCooking(TokenUtils.parseMap2Body(shopperParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(final String data) {
                        if (view != null) {
                            // The server's returned string is not used; the callback gets the name
                            // from the original request map, which is why that parameter is
                            // declared final for the anonymous observer.
                            view.saveGoodsCookingCallBack((String) shopperParams.get("name"));
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });
    }

    @Override
    public void updateGoodsCooking(Map<String, Object> shopperParams) {
        view.showLoading();
        model.updateGoodsCooking(TokenUtils.parseMap2Body(shopperParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            // The view callback closes the screen before hideLoading runs, and
                            // hideLoading still dismisses the dialog afterwards.
                            view.updateGoodsCookingCallBack();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.onFailure(msg);
                        }
                    }
                });
    }
}
