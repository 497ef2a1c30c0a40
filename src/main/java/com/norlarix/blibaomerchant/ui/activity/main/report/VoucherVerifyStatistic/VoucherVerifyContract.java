package com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic;

import com.norlarix.blibaomerchant.entity.VoucherVerifyAllBean;
import com.norlarix.blibaomerchant.entity.VoucherVerifyStatisticsBean;

import java.util.List;

/**
 * Groups the voucher-statistics interfaces; IModel and IListener declare no methods, so only IView
 * defines calls, the ones the activity implements to receive query results and loading and error
 * signals.
 */
public class VoucherVerifyContract {
    interface IModel {

    }


    interface IListener {

    }


    interface IView{

        void queryAllSuccess(VoucherVerifyAllBean allBean);

        void queryVoucherListSuccess(List<VoucherVerifyStatisticsBean.ListBean> bean);

        void showDialog();

        void hideDialog();

        void showError(String errorMsg);

    }

}
