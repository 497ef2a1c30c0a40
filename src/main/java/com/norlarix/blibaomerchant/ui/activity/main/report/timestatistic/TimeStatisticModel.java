/*
 * Builds the time-statistics request. The shop id comes from shared preferences, and the start and
 * end dates come from the first two entries of the list. The response observable is passed through
 * HttpResultFunc with flatMap.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.statistics.TimeStatistics;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TimeStatisticModel extends BaseModel<TimeStatisticContract.IListener> implements TimeStatisticContract.IModel {

    public TimeStatisticModel(TimeStatisticContract.IListener iListener) {
        attachModel(iListener);
    }

    @Override
    public Observable<TimeStatistics> getTimeStatistics(List<String> dates) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", SpUtil.getInt("shopperId"));
        // dates needs at least two entries, or get throws IndexOutOfBoundsException.
        map.put("startDate", dates.get(0));
        map.put("endDate",dates.get(1));

        return ApiManager.getSyncInstanceStatic()
                .getTimeStatistics(map)
                .flatMap(new HttpResultFunc<TimeStatistics>());
    }
}
