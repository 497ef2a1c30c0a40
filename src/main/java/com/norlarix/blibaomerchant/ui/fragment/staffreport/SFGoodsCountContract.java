package com.norlarix.blibaomerchant.ui.fragment.staffreport;

import com.norlarix.blibaomerchant.entity.MemberSellReportInfo;

import java.util.List;

/**
 * 员工商品销售 (an employee's sales by goods or by category).
 */
public interface SFGoodsCountContract {

    interface InitView {
        /**
         * list1 ordered by amount, list2 by count.
         */
        void updateView(List<MemberSellReportInfo.DataBean.ListBean> list1, List<MemberSellReportInfo.DataBean.ListBean> list2,
                        MemberSellReportInfo.DataBean.SalesBean sales);

        void showLoading(int status);

        void showDialog();

        void hideDialog();

        void noData();
    }

    interface InitPresenter {
        void updateData(String startDate, String endDate, String type, boolean sortByCount);
    }
}
