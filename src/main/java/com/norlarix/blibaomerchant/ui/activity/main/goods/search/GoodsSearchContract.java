/*
 * Defines the two sides the search presenter talks to. View, implemented by the activity, shows
 * loading, messages and results, and receives a boolean derived from the shop detail. Model
 * returns observables for the goods search and for the shop detail.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.search;

import android.content.Intent;

import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;

import java.util.List;

import rx.Observable;

/**
 * description: 商品搜索页
 */
public interface GoodsSearchContract {
    interface View {

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void launchActivity(Intent intent);

        void killMyself();

        void setResultData(List<GoodsSearch> goodsSearchList);

        void setJurisdiction(boolean flag);
    }

    interface Model {
        Observable<HttpResult<List<GoodsSearch>>> getSearchGoods(String sign, String search);

        Observable<ShopDetail> getShopperDetailStr();

    }
}
