/*
 * Runs the two requests behind the search screen and reports to the attached view. onSearch signs
 * the request with an MD5 of a string built around the stored shopperId and hands successful
 * groups to setResultData. checkPermissionGoods fetches the shop detail and turns its goods-edit
 * setting into a boolean for setJurisdiction. Both run the model call on the io scheduler and
 * deliver results on the main thread. Loading is shown on subscribe and hidden on completion and
 * again in onFinish. Every callback checks that view is not null before using it.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.search;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * description: 商品搜索页
 */

public class GoodsSearchPresenter extends BasePresenter<GoodsSearchContract.View, GoodsSearchModel> {
    public GoodsSearchPresenter(GoodsSearchContract.View view) {
        // The view is attached in the constructor, so the presenter can be used as soon as
        // createPresenter returns it.
        attachView(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected GoodsSearchModel createModel() {
        return new GoodsSearchModel();
    }

    public void onSearch(String s) {
        // The sign depends only on shopperId and not on the search text, so every search from the
        // same shop sends the same sign.
        String key = "MERCHANT_TOKEN_PLACEHOLDER" + SpUtil.getInt("shopperId") + "MERCHANT_PRIVATE_KEY_PLACEHOLDER";
        String sign = MD5.md5crypt(key);
        // Loading appears when the subscription starts; observeOn moves the result callbacks to
        // the main thread, where the view updates its widgets.
        model.getSearchGoods(sign,s).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (null != view) {
                    view.showLoading();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                if (null != view) {
                    view.hideLoading();
                }
            }
        }).subscribe(new SubscriberCallBack<HttpResult<List<GoodsSearch>>>() {
            @Override
            protected void onSuccess(HttpResult<List<GoodsSearch>> result) {
                if (null != view) {
                    // Either isSuccess or a code of "10000" counts as success. Any other reply
                    // shows the server's message and leaves the list untouched, so the earlier
                    // results stay on screen.
                    if (result.isSuccess() || "10000".equals(result.getCode())){
                        view.setResultData(result.getData());
                    }else{
                        view.showMessage(result.getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.showMessage(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (null != view) {
                    view.hideLoading();
                }
            }
        });
    }

    public void checkPermissionGoods(int tag) {
        model.getShopperDetailStr().subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (null != view) {
                    view.showLoading();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                if (null != view) {
                    view.hideLoading();
                }
            }
        }).subscribe(new SubscriberCallBack<ShopDetail>() {
            @Override
            protected void onSuccess(ShopDetail detail) {
                if (null != view) {
                    // A null detail and a false setting both give false, so the activity still
                    // proceeds, opening the editor with addOrUpdate false.
                    if (null != detail && detail.getCTR_APP_IS_UPDATE_GOODS_EDIT()){
                        view.setJurisdiction(true);
                    }else{
                        view.setJurisdiction(false);
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                // On a failed request setJurisdiction is not called, so the user sees only the
                // message and the stored position waits for the next tap.
                if (null != view) {
                    view.showMessage(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (null != view) {
                    view.hideLoading();
                }
            }
        });
    }
}
