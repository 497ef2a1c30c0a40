/*
 * Sends menu-template and machine requests to the goods and machine services and reports the
 * outcomes to a view. Each call builds a parameter map and turns it into a request body with
 * TokenUtils.parseMap2Body. It then runs the request on the io scheduler, delivers the result on
 * the Android main thread and ties it to the lifecycle through bindLifecycle. Most calls show
 * loading before sending and hide it on both success and failure. createSystemGroup and
 * findMachineList report to a MenuView passed in, not to the attached view.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.MachineServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuTemplatePresenter extends BasePresenter<MenuTemplateContract.View, MenuTemplateModel> implements MenuTemplateContract.Presenter {

    /**
     * Attaching at construction sets the view field that the request methods report to.
     */
    public MenuTemplatePresenter(MenuTemplateContract.View view) {
        attachView(view);
    }

    @Override
    protected MenuTemplateModel createModel() {
        return new MenuTemplateModel();
    }

    /**
     * Sends an empty parameter map and shows no loading indicator; the returned string is ignored
     * and only success or the failure message reaches the given view.
     */
    public void createSystemGroup(final MenuTemplateContract.MenuView view) {
        Map<String, Object> params = new ParamsMap<>();
        ServiceFactory.findApiService(GoodsServiceApi.class).createSystemGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.createSystemGroupSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.onFailure(s);
                        }
                    }
                });

    }

    /**
     * Wraps the default flag into an is_default parameter and delegates to the map-based overload.
     */
    public void findPageGoodsGroupList(int is_default) {
        Map<String, Object> param = new ParamsMap<>();
        param.put("is_default", is_default);
        findPageGoodsGroupList(param);
    }

    /**
     * Takes a caller-built map so other filters can be sent along.
     */
    public void findPageGoodsGroupList(Map<String, Object> param) {
        view.showLoading();
        ServiceFactory.findApiService(GoodsServiceApi.class).findPageGoodsGroupList(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<GoodsGroupList>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsGroupList> bean) {
                        if (view != null) {
                            view.hideLoading();
                            // A null list hides the loading but calls no result callback.
                            if (bean.getList() != null) {
                                List<GoodsGroupList> open = new ArrayList<>();
                                List<GoodsGroupList> stop = new ArrayList<>();
                                List<GoodsGroupList> takeEffect = new ArrayList<>();
                                // Sorts groups into status 2 first, then 0, then 1, keeping server
                                // order within each, and drops any other status. For example,
                                // statuses 1, 0, 2, 0 come out as 2, 0, 0, 1.
                                for (GoodsGroupList group : bean.getList()) {
                                    if (group.getStatus() == 0) {
                                        open.add(group);
                                    }
                                    if (group.getStatus() == 1) {
                                        stop.add(group);
                                    }
                                    if (group.getStatus() == 2) {
                                        takeEffect.add(group);
                                    }
                                }
                                List<GoodsGroupList> data = new ArrayList<>();
                                data.addAll(takeEffect);
                                data.addAll(open);
                                data.addAll(stop);
                                view.findPageGoodsGroupListSuccess(data);
                            }
                        }

                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(s);
                        }
                    }
                });
    }

    /**
     * Sends the group ids and the target status; status is final so the success callback can echo
     * it.
     */
    public void batchUpdateGoodsGroup(List<Integer> idList, final int status) {
        view.showLoading();
        Map<String, Object> param = new ParamsMap<>();
        param.put("group_ids", idList);
        param.put("status", status);
        ServiceFactory.findApiService(GoodsServiceApi.class).batchUpdateGoodsGroup(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsMenuConflictInfo>() {
                    @Override
                    public void onSuccess(GoodsMenuConflictInfo bean) {
                        if (view != null) {
                            view.hideLoading();
                            // A non-empty conflict list is reported in place of success; a null or
                            // empty one counts as success.
                            if (bean.getGoods_group_list() != null && bean.getGoods_group_list().size() > 0) {
                                view.batchUpdateGoodsGroupConflict(bean.getGoods_group_list());
                            } else {
                                view.batchUpdateGoodsGroupSuccess(status);
                            }
                        }

                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(s);
                        }
                    }
                });
    }

    /**
     * A single delete reports through the same deleteGoodsGroupSuccess callback as the batch
     * delete.
     */
    public void deleteGoodsGroup(int id) {
        view.showLoading();
        Map<String, Object> param = new ParamsMap<>();
        param.put("id", id);
        ServiceFactory.findApiService(GoodsServiceApi.class).deleteGoodsGroup(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<GoodsGroupList>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsGroupList> bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.deleteGoodsGroupSuccess();
                        }

                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(s);
                        }
                    }
                });
    }

    /**
     * Deletes all the given group ids in one request.
     */
    public void batchDeleteGoodsGroup(List<Integer> idList) {
        view.showLoading();
        Map<String, Object> param = new ParamsMap<>();
        param.put("group_ids", idList);
        ServiceFactory.findApiService(GoodsServiceApi.class).batchDeleteGoodsGroup(TokenUtils.parseMap2Body(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<GoodsGroupList>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsGroupList> bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.deleteGoodsGroupSuccess();
                        }

                    }

                    @Override
                    public void onFailed(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(s);
                        }
                    }
                });
    }

    /**
     * Asks for the first page of up to 1000 machines with is_filter 1, an empty name filter and
     * machine types 0 and 4, showing loading on the given view.
     */
    public void findMachineList(final MenuTemplateContract.MenuView view) {
        view.showLoading();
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
                .as(bindLifecycle())
                .subscribe(new BaseObserver<MachineBean>() {
                    @Override
                    public void onSuccess(MachineBean t) {
                        if (view != null) {
                            view.hideLoading();
                            // findMachineListSuccess runs only for a non-empty list; an empty or
                            // missing list just hides the loading.
                            if ((t != null) & (t.getList() == null ? false : true) && t.getList().size() > 0) {
                                view.findMachineListSuccess(t.getList());
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(message);
                        }
                    }
                });
    }

}
