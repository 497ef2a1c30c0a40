/*
 * Fetches the host store summary for its view: the parameter map goes to HostStoreModel, the call
 * runs on an io thread, and the result returns on the main thread. A non-null summary goes to
 * getHostStoreDataCallBack, and a failure's text goes to showMessage.
 */
package com.norlarix.blibaomerchant.ui.hoststore.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.hoststore.bean.BusinessesBean;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.contract.HostStoreContract;
import com.norlarix.blibaomerchant.ui.hoststore.mvp.model.HostStoreModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HostStorePresenter extends BasePresenter<HostStoreContract.View, HostStoreModel> implements HostStoreContract.Presenter {
    /**
     * The view is attached at construction, and each callback rechecks it for null before use.
     */
    public HostStorePresenter(HostStoreContract.View view) {
        attachView(view);
    }

    @Override
    protected HostStoreModel createModel() {
        return new HostStoreModel();
    }

    @Override
    public void getHostStoreData(Map<String, Object> map) {
        model.getBusinessesData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<BusinessesBean>() {
                    @Override
                    public void onSuccess(BusinessesBean baseResultBean) {
                        if (null != view) {
                            // A null summary is ignored, so the view receives no call at all.
                            if (null != baseResultBean) {
                                view.getHostStoreDataCallBack(baseResultBean);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (null != view)
                            view.showMessage(errMsg);
                    }
                });
    }
}
