/*
 * Loads the collection report and the goods-sales and coupon totals for a date range, and pushes
 * both to the report view. initData starts with today's range. updateData stores the range and
 * fires two independent requests signed with the same shopper id. reload() shows a loading state
 * and re-runs the stored range. Only the first request hides the dialog when it ends, and a
 * failure of either request puts the view in the same loading state.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.SellAndDiscountCouponInfo;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

/**
 * 收款报表 and 商品销售额/优惠券 of a date range ("D" one day, "C" several days); today's on
 * start, and reload() repeats the last range.
 */
public class ReportFormsPresenterImpl extends BasePresenter<ReportFormsContract.InitView, BaseModel> implements ReportFormsContract.InitPresenter {
    /**
     * The last range asked for, kept so reload() can repeat it. It is null until updateData first
     * runs.
     */
    private String startTime;
    private String endTime;
    private String timeType;

    /**
     * from: the report screen asking (both current screens pass 0).
     */
    public ReportFormsPresenterImpl(ReportFormsContract.InitView view, int from) {
        attachView(view);
    }

    @Override
    protected BaseModel createModel() {
        // Requests go straight through ApiManager, so no model is created.
        return null;
    }

    @Override
    protected void initData() {
        // Today's start and end are read from positions 0 and 1 of the list and requested as a
        // one-day range, "D".
        List<String> today = DateUtil.dateResult(0);
        updateData(today.get(0), today.get(1), "D");
    }

    @Override
    public void updateData(String start_time, String end_time, String time_type) {
        // The range is saved before the requests go out, so reload() repeats it even if both
        // requests fail.
        startTime = start_time;
        endTime = end_time;
        timeType = time_type;
        final int shopperId = SpUtil.getInt("shopperId");
        // Both requests carry the same MD5 signature, built from the shopper id placed between two
        // fixed app strings, so a different shopper id yields a different sign.
        String sign = MD5.md5crypt("YOUR_APP_ID" + shopperId + "YOUR_APP_KEY");
        // This final copy lets the callback pass the range type on to updateView.
        final String type = time_type;
        addSubscription(ApiManager.getMemberServiceInstance().getMemberReportStatic(shopperId, sign, start_time, end_time, time_type),
                new SubscriberCallBack<CollectMoneyReportInfo>() {
                    @Override
                    protected void onSuccess(CollectMoneyReportInfo info) {
                        // The view may have detached while the request was pending, and then the
                        // result is dropped.
                        if (view == null) {
                            return;
                        }
                        if (info != null && info.isSuccess()) {
                            view.updateView(info, type);
                            view.showLoading(2);
                        } else {
                            // An unsuccessful reply and a null reply both take the failure path,
                            // so both end in loading state 3.
                            onFailure(info == null ? "数据请求失败！" : info.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.showLoading(3);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // The dialog is hidden only here, when the collection report ends, whether
                        // or not the sales request has finished.
                        if (view != null) {
                            view.hideDialog();
                        }
                    }
                });
        // This request runs alongside the first and neither waits for the other, so their
        // updateView calls can arrive in either order.
        addSubscription(ApiManager.getSyncInstanceStatic().getGoodsSalesAmount(shopperId, sign, start_time, end_time),
                new SubscriberCallBack<SellAndDiscountCouponInfo>() {
                    @Override
                    protected void onSuccess(SellAndDiscountCouponInfo info) {
                        // A null reply is ignored here rather than treated as a failure.
                        if (view != null && info != null) {
                            view.updateView(info);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.showLoading(3);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    public void reload() {
        // Loading state 1 is shown before re-requesting, and the callbacks then replace it with
        // the state they set.
        if (view != null) {
            view.showLoading(1);
        }
        updateData(startTime, endTime, timeType);
    }
}
