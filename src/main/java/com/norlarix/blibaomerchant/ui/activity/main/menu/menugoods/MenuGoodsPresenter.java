/*
 * Presenter for the menu-goods screen that turns view actions into requests on the goods and
 * machine services and reports results back through the view's callbacks. Most methods show the
 * loading indicator, build a parameter map (or a ResetGoodsBean) and turn it into a request body.
 * The request runs on the io scheduler, and its result is observed on the Android main thread so
 * the callbacks can touch the view. Success goes to a method-specific view callback, and failure
 * goes to view.onFailure after hiding the loading indicator. createSystemGroup and saveGoodsGroup
 * do not report their own result; they reload the menu list through findPageGoodsGroupList. The
 * only shared state is the view attached in the constructor.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.service.MachineServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.entity.GoodsMenuConflictInfo;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.ResetGoodsBean;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MenuGoodsPresenter extends BasePresenter<MenuGoodsContract.IView, MenuGoodsModel>
        implements MenuGoodsContract.IPresenter {

    /**
     * Attaches the view at construction. Several methods below call view.showLoading() without a
     * null check, so they rely on this having run and on the view still being attached when they
     * are called.
     */
    public MenuGoodsPresenter(MenuGoodsContract.IView view) {
        attachView(view);
    }

    @Override
    protected MenuGoodsModel createModel() {
        return new MenuGoodsModel();
    }

    @Override
    public void bindGoodMenu(Map<String, Object> goodsArgs , int goodsId , List<String> groupIds ) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("group_ids", groupIds);
        // The name is taken from goodsArgs under "name". If that key is absent, null is put in the
        // map.
        params.put("goods_name", goodsArgs.get("name"));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes both callbacks run where view methods may be called. as(bindLifecycle()) ties the
        // subscription to the presenter's lifecycle binding.
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveRelGoodsGroupByGoodsId(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // The view can be detached while the request is in flight, so every
                        // callback checks it before hiding the loading indicator or delivering the
                        // result.
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfSaveRelGoodsGroup(bean);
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
    /**
     * Sends exactly the same request body to the same endpoint as bindGoodMenu. The only
     * difference is that success is delivered through callbackOfSaveGoods, so the view can tell
     * this flow apart from a plain menu binding.
     */
    public void bindGoodMenuGoods(Map<String, Object> goodsArgs , int goodsId , List<String> groupIds ) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("group_ids", groupIds);
        params.put("goods_name", goodsArgs.get("name"));
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveRelGoodsGroupByGoodsId(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfSaveGoods(bean);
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

    /**
     * 菜单关联 菜品
     */
    @Override
    public void bindGoodMenuEdit(List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsListBeans, List<String> groupIds) {
        // Binds each listed goods item to every id in groupIds in a single request.
        view.showLoading();
        // Goods ids are turned into strings by concatenating with an empty string, so a goods_id
        // of 15 becomes "15". An empty goodsListBeans yields an empty goods_ids list, and the
        // request is still sent.
        List<String> goodsIds=new ArrayList<>();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean goodsListBean : goodsListBeans) {
            goodsIds.add(goodsListBean.getGoods_id()+"");
        }
        // The body is built by serializing this bean to JSON with fastjson rather than through
        // TokenUtils.parseMap2Body. The JSON field names therefore come from ResetGoodsBean's
        // getters and setters, not from map keys.
        ResetGoodsBean resetGoodsBean=new ResetGoodsBean();
         resetGoodsBean.setGroup_ids(groupIds);
         resetGoodsBean.setGoods_ids(goodsIds);
            ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveRelGoodsGroupByGoodsId( RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),JSONObject.toJSONString(resetGoodsBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfSaveRelGoodsGroup(bean);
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

    @Override
    public void deleteGoodMenuEdit(List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsListBeans, List<String> groupIds) {
        view.showLoading();
        List<String> goodsIds=new ArrayList<>();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean goodsListBean : goodsListBeans) {
            goodsIds.add(goodsListBean.getGoods_id()+"");
        }
        ResetGoodsBean resetGoodsBean=new ResetGoodsBean();
        resetGoodsBean.setGroup_ids(groupIds);
        resetGoodsBean.setGoods_ids(goodsIds);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .batchDeleteGoodsByGoodsIdsList( RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),JSONObject.toJSONString(resetGoodsBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfSaveRelGoodsGroup(bean);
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

    /**
     * 保存
     */
    @Override
    public void saveGoodsGroupGoods(int groupId, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> mDatas) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(4);
        params.put("group_id", groupId);
        // ListBean.parseList converts each bean into a map for the request. The same converted
        // list object is sent under both goods_info_list and goods_id_list.
        List<Map<String, Object>> parseList = GoodsBeanNew.PageStoreGoodsBean.ListBean.parseList(mDatas);
        params.put("goods_info_list", parseList);
        params.put("goods_id_list", parseList);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveGoodsGroupGoods(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            // The server's reply string is handed to the view unchanged; this
                            // presenter does not inspect it.
                            view.callbackOfSave(bean);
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

    /**
     * 获取机型数据
     */
    @Override
    public void findMachineList() {
        // Asks for page 1 with a page size of 1000, so a single call returns up to 1000 machines
        // and no further pages are requested. machine_types is sent as an int array holding 0 and
        // 4, and machine_name_like is empty, so no name filter text is applied.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_size", 1000);
        params.put("page_number", 1);
        params.put("is_filter", 1);
        params.put("machine_name_like", "");
        params.put("machine_types", new int[]{0, 4});
        // This request neither shows nor hides the loading indicator, and its chain has no
        // as(bindLifecycle()) step.
        ServiceFactory.findApiService(MachineServiceApi.class)
                .findMachineList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MachineBean>() {
                    @Override
                    public void onSuccess(MachineBean bean) {
                        // The view is told only when a non-empty machine list arrives. A null
                        // bean, null list or empty list produces no callback at all, neither
                        // success nor failure, so the view keeps whatever it showed before.
                        if (view != null && bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            view.findMachineListSuccess(bean.getList());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onFailure(message);
                        }
                    }
                });
    }

    @Override
    public void batchDeleteGoodsByGoodsIds(int groupId, List<Integer> goodsIds) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(4);
        params.put("goods_group_id", groupId);
        params.put("goods_ids", goodsIds);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .batchDeleteGoodsByGoodsIds(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfDelete(bean);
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
    @Override
    public void batchDeleteGoodsByGoodsIdsNew(List<String> groupIds, List<Integer> goodsIds) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(4);
        params.put("group_ids", groupIds);
        params.put("goods_ids", goodsIds);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .batchDeleteGoodsByGoodsIdsList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfDeleteGoods(bean);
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
    @Override
    public void findMachineListByGroupId(int id) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(2);
        params.put("group_id", id);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .findMachineListByGroupId(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<MenuMachineBean>>() {
                    @Override
                    public void onSuccess(List<MenuMachineBean> machines) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfFindMachine(machines);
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

    @Override
    public void findGoodsListByGoodsGroupId(int id) {
        view.showLoading();
        Map<String, Object> params = new ParamsMap<>();
        params.put("group_id", id);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .findGoodsListByGoodsGroupId(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<GoodsMenuBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsMenuBean> listListWrapBean) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfFindGoods(listListWrapBean);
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

    @Override
    public void createSystemGroup() {
        view.showLoading();
        ParamsMap<String, Object> params = new ParamsMap<>();
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .createSystemGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (view != null) {
                            view.hideLoading();
                            // The reload runs only while the view is attached, so a detached view
                            // gets no list refresh.
                            findPageGoodsGroupList();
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

    @Override
    public void saveGoodsGroup() {
        Map<String, Object> params = new ParamsMap<>();
        params.put("goods_group_name", "新菜谱");
        List<Integer> list = new ArrayList<>();
        list.add(0);
        params.put("group_types", list);
        params.put("is_default", 0);
        params.put("start_date", "2020-07-01 00:00:00");
        params.put("status", 0);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .saveGoodsGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsMenuConflictInfo>() {
                    // The GoodsMenuConflictInfo returned by the server is not read. Success only
                    // triggers a reload of the group list, whose own callbacks show and hide the
                    // loading indicator.
                    @Override
                    public void onSuccess(GoodsMenuConflictInfo goodsMenuConflictInfo) {
                        if (view != null) {
                            findPageGoodsGroupList();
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

    @Override
    public void copyGoodsGroup(int groupId, int currentGroupId, int operateType) {
        if (view != null) {
            view.showLoading();
        }
        Map<String, Object> params = new ParamsMap<>();
        params.put("group_id", currentGroupId);
        List<Integer> groupIds = new ArrayList<>(1);
        groupIds.add(groupId);
        params.put("group_ids", groupIds);
        params.put("operate_type", operateType);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .copyGoodsGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfCopy(s);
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

    @Override
    public void importGoodsGroup(int groupId, int currentGroupId, int operateType) {
        if (view != null) {
            view.showLoading();
        }
        Map<String, Object> params = new ParamsMap<>();
        params.put("group_id", currentGroupId);
        List<Integer> groupIds = new ArrayList<>(1);
        groupIds.add(groupId);
        params.put("group_ids", groupIds);
        params.put("operate_type", operateType);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .importGoodsGroup(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfCopy(s);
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

    @Override
    public void findGoodDetailById(int id) {
        Map<String, Object> params = new ParamsMap<>();
        params.put("id", id);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .findGoodsByGoodsIdForDetails(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        if (view != null) {
                            view.findGoodsDetailCallbck(bean);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.onFailure(message);
                        }
                    }
                });
    }

    @Override
    public void findPageGoodsGroupList() {
        if (view != null) {
            view.showLoading();
        }
        ParamsMap<String, Object> params = new ParamsMap<>();
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .findPageGoodsGroupList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<GoodsGroupList>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsGroupList> lists) {
                        if (view != null) {
                            view.hideLoading();
                            // Only the inner list is forwarded, so the view never sees the
                            // wrapper's other fields.
                            view.callbackOfMenusList(lists.getList());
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

    @Override
    public void updateMenuGoods(GoodsMenuBean goodsMenus, int isFilter, List<Integer> machineIds , String machine) {
        if (view != null) {
            view.showLoading();
        }
        Map<String, Object> params = goodsMenus.toMap(isFilter);
        params.put("machine_ids", machineIds);
        params.put("machine", machine);
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .updateGoodsGroupById(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (view != null) {
                            view.hideLoading();
                            // The response string is discarded; the view is told only that the
                            // update succeeded.
                            view.callbackOfUpdate();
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
