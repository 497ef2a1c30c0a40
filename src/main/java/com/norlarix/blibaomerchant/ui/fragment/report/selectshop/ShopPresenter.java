/*
 * Loads the organization list and the shop list for the shop picker view. Each request shows
 * loading, runs on the io scheduler, delivers on the Android main thread, then hides loading and
 * passes either the result or the failure message to the view. Every callback first checks that
 * the view is still attached. getSubStoreList picks one of two sources based on the cached login
 * info, and both sources end in the same subStoreCallBack with SubStoreBean items.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;
import com.norlarix.blibaomerchant.ui.mine.mvp.model.StoreModel;
import com.norlarix.blibaomerchant.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ShopPresenter extends BasePresenter<ShopContract.IView, StoreModel> implements ShopContract.IPresenter {
    public ShopPresenter(ShopContract.IView view) {
        // The view is attached at construction time; createModel supplies the StoreModel that
        // getSubStoreList uses for non-organization logins.
        super.attachView(view);
    }

    @Override
    protected StoreModel createModel() {
        return new StoreModel();
    }


    public void findAllOrg() {
        if (view != null)
            view.showLoading();
        Map<String, Object> map = new HashMap<>(2);
        // cover_self is always sent as false; no other arguments go into this request.
        map.put("cover_self", false);
        ServiceFactory.findApiService(SubShopServiceApi.class)
                .findAllOrg(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrgTreeBean>>() {
                    @Override
                    public void onSuccess(List<OrgTreeBean> listResponseBean) {
                        // The view may be detached before the response arrives, so in that case
                        // the result is dropped.
                        if (view != null) {
                            view.hideLoading();
                            view.findorgCallback(listResponseBean);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(msg);
                        }
                    }
                });

    }


    @Override
    public void getSubStoreList(ShopCondition condition) {
        if (view != null)
            view.showLoading();
        // The body is built once from the condition's non-null fields and is sent unchanged by
        // whichever branch runs.
        RequestBody requestBody = TokenUtils.parseMap2Body(condition.getCondition());
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // A missing cached login also takes the organization branch.
        if (loginInfo == null || loginInfo.isOrganizationLogin()) {
            ServiceFactory.findApiService(SubShopServiceApi.class)
                    .findSubShopperList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseObserver<List<SubShopperListInfo>>() {
                        @Override
                        public void onSuccess(List<SubShopperListInfo> listResponseBean) {
                            if (view != null) {
                                view.hideLoading();
                                // parseDatas converts the organization response into SubStoreBean
                                // items, so the view receives the same type from both branches.
                                view.subStoreCallBack(SubShopperListInfo.parseDatas(listResponseBean));
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if (view != null) {
                                view.hideLoading();
                                view.onFailure(msg);
                            }
                        }
                    });
        }else {
            // Other logins go through the model instead of the sub-shopper endpoint.
            model.getSubStoreList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new BaseObserver<List<SubStoreBean>>() {
                        @Override
                        public void onSuccess(List<SubStoreBean> list) {
                            if (view != null) {
                                view.hideLoading();
                                view.subStoreCallBack(list);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if (view != null) {
                                view.hideLoading();
                                view.onFailure(msg);
                            }
                        }
                    });
        }
    }
}
