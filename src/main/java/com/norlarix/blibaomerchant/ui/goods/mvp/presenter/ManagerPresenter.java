/*
 * A presenter for the goods-management screens that turns each call into a request and hands the
 * reply to a view callback. Most methods build a parameter map, turn it into a body with
 * TokenUtils.parseMap2Body, and send it through the ManagerModel or straight through the
 * GoodsServiceApi service. Requests run on an I/O scheduler, and results come back on the Android
 * main thread. Callbacks go either to the inherited `view` field or to a ManagerView passed in as
 * an argument, which shadows that field. Shopper ids are read from SpUtil. Most methods show a
 * loading indicator before the request and hide it in the success or completion path.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.Constant;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.ui.activity.main.anaylzegoods.GoodsSaveActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuGoodRequest;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ManagerContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;

/**
 * The `view` and `model` fields used throughout come from BasePresenter. checkPermissionGoods and
 * startUploading use RxJava 1 chains with SubscriberCallBack, while the other requests use RxJava
 * 2 chains with BaseObserver.
 */
public class ManagerPresenter extends BasePresenter<ManagerContract.View,ManagerModel> implements ManagerContract.Presenter{

    /**
     * Attaches the given view. This constructor does not call createModel itself.
     */
    public ManagerPresenter(ManagerContract.View view) {
        super();
        attachView(view);
    }

    /**
     * Builds the model but attaches no view. Methods that read the `view` field, such as
     * findCategoryList, need a view attached before they are called.
     */
    public ManagerPresenter() {
        super();
        model = createModel();
    }

    /**
     * Returns a new ManagerModel on every call, so each presenter that calls it owns its own
     * model.
     */
    @Override
    protected ManagerModel createModel() {
        return new ManagerModel();
    }

