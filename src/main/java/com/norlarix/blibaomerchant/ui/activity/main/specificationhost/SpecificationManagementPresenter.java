/*
 * Builds request parameters, converts them with TokenUtils.parseMap2Body and runs the model calls
 * on the io scheduler. Results are delivered on the Android main thread to the attached view.
 * Loading is shown before each request and hidden by the view after a success callback. On failure
 * only onFailure is called, which leaves hiding the loading dialog to the view.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SpecificationManagementPresenter extends BasePresenter<SpecificationManagementContract.View, SpecificationManagementModel> implements SpecificationManagementContract.Presenter {


    /**
     * Attaches the view at once, so it is set before initView requests the first fetch.
     */
    public SpecificationManagementPresenter(SpecificationManagementContract.View view) {
        super();
        attachView(view);
    }

    @Override
    protected SpecificationManagementModel createModel() {
        return new SpecificationManagementModel();
    }

    @Override
    public void findPageSpecificationList(String name) {
        Map<String, Object> params = new ParamsMap();
        //获取所有规格
        params.put("page_num","1");
        // Asks for page 1 with up to 1000 rows, so the screen loads in one call with no paging.
        params.put("page_size","1000");
        // A null or empty name means no filter. A non-empty name, say "large", adds
        // specification_name "large" and is_fuzzy_find "1".
        if (!TextUtils.isEmpty(name)){
            params.put("specification_name",name);
            params.put("is_fuzzy_find","1");
        }
        // Unlike the callbacks, this does not check view for null; it relies on the constructor
        // having attached it.
        view.showLoading();
        model.findPageSpecificationList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SpecificationListInfo>() {
                    @Override
                    public void onSuccess(SpecificationListInfo info) {
                        if (null!=view) {
                            // The list is delivered before hideLoading, so rows update while the
                            // dialog is still up.
                            view.findPageSpecificationListCallBack(info);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Relies on the view's onFailure to hide the loading dialog.
                        if (null!=view)
                            view.onFailure(msg);
                    }
                });
    }

    @Override
    public void deleteSpecification(Map<String,Object> params) {
        // The caller builds the parameters; the activity passes the selected ids under "id".
        view.showLoading();
        model.deleteSpecification(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String info) {
                        if (null!=view) {
                            // The view's callback starts a refetch, which shows loading again
                            // before this hideLoading runs.
                            view.deleteSpecificationCallBack();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (null!=view)
                            view.onFailure(msg);
                    }
                });
    }
}
