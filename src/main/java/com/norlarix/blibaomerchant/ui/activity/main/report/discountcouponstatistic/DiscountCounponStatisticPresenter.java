/*
 * Connects the coupon statistics view to its model. On initial load it requests the report for
 * DateUtil.dateResult(0) with type "D". Each request runs as a subscription added through the base
 * presenter. A response whose body reports success goes to setCouponStatistics. A failed call, or
 * a body reporting failure, goes to showError, and the dialog is hidden when the call finishes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.utils.DateUtil;

import java.util.List;

public class DiscountCounponStatisticPresenter extends
        BasePresenter<DiscountCounponStatisticContract.IView, DiscountCounponStatisticModel>
        implements DiscountCounponStatisticContract.IListener {

    public DiscountCounponStatisticPresenter(DiscountCounponStatisticContract.IView view) {
        super();
        attachView(view);
    }

    @Override
    protected DiscountCounponStatisticModel createModel() {
        return new DiscountCounponStatisticModel(this);
    }

    @Override
    protected void initData() {
        getCouponStatistics(DateUtil.dateResult(0), "D");
    }

    public void getCouponStatistics(List<String> dates, String dataType) {
        // Every callback checks view for null because the view can be detached before the response
        // arrives; a failed body is routed through onFailure so both error paths behave the same.
        addSubscription(model.getCouponStatistics(dates, dataType), new SubscriberCallBack<CouponsReportInfo>() {
            @Override
            protected void onSuccess(CouponsReportInfo obj) {
                if (view != null) {
                    if (obj.isSuccess()) {
                        view.setCouponStatistics(obj);
                    } else {
                        onFailure(obj.getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.showError(errorMsg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideDialog();
                }
            }
        });
    }

}
