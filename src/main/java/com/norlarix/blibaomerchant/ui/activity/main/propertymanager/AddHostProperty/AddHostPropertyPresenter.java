/*
 * Runs the edit-property screen's two requests. Each public method turns the caller's map into a
 * request body via TokenUtils and asks the model for the observable. It shows the view's progress
 * dialog on subscribe, hides it when the stream ends, and hands the success value or failure
 * message to the view through a BaseObserver. Every view call is guarded by a null check, and the
 * chain goes through bindLifecycle before subscribing. The presenter registers with the default
 * EventBus in initData and unregisters in detachView.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.AddHostProperty;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddHostPropertyPresenter extends BasePresenter<AddHostPropertyContract.IView,AddHostPropertyModel> {
    public AddHostPropertyPresenter(AddHostPropertyContract.IView view){
        // The view is attached at construction, but every callback below still checks it for null
        // in case it has been cleared before a response arrives.
        attachView(view);
    }

    @Override
    protected AddHostPropertyModel createModel() {
        return new AddHostPropertyModel();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    public void updateProperty(Map<String,Object> map){
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if(view!=null){
                    view.updatePropertyCallBack();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(view!=null){
                    view.showMessage(msg);
                }
            }
        };
        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) sits below doOnSubscribe, so showDialog runs on the main thread.
        // observeOn brings the result and the doFinally action back to the main thread as well.
        model.updateProperty(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(view!=null){
                            view.showDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs on completion, error or disposal, so the dialog is hidden
                    // even when the request fails or the subscription is cut off.
                    @Override
                    public void run() throws Exception {
                        if(view!=null){
                            view.hideDialog();
                        }
                    }
                })
                .as(bindLifecycle())
                .subscribe(observer);
    }

    /**
     * Same chain as updateProperty; on success the detail object is passed to the view unchanged,
     * and on failure only the message is shown.
     */
    public void findPropertyDetailById(Map<String,Object> map){
        BaseObserver<PropertyDetailByIdInfo> observer = new BaseObserver<PropertyDetailByIdInfo>() {
            @Override
            public void onSuccess(PropertyDetailByIdInfo propertyDetailByIdInfo) {
                if(view!=null){
                    view.findPropertyDetailById(propertyDetailByIdInfo);
                }
            }

            @Override
            public void onFailed(String msg) {
                if(view!=null){
                    view.showMessage(msg);
                }
            }
        };

        model.findPropertyDetailById(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(view!=null){
                            view.showDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(view!=null){
                            view.hideDialog();
                        }
                    }
                })
                .as(bindLifecycle())
                .subscribe(observer);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregisters after super.detachView, so the registration made in initData does not keep
        // this presenter reachable from the global bus.
        EventBus.getDefault().unregister(this);
    }
}
