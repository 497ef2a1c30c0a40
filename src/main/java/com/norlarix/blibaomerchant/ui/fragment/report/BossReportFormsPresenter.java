/*
 * Loads the boss report data into the view. Each load method clears its own loaded flag,
 * subscribes to the matching model observable through addSubscription, and forwards the data or
 * the error message to the view. In onFinish it sets the flag and calls shouldHideDialog, which
 * hides the loading dialog only once the coupon, takeout, cashier and sales flags are all true.
 * findSubStores runs apart from that scheme on RxJava 2 and passes the sub-store list and its
 * joined ids to the view.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.SubShopServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.ShopCondition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rx.Observable;

public class BossReportFormsPresenter extends BasePresenter<BossReportFormsContract.IView, BossReportFormsModel> implements BossReportFormsContract.IListener {

    /**
     * Each flag is cleared when its request starts and set in that request's onFinish.
     * getCashierStatistics and both newCashierStatistics overloads share isCashierLoaded, so with
     * two cashier loads in flight, the first to finish already counts the cashier part as done.
     */
    private boolean isCouponLoaded;
    private boolean isTakeoutLoaded;
    private boolean isCashierLoaded;
    private boolean isSalesLoaded;

    public BossReportFormsPresenter(BossReportFormsContract.IView iView) {
        attachView(iView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BossReportFormsModel createModel() {
        // Passing this makes the presenter the model's listener.
        return new BossReportFormsModel(this);
    }


    /**
     * Because the coupon observable is not unwrapped, a body whose success flag is false is routed
     * into the same onFailure used for request errors, and its message is shown.
     */
    public void getCouponStatistics() {
        isCouponLoaded = false;
        Observable<CouponsReportInfo> observable = model.getCouponStatistics();
        addSubscription(observable, new SubscriberCallBack<CouponsReportInfo>() {
            @Override
            protected void onSuccess(CouponsReportInfo data) {
                if (data.isSuccess()) {
                    view.setCouponStatistics(data);
                } else {
                    onFailure(data.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            protected void onFinish() {
                isCouponLoaded = true;
                shouldHideDialog();
            }
        });
    }

    public void getTakeoutStatistics() {
        isTakeoutLoaded = false;
        Observable<TakeoutStatistics> observable = model.getTakeoutStatistics();
        addSubscription(observable, new SubscriberCallBack<TakeoutStatistics>() {
            @Override
            protected void onSuccess(TakeoutStatistics data) {
                view.setTakeoutStatistics(data);
            }

            @Override
            protected void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            protected void onFinish() {
                isTakeoutLoaded = true;
                shouldHideDialog();
            }
        });
    }

    /**
     * Returns before touching the flag when no view is attached, so no request starts and
     * isCashierLoaded keeps its previous value. The callbacks check view again because it can be
     * detached before the response arrives.
     */
    public void newCashierStatistics(String orgStoreIds) {
        if (view == null) {
            return;
        }
        isCashierLoaded = false;
        Observable<List<CashierBean>> observable = model.newCashierStatistics(orgStoreIds);
        addSubscription(observable, new SubscriberCallBack<List<CashierBean>>() {
            @Override
            protected void onSuccess(List<CashierBean> data) {
                if (view != null) {
                    view.setCashierStatistics(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            protected void onFinish() {
                isCashierLoaded = true;
                shouldHideDialog();
            }
        });
    }

    /**
     * Same guard as the String overload; the model uses the login's own store ids.
     */
    public void newCashierStatistics() {
        if (view == null) {
            return;
        }
        isCashierLoaded = false;
        Observable<List<CashierBean>> observable = model.newCashierStatistics();
        addSubscription(observable, new SubscriberCallBack<List<CashierBean>>() {
            @Override
            protected void onSuccess(List<CashierBean> data) {
                view.setCashierStatistics(data);
            }

            @Override
            protected void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            protected void onFinish() {
                isCashierLoaded = true;
                shouldHideDialog();
            }
        });
    }

    /**
     * Fetches the shopperId-based cashier summary but reuses isCashierLoaded, so it counts as the
     * cashier part of the dialog check.
     */
    public void getCashierStatistics() {
        isCashierLoaded = false;
        Observable<CashierStatistics> observable = model.getCashierStatistics();
        addSubscription(observable, new SubscriberCallBack<CashierStatistics>() {
            @Override
            protected void onSuccess(CashierStatistics data) {
                view.setCashierStatistics(data);
            }

            @Override
            protected void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            protected void onFinish() {
                isCashierLoaded = true;
                shouldHideDialog();
            }
        });
    }

    /**
     * Follows the same flag, view and onFinish pattern as the loads above.
     */
    public void getSalsStatistics() {
        isSalesLoaded = false;
        Observable<SalesStatistics> observable = model.getSalesStatistics();
        addSubscription(observable, new SubscriberCallBack<SalesStatistics>() {
            @Override
            protected void onSuccess(SalesStatistics data) {
                view.setSalesStatistics(data);
            }

            @Override
            protected void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            protected void onFinish() {
                isSalesLoaded = true;
                shouldHideDialog();
            }
        });
    }

    /**
     * Runs after every finish. Example: once coupon, takeout and sales have finished, the flags
     * are true, true, true with cashier false, so nothing happens until the cashier onFinish sets
     * the last flag. Reloading a single statistic later clears and resets its flag, which calls
     * hideDialog again.
     */
    public void shouldHideDialog() {
        if (isSalesLoaded && isCashierLoaded && isTakeoutLoaded && isCouponLoaded && view != null) {
            view.hideDialog();
        }
    }

    /**
     * Builds the request body from ShopCondition's map via TokenUtils, runs the call on the io
     * scheduler, delivers the result on the Android main thread, and scopes the subscription
     * through bindLifecycle(). It never touches the loaded flags, so it has no effect on the
     * dialog.
     */
    public void findSubStores() {
        ServiceFactory.findApiService(SubShopServiceApi.class)
                .findSubShopperList(TokenUtils.parseMap2Body(new ShopCondition().getCondition()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<SubShopperListInfo>>() {
                    @Override
                    public void onSuccess(List<SubShopperListInfo> subShopperListInfos) {
                        if (view != null) {
                            // The joined id string is built from the returned list, and the view
                            // receives both the string and the list.
                            String ids = LoginInfo.getStroedIdsFromList(subShopperListInfos);
                            view.setOrgStoreIds(ids, subShopperListInfos);
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
    }
}
