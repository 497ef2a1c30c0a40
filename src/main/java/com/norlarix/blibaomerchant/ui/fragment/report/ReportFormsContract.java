/*
 * Declares the MVP roles for the report screen. The view asks the presenter for data by date range
 * and time type. The model fetches two reports, a cash-collection report and a sales-and-coupon
 * report. Its results come back through the listener's success and failure methods. The presenter
 * then passes them to the view's two updateView overloads.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.SellAndDiscountCouponInfo;

/**
 * ReportFormsFragment 接口
 */
public interface ReportFormsContract {


    interface InitPresenter {

        /**
         * ReportFormsFragment calls this with full "yyyy-MM-dd HH:mm:ss" bounds and a type of "D"
         * for a single day or "C" for a multi-day span.
         */
        void updateData(String start_time, String end_time, String time_type);

        void reload();

    }

    interface InitModel {

        void staffCollectMoney(int shop_id, String start_time, String end_time, String time_type, String showNoOrderStaff);

        void staffSalesAndCourtesyCard(int shop_id, String start_time, String end_time, String time_type);
    }

    interface InitView {

        void updateView(CollectMoneyReportInfo collectMoneyReportInfo, String type);

        void updateView(SellAndDiscountCouponInfo sellAndDiscountCouponInfo);

        void showLoading(int loading);

        void showDialog();

        void hideDialog();
    }

    interface  InitListener {

        /**
         * The type string reaches InitView.updateView, where "W" selects the weekday chart axis.
         */
        void onSuccess(CollectMoneyReportInfo reportInfo, String type);

        void onFailure(String message);

        void onSuccess(SellAndDiscountCouponInfo sellAndDiscountCouponInfo);
    }
}
