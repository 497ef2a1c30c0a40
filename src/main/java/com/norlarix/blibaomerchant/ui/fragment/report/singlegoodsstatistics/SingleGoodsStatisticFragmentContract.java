/*
 * Defines the contract for the single-item report. IView is what the presenter calls back into,
 * IModel supplies the sales statistics stream, and IListener is the empty type the model is
 * attached to.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics;

import com.norlarix.blibaomerchant.entity.ClassifyReportBean;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;

import java.util.Map;

import rx.Observable;

public interface SingleGoodsStatisticFragmentContract {
    interface IView {

        void initListView();

        void setSingleGoodsStatistics(SalesStatistics singleStatistics);

        void showMsg(String msg);

        void showDialog();

        void hideDialog();

        /**
         * A null or empty result makes the presenter fall back to the store ids cached with the
         * login info.
         */
        public default String getStoreIds() {
            return null;
        }

        /**
         * 将单品或分类统计结果和类型回传给view
         */
        public default void callbackOfitemOrCategory(ClassifyReportBean itemOrCategory, int type) {

        }
    }

    interface IListener {
    }

    interface IModel {
        public Observable<SalesStatistics> getSingleGoodsStatistics(Map<String, Object> param);
    }
}
