/*
 * Defines the two sides of the add-category screen. IView receives loading state, messages and the
 * outcome of each of three requests. IModel exposes those requests as Observables of CommonResult.
 * The presenter calls an IModel method and reports back through the matching IView callback.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface GoodsAddClassContract {

    interface IView {

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void findCategoryListCallBack(List<GoodsCategoryBean> list);

        /**
         * Both save callbacks take no argument, so the view learns only that a save completed, not
         * the String the server returned.
         */
        void saveSubCategoryCallBack();

        void saveOrUpdateCategoryCallBack();
    }

    interface IModel {

        Observable<CommonResult<List<GoodsCategoryBean>>> findCategoryList(RequestBody requestBody);

        Observable<CommonResult<String>> saveSubCategory(RequestBody requestBody);

        Observable<CommonResult<String>> saveOrUpdateCategory(RequestBody requestBody);
    }
}
