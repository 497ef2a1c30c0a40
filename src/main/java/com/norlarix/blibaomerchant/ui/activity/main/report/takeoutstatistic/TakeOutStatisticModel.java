/*
 * Fetches takeout statistics for the presenter, which registers itself as the model's listener
 * through attachModel.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;

import java.util.Map;

import rx.Observable;

public class TakeOutStatisticModel extends BaseModel<TakeOutStatisticContract.IListener> implements TakeOutStatisticContract.IModel {

    public TakeOutStatisticModel(TakeOutStatisticContract.IListener listener) {
        attachModel(listener);
    }

    @Override
    public Observable<TakeoutStatistics> getTakeoutStatistics(Map map) {
        // The map is passed through as the request parameters, and flatMap through HttpResultFunc
        // turns the response into a TakeoutStatistics stream for the subscriber.
        return ApiManager.getSyncInstanceStatic().getTakeoutStatistics(map).flatMap(new HttpResultFunc<TakeoutStatistics>());
    }

}
