/*
 * Declares the model and view contracts shared by GoodsCheckShopModel, GoodsCheckShopPresenter and
 * GoodsCheckShopActivity for the shop-picking screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface GoodsCheckShopContract {
  /**
   * Each method returns an Observable of CommonResult; the presenter does the subscribing and
   * picks the threads.
   */
  interface IModel {
    Observable<CommonResult<List<SubShopperListInfo>>> findSubShopperList(RequestBody requestBody);

    Observable<CommonResult<String>> saveShelvesGoodsShopForBatch(RequestBody requestBody); //单个商品上下架(给多个店铺)--菜品

    Observable<CommonResult<String>> saveGoodsToShopForBatch(RequestBody requestBody); //批量商品上下架(给多个店铺分配)--菜品
  }

  /**
   * Called by the presenter on the main thread.
   */
  interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String text);

    void setResultData(List<SubShopperListInfo> list);

    void saveShelvesGoodsShopForBatchCallBack(); //单个商品上下架(给多个店铺)--菜品

    void saveGoodsToShopForBatchCallBack(); //批量商品上下架(给多个店铺)--菜品

    void beDefeated(String info); //分配失败（显示异常）
  }
}
