/*
 * Fetches order lists for the fragment's source code and reports every one through the view's
 * single list callback; it also sends order detail, refund and source-correction requests.
 * findPageOrderList reads the request bean and from from the view and then picks the endpoint: 0
 * or any unlisted value uses the standard list, 1 the Ele list, 2 refunds, 3 Koubei orders and 4
 * the verified voucher log. The refund, Koubei and voucher branches convert their own item types
 * into OrderResponceBean, so the view handles only one list shape. Each request shows loading
 * first, runs on the io scheduler, delivers on the main thread and is tied to the presenter
 * lifecycle through bindLifecycle.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.ExceptionEngine;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ReturnMoneyApi;
import com.norlarix.blibaomerchant.api.service.VoucherVerifiedApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.ListWrapBean;
import com.norlarix.blibaomerchant.entity.ReturnOrderBean;
import com.norlarix.blibaomerchant.entity.VoucherReportBean;
import com.norlarix.blibaomerchant.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderListPresenter extends BasePresenter<OrderListContract.View, BaseModel> implements OrderListContract.Presenter {

    /**
     * The view is attached at construction, so it is set before any request method runs.
     */
    public OrderListPresenter(OrderListContract.View view) {
        attachView(view);
    }

    @Override
    protected BaseModel createModel() {
        // No model is used; each request here calls ServiceFactory directly.
        return null;
    }

    @Override
    public void findPageOrderList() {
        view.showLoading();
        // The request bean is serialised whatever the source, so it must be non-null even for
        // source 4, whose branch then reads the bean's fields rather than the JSON body.
        final OrderRequestBean bean = view.getRequestBean();
        int from = view.getFrom();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bean.toJson());
        Observable<CommonResult<ListWrapBean<OrderResponceBean>>> observable;
        // Branches 2, 3 and 4 subscribe inside their own helpers and return early. Only 0, 1 and
        // unlisted values reach the shared subscription below; for example, from 7 falls to the
        // else and requests the standard list, the same as 0.
        if (from == 0) {
            observable = ServiceFactory.findApiService(ReturnMoneyApi.class).findPageOrderList(requestBody);
        } else if (from == 1) {
            observable = ServiceFactory.findApiService(ReturnMoneyApi.class).findElePageOrderList(requestBody);
        } else if (from == 2) {
            handlerRefund(requestBody);
            return;
        } else if (from == 3) {
            handlerKoubei(requestBody);
            return;
        } else if (from == 4) {
            handlerKoubeiLog(bean);
            return;
        } else {
            observable = ServiceFactory.findApiService(ReturnMoneyApi.class).findPageOrderList(requestBody);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<CommonResult<ListWrapBean<OrderResponceBean>>>bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<OrderResponceBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<OrderResponceBean> responseData) {
                        // On success the page is handed to the view before loading is hidden, so
                        // the list is already filled when the dialog closes.
                        if (view != null) {
                            view.findPageOrderListCallback(responseData);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches refunds and maps each RefuseBean through toOrderBean into an order wrapper that
     * keeps the server total.
     */
    private void handlerRefund(RequestBody requestBody) {
        ServiceFactory.findApiService(ReturnMoneyApi.class).findRefundPageOrderList(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<CommonResult<ListWrapBean<RefuseBean>>>bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<RefuseBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<RefuseBean> responseData) {
                        if (view != null) {
                            ListWrapBean<OrderResponceBean> data = new ListWrapBean<>();
                            data.setTotal(responseData.getTotal());
                            // The server total only sets the initial capacity; the list receives
                            // just the items in this response. A negative total would make the
                            // ArrayList constructor throw.
                            List<OrderResponceBean> orderResponceBeans = new ArrayList<>(responseData.getTotal());
                            data.setList(orderResponceBeans);
                            List<RefuseBean> refuseBeans = responseData.getList();
                            // A null item list gives an empty list with the server total still
                            // set, and the fragment shows the empty state because it checks list
                            // size.
                            if (refuseBeans != null) {
                                for (RefuseBean bean : refuseBeans) {
                                    orderResponceBeans.add(bean.toOrderBean());
                                }
                            }
                            view.findPageOrderListCallback(data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    }
                });
    }

    /**
     * Builds the verified-voucher query as a map instead of using the JSON body. The date and
     * search filters are added only when non-empty, while status, store identifiers and paging are
     * always sent.
     */
    private void handlerKoubeiLog(OrderRequestBean bean) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(bean.getStart_date())) {
            map.put("start_time", bean.getStart_date());
        }
        if (!TextUtils.isEmpty(bean.getEnd_date())) {
            map.put("end_time", bean.getEnd_date());
        }

        if (!TextUtils.isEmpty(bean.getSearch())) {
            map.put("voucher_name", bean.getSearch());
        }
        // The store and shop ids are read from SpUtil under these keys on every request.
        map.put("is_business_store", SpUtil.getInt("IS_BUSINESS_STORE"));
        map.put("shop_id", SpUtil.getInt("shopperPId"));
        map.put("verified_status", "VERIFIED");
        map.put("store_id", SpUtil.getInt("shopperId"));
        // A single page of up to 10000 rows is requested, so the whole verified log arrives in one
        // response with no further paging.
        map.put("page_size", 10000);
        map.put("page_num", 1);

        ServiceFactory.findApiService(VoucherVerifiedApi.class).queryVerifiedListByPage(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<CommonResult<ListWrapBean<VoucherReportBean>>>bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<VoucherReportBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<VoucherReportBean> responseData) {
                        if (view != null) {
                            ListWrapBean<OrderResponceBean> data = new ListWrapBean<>();
                            data.setTotal(responseData.getTotal());
                            List<OrderResponceBean> orderResponceBeans = new ArrayList<>(responseData.getTotal());
                            data.setList(orderResponceBeans);
                            List<VoucherReportBean> refuseBeans = responseData.getList();
                            if (refuseBeans != null) {
                                for (VoucherReportBean voucherReportBean : refuseBeans) {
                                    // Each voucher is wrapped in an otherwise empty
                                    // OrderResponceBean, which the fragment's source-4 click
                                    // unwraps with getVoucherReportBean.
                                    OrderResponceBean orderBean = new OrderResponceBean();
                                    orderBean.setVoucherReportBean(voucherReportBean);
                                    orderResponceBeans.add(orderBean);
                                }
                            }
                            view.findPageOrderListCallback(data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    }
                });
    }


    /**
     * Uses the same conversion as the refund branch, with KoubeiOrderBean.toOrderBean applied to
     * each item.
     */
    private void handlerKoubei(RequestBody requestBody) {
        ServiceFactory.findApiService(ReturnMoneyApi.class).findKoubeiPageOrderList(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<CommonResult<ListWrapBean<KoubeiOrderBean>>>bindLifecycle())
                .subscribe(new BaseObserver<ListWrapBean<KoubeiOrderBean>>() {
                    @Override
                    public void onSuccess(ListWrapBean<KoubeiOrderBean> responseData) {
                        if (view != null) {
                            ListWrapBean<OrderResponceBean> data = new ListWrapBean<>();
                            data.setTotal(responseData.getTotal());
                            List<OrderResponceBean> orderResponceBeans = new ArrayList<>(responseData.getTotal());
                            data.setList(orderResponceBeans);
                            List<KoubeiOrderBean> refuseBeans = responseData.getList();
                            if (refuseBeans != null) {
                                for (KoubeiOrderBean bean : refuseBeans) {
                                    orderResponceBeans.add(bean.toOrderBean());
                                }
                            }
                            view.findPageOrderListCallback(data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    }
                });
    }

    @Override
    public void findOrderDetails(String order_num) {
        view.showLoading();
        Map<String, Object> m = new HashMap<>(2);
        m.put("order_num", order_num);
        ServiceFactory.findApiService(ReturnMoneyApi.class).findOrderDetails(TokenUtils.parseMap2Body(m))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<CommonResult<OrderDetailBean>>bindLifecycle())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean responseData) {
                        if (view != null) {
                            view.onDetailCallback(responseData);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (view != null) {
                            view.showMessage(errorMsg);
                            view.hideLoading();
                        }
                    }
                });
    }


    /**
     * Requests a refund using order_id when it is present, otherwise the numeric id as a string;
     * for example, an empty order_id with id 42 sends "42". A plain Observer is used, so the
     * response code is checked here: "10000" calls setRefund(true), and any other code hides
     * loading and shows the sub message.
     */
    public void returnOrder(final OrderResponceBean orderResponceBean) {
        view.showLoading();
        Map map = new HashMap(2);
        map.put("order_id", TextUtils.isEmpty(orderResponceBean.getOrder_id()) ? ("" + orderResponceBean.getId()) : orderResponceBean.getOrder_id());
        map.put("order_num", orderResponceBean.getOrder_num());
        ServiceFactory.findApiService(ReturnMoneyApi.class).returnOrder(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<ReturnOrderBean>bindLifecycle())
                .subscribe(new Observer<ReturnOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ReturnOrderBean returnOrderBean) {
                        if ("10000".equals(returnOrderBean.getCode())) {
                            if (view != null) {
                                view.setRefund(true);
                            }
                        } else {
                            view.hideLoading();
                            view.showMessage(returnOrderBean.getSub_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass through ExceptionEngine to get a message that can be shown.
                        if (view != null) {
                            view.showMessage(ExceptionEngine.handleException(e).getMsg());
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Corrects an order's source by sending its numeric id together with the chosen source id. On
     * code "10000" the bean passed in is changed in place to pay status 1 with the paid label and
     * handed to setRefund(true, bean), so the caller's row object shows the change before the list
     * reloads.
     */
    public void reUpload(final OrderResponceBean orderResponceBean, String id) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>(4);
        map.put("order_id", orderResponceBean.getId());
        map.put("outer_support_id", id);
        ServiceFactory.findApiService(ReturnMoneyApi.class).reUploadOrder(TokenUtils.parseMap2Body(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<ReturnOrderBean>bindLifecycle())
                .subscribe(new Observer<ReturnOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ReturnOrderBean returnOrderBean) {
                        if ("10000".equals(returnOrderBean.getCode())) {
                            if (view != null) {
                                view.hideLoading();
                                orderResponceBean.setPay_status(1);
                                orderResponceBean.setPay_status_str("已付款");
                                view.setRefund(true, orderResponceBean);
                            }
                        } else {
                            view.hideLoading();
                            view.showMessage(returnOrderBean.getSub_msg());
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

                    }
                });
    }
}
