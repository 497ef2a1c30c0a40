/*
 * Fetches statistics through the model and turns the raw string rows into SlotStatistic objects
 * with a summed order total before handing them to the view. initData loads the range from
 * DateUtil.dateResult(0), and the activity calls getTimeStatistics again whenever the range
 * changes. Each callback checks view first because it may be detached when the response arrives.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.statistics.SlotStatistic;
import com.norlarix.blibaomerchant.entity.statistics.TimeStatistics;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeStatisticPresenter extends BasePresenter<TimeStatisticContract.IView, TimeStatisticModel> implements TimeStatisticContract.IListener {
    public TimeStatisticPresenter(TimeStatisticContract.IView iView) {
        attachView(iView);
    }

    @Override
    protected TimeStatisticModel createModel() {
        return new TimeStatisticModel(this);
    }

    @Override
    protected void initData() {
        getTimeStatistics(DateUtil.dateResult(0));
    }

    public void getTimeStatistics(List<String> dates) {
        addSubscription(model.getTimeStatistics(dates), new SubscriberCallBack<TimeStatistics>() {
            @Override
            protected void onSuccess(TimeStatistics timeStatistics) {
                List<SlotStatistic> slotStatistics = new ArrayList<>();
                List<List<String>> datas = timeStatistics.getDatas();
                // Example: rows with order counts "3" and "5" give a totalOrderNum of 8.
                int totalOrderNum = 0;
                // each row: slot, count, total money, order count, guest price
                if (datas != null) {
                    for (List<String> data : timeStatistics.getDatas()) {
                        SlotStatistic slotStatistic = new SlotStatistic();
                        // Null or empty rows are skipped. Any other row needs at least five
                        // entries, with numeric values at 2, 3 and 4, or parsing throws.
                        if (data != null && data.size() > 0) {
                            totalOrderNum += Integer.parseInt(data.get(3));
                            slotStatistic.setSlot(data.get(0));
                            slotStatistic.setCount(data.get(1));
                            slotStatistic.setTotalMoney(Double.parseDouble(data.get(2)));
                            slotStatistic.setOrderCount(data.get(3));
                            slotStatistic.setGuestPrice(Double.parseDouble(data.get(4)));
                            slotStatistics.add(slotStatistic);
                        }
                    }
                }
                // The total and the parsed list are stored on the response object itself, which is
                // what the activity reads.
                timeStatistics.setTotalOrderNum(totalOrderNum);
                timeStatistics.setSlotStatistics(slotStatistics);
                if (null != view) {
                    view.setTimeStatistics(timeStatistics);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (null != view) {
                    view.showError(e);
                }
            }

            @Override
            protected void onFinish() {
                // Hides the dialog that the activity's resultTime showed.
                if (null != view) {
                    view.hideDialog();
                }
            }
        });
    }
}
