/*
 * Fetches the coupon report for the saved shop by signing its id and asking the shared API client
 * for the report, which is returned as an Observable.
 */
package com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

import rx.Observable;

public class DiscountCounponStatisticModel extends BaseModel<DiscountCounponStatisticContract.IListener>
        implements DiscountCounponStatisticContract.IModel {

    public DiscountCounponStatisticModel(DiscountCounponStatisticContract.IListener listener) {
        super();
        attachModel(listener);
    }

    @Override
    public Observable<CouponsReportInfo> getCouponStatistics(List<String> dates, String dataType) {
        int shopId = SpUtil.getInt("shopperId");
        // The signature is the MD5 of a fixed prefix, the shop id as decimal text and a fixed
        // suffix, joined in that order.
        String signStr = MD5.md5crypt("APP_KEY_PLACEHOLDER" + shopId + "APP_SIGN_KEY_PLACEHOLDER");
        // Only the first two dates are sent, in list order; a list with fewer than two throws
        // IndexOutOfBoundsException.
        return ApiManager.getSyncInstanceStatic().staticReportDiscount(shopId, signStr, dates.get(0), dates.get(1), dataType);
    }

}
