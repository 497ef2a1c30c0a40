/*
 * Supplies sales statistics to the presenter. It calls the sales-statistics endpoint on
 * ApiManager's shared instance and passes the response through HttpResultFunc with flatMap. It
 * returns the resulting Observable for the presenter to subscribe to through addSubscription.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;

import java.util.Map;

import rx.Observable;

public class SingleGoodsStatisticFragmentModel extends BaseModel<SingleGoodsStatisticFragmentContract.IListener> implements SingleGoodsStatisticFragmentContract.IModel {

    public SingleGoodsStatisticFragmentModel(SingleGoodsStatisticFragmentContract.IListener presenter) {
        attachModel(presenter);
    }

    @Override
    public Observable<SalesStatistics> getSingleGoodsStatistics(Map<String, Object> param) {
        return ApiManager.getSyncInstanceStatic().getSalesStatistics(param).flatMap(new HttpResultFunc<>());
    }

}
