/*
 * Defines the coupon statistics contracts: the view shows or hides a loading dialog, an error or
 * the report, and the model fetches a report for a list of dates and a data type.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic;

import com.norlarix.blibaomerchant.entity.CouponsReportInfo;

import java.util.List;

import rx.Observable;

public interface DiscountCounponStatisticContract {

    interface IView {

        void showDialog();

        void hideDialog();

        void showError(String errorMsg);

        void setCouponStatistics(CouponsReportInfo data);
    }

    interface IModel {

        Observable<CouponsReportInfo> getCouponStatistics(List<String> dates, String dataType);
    }

    interface IListener {


    }
}
