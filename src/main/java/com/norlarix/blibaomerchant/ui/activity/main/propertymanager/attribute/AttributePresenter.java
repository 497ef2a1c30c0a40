/*
 * Turns view requests into network calls. Each method shows the loader, converts its parameters to
 * a request body with TokenUtils, subscribes to the model's Observable on an io thread and
 * receives the result on the main thread, so the callbacks can touch views. On success the
 * matching view callback runs and then the loader is hidden; on failure the message goes to
 * onFailure, which the activity uses to hide the loader itself. Each callback first checks view
 * for null and delivers nothing when it is null.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 属性管理
 */
public class AttributePresenter extends BasePresenter<AttributeContract.IView,AttributeModel>
        implements AttributeContract.Presenter {

    public AttributePresenter(AttributeContract.IView iView) {
        // The view is attached in the constructor, so it is set before any request method can be
        // called.
        super.attachView(iView);
    }

    @Override
    protected AttributeModel createModel() {
        return new AttributeModel();
    }

    @Override
    public void findPropertyPage(Map<String, Object> param) {
        view.showLoading();
        model.findPropertyPage(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProperManagerHostInfo>() {
                    @Override
                    public void onSuccess(ProperManagerHostInfo bean) {
                        if (null != view) {
                            view.findPropertyPageCallBack(bean);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findPropType(){
        // The category request sends an empty parameter map.
        ParamsMap<String,Object> param = new ParamsMap<>();
        view.showLoading();
        model.findPropType(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FindPropTypeInfo>>() {
                    @Override
                    public void onSuccess(List<FindPropTypeInfo> types) {
                        if (null != view) {
                            view.findPropTypeCallBack(types);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (null != view) {
                            view.onFailure(errorMsg);
                        }
                    }
                });
    }
}
