/*
 * Builds the takeout statistics request from a date range and routes the outcome back to the view.
 * getTakeoutStatistics turns the range into parameters and subscribes to the model's Observable.
 * It sends data to setTakeoutStatistics or a message to showMsg. initData issues the first request
 * with DateUtil.dateResult(0). isTakeoutLoaded marks the finished request so that hideDialog runs
 * only then.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeOutStatisticPresenter extends BasePresenter<TakeOutStatisticContract.IView, TakeOutStatisticModel> implements TakeOutStatisticContract.IListener {

    /**
     * False while a request is outstanding and true once onFinish runs; each new request resets
     * it.
     */
    private boolean isTakeoutLoaded;

    public TakeOutStatisticPresenter(TakeOutStatisticContract.IView view) {
        attachView(view);
    }

    @Override
    protected TakeOutStatisticModel createModel() {
        return new TakeOutStatisticModel(this);
    }

    @Override
    protected void initData() {
        getTakeoutStatistics(DateUtil.dateResult(0));
    }

    /**
     * time needs at least two entries, with the start at index 0 and the end at index 1, or get
     * throws IndexOutOfBoundsException.
     */
    public void getTakeoutStatistics(List<String> time) {
        isTakeoutLoaded = false;
        Map map = new HashMap();
        map.put("shopperId", SpUtil.getInt("shopperId"));
        map.put("startDate", time.get(0));
        map.put("endDate", time.get(1));
        addSubscription(model.getTakeoutStatistics(map),
                new SubscriberCallBack<TakeoutStatistics>() {
                    @Override
                    protected void onSuccess(TakeoutStatistics takeoutStatistics) {
                        // The view may be null by the time a callback runs, so both callbacks
                        // check it first.
                        if (null != view) {
                            view.setTakeoutStatistics(takeoutStatistics);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (null != view) {
                            view.showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        isTakeoutLoaded = true;
                        shouldHideDialog();
                    }
                });

    }

    private void shouldHideDialog() {
        if (isTakeoutLoaded && view != null) {
            view.hideDialog();
        }
    }
}
