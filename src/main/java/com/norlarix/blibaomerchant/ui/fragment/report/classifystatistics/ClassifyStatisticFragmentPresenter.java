/*
 * Builds each request from the stored shopperId and a start and end date, subscribes to the model,
 * and sends a success to setClassifyStatistics or a failure to showMsg. initData sets up the list
 * view before the first fetch, and onFinish hides the loading dialog.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyStatisticFragmentPresenter extends BasePresenter<ClassifyStatisticFragmentContract.IView, ClassifyStatisticFragmentModel> implements ClassifyStatisticFragmentContract.IListener {
    /**
     * Reset to false when each request starts and set to true in onFinish; shouldHideDialog hides
     * the dialog only while it is true.
     */
    private boolean isClassifyStatisticLoaded;

    public ClassifyStatisticFragmentPresenter(ClassifyStatisticFragmentContract.IView view) {
        super();
        attachView(view);
    }

    @Override
    protected ClassifyStatisticFragmentModel createModel() {
        return new ClassifyStatisticFragmentModel(this);
    }

    @Override
    protected void initData() {
        view.initListView();
        getClassifyStatistic(DateUtil.dateResult(0));
    }

    /**
     * date must hold at least two entries, start then end; with fewer, get(1) throws
     * IndexOutOfBoundsException before any request is made.
     */
    public void getClassifyStatistic(List<String> date) {
        isClassifyStatisticLoaded = false;
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", SpUtil.getInt("shopperId"));
        params.put("startDate", date.get(0));
        params.put("endDate", date.get(1));

        addSubscription(model.getClassifyStatistics(params), new SubscriberCallBack<ClassifyStatisticResult>() {
            @Override
            protected void onSuccess(ClassifyStatisticResult classifyStatisticResult) {
                // Results are dropped when no view is attached, so a late response cannot touch a
                // released fragment.
                if (view != null) {
                    view.setClassifyStatistics(classifyStatisticResult);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.showMsg(message);
                }
            }

            @Override
            protected void onFinish() {
                isClassifyStatisticLoaded = true;
                shouldHideDialog();
            }
        });
    }

    private void shouldHideDialog() {
        if (isClassifyStatisticLoaded && view != null) {
            view.hideDialog();
        }
    }
}
