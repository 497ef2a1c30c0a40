package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.entity.SellReportInfo;

import java.util.List;

/**
 * 销售报表 by goods (SRGoodsCount*) or by category (SRGoodsSort*): the view, its presenter, the
 * model and what the model reports back.
 */
public interface SRGoodsCountContract {

    interface InitView {
        /**
         * list1 is ordered by amount, list2 by count; sortByCount: the count order is the one asked for.
         */
        void updateView(List<SellReportInfo.ResultBean.ListBean> list1, List<SellReportInfo.ResultBean.ListBean> list2,
                        boolean sortByCount, SellReportInfo.ResultBean.SalesBean sales);

        void showLoading(int status);

        void showDialog();

        void hideDialog();

        void noData();
    }

    interface InitPresenter {
        void reload();

        void updateData(String startDate, String endDate, String type, boolean sortByCount);

        /**
         * The next page (page) of the same range.
         */
        void upload(String startDate, String endDate, int page, boolean sortByCount);
    }

    interface InitModel {
        void getSalesReport(int shopperId, String sign, String start, String end, int page, int operation, boolean sortByCount);

        void getSalesReportCatory(int shopperId, String sign, String start, String end, int page, int operation, boolean sortByCount);
    }

    interface InitListener {
        void onSuccess(List<SellReportInfo.ResultBean.ListBean> list1, List<SellReportInfo.ResultBean.ListBean> list2,
                       boolean sortByCount, SellReportInfo.ResultBean.SalesBean sales);

        void onFailure(String msg);

        void onNoData();
    }
}
