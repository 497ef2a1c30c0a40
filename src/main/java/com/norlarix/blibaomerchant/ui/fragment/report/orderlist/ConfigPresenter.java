/*
 * Fetches three lookup lists for the order filters (message types, order sources and payment
 * modes) and hands each one to the attached IConfigCallback. Each method builds an empty parameter
 * map and turns it into a request body with TokenUtils. It runs the call on the IO scheduler,
 * delivers the result on the Android main thread and binds the subscription to the lifecycle
 * through bindLifecycle. A result reaches the view only when view is non-null at delivery; a
 * failure is received, but nothing is passed on.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.LoginServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.MsgTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ConfigPresenter extends BasePresenter<IConfigCallback, BaseModel> {

    IConfigCallback callback;

    public ConfigPresenter(IConfigCallback view) {
        attachView(view);
    }

    public void findMessageTypeList() {
        // No filter values are sent: the map stays empty, and the initial capacity of 2 only sizes
        // the table.
        HashMap<String, Object> params = new HashMap<>(2);
        LoginServiceApi api = ServiceFactory.findApiService(LoginServiceApi.class);
        // subscribeOn puts the network call on an IO thread and observeOn brings the result back
        // to the main thread, so the callback can update views directly.
        api.findMessageTypeList(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<MsgTypeBean>>() {
                    @Override
                    public void onSuccess(List<MsgTypeBean> beans) {
                     // The null check skips delivery when no view is attached at the moment the
                     // response arrives.
                     if (view!=null) {
                         view.onMsgTypeCallback(beans);
                     }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view!=null) {

                        }
                    }
                });
    }


    /**
     * Uses the same request pattern as findMessageTypeList against getOuterSupport; the FromBean
     * list goes to onFromCallbck.
     */
    public void getFroms() {
        HashMap<String, Object> params = new HashMap<>(2);
        LoginServiceApi api = ServiceFactory.findApiService(LoginServiceApi.class);
        api.getOuterSupport(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<FromBean>>() {
                    @Override
                    public void onSuccess(List<FromBean> beans) {
                        if (view!=null) {
                            view.onFromCallbck(beans);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view!=null) {

                        }
                    }
                });
    }


    /**
     * Uses the same pattern against getPayModel; the payment modes go to onPayModelCallback.
     */
    public void getPayModel() {
        HashMap<String, Object> params = new HashMap<>(2);
        LoginServiceApi api = ServiceFactory.findApiService(LoginServiceApi.class);
        api.getPayModel(TokenUtils.parseMap2Body(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<PayModelBean>>() {
                    @Override
                    public void onSuccess(List<PayModelBean> beans) {
                        if (view!=null) {
                            view.onPayModelCallback(beans);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view!=null) {

                        }
                    }
                });
    }

    /**
     * No model object is built; the requests above go straight to the service API obtained from
     * ServiceFactory.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }
}