    @Override
    public void saveInitializeDataForNewStore(String userId, ManagerContract.ManagerView view) {
        // Here `view` is the ManagerView argument, not the attached field, so loading and failure
        // go to whichever view the caller passes in.
        view.showLoading();
        Map<String,Object> map = new ParamsMap<>();
        map.put("user_id", userId);
        model.saveInitializeDataForNewStore(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String originalResponse) {
                        // On success, shows a "data synchronized successfully" toast and then
                        // hides the loading indicator.
                        ToastUtil.showShort("数据同步成功");
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    @Override
    public void findPackageGoodsByGoodsIds(List<Integer> goodsIds, ManagerContract.ManagerView view) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        map.put("goods_ids",goodsIds);
        model.findPackageGoodsByGoodsIds(TokenUtils.parseMap2Body(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String onResponse) {
                        // Only the exact string "[]" counts as "no packages contain these goods"
                        // and reaches the success callback. For example, "[]" calls
                        // findPackageGoodsByGoodsIdsCallBack("[]"). Any other reply, such as a
                        // non-empty JSON array or "[ ]" with a space, reports that the goods are
                        // part of a package goods item and cannot be deleted.
                        if ("[]".equals(onResponse)) {
                            view.findPackageGoodsByGoodsIdsCallBack(onResponse);
                        } else {
                            view.onFailure("此商品包含在套餐商品中不能删除");
                        }
                        view.hideLoading();

                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    @Override
    public void findCategoryList() {
        // Uses the attached `view` field, because this override takes no view argument.
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        // category_deep is sent as the string "1", not as an int.
        map.put("category_deep", "1");
        model.findCategoryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCategoryBean> data) {
                        // The success path checks whether the view is still attached before
                        // calling it back.
                        if (view != null) {
                            view.hideLoading();
                            view.findCategoryListCallBack(data);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    /**
     * Loads menu categories for one group without a loading indicator. The result goes to the same
     * findCategoryListCallBack as findCategoryList, so the view handles both lists the same way.
     * The fixed goods_add_type and biz_type values are sent exactly as written.
     */
    public void findMenuCategoryList(int groupId){
        Map<String, Object> map = new ParamsMap<>();
        map.put("category_deep", "1");
        map.put("goods_add_type", 3);
        map.put("biz_type",0);
        map.put("group_id",groupId);
        model.findMenuCategoryList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCategoryBean> data) {
                        if (view != null) {
                            view.findCategoryListCallBack(data);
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

    public void findGoodsListByGoodsGroupId(MenuGoodRequest menuGoodRequest){
        view.showLoading();
        // The whole request body comes from menuGoodRequest.parse2Map(). This method adds no
        // shopper or paging fields of its own.
        Map<String, Object> map = menuGoodRequest.parse2Map();
      // The category id is copied into a final local before the request. The callback then reports
      // the category this request was made for, even if menuGoodRequest changes while the call is
      // in flight.
      final int categoryId = menuGoodRequest.getSpecCategoryId();
        // Calls the service through ServiceFactory directly instead of going through the model.
        ServiceFactory.findApiService(GoodsServiceApi.class)
                .findGoodsListByGoodsGroupId(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListWrapBean<GoodsMenuBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsMenuBean> data) {
                        if (view != null) {
                            view.hideLoading();
                            // A null wrapper turns into a null list in the callback, not an empty
                            // list.
                            view.findMenuGoodsCallback(categoryId,data !=null? data.getList():null);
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

    @Override
    public void findPageGoodsSizeList(final int category_id) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        // category_id is sent and then echoed back in the callback. This lets the view match the
        // size list to the category that asked for it.
        map.put("category_id", category_id);
        model. findPageGoodsSizeList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsChooseBean>() {
                    @Override
                    public void onSuccess(GoodsChooseBean data) {
                        if (view != null) {
                            view.findPageGoodsSizeListCallBack(category_id,data);
                            view.hideLoading();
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
     * Binds or unbinds properties on many goods in one request. operateType is passed through
     * unchanged as operate_type. The body carries the goods ids, a flat list of property ids, and
     * prop_shops, which groups the property ids by their root attribute.
     */
    public void bindingPropGoodForBatch(final int operateType, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> listBeans, List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goodsPropListBeans){
        // If either list is null or empty, a "no properties or goods" toast is shown and the
        // method returns without a request or a loading indicator.
        if(listBeans == null|| listBeans.size() ==0 || goodsPropListBeans == null || goodsPropListBeans.size() == 0){
            ToastUtil.showShort("没有属性或者商品");
            return;
        }
        view.showLoading();
        Map<String, Object> map = new HashMap<>(8);
        List<Integer> goodsId = new ArrayList<>();
        for(GoodsBeanNew.PageStoreGoodsBean.ListBean listBean :listBeans){
            goodsId.add(listBean.getGoods_id());
        }
        List<Integer> goodsProp = new ArrayList<>();
        List<Map<String,Object>> propShops = new ArrayList<>();
        // preGoodRootId starts at -1, so the first property normally opens a new group. popShop
        // holds the group that is currently being filled.
        int preGoodRootId =-1;  Map<String,Object> popShop = null;
        for(ProperManagerHostInfo.ListBean.GoodsPropListBean goodsProper : goodsPropListBeans){
            int propId = goodsProper.getId();
            goodsProp.add(propId);
            // Only consecutive properties with the same root id share a group. For example, props
            // (5, root 1), (6, root 1), (7, root 2), (8, root 1) give prop_ids [5,6,7,8] and
            // prop_shops [{class_id 1, prop_ids [5,6]}, {class_id 2, [7]}, {class_id 1, [8]}].
            // Every property must have a non-null getRootAttr(), because it is dereferenced here.
            if(preGoodRootId == goodsProper.getRootAttr().getId()) {
                // popShop can only be null here when the very first property's root id is -1. In
                // that case the group is created lazily with class_id -1.
                if(popShop == null){
                    popShop = new HashMap<>(4);
                    popShop.put("class_id",preGoodRootId);
                    propShops.add(popShop);
                }
                // This cast holds, because the maps built here only ever store a List<Integer>
                // under "prop_ids".
                List<Integer> propIds = (List<Integer>) popShop.get("prop_ids");
                if(propIds ==null){
                    propIds = new ArrayList<>();
                    popShop.put("prop_ids",propIds);
                }
                propIds.add(propId);
            }else {
                popShop = new HashMap<>(4);
                propShops.add(popShop);
                List<Integer> propIds = new ArrayList<>();
                propIds.add(propId);
                popShop.put("class_id",goodsProper.getRootAttr().getId());
                popShop.put("prop_ids",propIds);
            }
            // Remembers this root id, so the next property can tell whether it continues the same
            // run.
            preGoodRootId = goodsProper.getRootAttr().getId();
        }

        map.put("goods_ids",goodsId);
        map.put("operate_type",operateType);
        map.put("prop_ids",goodsProp);
        map.put("prop_shops",propShops);
        // Unlike most requests here, this chain is passed through bindLifecycle() before it is
        // subscribed.
        ServiceFactory.findApiService(GoodsServiceApi.class).bindingPropGoodForBatch(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            view.hideLoading();
                            view.callbackOfbindingProp(data);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Both success and failure hide the loading indicator when a view is
                        // attached.
                        if (view != null) {
                            view.hideLoading();
                            view.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * Loads every good in a category and passes the category and search key back to
     * findCustomGoodsListCallBack. This lets the view match the reply to the query that produced
     * it.
     */
    public void findGoodsListForIndex(final int category_id, final String key){
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        map.put("category_id", category_id);
        // An empty or null key leaves name_like out, so the search is not filtered by name.
        if (!TextUtils.isEmpty(key)) {
            map.put("name_like", key);
        }

        // When the "parent_shop" flag is set, the stored "shopperId" is sent. Otherwise
        // "shopperPId" is sent. The same choice is repeated in the other goods-list queries below.
        if (SpUtil.getBoolean("parent_shop")) {
            map.put("shopper_id", SpUtil.getInt("shopperId"));
        } else {
            map.put("shopper_id", SpUtil.getInt("shopperPId"));
        }
        // page_size "10000" with page_num "1" asks for one large first page, so the whole list
        // arrives in a single reply. Both values are sent as strings.
        map.put("page_size", "10000");
        map.put("page_num", "1");
        model.findPageGoodsList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsBeanNew>() {
                    @Override
                    public void onSuccess(GoodsBeanNew data) {
                        view.findCustomGoodsListCallBack(category_id,key,data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    /**
     * -1 for category_id and 0 for group_id each mean "no filter", and that key is left out of the
     * request. For example, ("", -1, 12) sends group_id 12 with no category_id and no name_like.
     */
    public void findPageGoodsListForGoodsGroup(String key, final int category_id, final int group_id) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        if (-1 != category_id) {
            map.put("category_id", category_id);
        }
        if (group_id != 0) {
            map.put("group_id", group_id);
        }
        if (!TextUtils.isEmpty(key)) {
            map.put("name_like", key);
        }

        if (SpUtil.getBoolean("parent_shop")) {
            map.put("shopper_id", SpUtil.getInt("shopperId"));
        } else {
            map.put("shopper_id", SpUtil.getInt("shopperPId"));
        }
        map.put("page_size", "10000");
        map.put("page_num", "1");
        model.findPageGoodsListForGoodsGroup(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListWrapBean<GoodsBeanNew.PageStoreGoodsBean.ListBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<GoodsBeanNew.PageStoreGoodsBean.ListBean> data) {
                        if (view != null) {
                            // A null wrapper reaches the callback as a null list. category_id is
                            // echoed back, including -1.
                            view.findPageGoodsListForGoodsGroupCallback(category_id, data !=null ? data.getList() :null);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    /**
     * Same as findPageGoodsList(int), except that -1 leaves out the category filter and a
     * non-empty key adds name_like. Both overloads report through findPageGoodsListCallBack.
     */
    public void findPageGoodsList(String key,final int category_id) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        if(-1 != category_id){
            map.put("category_id", category_id);
        }
        if (!TextUtils.isEmpty(key)) {
            map.put("name_like", key);
        }

        if (SpUtil.getBoolean("parent_shop")) {
            map.put("shopper_id", SpUtil.getInt("shopperId"));
        } else {
            map.put("shopper_id", SpUtil.getInt("shopperPId"));
        }
        map.put("page_size", "10000");
        map.put("page_num", "1");
        model.findPageGoodsList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsBeanNew>() {
                    @Override
                    public void onSuccess(GoodsBeanNew gbn) {
                        if (view != null) {
                            view.findPageGoodsListCallBack(category_id,gbn);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    @Override
    public void findPageGoodsList(final int category_id) {
        view.showLoading();
        Map<String, Object> map = new ParamsMap<>();
        // This overload always sends category_id, even -1, and never adds a name filter.
        map.put("category_id", category_id);
        if (SpUtil.getBoolean("parent_shop")) {
            map.put("shopper_id", SpUtil.getInt("shopperId"));
        } else {
            map.put("shopper_id", SpUtil.getInt("shopperPId"));
        }
        map.put("page_size", "10000");
        map.put("page_num", "1");
        model.findPageGoodsList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsBeanNew>() {
                    @Override
                    public void onSuccess(GoodsBeanNew gbn) {
                        view.findPageGoodsListCallBack(category_id,gbn);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    @Override
    public void checkPermissionGoods(final ManagerContract.ManagerView view) {
        // doOnSubscribe sits below subscribeOn(io), so showLoading runs on the thread that
        // subscribes rather than on the I/O thread. Both doOnCompleted and the callback's onFinish
        // call hideLoading.
        model.getShopperDetailStr().subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                })
                .subscribe(new SubscriberCallBack<ShopDetail>() {
                    @Override
                    protected void onSuccess(ShopDetail data) {
                        if (null != data) {
                            // A CTR_NOT_SUPER_CONTROL value of 1 reports false. Any other value,
                            // or a null ShopDetail, reports true.
                            if (data.getCTR_NOT_SUPER_CONTROL() == 1) {
                                view.checkPermissionGoodsCallBack(false);
                            } else {
                                view.checkPermissionGoodsCallBack(true);
                            }
                        } else {
                            view.checkPermissionGoodsCallBack(true);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.onFailure(msg);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void updateGoodsByIds(final GoodsBeanNew.PageStoreGoodsBean.ListBean bean, final ManagerContract.ManagerView view) {
        Map<String, Object> map = new HashMap<>();
        List<Integer> ids = new ArrayList<>();
        // Sends a one-element goods_ids list holding only this bean's id. On success, the callback
        // gets the original bean back, not the server reply.
        ids.add(bean.getGoods_id());
        map.put("goods_ids", ids);
        // The subscribeOn(mainThread) placed after doOnSubscribe makes showLoading run on the main
        // thread, while the request itself still runs on I/O.
        model.updateGoodsByIds(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally hides the loading indicator on success, on failure, and when the
                    // subscription is disposed.
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.updateGoodsByIdsCallBack(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    /**
     * 更新门店商品
     * @param params
     * @param view
     */
    public void updateStoreGoodsForShop(Map<String, Object> params, final ManagerContract.ManagerView view){
        view.showLoading();
        // The caller's params map is sent exactly as given. Unlike the list queries, no shopper id
        // or paging fields are added here.
        model.updateStoreGoodsForShop(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.updataStoreGoodsForShop(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }


    @Override
    public void saveGoodsSelloutForBatch(Map<String, Object> params, final ManagerContract.ManagerView view) {
        view.showLoading();
        // The params map comes from the caller unchanged. The raw reply string is handed to
        // saveSellOutCallBack before the indicator is hidden.
        model.saveGoodsSelloutForBatch(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.saveSellOutCallBack(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    @Override
    public void saveGoodsIFLockForBatch(Map<String, Object> params, final ManagerContract.ManagerView view) {
        view.showLoading();
        // Works the same way as saveGoodsSelloutForBatch, but reports through saveLockCallBack.
        model.saveGoodsIFLockForBatch(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.saveLockCallBack(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.onFailure(msg);
                    }
                });
    }

    /**
     * 上传商品图片，成功后进入商品编辑页
     * @param file
     * @param view
     */
    public void startUploading(File file,final ManagerContract.ManagerView view){
        Map<String, RequestBody> paramsRequestBody = new HashMap<>();//添加key-value仅为String对应的请求
        // shopId and storeId are chosen from the stored shopper ids. With shopperPId 0 and
        // shopperId 42, both fields are 42. With shopperPId 7 and shopperId 42, shopId is 7 and
        // storeId is 42.
        int shopId =SpUtil.getInt("shopperPId");
        if (shopId == 0) {
            shopId = SpUtil.getInt("shopperId");
            paramsRequestBody.put("shopId",getParamsRequestBody(shopId));
            paramsRequestBody.put("storeId",getParamsRequestBody(shopId));
        }else{
            paramsRequestBody.put("shopId",getParamsRequestBody(shopId));
            paramsRequestBody.put("storeId",getParamsRequestBody(SpUtil.getInt("shopperId")));
        }
        Map<String,MultipartBody>  multipartBody =new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file is sent as the part "cookImg" with the fixed file name "cookImg.jpg" and type
        // application/octet-stream, whatever the real file is called.
        builder.addFormDataPart("cookImg",  new StringBuilder().append("cookImg").append(".jpg").toString(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        multipartBody.put("cookImg",builder.build());
        // The file is posted to the relative path "ajax/uploadCookImg.htm". The text fields travel
        // in the RequestBody map, and the image travels in the MultipartBody map.
        model.getUploading("ajax/uploadCookImg.htm",paramsRequestBody,multipartBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        if(view != null){
                            if(result != null) {
                                try {
                                    JSONObject json = new JSONObject(result);
                                    // The reply must be JSON with a boolean "success". When it is
                                    // false, the server's "msg" string is shown as the failure.
                                    if(!json.getBoolean("success")){
                                        view.onFailure(json.getString("msg"));
                                    }else{
                                        // The requestId is stored in the static
                                        // Constant.REQUESTID_IMG before GoodsSaveActivity is
                                        // launched, so the value is already set when that activity
                                        // starts.
                                        Constant.REQUESTID_IMG =json.getString("requestId");
                                        Intent intent = new Intent(view.getContext(), GoodsSaveActivity.class);
                                        view.launchActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not valid JSON is logged and reported to
                                    // the view as a failure. A null reply does nothing.
                                    e.printStackTrace();
                                    view.onFailure("上传失败");
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.onFailure(msg);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Wraps any value as a text body with media type "form-data", using String.valueOf. For
     * example, the int 42 becomes "42".
     */
    private RequestBody getParamsRequestBody(Object params) {
        return RequestBody.create(MediaType.parse("form-data"), String.valueOf(params));
    }

}
