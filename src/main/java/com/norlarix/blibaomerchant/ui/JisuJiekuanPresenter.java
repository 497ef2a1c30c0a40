/*
 * Fetches a dialog condition from the login service API and hands the parsed ShowDialogBean to the
 * attached view. The constructor attaches the view. getShowDialogCondition then runs the request
 * on an IO thread and delivers the result on the main thread, bound to the presenter's lifecycle
 * through bindLifecycle. Success goes to jiSujieCallBack, and failure shows the error message as a
 * short toast.
 */
package com.norlarix.blibaomerchant.ui;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.LoginServiceApi;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.IView;
import com.norlarix.blibaomerchant.entity.ShowDialogBean;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JisuJiekuanPresenter extends BasePresenter<JisuJiekuanPresenter.JisuJiekuanView, BaseModel> {


    public JisuJiekuanPresenter(JisuJiekuanView view) {
        attachView(view);
    }

    /**
     * No model layer is used; the request below goes straight to ServiceFactory.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    public interface JisuJiekuanView extends IView {

        void jiSujieCallBack(ShowDialogBean showDialogBean);
    }

    /**
     * The four integer arguments are fixed values. Because of observeOn, both callbacks run on the
     * main thread, so the view may update its UI directly in jiSujieCallBack.
     */
    public void getShowDialogCondition() {
        ServiceFactory.findApiService(LoginServiceApi.class)
                .getJiSujieDialog(0, 0,0,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShowDialogBean>() {
                    @Override
                    public void onSuccess(ShowDialogBean showDialogBean) {
                        view.jiSujieCallBack(showDialogBean);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.showShort(errorMsg);
                    }
                });
    }


}
