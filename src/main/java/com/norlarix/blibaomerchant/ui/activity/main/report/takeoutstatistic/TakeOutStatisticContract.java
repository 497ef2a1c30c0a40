/*
 * Declares the roles for the takeout statistics screen: IView is what the presenter drives, IModel
 * supplies data as an Observable, and IListener is the model's empty callback type.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic;

import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;

import java.util.Map;

import rx.Observable;

public interface TakeOutStatisticContract {

    interface IView {
        void showDialog();

        void hideDialog();

        void showMsg(String msg);

        void setTakeoutStatistics(TakeoutStatistics statistics);

    }

    interface IModel {
        Observable<TakeoutStatistics> getTakeoutStatistics(Map map);
    }

    interface IListener {

    }

}
