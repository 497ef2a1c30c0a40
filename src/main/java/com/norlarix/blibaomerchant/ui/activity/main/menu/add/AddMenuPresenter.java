/*
 * Sends the add-menu screen's two network requests, the machine lookup and the goods-group save,
 * and reports results to the attached AddMenuContract.View. Each call builds a parameter map and
 * turns it into a request body with TokenUtils. The request runs on the IO scheduler, and
 * BaseObserver callbacks arrive on the Android main thread, so view methods run on the UI thread.
 * The view is attached in the constructor, and callbacks check it for null before use.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.MachineServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.MachineBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddMenuPresenter extends BasePresenter<AddMenuContract.View, AddMenuModel> implements AddMenuContract.Presenter {
    public AddMenuPresenter(AddMenuContract.View view) {
        attachView(view);
    }

    @Override
    protected AddMenuModel createModel() {
        return new AddMenuModel();
    }

    /**
     * 查询机器列表
     */
    public void findMachineList() {
        // Requests page 1 with a page size of 1000, so up to 1000 machines come back in one call;
        // the name filter and the machine_types array are sent as given.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_size", 1000);
        params.put("page_number", 1);
        params.put("is_filter", 1);
        params.put("machine_name_like", "");
        params.put("machine_types", new int[]{0, 4});

        ServiceFactory.findApiService(MachineServiceApi.class)
                .findMachineList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MachineBean>() {
                    @Override
                    public void onSuccess(MachineBean rspInfo) {
                        if (view != null) {
                            // A null response or an empty list produces no callback, so the view
                            // keeps whatever it already shows.
                            if (rspInfo != null && rspInfo.getList() != null && rspInfo.getList().size() > 0) {
                                view.findMachineListSuccess(rspInfo.getList());
                            }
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

    /**
     * Shows the loading indicator before sending the map built by MenuRequest.parse2Map; both
     * result paths hide it again.
     */
    public void saveGoodsGroup(MenuRequest request) {
        view.showLoading();
        Map<String, Object> params = request.parse2Map();
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveGoodsGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsMenuConflictInfo>() {
                    @Override
                    public void onSuccess(GoodsMenuConflictInfo rspInfo) {
                        if (view != null) {
                            view.hideLoading();
                            // A non-empty goods_group_list goes to saveGoodsConflict, and null or
                            // empty counts as a successful save.
                            if (rspInfo.getGoods_group_list() != null && rspInfo.getGoods_group_list().size() > 0) {
                                view.saveGoodsConflict(rspInfo.getGoods_group_list());
                            } else {
                                view.saveGoodsGroupSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Hides the loading indicator before reporting the error, so it does not
                        // stay up after a failure.
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(msg);
                        }
                    }
                });
    }
}
