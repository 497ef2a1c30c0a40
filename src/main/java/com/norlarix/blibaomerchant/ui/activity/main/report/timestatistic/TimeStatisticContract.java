/*
 * Declares how the time-statistics screen, presenter and model talk. The model returns an
 * observable of statistics for a date list, and the view receives results, errors and dialog show
 * and hide calls.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic;

import com.norlarix.blibaomerchant.entity.statistics.TimeStatistics;

import java.util.List;

import rx.Observable;

public interface TimeStatisticContract {
    interface IView {
        void setTimeStatistics(TimeStatistics timeStatistics);
        void showError(String error);
        void showDialog();
        void hideDialog();
    }

    interface IListener {

    }

    interface IModel {
        Observable<TimeStatistics> getTimeStatistics(List<String> dates);
    }
}
