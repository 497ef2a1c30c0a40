/*
 * Builds the product statistics request from the stored shop id and a two-entry date list, then
 * passes the API response through `HttpResultFunc` to get an Observable list. The presenter is
 * given to the base model as the listener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.statistics.ProductStatistic;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ProductStatisticModel extends BaseModel<ProductStatisticContract.IListener> implements ProductStatisticContract.IModel {
    public ProductStatisticModel(ProductStatisticContract.IListener iListener) {
        attachModel(iListener);
    }

    @Override
    public Observable<List<ProductStatistic>> getProductStatistics(List<String> dateList) {
        Map<String,Object> params = new HashMap<>();
        params.put("shopId", SpUtil.getInt("shopperId"));
        // dateList needs at least two entries: index 0 is sent as the start date and index 1 as
        // the end date, and a shorter list throws here.
        params.put("startDate", dateList.get(0));
        params.put("endDate", dateList.get(1));
        return ApiManager.getSyncInstanceStatic().getProductStatistics(params).flatMap(new HttpResultFunc<List<ProductStatistic>>());
    }
}
