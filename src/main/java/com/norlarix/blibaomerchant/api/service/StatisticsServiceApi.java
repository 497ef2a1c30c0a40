/*
 * Exposes three report queries on the statistics service: daily order figures, dish or category
 * figures, and order trends. Each sends a Map as form-encoded fields and receives a CommonResult2
 * typed to its report bean.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult2;
import com.norlarix.blibaomerchant.entity.ClassifyReportBean;
import com.norlarix.blibaomerchant.entity.OrderReportBean;
import com.norlarix.blibaomerchant.entity.OrderReportThendBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@YUrl(UrlEnum.STATISTICS)
public interface StatisticsServiceApi {
    /**
     * 日常报表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("newCashes/orderStatistics.htm")
    Observable<CommonResult2<OrderReportBean>> orderStatistics(@FieldMap Map<String, Object> map);
    /**
     * 菜品报表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("newCashes/itemOrCategoryStatistics.htm")
    Observable<CommonResult2<ClassifyReportBean>> getItemOrCategoryStatistics(@FieldMap Map<String, Object> map);
    /**
     * 趋势报表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("newCashes/orderTrendStatistics.htm")
    Observable<CommonResult2<OrderReportThendBean>> getOrderTrendStatistics(@FieldMap Map<String, Object> map);
}
