/*
 * Declares the refund and order-listing endpoints as Retrofit calls. Each call posts a RequestBody
 * that the caller builds and returns an RxJava Observable, which makes the request when it is
 * subscribed. The refund-application calls list and verify refund requests. The refund, repeal and
 * re-upload actions carry SELLOUT_LOCK instead of the interface's HOST_RETURN_MONEY. The remaining
 * methods load order details and paged order lists for each order source. Response shapes differ
 * from method to method, so each caller must unwrap the type its own method declares.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.ReturnOrderBean;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.KoubeiOrderBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderResponceBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.RefuseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only refundOrder, returnOrder and reUploadOrder name a UrlEnum constant on themselves; every
 * other method relies on this interface-level value alone. returnOrder and reUploadOrder return
 * ReturnOrderBean directly rather than inside a CommonResult, so result handling written for
 * CommonResult cannot be reused for them.
 */
@YUrl(UrlEnum.HOST_RETURN_MONEY)
public interface ReturnMoneyApi {
    //申请退款列表
    @POST("order/applyOrderRefund/findApplyOrderRefundListForPage")
    Observable<CommonResult<ReturnMoneyInfo>> getReturnMoneyOrderList(@Body RequestBody body);

    //申请退单验证
    @POST("order/applyOrderRefund/verifyApplyOrderRefund")
    Observable<CommonResult<Object>> checkReturnMoneyOrder(@Body RequestBody body);

    //订单详情信息后 部分退款、全额退单和退款
    //退款
    @YUrl(UrlEnum.SELLOUT_LOCK)
    @POST("order/order/consume/saveRefund")
    Observable<CommonResult<String>> refundOrder(@Body RequestBody body);

    //退单
    @YUrl(UrlEnum.SELLOUT_LOCK)
    @POST("order/order/consume/saveRepealOrder")
    Observable<ReturnOrderBean> returnOrder(@Body RequestBody body);

    //插件订单申请退单
    @YUrl(UrlEnum.SELLOUT_LOCK)
    @POST("order/order/elect/saveOrderByAlipayTradeRecord")
    Observable<ReturnOrderBean> reUploadOrder(@Body RequestBody body);


    /**
     * 新订单详情接口
     *
     * @param body
     * @return
     */
    @POST("order/consume/findOrderDetails")
    Observable<CommonResult<OrderDetailBean>> findOrderDetails(@Body RequestBody body);


    /**
     * 订单列表接口
     *
     * @param body
     * @return
     */
    @POST("order/consume/findPageOrderList")
    Observable<CommonResult<ListWrapBean<OrderResponceBean>>> findPageOrderList(@Body RequestBody body);


    /**
     * 饿了么订单列表
     *
     * @param body
     * @return
     */
    @POST("order/elect/findPageOrderList")
    Observable<CommonResult<ListWrapBean<OrderResponceBean>>> findElePageOrderList(@Body RequestBody body);

    /**
     * 口碑订单列表
     *
     * @param body
     * @return
     */
    @POST("order/koubei/findPageOrderList")
    Observable<CommonResult<ListWrapBean<KoubeiOrderBean>>> findKoubeiPageOrderList(@Body RequestBody body);


    /**
     * 退款订单列表
     *
     * @param body
     * @return
     */
    @POST("order/refund/findPageOrderList")
    Observable<CommonResult<ListWrapBean<RefuseBean>>> findRefundPageOrderList(@Body RequestBody body);
}
