/*
 * Builds the cashier statistics request and returns its result stream, which the presenter passed
 * in as listener subscribes to.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CashierStatisticModel extends BaseModel<CashierStatisticContract.IListener> implements CashierStatisticContract.IModel {
  public CashierStatisticModel(CashierStatisticContract.IListener listener) {
    attachModel(listener);
  }

  @Override
  public Observable<CashierStatistics> getCashierStatistics(List<String> timeList) {
    // timeList must hold the start date at index 0 and the end date at index 1; fewer entries
    // throw IndexOutOfBoundsException. The shop id comes from SpUtil, and two fixed parameters go
    // with every request.
    Map<String, Object> map = new HashMap<>();
    map.put("shopperId", SpUtil.getInt("shopperId"));
    map.put("startDate", timeList.get(0));
    map.put("endDate", timeList.get(1));
    map.put("version","20180608");
    map.put("useCustomPay","1");
    // flatMap applies HttpResultFunc to turn the raw response into the CashierStatistics stream.
    return ApiManager.getSyncInstanceStatic().getCashierStatistics(map).flatMap(new HttpResultFunc<CashierStatistics>());
  }
}
