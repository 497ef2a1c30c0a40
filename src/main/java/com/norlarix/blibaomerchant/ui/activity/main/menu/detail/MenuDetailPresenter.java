/*
 * Runs the menu detail network calls for MenuDetailContract.View. Each public method shows
 * loading, builds a parameter map and sends it through GoodsServiceApi on the io scheduler. The
 * result comes back on the main thread, either to a view callback or to onFailure. Loading a menu
 * by id chains a machine-list load for the same group, so the view receives both callbacks in that
 * order. Every stream passes through bindLifecycle before it is subscribed.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.detail;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuMachineBean;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuDetailPresenter extends BasePresenter<MenuDetailContract.View,MenuDetailModel> implements MenuDetailContract.Presenter {
    public MenuDetailPresenter(MenuDetailContract.View view) {
        attachView(view);
    }

    @Override
    protected MenuDetailModel createModel() {
        return new MenuDetailModel();
    }

    public void findGoodsGroupById(int id){
        view.showLoading();
        // The key here is group_id, while the delete call sends the same kind of value under id.
        Map<String, Object> params = new ParamsMap<>();
        params.put("group_id",id);
        ServiceFactory.findApiService(GoodsServiceApi.class).findGoodsGroupById(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsGroupList>() {
                    @Override
                    public void onSuccess(GoodsGroupList goodsGroupList) {
                        // If view is null, both hiding the loader and the callback are skipped.
                        // showLoading at the start has no such check, so the view must be present
                        // when the method is called.
                        if(view!=null){
                            view.hideLoading();
                            view.findGoodsGroupByIdSuccess(goodsGroupList);
                            // Uses the id from the returned menu, not the one requested.
                            // hideLoading has already run, so this second request shows loading
                            // again until the machines arrive.
                            findMachineListByGroupId(goodsGroupList.getId());

                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if(view!=null){
                            view.hideLoading();
                            view.onFailure(message);
                        }
                    }
                });


    }


    public void deleteGoodsGroup(int groupId){
        // The delete response is typed as a ListWrapBean but is never read; only success or
        // failure matters here.
        view.showLoading();
        Map<String, Object> params = new ParamsMap<>();
        params.put("id",groupId);
        ServiceFactory.findApiService(GoodsServiceApi.class).deleteGoodsGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<GoodsGroupList>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsGroupList> bean) {
                        if(view!=null){
                            view.hideLoading();
                            view.deleteGoodsGroupSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if(view!=null){
                            view.hideLoading();
                            view.onFailure(message);
                        }
                    }
                });


    }


    public void findMachineListByGroupId(int groupId) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(2);
        params.put("group_id",groupId);
        ServiceFactory.findApiService(GoodsServiceApi.class).findMachineListByGroupId(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<MenuMachineBean>>() {
                    @Override
                    public void onSuccess(List<MenuMachineBean> list) {
                        if(view!=null){
                            view.hideLoading();
                            // A null list is passed straight through, and
                            // findMachineListByGroupIdSuccess treats it the same as an empty one.
                            view.findMachineListByGroupIdSuccess(list);

                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if(view!=null){
                            view.hideLoading();
                            view.onFailure(message);
                        }
                    }
                });
    }
}
