/*
 * Loads cashier statistics through the model and passes success, failure and completion on to the
 * attached view. initData requests the range given by DateUtil.dateResult(0), and
 * getCashierStatistics can be called again for any other range.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.List;

public class CashierStatisticPresenter extends BasePresenter<CashierStatisticContract.IView, CashierStatisticModel> implements CashierStatisticContract.IListener {

  public CashierStatisticPresenter(CashierStatisticContract.IView iView) {
    attachView(iView);
  }

  @Override
  protected CashierStatisticModel createModel() {
    return new CashierStatisticModel(this);
  }

  @Override
  protected void initData() {
    getCashierStatistics(DateUtil.dateResult(0));
  }

  public void getCashierStatistics(List<String> timeList) {
    // The request is registered through addSubscription. Each callback checks view for null
    // because the view may be detached before the request ends.
    addSubscription(model.getCashierStatistics(timeList), new SubscriberCallBack<CashierStatistics>() {
      @Override
      protected void onSuccess(CashierStatistics cashierStatistics) {
        if (null != view) {
          view.setCashierStatistics(cashierStatistics);
        }
      }

      @Override
      protected void onFailure(String message) {
        if (null != view) {
          view.showError(message);
        }
      }

      // The dialog is hidden only here, not in onSuccess or onFailure.
      @Override
      protected void onFinish() {
        if (null != view) {
          view.hideDialog();
        }
      }
    });
  }
}
