/*
 * Runs the add, update and delete specification requests for the activity. Each method shows the
 * loading dialog and turns the parameter map into a request body with TokenUtils.parseMap2Body. It
 * then sends the body through AddSpecificationModel on an IO thread and handles the reply on the
 * main thread. Success calls the matching view callback and then hideLoading; failure passes the
 * message to onFailure. Callbacks do nothing when the view field is null at reply time.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddSpecificationPresenter extends BasePresenter<AddSpecificationContract.View, AddSpecificationModel> implements AddSpecificationContract.Presenter {

    public AddSpecificationPresenter(AddSpecificationContract.View  view) {
        // The view is attached at construction, so it is set before any request method can run.
        attachView(view);
    }

    @Override
    protected AddSpecificationModel createModel() {
        return new AddSpecificationModel();
    }

    @Override
    public void saveSpecificationList(Map<String, Object> params) {
        view.showLoading();
        // subscribeOn puts the network call on an IO thread; observeOn returns both callbacks to
        // the main thread, where views may be touched.
        model.saveSpecificationList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {

                                       @Override
                                       public void onSuccess(String data) {
                                           if (view != null) {
                                               // The view callback runs first (toast, refresh
                                               // event, finish), and the dialog is dismissed after
                                               // it.
                                               view.saveSpecificationCallBack();
                                               view.hideLoading();
                                           }
                                       }

                                       @Override
                                       public void onFailed(String msg) {
                                           if (view != null) {
                                               // onFailure hides loading on the view side, so no
                                               // hideLoading call is made here.
                                               view.onFailure(msg);
                                           }
                                       }
                                   });
    }

    @Override
    public void updateSpecification(Map<String, Object> params) {
        view.showLoading();
        // Same flow as saveSpecificationList; here the map carries the id along with the edited
        // fields.
        model.updateSpecification(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {

                                       @Override
                                       public void onSuccess(String data) {
                                           if (view != null) {
                                               view.updateSpecificationCallBack();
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
    public void deleteSpecification(Map<String, Object> params) {
        view.showLoading();
        // Same flow again; the map from the delete dialog holds only the id.
        model.deleteSpecification(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {

                                       @Override
                                       public void onSuccess(String data) {
                                           if (view != null) {
                                               view.deleteSpecificationCallBack();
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
