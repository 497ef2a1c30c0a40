/*
 * Runs the order screen's two requests on the io scheduler, delivers results on the main thread
 * and ties each subscription to bindLifecycle. Each request shows the loading dialog first, and
 * every result path checks that view is still set before touching it.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseOldObserver;
import com.norlarix.blibaomerchant.api.token.bean.OldResult;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinOrder;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YaxinPresenter extends BasePresenter<YaxinContract.View, YaxinModel>
        implements YaxinContract.Presenter {
    public YaxinPresenter(YaxinContract.View view) {
        attachView(view);
    }

    @Override
    protected YaxinModel createModel() {
        return new YaxinModel();
    }

    @Override
    public void getDataByOrder(String orderNum) {
        view.showLoading();
        // On success the order goes to onOrderBack; on failure only the dialog is hidden, leaving
        // the list empty.
        model.getOrderByOrderNum(orderNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribe(new BaseOldObserver<YaxinResult,YaxinOrder>() {
                       @Override
                       public void onSuccess(YaxinOrder bean) {
                           if(view!=null){
                               view.hideLoading();
                               view.onOrderBack(bean);
                           }

                       }

                       @Override
                       public void onFailed(String errorMsg) {
                           if(view!=null){
                               view.hideLoading();
                           }
                       }
                   }
        );
    }

    @Override
    public void confirmOrder(String orderNum) {
        view.showLoading();
        model.confirmDeliveryOrder(orderNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle()).subscribe(new Observer<OldResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OldResult result) {
                // A failed result or a null view skips onSendSuccess; the dialog is still closed
                // by onComplete, so a failed confirm shows no message here.
                if(result.isSuccess()&&view!=null){
                    view.onSendSuccess();
                }
            }

            // Errors and normal completion both hide the dialog; onNext runs before onComplete, so
            // the button and header update while loading is still shown.
            @Override
            public void onError(Throwable e) {
                if(view!=null){
                    view.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if(view!=null){
                    view.hideLoading();
                }
            }
        });
    }
}
