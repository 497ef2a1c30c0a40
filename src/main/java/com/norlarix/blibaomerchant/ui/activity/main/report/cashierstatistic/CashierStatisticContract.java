/*
 * Defines the cashier statistics MVP roles: a view that shows errors, a dialog and loaded
 * statistics, a model that returns them as an Observable for a time list, and an empty listener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic;

import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;

import java.util.List;

import rx.Observable;

public interface CashierStatisticContract {
  interface IView {
    void showError(String message);

    void showDialog();

    void hideDialog();

    void setCashierStatistics(CashierStatistics data);
  }

  interface IModel {
    Observable<CashierStatistics> getCashierStatistics(List<String> timeList);
  }

  interface IListener {

  }
}
