/*
 * Runs the requests behind the order statistics screen along two paths. initData asks the view to
 * build its list, then calls getNewOrderStatistics, which sends one parameter map to both the
 * trend and summary endpoints through RxJava 2 observables bound to the lifecycle.
 * getOrderComeFromStatistics, called by the activity, goes through the model and addSubscription,
 * and it delivers the per-source result or an error message to the view. Every callback checks
 * view for null before using it, and the loading dialog is hidden by the callbacks that end the
 * requests.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v3;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.StatisticsServiceApi;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.OrderComeFromStatistics;
import com.norlarix.blibaomerchant.entity.OrderReportBean;
import com.norlarix.blibaomerchant.entity.OrderReportThendBean;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderStatisticPresenter extends BasePresenter<OrderStatisticContract.IView, OrderStatisticModel> implements OrderStatisticContract.IListener {
    /**
     * False while an order-source request is in flight and true once it finishes; shouldHideDialog
     * hides the dialog only in the true state.
     */
    private boolean isOrderComeFromLoaded;

    public OrderStatisticPresenter(OrderStatisticContract.IView iView) {
        attachView(iView);
    }

    @Override
    protected OrderStatisticModel createModel() {
        return new OrderStatisticModel(this);
    }

    @Override
    protected void initData() {
        view.initListView();
        // Uses the same default range as the activity's first request.
        List<String> timeList = DateUtil.dateResult(0);
        String storeIds = view.getStoreIds();
        if (TextUtils.isEmpty(storeIds)) {
            // Falls back to the store ids of the cached login; this assumes login_info is cached,
            // because a null there fails on the call.
            storeIds = ((LoginInfo) ACacheUtils.getInstance().getObject("login_info")).getStroedIdsString();
        }
        // An empty string is sent as null, so getNewOrderStatistics leaves storeIds out for
        // boss-level logins.
        getNewOrderStatistics(timeList, TextUtils.isEmpty(storeIds) ? null : storeIds);
    }

    private void getOrderTrendStatistics(Map<String, Object> params) {
        // A trend success leaves the dialog open; only a trend failure hides it and reports the
        // message.
        ServiceFactory.findApiService(StatisticsServiceApi.class).getOrderTrendStatistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<OrderReportThendBean>() {
                    @Override
                    public void onSuccess(OrderReportThendBean response) {
                        if (view == null)
                            return;
                        if (response != null) {
                            view.callbackOfTrendStaticstics(response);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view == null)
                            return;
                        view.hideDialog();
                        view.showMsg(errorMsg);
                    }
                });
    }

    public void getNewOrderStatistics(List<String> time, String storeIds) {
        Map<String, Object> params = new HashMap<>();
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // Plain store logins are scoped to their parent shop and their own store. Organization and
        // parent-shop logins query their own shop and may narrow the query to the given stores.
        if (!loginInfo.isOrganizationLogin() && !loginInfo.isParentShop()) {
            params.put("shopId", loginInfo.getParent_id());
            params.put("storeIds", loginInfo.getShopper_id());
        } else {
            //总店长 或者 老板
            params.put("shopId", loginInfo.getShopper_id());
            if (!TextUtils.isEmpty(storeIds)) {
                params.put("storeIds", storeIds);
            }
        }
        // Keeps the first ten characters of each bound; a string shorter than ten throws
        // StringIndexOutOfBoundsException.
        params.put("startDate", time.get(0).substring(0, 10));
        params.put("endDate", time.get(1).substring(0, 10));
        // The dialog is shown once for both requests, which run concurrently with the same map.
        view.showDialog();

        //获取趋势
        getOrderTrendStatistics(params);

        ServiceFactory.findApiService(StatisticsServiceApi.class).orderStatistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver_v3<OrderReportBean>() {
                    @Override
                    public void onSuccess(OrderReportBean orderReportBean) {
                        if (view == null)
                            return;
                        view.hideDialog();
                        // A null body still hides the dialog but triggers no view callback.
                        if (orderReportBean != null) {
                            view.callbackOfStaticstics(orderReportBean);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view == null)
                            return;
                        view.hideDialog();
                        view.showMsg(errorMsg);
                    }
                });
    }

    public void getOrderComeFromStatistics(List<String> time) {
        // Reset before sending so the dialog stays open until this request's onFinish runs.
        isOrderComeFromLoaded = false;
        Map map = new HashMap();
        // Unlike getNewOrderStatistics, this request uses the shopper id from shared preferences
        // and sends the full start and end strings without truncating them.
        map.put("shopperId", SpUtil.getInt("shopperId"));
        map.put("startDate", time.get(0));
        map.put("endDate", time.get(1));
        addSubscription(model.getOrderComeFromStatistics(map), new SubscriberCallBack<OrderComeFromStatistics>() {
            @Override
            protected void onSuccess(OrderComeFromStatistics bean) {
                if (view != null) {
                    // A response flagged unsuccessful is routed through onFailure with its
                    // message, so the view resets its totals and shows the error in the same way
                    // as any other failure.
                    if (bean.isSuccess()) {
                        view.setOrderComeFromStatistics(bean);
                    } else {
                        onFailure(bean.getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.showMsg(errorMsg);
                }
            }

            @Override
            protected void onFinish() {
                // Marks the request done before asking for the dialog to be hidden.
                isOrderComeFromLoaded = true;
                shouldHideDialog();
            }
        });
    }

    private void shouldHideDialog() {
        if (isOrderComeFromLoaded && view != null) {
            view.hideDialog();
        }
    }
}
