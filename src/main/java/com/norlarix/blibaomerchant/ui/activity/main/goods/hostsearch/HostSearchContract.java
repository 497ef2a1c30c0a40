/*
 * Declares what the goods search screen needs: a model that fetches a page of goods from a request
 * body, and a view that can show or hide loading, show a message and take the search result.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostsearch;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface HostSearchContract {
    interface Model {

        Observable<CommonResult<GoodsBeanNew>> findPageGoodsList(RequestBody body);
    }

    interface View {

        void showLoading();

        void hideLoading();

        void showMessage(String mes);

        void findPageGoodsListCallBack(GoodsBeanNew goodsBeanNew);
    }
}
