/*
 * Runs the goods name search for HostSearchContract.View: it posts name_like to the goods page
 * endpoint, shows loading while the request runs and hides it when the request ends. Results and
 * failure messages go to the view's callbacks only while a view is attached.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostsearch;

import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.utils.ParamsMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HostSearchPresenter extends BasePresenter<HostSearchContract.View, HostSearchModel> {

    /**
     * The view is attached in the constructor, before any search can report back.
     */
    public HostSearchPresenter(HostSearchContract.View view) {
        attachView(view);
    }

    @Override
    protected HostSearchModel createModel() {
        return new HostSearchModel();
    }

    /**
     * 商品搜索查询
     */
    public void findPageGoodsListForIndex(String search) {
        Map<String, Object> map = new ParamsMap<>();
        map.put("name_like", search);
        // The first subscribeOn sets the io thread for the network call, and the later one on the
        // main thread sets where the doOnSubscribe above it runs, so showLoading is called on the
        // main thread.
        model.findPageGoodsList(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<GoodsBeanNew>() {

                    @Override
                    public void onSuccess(GoodsBeanNew goodsBeanNew) {
                        if (view != null) {
                            view.findPageGoodsListCallBack(goodsBeanNew);
                        }
                    }

                    @Override
                    public void onFailed(String mes) {
                        if (view != null) {
                            view.showMessage(mes);
                        }
                    }
                });
    }
}
