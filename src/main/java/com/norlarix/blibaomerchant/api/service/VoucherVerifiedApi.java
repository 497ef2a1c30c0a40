/*
 * Queries voucher redemption data from the voucher service: an overall verification summary,
 * per-store statistics and a paged list of verified vouchers, each posted as a RequestBody.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult2;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.VoucherReportBean;
import com.norlarix.blibaomerchant.entity.VoucherVerifyAllBean;
import com.norlarix.blibaomerchant.entity.VoucherVerifyStatisticsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The two summary methods return CommonResult2, while queryVerifiedListByPage returns a
 * CommonResult holding a ListWrapBean. Callers therefore unwrap paged and summary responses
 * differently. All three methods rely on VOUCHER_VERIFIED from this annotation alone.
 */
@YUrl(UrlEnum.VOUCHER_VERIFIED)
public interface VoucherVerifiedApi {

    /**
     * 代金券核销
     * @param body
     * @return
     */
    @POST("silverbox/campaign/queryVoucherVerifyAll")
    Observable<CommonResult2<VoucherVerifyAllBean>> queryVoucherVerifyAll(@Body RequestBody body);

    /**
     * 门店代金券核销统计
     * @param body
     * @return
     */
    @POST("silverbox/campaign/queryVoucherVerifyStatistics")
    Observable<CommonResult2<VoucherVerifyStatisticsBean>> queryVoucherVerifyStatistics(@Body RequestBody body);


    /**
     * 代金券报表
     * @param body
     * @return
     */
    @POST("silverbox/campaign/queryVerifiedListByPage")
    Observable<CommonResult<ListWrapBean<VoucherReportBean>>> queryVerifiedListByPage(@Body RequestBody body);
}
