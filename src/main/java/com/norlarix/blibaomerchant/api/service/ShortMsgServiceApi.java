/*
 * Groups the SMS calls into two styles. The balance lookup and message sending post form-encoded
 * fields taken from a Map. The message counts, message-order list, template detail and send-record
 * list post a RequestBody instead. The two styles also differ in response shape: the form calls
 * yield bare MsgCountBean and CodeResult objects, while the body calls yield CommonResult
 * wrappers.
 */
package com.norlarix.blibaomerchant.api.service;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CodeResult;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MessageInfoBean;
import com.norlarix.blibaomerchant.entity.MessageOrderBean;
import com.norlarix.blibaomerchant.entity.MessageRecordBean;
import com.norlarix.blibaomerchant.entity.MsgCountBean;
import com.norlarix.blibaomerchant.entity.ShortMsgTemplate;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@YUrl(UrlEnum.SHORT_MESSAGE)
public interface ShortMsgServiceApi {

    /**
     * 获取短信余量
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/checkMsgCount.htm")
    Observable<MsgCountBean> checkMsgCount(@FieldMap Map<String, Object> map);


    /**
     * 发送短信
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("ajax/noticeClientSmsInfo.htm")
    Observable<CodeResult> sendMessage(@FieldMap Map<String, Object> map);


    /**
     * 短信计数
     *
     * @param body
     * @return
     */
    @YUrl(UrlEnum.SCM_SYSTEM)
    @POST("shopper-system/message/findMessageCount")
    Observable<CommonResult<MessageInfoBean>> findMessageCount(@Body RequestBody body);


    /**
     * 消息订单列表
     *
     * @param body
     * @return
     */
    @YUrl(UrlEnum.SCM_SYSTEM)
    @POST("shopper-system/message/findMessageOrderList")
    Observable<CommonResult<ListWrapBean<MessageOrderBean>>> findMessageOrderList(@Body RequestBody body);


    /**
     * 短信模板详情
     *
     * @param body
     * @return
     */
    @YUrl(UrlEnum.SCM_SYSTEM)
    @POST("shopper-system/message/findMsgTemplate")
    Observable<CommonResult<ShortMsgTemplate>> findMsgTemplate(@Body RequestBody body);

    /**
     * 短信发送记录列表
     *
     * @param body
     * @return
     */
    @YUrl(UrlEnum.SCM_SYSTEM)
    @POST("shopper-system/message/findPageMessageRecordList")
    Observable<CommonResult<ListWrapBean<MessageRecordBean>>> findPageMessageRecordList(@Body RequestBody body);
}
