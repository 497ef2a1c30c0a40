/*
 * Declares the app's backend calls as a Retrofit interface. Each method pairs an HTTP verb and
 * path with an encoding for its arguments, and returns an RxJava Observable of the decoded reply.
 * Most calls are form posts keyed by shop, store, machine or order identifiers. The v2
 * user-system, goods and pay-channel calls send a prebuilt RequestBody instead, and a few take
 * their whole URL at call time. Several paths are reached through overloads that differ only in
 * which fields they send, and no method keeps state, so any ordering between calls is left to
 * callers.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult2;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.entity.AlipayResult;
import com.norlarix.blibaomerchant.entity.AlipayResultV2;
import com.norlarix.blibaomerchant.entity.AppUpdateInfo;
import com.norlarix.blibaomerchant.entity.BorrowRecordDetailInfoV3;
import com.norlarix.blibaomerchant.entity.BorrowRecordGoodsDetailInfo;
import com.norlarix.blibaomerchant.entity.BorrowRecordGoodsInfo;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.entity.ByUserIdInfo;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.FindControlByOperateIdInfo;
import com.norlarix.blibaomerchant.entity.GoodsItemInfo;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.GrayInfo;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HeXiaoTickitInfo;
import com.norlarix.blibaomerchant.entity.HexiaoOrderDetailInfo;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.IpConfig;
import com.norlarix.blibaomerchant.entity.ItemDetailGoodsInfo;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.KoubeiPrintBean;
import com.norlarix.blibaomerchant.entity.MachineIdsInfo;
import com.norlarix.blibaomerchant.entity.MemberPayResult;
import com.norlarix.blibaomerchant.entity.MemberResult;
import com.norlarix.blibaomerchant.entity.MemberSellReportInfo;
import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderComeFromStatistics;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.OrderPayInfo;
import com.norlarix.blibaomerchant.entity.OrderPaySucceed;
import com.norlarix.blibaomerchant.entity.OrderResult;
import com.norlarix.blibaomerchant.entity.OrderResultV2;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.PrintAd;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;
import com.norlarix.blibaomerchant.entity.QueueNumberMachineInfo;
import com.norlarix.blibaomerchant.entity.RefundOrder;
import com.norlarix.blibaomerchant.entity.SaveGoodsIndex;
import com.norlarix.blibaomerchant.entity.ScanCodeInfo;
import com.norlarix.blibaomerchant.entity.ScanCodePayMentCodeListInfo;
import com.norlarix.blibaomerchant.entity.ScanCodeSuccessInfo;
import com.norlarix.blibaomerchant.entity.SellAndDiscountCouponInfo;
import com.norlarix.blibaomerchant.entity.SellReportInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.ShopListInfo;
import com.norlarix.blibaomerchant.entity.SingleGoods;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.StaffHPInfo;
import com.norlarix.blibaomerchant.entity.StaffManagementBeanInfo;
import com.norlarix.blibaomerchant.entity.StaffNoBindInfo;
import com.norlarix.blibaomerchant.entity.UpLoadPropertyResult;
import com.norlarix.blibaomerchant.entity.UpLoadResult;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.entity.VeryBean;
import com.norlarix.blibaomerchant.entity.cashset.CashPassWay;
import com.norlarix.blibaomerchant.entity.main.BusinessData;
import com.norlarix.blibaomerchant.entity.main.MainNewOrder;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordResult;
import com.norlarix.blibaomerchant.entity.statistics.CashierBean;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.entity.statistics.ProductStatistic;
import com.norlarix.blibaomerchant.entity.statistics.RankBean;
import com.norlarix.blibaomerchant.entity.statistics.SalesStatistics;
import com.norlarix.blibaomerchant.entity.statistics.StatisticsBean;
import com.norlarix.blibaomerchant.entity.statistics.TakeoutStatistics;
import com.norlarix.blibaomerchant.entity.statistics.TimeStatistics;
import com.norlarix.blibaomerchant.event.AdvertEvent;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * 根据商品名称搜索商品
     */
    @FormUrlEncoded
    @POST("shopapp/goodscategory/get_by_goods_name.htm")
    Observable<HttpResult<List<GoodsSearch>>> getSearchGoods(@Field("shopperId") int shopperId,
                                                             @Field("goodsName") String goodsName,
                                                             @Field("sign") String sign);

    /**
     * 上传第三方商品信息
     */
    @FormUrlEncoded
    @POST("shopappajx/uploadThirdGoods.htm")
    Observable<HttpResult<String>> uploadThirdGoods(@Field("shopperId") int shopperId,
                                                               @Field("machineId") long machineId,
                                                               @Field("uploadType") String uploadType,
                                                               @Field("goodsCategorys") String goodsCategorys);

    /**
     * 根据类别获取商品信息
     */
    @FormUrlEncoded
    @POST("shopappajx/shopAppGoodsAction_listGoods.htm")
    Observable<HttpResult<List<GoodsSearch.GoodListBean>>> getGoodsByCategory(@Field("shopperId") int shopperId,
                                                                              @Field("categoryId") int categoryId,
                                                                              @Field("sign") String sign);

    /**
     * 获取全部商品分类
     */
    @FormUrlEncoded
    @POST("shopappajx/shopAppGoodsAction_listCategory.htm")
    Observable<HttpResult<List<GoodsTypeInfo>>> getAllCategorys(@Field("shopperId") int shopperId,
                                                                @Field("sign") String sign);

    /**
     * 添加商品分类
     */
    @FormUrlEncoded
    @POST("shopappajx/shopAppGoodsAction_addCategory.htm")
    Observable<String> addCategory(@Field("shopperId") int shopperId,
                                   @Field("categoryName") String categoryName,
                                   @Field("sign") String sign);

    /**
     * 修改商品分类
     */
    @FormUrlEncoded
    @POST("shopappajx/shopAppGoodsAction_updateCategory.htm")
    Observable<String> updateCategory(@FieldMap Map<String, Object> params);

    /**
     * 获取支付宝授权Token
     */
    @FormUrlEncoded
    @POST("alipay/alipayLoginApp.htm")
    Observable<AlipayLogin> alipayLogin(@Field("uid") String uid);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("alipay2_service/ajax/payByAlipay.htm")
    Observable<AlipayResult> payByAlipay(@FieldMap Map<String, Object> params);

    @Deprecated
    @FormUrlEncoded
    @POST("payment/1/mybank/pay.htm")
    Observable<AlipayResult> mybankPay(@FieldMap Map<String, Object> params);

    /**
     * Sends seven form fields and decodes the reply as OrderPayInfo. The wire keys are the
     * annotation strings, not the parameter names: renaming a parameter changes nothing that is
     * sent, while editing a string changes what the server receives. The last key is spelled
     * undiscountableAount here, unlike the undiscountableAmount key sent by the older
     * queryAlipayOrderState overload. Amounts travel as caller-formatted strings, so "12.50" stays
     * "12.50" with no rounding here. machineId is a long and goes out whole, e.g. 12345678901,
     * while shopperId as an int cannot exceed 2147483647.
     */
    @FormUrlEncoded
    @POST("app/aliPay.htm")
    Observable<OrderPayInfo> aliPay(@Field("shopperId") int shopperId,
                                    @Field("machineId") long machineId,
                                    @Field("orderNum") String orderNum,
                                    @Field("tableNum") String tableNum,
                                    @Field("goodsDetail") String goodsDetail,
                                    @Field("totalAmount") String totalAmount,
                                    @Field("undiscountableAount") String undiscountableAount);

    /**
     * Posts to the same gateway path with the same three keys as dorefound, so for identical
     * arguments the two methods build identical requests. Whatever separates one gateway operation
     * from another has to travel in the values the caller builds, such as method and biz_content.
     * biz_content is a single text field, so any structured content must already be serialized
     * into one string. Form encoding then URL-encodes it, e.g. a brace becomes %7B. A null for any
     * of the three strings is omitted from the body rather than sent empty, and the reply is
     * decoded as PayResult.
     */
    @FormUrlEncoded
    @POST("pay/gateway.htm")
    Observable<PayResult> pay(@Field("out_request_no") String outRequestNo,
                              @Field("method") String method,
                              @Field("biz_content") String bizContent);

    /**
     * Differs from pay only in its Java name: same path, same three keys, same PayResult reply. A
     * call site therefore reveals nothing about what the server does beyond the argument values it
     * passes. Because the Observable is cold, every subscription posts again, so subscribing twice
     * or retrying sends a second request with the same out_request_no to the gateway. How the
     * gateway treats a repeated out_request_no is decided by the server, not by anything in this
     * interface, and the method itself adds no deduplication.
     */
    @FormUrlEncoded
    @POST("pay/gateway.htm")
    Observable<PayResult> dorefound(@Field("out_request_no") String outRequestNo,
                                    @Field("method") String method,
                                    @Field("biz_content") String bizContent);


    /**
     * Sends two amounts as double and two promotion fees as strings. With Retrofit's default
     * string conversion a double field is written with Double.toString, so 25.0 goes out as
     * "25.0". A caller-computed 0.1 + 0.2 goes out as "0.30000000000000004", so any rounding has
     * to happen before the call. payModel is an int code chosen by the caller, and orderNum and
     * tradeNo are plain strings. A null tradeNo or fee string is left out of the form instead of
     * being sent empty. The reply is decoded into Order.
     */
    @FormUrlEncoded
    @POST("app/settleAccounts.htm")
    Observable<Order> settleAccounts(@Field("orderNum") String orderNum,
                                     @Field("payModel") int payModel,
                                     @Field("totalPay") double totalPay,
                                     @Field("tradeNo") String tradeNo,
                                     @Field("totalPrices") double totalPrices,
                                     @Field("thirdPromotionFee") String thirdPromotionFee,
                                     @Field("payPlatformPromotionFee") String payPlatformPromotionFee);

    /**
     * 退菜
     */
    @FormUrlEncoded
    @POST("app/refundGoods.htm")
    Observable<Orders> refundGoods(@Field("orderNum") String orderNum,
                                   @Field("itemId") int itemId);


    /**
     * Returns the raw response body as a String rather than a typed bean, so callers parse the
     * table list themselves and a change in the reply's shape surfaces only in that parsing. Only
     * shopperId and sign are sent. sign is forwarded unchanged, since nothing in this interface
     * computes it, and a null sign is dropped from the body instead of sent as an empty field. As
     * with every method here, nothing reaches the network until the returned Observable is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_getTablesByShopperId.htm")
    Observable<String> getAllTables(@Field("shopperId") int shopperId,
                                          @Field("sign") String sign);


    /**
     * One path serves both adding and updating a table, and nothing in the signature separates the
     * two cases, so any distinction has to come from the entries the caller puts in the map. Every
     * entry becomes one form field named by its key and holding the value's toString, so an
     * Integer 3 is sent as "3" and a Boolean as "true". An empty map yields a form post with no
     * fields. A null key or null value makes Retrofit throw IllegalArgumentException when the
     * request is built, so missing values must be left out, not mapped to null.
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_saveOrUpdateTable.htm")
    Observable<String> addOrUpdateTable(@FieldMap Map<String, Object> param);

    /**
     * 获取全部区域
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_getAllAreas.htm")
    Observable<String> getAllAreas(@Field("shopperId") int shopperId,
                                   @Field("tableName") String tableName,
                                   @Field("sign") String sign);

    /**
     * 添加区域
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_addArea.htm")
    Observable<String> addArea(@Field("shopperId") int shopperId,
                               @Field("areaName") String areaName,
                               @Field("sign") String sign);

    /**
     * 修改区域
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_updateArea.htm")
    Observable<String> updateArea(@Field("shopperId") int shopperId,
                                  @Field("uid") String uid,
                                  @Field("name") String name,
                                  @Field("sign") String sign);

    /**
     * 删除区域
     */
    @FormUrlEncoded
    @POST("shopappajx/tableAction_deleteAreaById.htm")
    Observable<String> deleteAreaById(@Field("shopperId") int shopperId,
                                      @Field("areaId") int areaId,
                                      @Field("sign") String sign);


    /**
     * 取消配送订单
     */
    @GET("waimai/cancelOrder.htm")
    Observable<CommonResult2<String>> cancelOrder(@QueryMap Map<String, Object> param);

    /**
     * 呼叫配送员
     */
    @GET("waimai/addDelivery.htm")
    Observable<CommonResult2<String>> addDelivery(@QueryMap Map<String, Object> param);

    /**
     * 确认送达
     */
    @GET("waimai/finishDelivery.htm")
    Observable<CommonResult2<String>> finishDelivery(@QueryMap Map<String, Object> param);


    @GET
    Observable<AppUpdateInfo> getUpdateInfo(@Url String url);

    /**
     * Takes Map<String, String> rather than Map<String, Object>, so numeric and boolean values
     * must be turned into text by the caller before they go in. The entries are then sent as form
     * fields exactly as given. It pairs with commitGoodsInfo, which posts the same map type to the
     * create path, so one map builder can feed either call. A null key or value throws when the
     * request is built. The reply comes back as the raw String body, so success or failure has to
     * be read from that text by the caller.
     */
    @FormUrlEncoded
    @POST("ajax/updateKoubeiCateringItem.htm")
    Observable<String> commitChangeGoodsInfo(@FieldMap Map<String, String> params);


    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @Multipart
    @POST("")
    Observable<String> getUploading(@Url String url,
                                    @PartMap Map<String, RequestBody> params,
                                    @PartMap Map<String, MultipartBody> files);

    @Multipart
    @POST("")
    Observable<String> getUploadingOne(@Url String url, @Part MultipartBody.Part body);

    @Multipart
    @POST("")
    Observable<String> uploadFiles(@Url String url,
                                   @PartMap Map<String, RequestBody> params,
                                   @PartMap Map<String, MultipartBody> files);

    /**
     * Same multipart shape as uploadFiles, but the reply is decoded as
     * HttpResult<UploadPicturesInfo> instead of being left as a String. Decoding is therefore part
     * of the call: a reply that does not fit HttpResult fails in the converter and reaches the
     * subscriber as onError, even if the server accepted the upload. Keys are sent as written,
     * e.g. the key "file" gives a part header of Content-Disposition: form-data; name="file". Null
     * keys or values throw before anything is sent.
     */
    @Multipart
    @POST("")
    Observable<HttpResult<UploadPicturesInfo>> uploadPictures(@Url String url,
                                                              @PartMap Map<String, RequestBody> params,
                                                              @PartMap Map<String, MultipartBody> files);


    /**
     * 获取最后一条订单信息
     */
    @FormUrlEncoded
    @POST("ajax/findLatestAlipayOrderByShopperId.htm")
    Observable<MainNewOrder> getMainNewOrder(@Field("shopper_id") int shopperId,
                                             @Field("machine_id") long machinceId);

    /**
     * 查询支付宝订单状态
     */
    @Deprecated
    @FormUrlEncoded
    @POST("alipay2_service/ajax/queryAlipayOrderState.htm")
    Observable<AlipayResultV2> queryAlipayOrderState(@FieldMap Map<String, Object> param);


    /**
     * 查询支付宝订单状态旧版本
     */
    @Deprecated
    @FormUrlEncoded
    @POST("alipay2_service/ajax/queryAlipayOrderState.htm")
    Observable<AlipayResult> queryAlipayOrderState(@Field("orderNum") String orderNum,
                                         @Field("machineId") long machineId,
                                         @Field("state") int state,
                                         @Field("undiscountableAmount") String undiscountableAmount);

    /**
     * 获取最后一条订单信息
     * 员工条件查询
     */
    @FormUrlEncoded
    @POST("ajax/findLatestAlipayOrderByShopperId.htm")
    Observable<MainNewOrder> getMainNewOrderStaff(@Field("shopper_id") int shopperId,
                                             @Field("machine_id") long machinceId,
                                                  @Field("job_num") String job_num);

    /**
     * 获取订单状态
     */
    @FormUrlEncoded
    @POST("app/getOrderPayStatus.htm")
    Observable<OrderPaySucceed> getOrderPayStatus(@Field("orderNum") String orderNum);

    /**
     * 获取订单 待处理
     */
    @FormUrlEncoded
    @POST("app/getProcessOrderV2.htm")
    Observable<OrderResult> getProcessOrder(@Field("shopperId") int shopperId,
                                            @Field("machineId") long machineId,
                                            @Field("queryParameter") String queryParameter);
    /**
     * 获取订单 待处理
     * 员工条件查询
     */
    @FormUrlEncoded
    @POST("app/getProcessOrderV2.htm")
    Observable<OrderResult> getProcessOrder(@Field("shopperId") int shopperId,
                                            @Field("queryParameter") String queryParameter);

    /**
     * 获取订单 待确认
     */
    @FormUrlEncoded
    @POST("app/getUnconfirmedOrderV2.htm")
    Observable<OrderResult> getUnconfirmedOrder(@Field("shopperId") int shopperId,
                                                @Field("machineId") long machineId,
                                                @Field("queryParameter") String queryParameter);

    /**
     * 获取订单 待确认
     * 员工条件查询
     */
    @FormUrlEncoded
    @POST("app/getUnconfirmedOrderV2.htm")
    Observable<OrderResult> getUnconfirmedOrder(@Field("shopperId") int shopperId,
                                                @Field("queryParameter") String queryParameter);

    /**
     * 获取订单 已完成
     */
    @FormUrlEncoded
    @POST("app/getFinishedOrderV2.htm")
    Observable<OrderResult> getFinishedOrder(@Field("shopperId") int shopperId,
                                             @Field("machineId") long machineId,
                                             @Field("queryParameter") String queryParameter);
    /**
     * 获取订单 已完成
     * 员工条件查询
     */
    @FormUrlEncoded
    @POST("app/getFinishedOrderV2.htm")
    Observable<OrderResult> getFinishedOrder(@Field("shopperId") int shopperId,
                                             @Field("queryParameter") String queryParameter);

    /**
     * 获取订单 退款
     */
    @FormUrlEncoded
    @POST("app/getRefundOrder.htm")
    Observable<OrderResult> getRefundOrder(@Field("shopperId") int shopperId,
                                           @Field("machineId") long machineId,
                                           @Field("queryParameter") String queryParameter);

    /**
     * 获取订单 退款
     * 员工条件查询
     */
    @FormUrlEncoded
    @POST("app/getRefundOrder.htm")
    Observable<OrderResult> getRefundOrder(@Field("shopperId") int shopperId,
                                           @Field("queryParameter") String queryParameter);

    /**
     * 获取店铺详情
     */
    @FormUrlEncoded
    @POST("ajax/shopperDetail.htm")
    Observable<ShopDetail> getShopperDetailStr(@Field("shopperId") int shopperId,
                                               @Field("machineId") long machineId);
    /**
     * 上传异常信息
     */
    @FormUrlEncoded
    @POST("ajax/uploadExceptionInfoNew.htm")
    Observable<String> uploadExceptionInfoNew(@FieldMap Map<String, Object> params);

    /**
     * 接受退款
     */
    @FormUrlEncoded
    @POST("app/refundAgree.htm")
    Observable<ProcessingOrderResult> refundAgree(@Field("shopperId") int shopperId,
                                                  @Field("machineId") long machineId,
                                                  @Field("orderNum") String orderNum);


    /**
     * 支付宝需要密码退款接口
     */
    @FormUrlEncoded
    @POST("ajax/jyf_refund.htm")
    Observable<HttpResult<String>> alipayRefund(@Field("shopperId") int shopperId,
                                                @Field("orderNum") String orderNum,
                                                @Field("password") String password,
                                                @Field("refundReason") String refundReason,
                                                @Field("refundJobNum") String refundJobNum);



    /**
     * 处理订单
     */
    @FormUrlEncoded
    @POST("app/processOrderV2.htm")
    Observable<ProcessingOrderResult> processOrder(@Field("shopperId") int shopperId,
                                                   @Field("machineId") long machineId,
                                                   @Field("orderNum") String orderNum);
    /**
     * 口碑处理订单
     */
    @FormUrlEncoded
    @POST("koubei/processOrder.htm")
    Observable<ProcessingOrderResult> koubeiProcess(@Field("storeId") int storeId,
                                                   @Field("machineId") long machineId,
                                                   @Field("orderNum") String orderNum);
    /**
     * 口碑退款
     */
    @FormUrlEncoded
    @POST("koubei/refundOrder.htm")
    Observable<ProcessingOrderResult> koubeiRefund(@Field("storeId") int storeId,
                                                   @Field("machineId") long machineId,
                                                   @Field("orderNum") String orderNum,
                                                   @Field("refundPsw") String refundPsw,
                                                   @Field("refundReason") String refundReason);
    /**
     * 口碑拒单
     */
    @FormUrlEncoded
    @POST("koubei/refusedWaimai.htm")
    Observable<ProcessingOrderResult> koubeiRefuseOrder(@Field("storeId") int storeId,
                                                        @Field("machineId") long machineId,
                                                        @Field("orderNum") String orderNum,
                                                        @Field("reason") String reason);
    /**
     * 口碑核销
     */
    @FormUrlEncoded
    @POST("koubei/hexiao.htm")
    Observable<ProcessingOrderResult> koubeiVerify(@FieldMap Map<String, Object> params);
    /**
     * 口碑是否打印
     */
    @FormUrlEncoded
    @POST("koubei/getIsPrint.htm")
    Observable<KoubeiPrintBean> getKoubeiIsPrint(@Field("orderNum") String orderNum);

    /**
     * 口碑订单
     */
    @FormUrlEncoded
    @POST("koubei/getKoubeiOrder.htm")
    Observable<KoubeiOrderResult> getKoubeiOrder(@Field("storeId") int storeId,
                                                 @Field("machineId") long machineId,
                                                 @Field("orderStatus") int orderStatus,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("queryParameter") String queryParameter);
    /**
     * 确认口碑准备订单
     */
    @FormUrlEncoded
    @POST("koubei/prepareOrder.htm")
    Observable<String> prepareOrder(@Field("storeId") int storeId,
                                    @Field("machineId") long machineId,
                                    @Field("orderNum") String orderNum);

    /**
     * 更新口碑打印状态
     */
    @FormUrlEncoded
    @POST("koubei/updateIsPrint.htm")
    Observable<ProcessingOrderResult> updateKoubeiPrint(@Field("orderNum") String orderNum,
                                                        @Field("isPrint") int isPrint);

    /**
     * 口碑接受退款
     */
    @FormUrlEncoded
    @POST("koubei/acceptRefund.htm")
    Observable<ProcessingOrderResult> acceptRefund(@FieldMap Map<String, Object> params);
    /**
     * 拒绝退款
     */
    @FormUrlEncoded
    @POST("koubei/rejectRefund.htm")
    Observable<ProcessingOrderResult> rejectRefund(@FieldMap Map<String, Object> params);

    /**
     * 拒绝退款
     */
    @FormUrlEncoded
    @POST("app/refundRefuse.htm")
    Observable<ProcessingOrderResult> refundRefuse(@Field("machineId") long machineId,
                                                   @Field("orderNum") String orderNum,
                                                   @Field("reason") String reason);
    /**
     * 拒单
     */
    @FormUrlEncoded
    @POST("app/refusedOrderV2.htm")
    Observable<ProcessingOrderResult> refusedOrder(@Field("shopperId") int shopperId,
                                        @Field("machineId") long machineId,
                                        @Field("orderNum") String orderNum,
                                        @Field("reason") String reason);
    /**
     * 核销
     */
    @FormUrlEncoded
    @POST("app/hexiao.htm")
    Observable<ProcessingOrderResult> hexiao(@Field("shopperId") int shopperId,
                                             @Field("machineId") long machineId,
                                             @Field("orderNum") String orderNum,
                                             @Field("identifyingCode") String identifyingCode);

    /**
     * 查询二维码文件
     */
    @GET("ajax/queryQRcodeFiles.htm")
    Observable<QrCodeInfo> getQrCode();


    /**
     * 支付宝取消以及确认订单（用于取消借还订单）
     *
     */
    @FormUrlEncoded
    @POST("interface/completeBorrowOrder.htm")
    Observable<UpLoadResult> cancelOrConfirmBorrowOrder(@FieldMap Map<String,Object> params);

     /**
     * 支付宝取消订单（用于取消借物订单）
     */
    @FormUrlEncoded
    @POST("interface/cancelBorrowOrder.htm")
    Observable<UpLoadResult> cancelBorrowOrder(@FieldMap Map<String,Object> params);

     /**
     * 支付宝退货同时确认订单
     *
     */
    @FormUrlEncoded
    @POST("interface/confirmReturn.htm")
    Observable<UpLoadResult> confirmReturnOrder(@FieldMap Map<String,Object> params);

     /**
     * 订单超期逾期罚款
     *
     */
    @FormUrlEncoded
    @POST("interface/overdueDeduction.htm")
    Observable<UpLoadResult> overdueDeduction(@FieldMap Map<String,Object> params);

    /**
     * 获取口碑图片列表
     */
    @GET("ajax/listKoubeiImages.htm")
    Observable<String> getChoosePhoto(@Query("shopperId")int shopperId);

    /**
     * 获取广告素材信息
     */
    @GET("ajax/materialImageInfo.htm")
    Observable<AdvertEvent> getAdvertinfo(@Query("module") String module,
                                          @Query("typeDetail") String typeDetail,
                                          @Query("shopperId") int shopperId);

    /**
     * 查看新版借还正在借着物的物品
     */
    @FormUrlEncoded
    @POST("interface/getBorrowedOrderV3.htm")
    Observable<BorrowRecordInfo> haveInHandBorrowList(@FieldMap Map<String,Object> params);
    /**
     * 查看新版借还已经归还的物品
     */
    @FormUrlEncoded
    @POST("interface/getReturnedOrderV3.htm")
    Observable<BorrowRecordInfo> returnBorrowList(@FieldMap Map<String,Object> params);
    /**
     * 获取新版借还还没归还的物品
     */
    @FormUrlEncoded
    @POST("interface/getOverdueOrderV3.htm")
    Observable<BorrowRecordInfo> noReturnBorrowList(@FieldMap Map<String,Object> params);
    /**
     * 根据借物码获取借还订单
     */
    @FormUrlEncoded
    @POST("interface/getBorrowOrderByBorrowCodeV3.htm")
    Observable<BorrowRecordDetailInfoV3> getBorrowOrderByBorrowCode(@Field("shopperId")long shopperId, @Field("machineId")long machineId,
                                                                    @Field("borrowCode")String borrowCode);

    @FormUrlEncoded
    @POST("interface/getOrderDetailV3.htm")
    Observable<BorrowRecordDetailInfoV3> selectOrderDetail(@FieldMap Map<String,Object> params);

    /**
     * 按名称和状态查询借还商品
     */
    @FormUrlEncoded
    @POST("ajax/findGoodsByNameAndStatus.htm")
    Observable<BorrowRecordGoodsInfo> findGoodsByNameAndStatus(@FieldMap Map<String, Object> params);

    /**
     * 获取借还商品详情
     */
    @FormUrlEncoded
    @POST("ajax/findGoodsDetailsById.htm")
    Observable<BorrowRecordGoodsDetailInfo> findGoodsDetailsById(@Field("id") long id);

    /**
     * 保存借还订单
     */
    @FormUrlEncoded
    @POST("ajax/updateOrderAction_saveOrder.htm")
    Observable<UpLoadResult> updateOrderAction_saveOrder(@FieldMap Map<String,Object> params);

    @Headers("Content-Type:application/json")
    @POST("ajax/updateOrderAction_saveOrder1.htm")
    Observable<String> getMsgString(@Body RequestBody body);

    /**
     * 获取二维码日志信息
     */
    @FormUrlEncoded
    @POST("ajax/queryBusinessData.htm")
    Observable<QueueNumberMachineInfo> getQueueNumberMachineInfo(@FieldMap Map<String,Object> params);

    /**
     * 查询营业数据
     */
    @FormUrlEncoded
    @POST("ajax/queryBusinessData.htm")
    Observable<BusinessData> getQueryBusinessData(@Field("storeId") int storeId,
                                                  @Field("queryDate") String queryDate);

    /**
     * 获取结算记录
     */
    @FormUrlEncoded
    @POST("settlement/getSettlement.htm")
    Observable<PayRecordResult> getRecordList(@Field("shopperId") String shopperId,
                                              @Field("startDate") String startDate,
                                              @Field("endDate") String endDate);

    /**
     * 保存员工
     */
    @POST("v2/user-system/employee/saveEmployee")
    Observable<CommonResult> saveEmployee(@Body RequestBody body);

    /**
     * 获取全部员工
     */
    @POST("v2/user-system/employee/findEmployees")
    Observable<CommonResult<StaffManagementBeanInfo>> findEmployees(@Body RequestBody body);

    @POST("v2/user-system/control/findControlByOperateId")
    Observable<CommonResult<FindControlByOperateIdInfo>> findControlByOperateId(@Body RequestBody body);

    /**
     * Same request shape as findControlByOperateId: a POST of a prepared body whose reply is
     * decoded as CommonResult with a typed payload, here ByUserIdInfo. The user id travels inside
     * the body the caller builds, not as a field or query parameter, so nothing in this signature
     * ensures it is present. Whatever the caller serialized is what the server sees. A body built
     * from a string or byte array can be written again, so resubscribing resends the same content.
     */
    @POST("v2/user-system/employee/findEmployeeAndOrgInfoByUserId")
    Observable<CommonResult<ByUserIdInfo>> findEmployeeAndOrgInfoByUserId(@Body RequestBody body);

    /**
     * 更新员工
     */
    @POST("v2/user-system/employee/updateEmployee")
    Observable<CommonResult> updateEmployee(@Body RequestBody body);

    /**
     * 更新员工状态
     */
    @POST("v2/user-system/employee/updateEmployeeValid")
    Observable<CommonResult> updateEmployeeValid(@Body RequestBody body);

    /**
     * 获取职位
     */
    @POST("v2/user-system/role/findOperateRoles")
    Observable<CommonResult<List<CheckPostBeanInfo>>> findOperateRoles(@Body RequestBody body);

    /**
     * 添加职位
     */
    @POST("v2/user-system/role/addJobs")
    Observable<CommonResult> addJobs(@Body RequestBody body);

    /**
     * 获取门店
     */
    @POST("v2/user-system/shopinfo/findSubShopperList")
    Observable<HttpResult<List<ShopListInfo>>> findSubShopperList(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @POST("v2/user-system/comm/sendMsgCode")
    Observable<CommonResult> sendMsgCode(@Body RequestBody body);

    /**
     * 绑定机器
     */
    @FormUrlEncoded
    @POST("ajax/createBasisWhiteBoxBind.htm")
    Observable<String> uploadMachine(@FieldMap Map<String, Object> params);

    /**
     * 判断是否走新版本
     */
    @FormUrlEncoded
    @POST("ajax/chkGrayRelease.htm")
    Observable<GrayInfo> chkGrayRelease(@Field("clientName") String clientName,
                                        @Field("versionNum") String versionNum,
                                        @Field("shopperId") String shopperId);

    /**
     * 会员支付
     *
     */
    @FormUrlEncoded
    @POST("http://pre.test.web.shop.example/member/interface/saveConsumeV2.htm")
    Observable<MemberPayResult> memberPay(@FieldMap Map<String,Object> params);

    /**
     * 会员相关
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberStatics.htm")
    Observable<MemberResult> getMemberData(@Field("shopperId") int shopperId,
                                           @Field("pageNo") int pageNo,
                                           @Field("pageSize") int pageSize,
                                           @Field("sign") String sign,
                                           @Field("typeValue") String typeValue);
    /**
     * 会员过滤相关
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberStatics.htm")
    Observable<MemberResult> getMemberFilterData(@Field("shopperId") int shopperId,
                                           @Field("pageNo") int pageNo,
                                           @Field("pageSize") int pageSize,
                                           @Field("sign") String sign,
                                           @Field("blanceStart") String blanceStart,
                                           @Field("blanceEnd") String blanceEnd,
                                           @Field("consumeTimeStart") String consumeTimeStart,
                                           @Field("consumeTimeEnd") String consumeTimeEnd,
                                           @Field("orderPricesStart") String orderPricesStart,
                                           @Field("orderPricesEnd") String orderPricesEnd,
                                           @Field("orderPricesCountsStart") String orderPricesCountsStart,
                                           @Field("orderPricesCountsEnd") String orderPricesCountsEnd,
                                           @Field("createdStart") String createdStart,
                                           @Field("createdEnd") String createdEnd);
    /**
     * 按支付方式获取收款报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberReportByPayModel.htm")
    Observable<String> getCashReportInfo(@Field("shopperId") int shopperId,
                                         @Field("sign") String sign,
                                         @Field("startDate") String startDate,
                                         @Field("endDate") String endDate,
                                         @Field("startDateOld") String startDateOld,
                                         @Field("endDateOld") String endDateOld);

    /**
     * 获取会员商品销售报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberSalesReport.htm")
    Observable<SellReportInfo> getSalesReport(@Field("shopperId") int shopperId,
                                         @Field("sign") String sign,
                                         @Field("startDate") String startDate,
                                         @Field("endDate") String endDate,
                                         @Field("sortType") int sortType,
                                         @Field("productType") int productType,
                                         @Field("pageNo") int pageNo,
                                         @Field("pageSize") int pageSize);

    /**
     * 获取会员商品销售报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberSalesReport.htm")
    Observable<SellReportInfo> getSalesReport(@FieldMap Map<String, Object> params);

    /**
     * 获取会员商品分类销售报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberSalesReportCatory.htm")
    Observable<SellReportInfo> getSalesReportCatory(@Field("shopperId") int shopperId,
                                              @Field("sign") String sign,
                                              @Field("startDate") String startDate,
                                              @Field("endDate") String endDate,
                                              @Field("sortType") int sortType,
                                              @Field("productType") int productType,
                                              @Field("pageNo") int pageNo,
                                              @Field("pageSize") int pageSize);

    /**
     * 获取会员商品分类销售报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberSalesReportCatory.htm")
    Observable<String> getSalesReportCatory(@FieldMap Map<String, Object> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_modifyPassword.htm")
    Observable<String> securitySettingResetPwd(@FieldMap Map<String, Object> params);
    /**
     * 通过手机验证码修改密码
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_modifyPasswordByPhone.htm")
    Observable<String> securitySettingCodeUpdatePwd(@FieldMap Map<String, Object> params);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_sendCode.htm")
    Observable<String> getVerificationCode(@Field("mobile") String mobile);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_feedBack.htm")
    Observable<String> feedBack(@FieldMap Map<String, Object> params);

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_verifyCode.htm")
    Observable<String> verifyCode(@FieldMap Map<String, Object> params);

    /**
     * 手机验证码登录
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_loginByPhone.htm")
    Observable<String> login(@Field("role")int role,@Field("mobile") String mobile,@Field("code") String code);

    /***
     *商家门店报表点击门店事件
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getStatistics.htm")
    Observable<String> getStatistics(@FieldMap Map<String, Object> params);

    /***
     *店铺报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getStatistics.htm")
    Observable<String> getStatistics(@Field("shopperId") int shopperId,
                                           @Field("sign") String sign,
                                           @Field("startDate") String startDate,
                                           @Field("endDate") String endDate);

    /**
     * 商家点击现金收款统计报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberReportStatic.htm")
    Observable<String>getReportCountInfo(@Field("shopperId") int shopperId,
                                         @Field("sign") String sign,
                                         @Field("startDate") String startDate,
                                         @Field("endDate") String endDate);

    /**
     * 商品销售额与优惠券统计
     */
    @FormUrlEncoded
    @POST("ajax/getGoodsSalesAmount.htm")
    Observable<SellAndDiscountCouponInfo> getGoodsSalesAmount(@Field("shopperId") int shopperId,
                                                              @Field("sign") String sign,
                                                              @Field("startDate") String startDate,
                                                              @Field("endDate") String endDate);

    /**
     * 批量上传桌台
     */
    @FormUrlEncoded
    @POST("alipayUpload/uploadBatchTables.htm")
    Observable<String> uploadBatchTables(@Field("shopperId")int shopperId,
                                         @Field("koubeiShopId")String koubeiShopId);

    /**
     * 生成并发送二维码
     */
    @FormUrlEncoded
    @POST("ajax/createAndSendQRcodes.htm")
    Observable<String> getSendQRcode(@Field("email")String email,@Field("codeStyle")String codeStyle,@Field("guids")String guids,@Field("shopperId")String shopperId);



    /**
     * 更新借还商品
     */
    @FormUrlEncoded
    @POST("ajax/updateBorrowReturnGoods.htm")
     Observable<ScanCodeSuccessInfo> updateBorrowReturnGoods(@FieldMap Map<String,Object> params);



    // 整点宝商品上下架
    @FormUrlEncoded
    @POST("ajax/updateItemState.htm")
    Observable<String> modificationStatus(@Field("shopperId")int shopperId,@Field("id")String id,@Field("itemId")String itemId,@Field("stateType")String stateType);


    /**获取营销列表*/
    @FormUrlEncoded
    @POST("shopappajx/shopAppActivityNoticeAction_listActivityNotice.htm")
    Observable<String> getActivityForm(@Field("shopperId")int shopperId,
                                       @Field("sign")String sign);
    /**删除营销列表*/
    @FormUrlEncoded
    @POST("shopappajx/shopAppActivityNoticeAction_deleteActivityNotice.htm")
    Observable<String> deleteActivity(@Field("shopperId")int shopperId,
                                         @Field("sign")String sign,
                                         @Field("id")int id);

    /**获取优惠券列表*/
    @FormUrlEncoded
    @POST("shopappajx/shopAppCouponAction_listCoupon.htm")
    Observable<String> getCouponList(@FieldMap Map<String, Object> params);

    /**删除优惠券*/
    @FormUrlEncoded
    @POST("shopappajx/shopAppCouponAction_deleteCoupon.htm")
    Observable<String> deleteCoupon(@Field("shopperId")int shopperId,
                                    @Field("id")int id,
                                    @Field("sign")String sign);


    /**
     * 优惠报表
     */
    @FormUrlEncoded
    @POST("ajax/staticReportDiscount.htm")
    Observable<CouponsReportInfo> staticReportDiscount(@Field("shopperId") int shopperId,
                                                       @Field("sign") String sign,
                                                       @Field("startDate") String startDate,
                                                       @Field("endDate") String endDate,
                                                       @Field("type") String type);

    /**
     * 商品核销统计
     */
    @FormUrlEncoded
    @POST("ajax/getJyfGoodsCancelStatistics.htm")
    Observable<HttpResult<List<ProductStatistic>>> getProductStatistics(@FieldMap Map<String, Object> params);

    /**
     * 收款报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberReportStatic.htm")
    Observable<CollectMoneyReportInfo> getMemberReportStatic(@Field("shopperId") int shopperId,
                                                             @Field("sign") String sign,
                                                             @Field("startDate") String startDate,
                                                             @Field("endDate") String endDate,
                                                             @Field("type") String type);

    /**
     * 收款报表
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMemberReportStatic.htm")
    Observable<CollectMoneyReportInfo> getMemberReportStatic(
            @FieldMap Map<String, Object> params);

    /**
     * 会员统计
     */
    @FormUrlEncoded
    @POST("appshoperinterface/getMember.htm")
    Observable<String> getMemberStatistic(@Field("shopperId") int shopperId,
                                            @Field("sign") String sign,
                                          @Field("startDate") String startDate,
                                          @Field("endDate") String endDate);

    /**
     * 收银统计
     */
    @FormUrlEncoded
    @POST("ajax/cashierStatistics.htm")
    Observable<HttpResult<CashierStatistics>> getCashierStatistics(@FieldMap Map<String, Object> params);

    /**
     * 收银统计（新版）
     */
    @GET("newCashes/getBusinessesDataIndex.htm")
    Observable<HttpResult<List<CashierBean>>> newCashierStatistics(@QueryMap Map<String, Object> params);

    /**
     * 营业数据统计
     */
    @GET("newCashes/getBusinessesDataStatistics.htm")
    Observable<HttpResult<StatisticsBean>> getBusinessesDataStatistics(@QueryMap Map<String, Object> params);

    /**
     * 营业数据排行
     */
    @GET("newCashes/getBusinessesDataStatisticsRank.htm")
    Observable<HttpResult<List<RankBean>>> getBusinessesDataStatisticsRank(@QueryMap Map<String, Object> params);

    /**
     * 分类销量统计
     */
    @FormUrlEncoded
    @POST("ajax/rpCategorySalesVolume.htm")
    Observable<HttpResult<ClassifyStatisticResult>> getClassifyStatistics(@FieldMap Map<String, Object> params);

    /**
     * 订单来源统计
     */
    @FormUrlEncoded
    @POST("ajax/jyf_outSupport.htm")
    Observable<OrderComeFromStatistics> getOrderComeFromStatistics(@FieldMap Map<String, Object> params);

    /**
     * 商品销售统计
     */
    @FormUrlEncoded
    @POST("ajax/findGoods.htm")
    Observable<HttpResult<SalesStatistics>> getSalesStatistics(@FieldMap Map<String, Object> params);

    /**
     * 外卖统计
     */
    @FormUrlEncoded
    @POST("ajax/findOuterSupport.htm")
    Observable<HttpResult<TakeoutStatistics>> getTakeoutStatistics(@FieldMap Map<String, Object> params);

    /**
     * 时段销售统计
     */
    @FormUrlEncoded
    @POST("ajax/timeslotSales.htm")
    Observable<HttpResult<TimeStatistics>> getTimeStatistics(@FieldMap Map<String, Object> params);

    /**
     * 记录自动接单日志
     */
    @FormUrlEncoded
    @POST("ajax/processInfo.htm")
    Observable<String> automaticAcceptOrderLogging(@FieldMap Map<String, Object> params);

    /**
     * 全部订单记录
     */
    @FormUrlEncoded
    @POST("ajax/allQueryOrderByEmployee.htm")
    Observable<OrderResultV2> getAllOrderRecord(@Field("shopperId") int shopperId,
                                                @Field("startDate") String startDate,
                                                @Field("endDate") String endDate,
                                                @Field("pageSize") int pageSize,
                                                @Field("pageIndex") int pageIndex);

    /**
     * 员工订单记录
     */
    @FormUrlEncoded
    @POST("ajax/allQueryOrderByEmployee.htm")
    Observable<OrderResultV2> getAllStaffOrderRecord(@Field("shopperId") int shopperId,
                                                     @Field("jobNum") String jobNum,
                                                     @Field("startDate") String startDate,
                                                     @Field("endDate") String endDate,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("pageIndex") int pageIndex);

    /**
     * 按员工查询订单记录
     */
    @FormUrlEncoded
    @POST("ajax/queryOrderByEmployee.htm")
    Observable<OrderResultV2> orderRecord(@Field("shopperId") int shopperId,
                                          @Field("jobNum") String jobNum,
                                          @Field("startDate") String startDate,
                                          @Field("endDate") String endDate,
                                          @Field("billpayVer") String billpayVer,
                                          @Field("pageSize") int pageSize,
                                          @Field("pageIndex") int pageIndex);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("ajax/allFindOrderDetailsByOrderNum.htm")
    Observable<OrderDetailInfo> getOrderDetail(@Field("shopperId") int shopperId,
                                               @Field("orderNum") String orderNum);

    /**
     * 订单记录详情
     */
    @FormUrlEncoded
    @POST("ajax/findOrderDetailsByOrderNum.htm")
    Observable<OrderDetailInfo> getOrderRecordDetailMsg(@Field("shopperId") int shopperId,
                                                        @Field("orderNum") String orderNum);

    /**
     * 校验支付密码
     */
    @FormUrlEncoded
    @POST("ajax/validatePayPassword.htm")
    Observable<String> checkValidatePay(@Field("shopperId") int shopperId,
                                        @Field("password") String password,
                                        @Field("sign") String sign);

    /**
     * 员工首页数据
     */
    @FormUrlEncoded
    @POST("cashes/getcashesAndAward.htm")
    Observable<StaffHPInfo> staffHomePagedataRequest(@FieldMap Map<String, Object> params);

    /**
     * 员工管理页面
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_getAllEmpoyees.htm")
    Observable<String> getStaffData(@Field("shopperId") int shopperId,
                                    @Field("searchName") String searchName,
                                    @Field("sign") String sign);

    /**
     * 员工管理点击员工交易报表
     */
    @FormUrlEncoded
    @POST("cashes/getcashes.htm")
    Observable<String> getStaffCashReportInfo(@Field("shopperId") int shopperId,
                                    @Field("shopperPid") int shopperPid,
                                    @Field("jobNum") String jobNum,
                                    @Field("sign") String sign,
                                    @Field("startDate") String startDate,
                                    @Field("endDate") String endDate,
                                    @Field("startDateOld") String startDateOld,
                                    @Field("endDateOld") String endDateOld);
    /**
     * 员工管理点击员工交易统计
     */
    @FormUrlEncoded
    @POST("cashes/getcashesAndAward.htm")
    Observable<String> getStaffReportCountInfo(@Field("shopperId") int shopperId,
                                          @Field("shopperPid") int shopperPid,
                                          @Field("employeeId") int employeeId,
                                          @Field("jobNum") String jobNum,
                                          @Field("sign") String sign,
                                          @Field("startDate") String startDate,
                                          @Field("endDate") String endDate);

    /**
     * 员工管理报表
     */
    @FormUrlEncoded
    @POST("cashes/getGoodsAndCategorySale.htm")
    Observable<MemberSellReportInfo> getStaffSalesReport(@Field("shopperId") int shopperId,
                                                    @Field("shopperPid") int shopperPid,
                                                    @Field("sign") String sign,
                                                    @Field("startDate") String startDate,
                                                    @Field("endDate") String endDate,
                                                    @Field("searchType") int searchType,
                                                    @Field("jobNum") String jobNum);

    /**
     * 员工管理商品销售
     */
    @FormUrlEncoded
    @POST("cashes/getGoodsAndCategorySale.htm")
    Observable<MemberSellReportInfo> getStaffSalesReportCatory(
            @Field("shopperId") int shopperId,
            @Field("shopperPid") int shopperPid,
            @Field("sign") String sign,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("searchType") int searchType,
            @Field("jobNum") String jobNum);

    /**
     * 收银设置   支付渠道设置
     */
    @FormUrlEncoded
    @POST("payChannel/getPayChannel.htm")
    Observable<CommonResult<List<CashPassWay>>> getCashPassWay(@Field("storeId")String storeId);

    /**
     * 收银设置   保存支付渠道设置
     */
    @POST("ajax/setPayChannl.htm")
    Observable<CommonResult<Object>> saveCashPassWay(@Body RequestBody body);

    /**
     * 获取未绑定员工
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_getNotBindEmpoyees.htm")
    Observable<StaffNoBindInfo> getStaffBindInfo(@Field("searchName")String searchName);

    /**
     * 绑定员工账户
     */
    @FormUrlEncoded
    @POST("ajax/bindEmployee.htm")
    Observable<StaffNoBindInfo> bindStaff(@Field("storeId")int storeId,
                                          @Field("jobNum")String jobNum,
                                          @Field("position")String position,
                                          @Field("employeeId")int employeeId,
                                          @Field("name")String name,
                                          @Field("phone")String phone);

    /**
     *
     *获取二维码或条形码的信息
     */
    @FormUrlEncoded
    @POST("ajax/getQrcodeInfoV2.htm")
    Observable<ScanCodeInfo> scanCodeVerification(@Field("shopId")String shopId,
                                                  @Field("guid")String guid);

    /**
     * 绑定二维码
     */
    @FormUrlEncoded
    @POST("ajax/bindQrcode.htm")
    Observable<String> scanCodeBinding(@FieldMap Map<String, Object> params);

    /**
     * 获取未绑定的机器
     */
    @FormUrlEncoded
    @POST("ajax/getNotBoundMachine.htm")
    Observable<MachineIdsInfo> scanCodeResultNotBoundMachine(@Field("shopId") long shopId);

    /**
     * 获取区域
     */
    @FormUrlEncoded
    @POST("ajax/getAllAreas.htm")
    Observable<String> scanCodeSelectAreas(@Field("shopperId") String shopperId,
                                           @Field("sign") String sign);

    /**
     * 获取商家功能
     */
    @FormUrlEncoded
    @POST("ajax/getShopperFunction.htm")
    Observable<String> scanCodeShopperFunction(@Field("shopperId") long shopperId);

    /**
     *高清打印信息
     */
    @FormUrlEncoded
    @POST("ajax/getMaterialLink.htm")
    Observable<PrintAd> getPrintQrCode(@Field("shopperId")String shopperId);



    /**
     * 上报口碑设备心跳
     */
    @FormUrlEncoded
    @POST("ajax/koubeiMerchantDeviceHeartbeatUpload.htm")
    Observable<String> uploadKoubeiMachine(@FieldMap Map<String, Object> params);

    /***
     * 查询公网IP信息
     */
    @GET("https://ifconfig.co/json")
    Observable<IpConfig> ipConfig();

    /**
     * 核销优惠券
     */
    @POST("marketing/silverbox/campaign/verifyVoucherListByReceivedUuid")
    Observable<VeryBean> getGoToVery(@Body RequestBody body);

    /**
     * 票券查询
     */
    @FormUrlEncoded
    @POST("ajax/verifyTicket_query.htm")
    Observable<HeXiaoTickitInfo> getHexiaoTickitMsg(@Field("ticket_code")String ticketCode,
                                                    @Field("shopper_id")int shopperId);

    /**
     * 票券核销
     */
    @FormUrlEncoded
    @POST("ajax/verifyTicket_verify.htm")
    Observable<HeXiaoTickicResultInfo> getGoToHexiaoTickitMsg(@Field("ticket_code")String ticketCode,
                                                              @Field("shopper_id")int shopperId);

    /**
     * 商品核销订单详情
     */
    @FormUrlEncoded
    @POST("verification/getJyfGoodsCancelDetails.htm")
    Observable<HexiaoOrderDetailInfo> getHexiaoOrderDetailMsg(@Field("orderId")String orderId);

    /**
     * 商品核销记录
     */
    @FormUrlEncoded
    @POST("verification/jyfGoodsCancel.htm")
    Observable<MerchandiseVerificationOrder> orderMerchandiseVerificationRecord(@Field("shopId")int shopId,
                                                                               @Field("startDate")String startDate,
                                                                               @Field("endDate")String endDate,
                                                                               @Field("status")String status);

    /**
     *更新二维码扫码登录状态
     */
    @FormUrlEncoded
    @POST("sweep/updateQRCodeState.htm")
    Observable<String>scanCodeLoginJyf(@FieldMap Map<String,Object> params);

    /**
     * 添加职位
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_addPositon.htm")
    Observable<String> addPosition(@Field("shopperId")int shopperId,
                                   @Field("positonName")String pn,
                                   @Field("sign")String sign);

    /**
     * Edits a position named by id. The new title goes in the name field, while addPosition sends
     * its title under positonName, so the two calls are not interchangeable even though both carry
     * shopperId and sign. The id is an int, so position ids above 2147483647 cannot be passed. An
     * id of 0 is sent as "0" rather than omitted, because primitive fields are never dropped. A
     * null name or sign is left out of the form body, and the reply is the raw String body.
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_editPositon.htm")
    Observable<String> updatePosition(@Field("shopperId")int shopperId,
                                      @Field("name")String name,
                                      @Field("id")int id,
                                      @Field("sign")String sign);

    /**
     * Deletes using the same shopperId, id and sign triple that deleteStaff and
     * getStaffPersonalInfo send; only the path differs. Passing an employee id here therefore
     * still sends a well-formed request for a position with that number, and nothing in this
     * interface catches the mix-up. The result comes back as a raw String, so success or failure
     * must be read from the body by the caller. An HTTP error status instead surfaces as onError
     * on the Observable.
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_deletePositon.htm")
    Observable<String> deletePosition(@Field("shopperId")int shopperId,
                                      @Field("id")int id,
                                      @Field("sign")String sign);

    /**
     * Posts to the employee delete path under shoppAppLoginAction with the same three fields as
     * deletePosition. It is separate from updateEmployeeValid in the v2 user-system group, which
     * takes a prepared body instead of form fields. Each subscription posts again, so a delete
     * retried after a timeout reaches the server a second time. What the server then returns for
     * an id it has already removed is up to the server. The reply is the raw String body.
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_deleteEmployee.htm")
    Observable<String> deleteStaff(@Field("shopperId")int shopperId,
                                      @Field("id")int id,
                                      @Field("sign")String sign);

    /**
     * Fetches one employee's details by shopperId and id and returns the raw String body for the
     * caller to parse. updateStaffPersonalInfo is its write counterpart and takes an open map
     * instead of fixed fields. Both shopperId and id are primitive ints, so a caller with no
     * selected employee sends id "0" rather than omitting the field, leaving the server to answer
     * for id 0. sign is forwarded unchanged, and a null sign is dropped from the form.
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_getEmployeeInfo.htm")
    Observable<String> getStaffPersonalInfo(@Field("shopperId")int shopperId,
                                      @Field("id")int id,
                                      @Field("sign")String sign);

    /**
     * Sends whatever entries the caller places in the map as form fields, so the caller, not this
     * signature, decides which employee fields are sent; a key left out is simply not sent. Values
     * are written with toString, so an Integer 7 becomes "7". A null value throws when the request
     * is built, so a field cannot be cleared by mapping it to null. The reply is the raw String
     * body, leaving the caller to read the outcome from its text.
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_updateEmployeeInfo.htm")
    Observable<String> updateStaffPersonalInfo (@FieldMap Map<String,Object> params);

    /**
     * 扫码成功后请求指定路径
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<String> scanCodeSuccess(@Path(value = "path", encoded = true) String url, @FieldMap Map<String, Object> params);

    /**
     * 获取解析结果
     */
    @FormUrlEncoded
    @POST("ajax/getAnalysisResult.htm")
    Observable<SaveGoodsIndex> getAnalysisResult(@Field("shopId") int shopId,
                                                        @Field("storeId") int storeId,
                                                        @Field("requestId") String requestId);

    /**
     * 扫码登录确认（Web端）
     */
    @FormUrlEncoded
    @POST("ajax/shopScanLogin_appComfirm.htm")
    Observable<String>scanCodeLoginCentralityWeb(@FieldMap Map<String, Object> params);

    /**
     *查询支付宝交易记录（退款前校验）
     */
    @FormUrlEncoded
    @POST("ajax/jyf_getAlipayTradeRecord.htm")
    Observable<RefundOrder> hasRefundPwd(@Field("shopperId")int shopperId,
                                         @Field("orderNum")String orderNum);


    /**
     *设置退款密码
     */
    @FormUrlEncoded
    @POST("ajax/fundAccountAction_setPassword.htm")
    Observable<String>setRefund(@Field("loginPassword")String loginPsw,
                                @Field("shopperId")int shopperId,
                                @Field("password")String pwd);

    /**
     *设置退款密码
     */
    @FormUrlEncoded
    @POST("ajax/fundAccountAction_setPassword.htm")
    Observable<HttpResult> setRefundPwd(@Field("loginPassword")String loginPsw,
                                @Field("shopperId")int shopperId,
                                @Field("password")String pwd);

    /****
     *获取出售中的商品情况
     */
    @FormUrlEncoded
    @POST("ajax/queryKoubeiCateringByShopperId.htm")
    Observable<GoodsItemInfo> getGoodsInfo(@Field("shopperId")int shopperId,
                                           @Field("itemStatus")int itemStatus,
                                           @Field("currentPage")int currentPage,
                                           @Field("pageSize")int pageSize);
    /****
     *获取整点宝商品的详情
     */
    @FormUrlEncoded
    @POST("ajax/queryKoubeiCateringDetails.htm")
    Observable<ItemDetailGoodsInfo> getGoodsInfoOther(@Field("shopperId")int shopperId,
                                                             @Field("id")String id,
                                                             @Field("itemId")String itemId);
    /**
     * 创建口碑商品
     */
    @FormUrlEncoded
    @POST("ajax/createKoubeiCateringItem.htm")
    Observable<String> commitGoodsInfo(@FieldMap Map<String, String> params);

    /**
     * Posts a pay password together with shopperId and sign to updatePayPassword. checkValidatePay
     * sends the same three keys to validatePayPassword, while setRefund and setRefundPwd use a
     * different path that adds a loginPassword field. The password goes out as form text exactly
     * as given, with only URL-encoding applied, so whatever form the caller gives it is what the
     * server receives. A null password or sign is omitted from the body rather than sent empty,
     * and the reply is the raw String body.
     */
    @FormUrlEncoded
    @POST("ajax/updatePayPassword.htm")
    Observable<String> updatePayowd(@Field("shopperId")int shopperId,
                                    @Field("password")String password,
                                    @Field("sign")String sign);
    /**
     * 查询授权信息
     */
    @FormUrlEncoded
    @POST("ajax/queryTokenByShopperId.htm")
    Observable<String> checkAccreditInfo(@Field("shopperId")int shopperId);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction.htm")
    Observable<String>login(@FieldMap Map<String,Object> map);

    /**
     * 获取门店信息
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_getshopInfo.htm")
    Observable<String> getStoreInfo(@Field("shopperId") int shopperId, @Field("sign") String sign);

    /**
     * 修改多门面下当前门面信息
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction_updateShopperInfo.htm")
    Observable<String> updateStoreInfo (@FieldMap Map<String, Object> params);

    /**
     * 获取店铺类目
     */
    @POST("ajax/queryShopCategory.htm")
    Observable<ShopCategoryInfo> queryShopCategory();

    /****
     *获取机器收款码
     */
    @FormUrlEncoded
    @POST("ajax/getMachinePaymentCodeV2.htm")
    Observable<ScanCodeInfo> resultMachinePaymentCode(@Field("shopId")String shopId,
                                                      @Field("machineId")String machineId);
    /****
     *获取门店收款码列表
     */
    @FormUrlEncoded
    @POST("ajax/getShopperPaymentCodeV2.htm")
    Observable<ScanCodePayMentCodeListInfo> scanCodePaymentCodeListSelect(@Field("shopId")String shopId);

    /**
     * 获取折扣商品
     */
    @FormUrlEncoded
    @POST("ajax/listDiscountByShopperId.htm")
    Observable<SingleGoods> getDiscountGoods(@Field("shopperId") int shopperId);

    /**
     * 获取可绑定二维码的折扣商品
     */
    @FormUrlEncoded
    @POST("ajax/listDiscountGoods4BindQRcodeV2.htm")
    Observable<SingleGoods> getScanCodeDiscountGoods(@Field("shopperId") int shopperId);

    /**
     * 同步商品属性
     */
    @FormUrlEncoded
    @POST("ajax/downloadGoodsProp2.htm")
    Observable<PromotionDetailEntity> syncGoodsProp(@FieldMap Map<String, Object> params);

    /**
     * 同步商品属性分类
     */
    @FormUrlEncoded
    @POST("ajax/downloadGoodsPropClass.htm")
    Observable<GoodsPropClass> syncGoodsPropClass(@FieldMap Map<String, Object> params);

    /**
     * 同步商品属性类型
     */
    @FormUrlEncoded
    @POST("ajax/downloadGoodsPropType.htm")
    Observable<GoodsPropType> syncGoodsPropType(@FieldMap Map<String, Object> params);

    /**
     * 上传属性
     */
    @FormUrlEncoded
    @POST("tablet/upload.htm")
    Observable<UpLoadPropertyResult> upLoadProperty(@FieldMap Map<String, Object> params);

    /************************************获取规格列表*********************************************/
    @POST("goods/specification/findSpecificationList")
    Observable<HttpResult<List<SpecificationInfo>>> findSpecificationList(@Body RequestBody body);

    /************************************保存商品*********************************************/
    @POST("goods/goods/saveGoods")
    Observable<HttpResult> saveOrUpdateGoods(@Body RequestBody bodyRequest);

    /************************************更新属性*********************************************/
    @POST("goods/property/updateProperty")
    Observable<NewClassInfo> updatePropClassById(@Body RequestBody bodyRequest);

    /************************************更新商品*********************************************/
    @POST("goods/goods/updateGoods")
    Observable<HttpResult> oneShopupdateOrUpdateGoods(@Body RequestBody bodyRequest);

    /************************************批量设置商品锁定状态*********************************************/
    @POST("goods/storeConfig/saveGoodsIfLockedForBatch")
    Observable<HttpResult> boxStatus(@Body RequestBody bodyRequest);

    /************************************商品后台管理——旧请求函数*********************************************/
    @POST("shopappajx/shopAppGoodsAction_saveOrUpdateGoods.htm")
    Observable<HttpResult> updateOrUpdateGoods(@Body RequestBody bodyRequest);

}
