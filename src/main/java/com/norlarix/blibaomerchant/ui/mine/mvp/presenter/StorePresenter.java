/*
 * Requests store data from the network and passes results to the attached store view. Each public
 * method shows loading, turns its parameters into a request body with TokenUtils.parseMap2Body,
 * and subscribes on the io scheduler while observing on the Android main thread. Each success or
 * failure callback hides loading, then hands the data, a bare completion signal or the error text
 * to the view. Every callback re-checks view for null, so a response that arrives while no view is
 * set is dropped instead of crashing.
 */
package com.norlarix.blibaomerchant.ui.mine.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v2;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.mine.mvp.contract.StoreContract;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.StoreModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePresenter extends BasePresenter<StoreContract.View, StoreModel> implements StoreContract.Presenter {

    /**
     * Builds the model right away through createModel, so the request methods have a model to
     * call.
     */
    public StorePresenter() {
        this.model = createModel();
    }

    /**
     * Attaches the view at construction. Unlike the no-argument constructor, it does not call
     * createModel itself.
     */
    public StorePresenter(StoreContract.View view) {
        attachView(view);
    }

    @Override
    protected StoreModel createModel() {
        return new StoreModel();
    }

    @Override
    public void getSubStoreList(String storeName) {
        if(view != null) {
            view.showLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("store_name", storeName);
        // Running the request on io and observing on the main thread keeps network work off the UI
        // thread, while the view callbacks run on the thread Android views require.
        model.getSubStoreList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SubStoreBean>>() {
                    @Override
                    public void onSuccess(List<SubStoreBean> subStoreBeans) {
                        if(view != null) {
                            view.hideLoading();
                            view.subStoreCallBack(subStoreBeans);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if(view != null) {
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }


    @Override
    public void storeManagement(Map<String, Object> map) {
        if(view != null) {
            view.showLoading();
        }
        model.storeManagement(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v2<String>() {
                    @Override
                    public void onSuccess(String res) {
                        if(view != null){
                            view.hideLoading();
                            view.storeManagerCallBack();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if(view != null){
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }

    @Override
    public void findUserByToken() {
        if(view != null) {
            view.showLoading();
        }

        // Builds the body from an empty parameter map, just as the other requests build theirs
        // through parseMap2Body.
        HashMap<String, Object> params = new HashMap<>();
        model.findUserByToken(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        if(view != null) {
                            // Refreshes the user info before hiding loading, which is the reverse
                            // of the order used in the other success callbacks.
                            view.refreshUserInfo(loginInfo);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if(view != null) {
                            view.hideLoading();
                            view.onFailure(error);
                        }
                    }
                });
    }
}
