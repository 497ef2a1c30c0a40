/*
 * Issues the short-message network requests and sends their results to the attached view. Each
 * method builds a parameter map, shows loading where needed, calls ShortMsgServiceApi on the io
 * scheduler and observes on the main thread. The subscription is bound to the lifecycle through
 * bindLifecycle. Most requests go through BaseObserver and its onSuccess/onFailed split.
 * sendMessage and checkMsgCount use a raw Observer and check the response's success flag
 * themselves. Every callback checks view for null because it can be detached while a request is in
 * flight.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import com.norlarix.blibaomerchant.api.ExceptionEngine;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ShortMsgServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CodeResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.MessageInfoBean;
import com.norlarix.blibaomerchant.entity.MessageOrderBean;
import com.norlarix.blibaomerchant.entity.MessageRecordBean;
import com.norlarix.blibaomerchant.entity.MsgConditionBean;
import com.norlarix.blibaomerchant.entity.MsgCountBean;
import com.norlarix.blibaomerchant.entity.ShortMsgTemplate;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MsgPresenter extends BasePresenter<MsgContract.MsgView,BaseModel> implements MsgContract.IPresenter {

    /**
     * The view is attached at construction, so calls made right after creating the presenter
     * already have a view to report to.
     */
    public MsgPresenter(MsgContract.MsgView view) {
        attachView(view);
    }

    @Override
    public void findMessageOrderList(MsgConditionBean bean) {
        // Purchase orders are filtered only by the pay-date range and a fixed trade status; the
        // mobile in the condition bean is not sent.
        Map<String, Object> params = new HashMap<>(4);
        params.put("end_pay_date", bean.getEnd_date());
        params.put("start_pay_date", bean.getStart_date());
        params.put("trade_status", "1");
        // Loading is shown before subscribing and hidden only in onComplete.
        view.showLoading();
        ServiceFactory
                .findApiService(ShortMsgServiceApi.class)
                .findMessageOrderList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<MessageOrderBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<MessageOrderBean> bean) {
                        // A null response body is skipped, so the view gets no list and the empty
                        // view keeps its last state.
                        if (view != null && bean != null) {
                            view.buyListCallback(bean.getList());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.showMessage(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void findPageMessageRecordList(MsgConditionBean bean) {
        // is_fee is fixed here, and the condition bean's setValue then writes its own filter
        // fields into the same map.
        Map<String, Object> params = new HashMap<>(8);
        params.put("is_fee", "1");
        SpUtil.getInt("shopperId");
        bean.setValue(params);
        // Request bodies are built from the map by TokenUtils.parseMap2Body before sending.
        view.showLoading();
        ServiceFactory
                .findApiService(ShortMsgServiceApi.class)
                .findPageMessageRecordList(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<MessageRecordBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<MessageRecordBean> bean) {
                        if (view != null && bean != null) {
                            view.sendRecordList(bean.getList());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.showMessage(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void sendMessage(String mobile, String msgContent) {
        Map<String, Object> params = new HashMap<>(8);
        // The shopper id stored under the key shopperId becomes the storeId parameter.
        int shopperId = SpUtil.getInt("shopperId");
        params.put("mobile", mobile);
        params.put("source", "apiservice.smsController.noticeClientSmsInfo");
        params.put("msgType", "6");
        params.put("storeId", shopperId);
        params.put("sourceIp", "127.0.0.1");
        params.put("templateCode", "SMS_1");
        params.put("buySmsStatus","1");
        view.showLoading();
        // Unlike the list requests, this map is passed to the service as-is rather than through
        // parseMap2Body.
        ServiceFactory
                .findApiService(ShortMsgServiceApi.class)
                .sendMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<CodeResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CodeResult result) {
                        // Success goes to the view. A failed result is shown as a toast directly,
                        // so its message appears even when no view is attached.
                        if (view != null && result.isSuccess()) {
                                view.sendSuccess();
                        }else if (!result.isSuccess()){
                            ToastUtil.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so loading has to be
                        // hidden here as well.
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(ExceptionEngine.handleException(e).getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void findMessageCount() {
        // Sends an empty body and shows no loading indicator, so nothing needs hiding on
        // completion.
        HashMap<String, Object> params = new HashMap<>(2);
        ServiceFactory
                .findApiService(ShortMsgServiceApi.class)
                .findMessageCount(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<MessageInfoBean>() {
                    @Override
                    public void onSuccess(MessageInfoBean messageInfoBean) {
                        if (view != null) {
                            // The count bean is passed on without a null check, so the view must
                            // accept null.
                            view.showMessageInfoBean(messageInfoBean);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.showMessage(message);
                        }
                    }
                });
    }

    @Override
    public void findMsgTemplate() {
        HashMap<String ,Object> params = new HashMap<>(2);
        // Loading is hidden in onComplete once the template response has been delivered.
        view.showLoading();
        ServiceFactory
                .findApiService(ShortMsgServiceApi.class)
                .findMsgTemplate(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShortMsgTemplate>() {
                    @Override
                    public void onSuccess(ShortMsgTemplate shortMsgTemplate) {
                        if (view != null ){
                           view.shortMsgTemplateCallBack(shortMsgTemplate);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (view != null) {
                            view.showMessage(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void checkMsgCount() {
        Map<String, Object> params = new HashMap<>(2);
        // The store id is the only parameter, read from the same stored shopperId key as
        // sendMessage.
        params.put("storeId",SpUtil.getInt("shopperId"));
        view.showLoading();
        ServiceFactory
                .findApiService(ShortMsgServiceApi.class)
                .checkMsgCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<MsgCountBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MsgCountBean bean) {
                        // A response whose success flag is false is dropped without a message;
                        // only the loading indicator is cleared, in onComplete.
                        if (view != null && bean.isSuccess()) {
                            view.showMsg(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(ExceptionEngine.handleException(e).getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    protected BaseModel createModel() {
        // No model is used; every request in this presenter goes straight to ServiceFactory.
        return null;
    }
}
