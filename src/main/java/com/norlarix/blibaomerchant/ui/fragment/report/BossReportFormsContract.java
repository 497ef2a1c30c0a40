/*
 * Defines the contract between the boss statistics screens and their data layer. IModel methods
 * return rx Observables for each report. IView and ITreadView are the two view sides that receive
 * the results and show progress and errors. Several view methods have empty default bodies, so an
 * implementation only overrides the callbacks it uses.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.entity.statistics.RankBean;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class BossReportFormsContract {

    interface IListener {

    }

    /**
     * Each method returns a lazy rx Observable; the overloads that take a parameter map let
     * callers pass query fields, while the no-argument forms take none.
     */
    interface IModel {
        Observable<CashierStatistics> getCashierStatistics();
        Observable<List<CashierBean>> newCashierStatistics();
        Observable<List<CashierBean>> newCashierStatistics(Map<String, Object>params);
        Observable<SalesStatistics> getSalesStatistics();
        Observable<CouponsReportInfo> getCouponStatistics();
        Observable<TakeoutStatistics> getTakeoutStatistics();
        Observable<StatisticsBean> getBusinessesDataStatistics(Map<String, Object>params);
        Observable<List<RankBean>> getBusinessesDataStatisticsRank(Map<String, Object> params);
    }

    interface IView {
        void setCashierStatistics(CashierStatistics cashierStatistics);
        /**
         * This overload takes a list of CashierBean rather than a CashierStatistics; its empty
         * default means implementers such as BossReportFormsFragment need not handle it.
         */
        default void setCashierStatistics(List<CashierBean> cashierStatistics) {}
        void setTakeoutStatistics(TakeoutStatistics takeoutStatistics);
        void setSalesStatistics(SalesStatistics salesStatistics);
        void setCouponStatistics(CouponsReportInfo couponsReportInfo);
        void showDialog();
        void hideDialog();
        void showError(String message);
        default void setOrgStoreIds(String orgId, List<SubShopperListInfo> storeList) {}
    }

    /**
     * ITreadView is the only public interface here. It gets business statistics, rank lists and
     * paged cashier lists; every method except showError, showDialog and hideDialog has an empty
     * default.
     */
    public interface ITreadView {
        default void getStatisticsCallback(StatisticsBean statistics) {};
        default void getRankCallback(List<RankBean> statisticsList) {};
        /**
         * isLast and the business map are passed along with each cashier page, so the receiver can
         * tell the paging state and the query that produced it.
         */
        default void setCashierStatistics(List<CashierBean> list, int isLast, Map<String, Object> business) {};
        void showError(String error);
        void showDialog();
        void hideDialog();
    }

}
