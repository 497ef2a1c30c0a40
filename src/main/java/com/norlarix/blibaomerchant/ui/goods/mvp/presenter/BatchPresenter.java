/*
 * Presenter behind the batch goods screen. Each public method turns its arguments into a parameter
 * map and converts it with TokenUtils.parseMap2Body into a request body. The body is sent either
 * through ManagerModel or straight through the GoodsServiceApi obtained from ServiceFactory.
 * Requests run on the io scheduler, and their results come back on the Android main thread to one
 * view callback per operation, or to onFailure on error. The methods keep no state between calls
 * apart from the view and model held by the base presenter, and some of them also drive the view's
 * loading indicator.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.presenter;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.BatchContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchPresenter extends BasePresenter<BatchContract.View, ManagerModel>
  implements BatchContract.Presenter {
  public BatchPresenter(BatchContract.View view) {
    this.attachView(view);
  }

  /**
   * Supplies the ManagerModel that every model-based request below is sent through.
   */
  @Override protected ManagerModel createModel() {
    return new ManagerModel();
  }

  /**
   * @Description:根据商品组id查询当前所有商品
   * @param goodsGroupId
   * @param goodName
   */
  public void findGoodsListByGoodsGroupId(int goodsGroupId,String goodName) {
    // Loading is shown before the request and hidden in both callbacks, so a finished request
    // clears it whether it succeeds or fails.
    view.showLoading();
    Map<String, Object> map = new HashMap<>(4);
    map.put("group_id",goodsGroupId);
    map.put("goods_add_type",1);
    // The name filter is optional. TextUtils.isEmpty is true for null and for "", so either value
    // sends only group_id and goods_add_type 1, while "rice" also adds name_like=rice.
    if (!TextUtils.isEmpty(goodName)){
      map.put("name_like", goodName);
    }
    // This request goes to GoodsServiceApi directly rather than through the model.
    ServiceFactory.findApiService(GoodsServiceApi.class)
        .findGoodsListByGoodsGroupId(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle())
        .subscribe(new BaseObserver<ListWrapBean<GoodsMenuBean>>() {
          @Override public void onSuccess(ListWrapBean<GoodsMenuBean> bean) {
            if (view != null){
              view.hideLoading();
              // Only the inner list of the ListWrapBean reaches the view, not the wrapper.
              view.callbackOfFindGoods(bean.getList());
            }
          }

          @Override public void onFailed(String error) {
            if (view != null){
              view.hideLoading();
              view.onFailure(error);
            }
          }
        });
  }

  /**
   * 获取商品列表
   *
   * @param name
   */
  @Override public void findPageGoodsList(String name) {
    Map<String, Object> productMap = new ParamsMap<>();
    // Unlike the group query, name_like is put here even when name is null or empty. No loading
    // indicator is used for this call.
    productMap.put("name_like", name);
    model.findPageGoodsList(TokenUtils.parseMap2Body(productMap))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle())
        .subscribe(new BaseObserver<GoodsBeanNew>() {
          @Override public void onSuccess(GoodsBeanNew bean) {
            if (view != null) {
              view.findGoodsListCallBack(bean);
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.onFailure(error);
            }
          }
        });
  }

  public void findMenuCategoryList(int addType) {
    Map<String, Object> map = new ParamsMap<>();
    map.put("category_deep","1");
    map.put("goods_add_type",3);
    // The addType argument is sent as group_id, while category_deep is fixed at the string "1" and
    // goods_add_type at 3. For addType 7 the body carries group_id=7.
    map.put("group_id",addType);
    model.findMenuCategoryList(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
          @Override public void onSuccess(List<GoodsCategoryBean> bean) {
            if (view != null) {
              // Both category queries report to findCategoryListCallBack, so the view cannot tell
              // from the callback which of the two produced the list.
              view.findCategoryListCallBack(bean);
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.onFailure(error);
            }
          }
        });
  }

  /**
   * 获取分类列表
   */
  @Override public void findCategoryList() {
    Map<String, Object> map = new ParamsMap<>();
    // Sends only category_deep "1", without the group_id and goods_add_type that
    // findMenuCategoryList adds.
    map.put("category_deep","1");
    model.findCategoryList(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<GoodsCategoryBean>>() {
          @Override public void onSuccess(List<GoodsCategoryBean> bean) {
            if (view != null) {
              view.findCategoryListCallBack(bean);
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.onFailure(error);
            }
          }
        });
  }

  /**
   * 批量移动至类别
   *
   * @param goodsIds   商品id
   * @param categoryId 分类id
   */
  @Override public void saveRelGoodsCategoryForBatch(List<Integer> goodsIds, int categoryId) {
    Map<String, Object> map = new ParamsMap<>();
    // The whole id list is put under the single goods_ids key, next to the single category_id.
    map.put("goods_ids",goodsIds);
    map.put("category_id",categoryId);
    model.saveRelGoodsCategoryForBatch(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
              // The response string is ignored; success alone triggers the view callback.
              view.saveCategoryForBatchCallBack();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.onFailure(error);
            }
          }
        });
  }

  /**
   * 批量阑删/恢复
   *
   * @param goodsIds
   */
  @Override public void updateGoodsByIds(List<Integer> goodsIds) {
    Map<String, Object> map = new HashMap<>();
    map.put("goods_ids", goodsIds);
    model.updateGoodsByIds(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override public void accept(Disposable disposable) throws Exception {
            if (view != null) {
              view.showLoading();
            }
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
          @Override public void run() throws Exception {
            if (view != null) {
              view.hideLoading();
            }
          }
        })
        .as(bindLifecycle())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
              // The server response is dropped; the view is only told that the update finished.
              view.updateGoodsByIdsCallBack();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.onFailure(error);
            }
          }
        });
  }

  /**
   * @Description:删除商品
   */
  public void batchDeleteGoodsByGoodsIds(int goodsGroupId,List<Integer> goodsIds) {
    view.showLoading();
    Map<String, Object> map = new HashMap<>(4);
    // Deletion is scoped by both the group id and the goods ids. It goes through the direct API,
    // and the raw response string is passed on to callbackOfDelete.
    map.put("goods_group_id", goodsGroupId);
    map.put("goods_ids", goodsIds);
    ServiceFactory.findApiService(GoodsServiceApi.class).batchDeleteGoodsByGoodsIds(
        TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(bindLifecycle())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
              view.hideLoading();
              view.callbackOfDelete(bean);
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.hideLoading();
              view.onFailure(error);
            }
          }
        });
  }

  @Override public void findPackageGoodsByGoodsIds(List<Integer> goodsIds) {
    view.showLoading();
    Map<String, Object> map = new ParamsMap<>();
    map.put("goods_ids",goodsIds);
    // Asks which package goods contain the given goods, and reads the answer as raw text rather
    // than as a parsed list.
    model.findPackageGoodsByGoodsIds(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
              // Only the exact text "[]" counts as no containing packages and reaches
              // findPackageGoodsByGoodsIdsCallBack. Any other answer, such as "[12]" or "[ ]" with
              // a space, is reported through onFailure with the message that the goods belong to a
              // package and cannot be deleted.
              if ("[]".equals(bean)){
                view.findPackageGoodsByGoodsIdsCallBack(bean);
              }else {
                view.onFailure("此商品包含在套餐商品中不能删除");
              }
              view.hideLoading();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.hideLoading();
              view.onFailure(error);
            }
          }
        });
  }

  @Override public void saveGoodsSelloutForBatch(Map<String,Object> map) {
    view.showLoading();
    // The caller builds the whole parameter map, and it is converted unchanged. On success the
    // callback runs before hideLoading; on failure hideLoading runs first.
    model.saveGoodsSelloutForBatch(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
                view.saveSellOutCallBack(bean);
                view.hideLoading();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.hideLoading();
              view.onFailure(error);
            }
          }
        });
  }

  @Override public void saveGoodsIFLockForBatch(Map<String,Object> map) {
    view.showLoading();
    // Same pattern as the sell-out batch: caller-built map sent as is, response string passed to
    // saveLockCallBack.
    model.saveGoodsIFLockForBatch(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
              view.saveLockCallBack(bean);
              view.hideLoading();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.hideLoading();
              view.onFailure(error);
            }
          }
        });
  }

  public void updateStoreGoodsForShop(Map<String, Object> map) {
    view.showLoading();
    // Caller-built map sent as is; the response string is passed to updataStoreGoodsForShop before
    // loading is hidden.
    model.updateStoreGoodsForShop(TokenUtils.parseMap2Body(map))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<String>() {
          @Override public void onSuccess(String bean) {
            if (view != null) {
              view.updataStoreGoodsForShop(bean);
              view.hideLoading();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.hideLoading();
              view.onFailure(error);
            }
          }
        });
  }
}
