/*
 * Declares the view and model sides of the product statistics screen: the model returns an
 * Observable list for a date range, and the view receives data, errors and dialog show/hide calls.
 * The listener interface has no methods.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic;

import com.norlarix.blibaomerchant.entity.statistics.ProductStatistic;

import java.util.List;

import rx.Observable;

public interface ProductStatisticContract {
    interface IListener{
    }

    interface IModel{
        Observable<List<ProductStatistic>> getProductStatistics(List<String> dateList);
    }

    interface IView{
        void showDialog();

        void hideDialog();

        void showError(String errorMsg);

        void setProductStatistics(List<ProductStatistic> productStatistics);
    }
}
