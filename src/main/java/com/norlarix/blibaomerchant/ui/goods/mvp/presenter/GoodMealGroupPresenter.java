/*
 * Presenter that loads package and suit group lists and the details of chosen suit groups through
 * ManagerModel, delivering results to the meal group view on the main thread. One constructor
 * attaches a view; the other only creates the model and attaches none.
 */
package com.norlarix.blibaomerchant.ui.goods.mvp.presenter;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupBean;
import com.norlarix.blibaomerchant.ui.goods.bean.MealGroupDetailBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.GoodsMealGroupContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.model.ManagerModel;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * @ClassName GoodMealGroupPresenter
 * @Description 商品套餐组接口
 */
public class GoodMealGroupPresenter extends BasePresenter<GoodsMealGroupContract.View, ManagerModel> {
  public GoodMealGroupPresenter(GoodsMealGroupContract.View view){
    this.attachView(view);
  }

  /**
   * Sets the model directly and does not call attachView.
   */
  public GoodMealGroupPresenter() {
    model = createModel();
  }

  @Override protected ManagerModel createModel() {
    return new ManagerModel();
  }

  public void getGoodMealGroupList() {
    Map<String, Object> productMap = new ParamsMap<>();
    // Paging is sent as strings, page 1 with size 1000, so only that first page of up to 1000
    // groups is requested and no further pages are fetched.
    productMap.put("page_num", "1");
    productMap.put("page_size", "1000");
    model.findPackageAndSuitGroupList(TokenUtils.parseMap2Body(productMap)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<MealGroupBean>>() {
          @Override public void onSuccess(List<MealGroupBean> bean) {
            if (view != null) {
              view.mealGroupDataCallBack(bean);
              // hideLoading is called on success only; the failure path just reports the error.
              view.hideLoading();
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
   * dataType is not sent to the server. It is handed back with the result so the view knows which
   * request the detail answers; for example, dataType 2 comes back as
   * mealGroupDetailDataCallBack(bean, 2).
   */
  public void getGoodMealGroupItemDetail(List<String> suitGroupIds,int dataType) {
    Map<String, Object> productMap = new ParamsMap<>();
    productMap.put("page_num", "1");
    productMap.put("page_size", "1000");
    // The whole id list goes under one suit_group_ids key, alongside the same fixed page 1, size
    // 1000 paging.
    productMap.put("suit_group_ids", suitGroupIds);
    model.findSuitGroupDetailBySuitGroupIds(TokenUtils.parseMap2Body(productMap)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<MealGroupDetailBean>() {
          @Override public void onSuccess(MealGroupDetailBean bean) {
            if (view != null) {
              view.mealGroupDetailDataCallBack(bean,dataType);
              view.hideLoading();
            }
          }

          @Override public void onFailed(String error) {
            if (view != null) {
              view.onFailure(error);
            }
          }
        });
  }
}
