/*
 * Fetches boss-report statistics for a trend screen: a ranking list, summary statistics and
 * per-cashier statistics. Each public method shows a progress dialog, hands the model's request to
 * addSubscription with a callback, and on completion passes the data or the error text to the
 * view. The dialog is hidden in onFinish, and every callback checks for a detached view first,
 * because a response can arrive after the screen has gone. initData does nothing, so requests
 * start only when the view calls these methods.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.RankBean;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;

import java.util.List;
import java.util.Map;

public class TrendReportFormsPresenter extends BasePresenter<BossReportFormsContract.ITreadView, BossReportFormsModel> implements BossReportFormsContract.IListener {

    public TrendReportFormsPresenter(BossReportFormsContract.ITreadView view) {
        this.attachView(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BossReportFormsModel createModel() {
        return new BossReportFormsModel(this);
    }

    /**
     * Calls view.showDialog without a null check, so it must be called while the view is attached;
     * params are passed to the model unchanged.
     */
    public void getBusinessesDataStatisticsRank(Map<String, Object> params) {

        view.showDialog();
        addSubscription(model.getBusinessesDataStatisticsRank(params), new SubscriberCallBack<List<RankBean>>() {
            @Override
            protected void onSuccess(List<RankBean> data) {
                // A null view means the screen detached before the response arrived, so the result
                // is dropped.
                if (view != null) view.getRankCallback(data);
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) view.showError(message);
            }

            @Override
            protected void onFinish() {
                // The dialog is hidden only in onFinish, so it stays up until the request ends.
                if (view != null) shouldHideDialog();
            }
        });

    }

    /**
     * Same flow as the ranking request, delivering a single StatisticsBean to
     * getStatisticsCallback.
     */
    public void getBusinessesDataStatistics(Map<String, Object> params) {
        view.showDialog();
        addSubscription(model.getBusinessesDataStatistics(params), new SubscriberCallBack<StatisticsBean>() {
            @Override
            protected void onSuccess(StatisticsBean data) {
                if (view != null) view.getStatisticsCallback(data);
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) view.showError(message);
            }

            @Override
            protected void onFinish() {
                if (view != null) shouldHideDialog();
            }
        });
    }

    /**
     * Both parameters are final so the callback can capture them; they are passed back with the
     * result so the view can match the response to the request that produced it.
     */
    public void newCashierStatistics(final Map<String, Object> mapParam, final int type) {
        view.showDialog();
        addSubscription(model.newCashierStatistics(mapParam), new SubscriberCallBack<List<CashierBean>>() {
            @Override
            protected void onSuccess(List<CashierBean> data) {
                if (view != null) view.setCashierStatistics(data, type, mapParam);
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) view.showError(message);
            }

            @Override
            protected void onFinish() {
                if (view != null) shouldHideDialog();
            }
        });
    }

    /**
     * Shared by all three onFinish callbacks to close the dialog opened by their request.
     */
    private void shouldHideDialog() {
        if (view != null) {
            view.hideDialog();
        }
    }
}
