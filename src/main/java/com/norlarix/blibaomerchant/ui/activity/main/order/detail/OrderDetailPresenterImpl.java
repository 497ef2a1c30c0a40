package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ApiService;
import com.norlarix.blibaomerchant.api.service.ReturnMoneyApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.KoubeiEvent;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailBean;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * 订单详情: shows the order handed over in the bundle ("jsonResult") and runs the actions of its
 * buttons — accept, refuse, verify, settle, return a dish, agree to or refuse a refund — for scan
 * orders and for Koubei orders ("isKoubei"). After each change the order lists are told to reload.
 */
public class OrderDetailPresenterImpl extends BasePresenter<OrderDetailContract.IOrderDetailView, ApiService>
        implements OrderDetailContract.IOrderDetailPresenter, OrderDetailContract.IOrderDetailListener {

    private Order order;
    private boolean isKoubei;

    public OrderDetailPresenterImpl(OrderDetailContract.IOrderDetailView view) {
        attachView(view);
    }

    @Override
    protected ApiService createModel() {
        return ApiManager.getSyncInstance();
    }

    @Override
    protected void initData() {
        Bundle bundle = view.getIntentBundle();
        isKoubei = bundle != null && bundle.getBoolean("isKoubei", false);
        String json = bundle == null ? null : bundle.getString("jsonResult");
        if (!TextUtils.isEmpty(json)) {
            order = JSON.parseObject(json, Order.class);
        }
        // The screen builds its rows after the presenter exists, so the order is shown next.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    reLoad();
                }
            }
        });
    }

    private int shopperId() {
        return SpUtil.getInt("shopperId");
    }

    private long machineId() {
        return SpUtil.getLong("machineId");
    }

    /**
     * Shows the order (also the LoadingView's retry).
     */
    @Override
    public void reLoad() {
        if (order == null) {
            view.showLoadingView(3);
            return;
        }
        view.showLoadingView(2);
        view.initOrderView(order);
        handlerDetail();
    }

    /**
     * 自动接单后刷新
     */
    public void refreshOnline() {
        reLoad();
    }

    /**
     * Refund records of the order (shown in the goods row).
     */
    public void handlerDetail() {
        if (order == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("order_num", order.getOrderNum());
        ServiceFactory.findApiService(ReturnMoneyApi.class).findOrderDetails(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        if (data != null) {
                            view.onDetailCallback(data);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
    }

    /**
     * Runs one order action; a successful answer updates the order to newStatus (when >= 0), tells
     * the lists (tag) and refreshes the screen.
     */
    private void process(Observable<ProcessingOrderResult> call, final int newStatus, final String tag, final String okMsg) {
        process(call, newStatus, tag, okMsg, null);
    }

    private void process(Observable<ProcessingOrderResult> call, final int newStatus, final String tag, final String okMsg, final Runnable onOk) {
        view.showDialog();
        addSubscription(call, new SubscriberCallBack<ProcessingOrderResult>() {
            @Override
            protected void onSuccess(ProcessingOrderResult result) {
                if (view == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    if (newStatus >= 0) {
                        order.setOrderStatus(newStatus);
                    }
                    if (onOk != null) {
                        onOk.run();
                    }
                    EventBus.getDefault().post(new BooleanEvent(true), tag);
                    OrderDetailPresenterImpl.this.onSuccess(okMsg);
                } else {
                    OrderDetailPresenterImpl.this.onFailure(result == null ? "操作失败" : result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onCompleted();
                }
            }
        });
    }

    /**
     * 接单
     */
    @Override
    public void receiveOrder() {
        Observable<ProcessingOrderResult> call = isKoubei
                ? model.koubeiProcess(shopperId(), machineId(), order.getOrderNum())
                : model.processOrder(shopperId(), machineId(), order.getOrderNum());
        process(call, 1, "processing", "接单成功", new Runnable() {
            @Override
            public void run() {
                printKoubei();
                printKoubeiOrderBack();
            }
        });
    }

    @Override
    public void refuseOrder() {
        refuseOrder(view.getContent());
    }

    /**
     * 拒单
     */
    public void refuseOrder(String reason) {
        Observable<ProcessingOrderResult> call = isKoubei
                ? model.koubeiRefuseOrder(shopperId(), machineId(), order.getOrderNum(), reason)
                : model.refusedOrder(shopperId(), machineId(), order.getOrderNum(), reason);
        process(call, 2, "refuse_order", "拒单成功");
    }

    @Override
    public void verificationOrder() {
        verificationOrder(view.getContent());
    }

    /**
     * 核销 with the code the buyer shows.
     */
    public void verificationOrder(String code) {
        Observable<ProcessingOrderResult> call;
        if (isKoubei) {
            Map<String, Object> params = new HashMap<>(4);
            params.put("machineId", machineId());
            params.put("storeId", shopperId());
            params.put("orderNum", order.getOrderNum());
            params.put("identifyingCode", code);
            call = model.koubeiVerify(params);
        } else {
            call = model.hexiao(shopperId(), machineId(), order.getOrderNum(), code);
        }
        process(call, -1, "hexiao", "核销成功", new Runnable() {
            @Override
            public void run() {
                order.setIsHexiao(1);
            }
        });
    }

    private boolean hasPrinter() {
        if (SpUtil.getInt("device") == 1 || SpUtil.getInt("printer_type_front") != 0
                || SpUtil.getInt("printer_type_back") != 0) {
            return true;
        }
        ToastUtil.showShort("未连接打印机！");
        return false;
    }

    /**
     * 打印前台小票
     */
    @Override
    public void printKoubei() {
        if (SpUtil.getBoolean("CTR_CLOUD_PRINT", false)) {
            EventBus.getDefault().post(order, "PRINT_FRONT_CLOUD");
        } else if (hasPrinter()) {
            if (isKoubei) {
                EventBus.getDefault().post(new KoubeiEvent(order, true), "print_koubei");
            } else {
                EventBus.getDefault().post(order, "print_front");
            }
        }
    }

    /**
     * 推后厨 (kitchen ticket)
     */
    public void printKoubeiOrderBack() {
        if (SpUtil.getBoolean("CTR_CLOUD_PRINT", false)) {
            EventBus.getDefault().post(order, "PRINT_BACK_CLOUD");
        } else if (hasPrinter()) {
            EventBus.getDefault().post(order, "print_back");
            if (isKoubei) {
                addSubscription(model.updateKoubeiPrint(order.getOrderNum(), 1), new SubscriberCallBack<ProcessingOrderResult>() {
                    @Override
                    protected void onSuccess(ProcessingOrderResult result) {
                        if (view != null) {
                            view.updateKoubeiPrintSucc(result);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
            }
        }
    }

    /**
     * 口碑备餐
     */
    public void prepareOrder() {
        view.showDialog();
        addSubscription(model.prepareOrder(shopperId(), machineId(), order.getOrderNum()), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onSuccess("已通知备餐");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onCompleted();
                }
            }
        });
    }

    /**
     * 结算: payType 9 现金, 1 电子收银 (tradeNo from the scan payment).
     */
    @Override
    public void settleAccounts(int payType, String tradeNo, PayResult result) {
        view.showDialog();
        double price = order.getOriginalPrice();
        addSubscription(model.settleAccounts(order.getOrderNum(), payType, price, tradeNo, price,
                order.getThirdPromotionFee(), order.getPayPlatformPromotionFee()), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order paid) {
                if (view == null) {
                    return;
                }
                EventBus.getDefault().post(new BooleanEvent(true), "order_refresh");
                Orders orders = new Orders();
                orders.setOrder(paid != null ? paid : order);
                OrderDetailPresenterImpl.this.onSuccess(orders);
                ToastUtil.showShort("结算成功");
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onCompleted();
                }
            }
        });
    }

    /**
     * 退菜 / 拒菜 of one dish (its item id); the kitchen gets a ticket of the returned dish.
     */
    @Override
    public void refundGoods(final int itemId) {
        view.showDialog();
        addSubscription(model.refundGoods(order.getOrderNum(), itemId), new SubscriberCallBack<Orders>() {
            @Override
            protected void onSuccess(Orders orders) {
                if (view == null || orders == null) {
                    return;
                }
                Order child = JSON.parseObject(JSON.toJSONString(order), Order.class);
                List<Item> returned = new ArrayList<>();
                if (order.getItems() != null) {
                    for (Item item : order.getItems()) {
                        if (String.valueOf(itemId).equals(String.valueOf(item.getId()))) {
                            returned.add(item);
                        }
                    }
                }
                child.setItems(returned);
                backFood(child, orders);
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onCompleted();
                }
            }
        });
    }

    @Override
    public void backFood(Order refundFoodOrder, Orders orders) {
        if (!view.doRetreatFood(refundFoodOrder, orders, order)) {
            if (hasPrinter()) {
                EventBus.getDefault().post(refundFoodOrder, "print_back");
            }
            onSuccess(orders);
        }
    }

    /**
     * 同意退款
     */
    @Override
    public void refundAgree() {
        process(model.refundAgree(shopperId(), machineId(), order.getOrderNum()), 6, "agree", "退款成功");
    }

    @Override
    public void refundRefuse() {
        refundRefuse(view.getContent());
    }

    /**
     * 拒绝退款
     */
    public void refundRefuse(String reason) {
        process(model.refundRefuse(machineId(), order.getOrderNum(), reason), 7, "refuse", "已拒绝退款");
    }

    private Map<String, Object> koubeiParams() {
        Map<String, Object> params = new HashMap<>(6);
        params.put("storeId", shopperId());
        params.put("machineId", machineId());
        params.put("orderNum", order.getOrderNum());
        return params;
    }

    /**
     * 口碑 拒绝退款
     */
    public void refundKoubeiRefuse(String reason) {
        Map<String, Object> params = koubeiParams();
        params.put("reason", reason);
        process(model.rejectRefund(params), 7, "refuse", "已拒绝退款");
    }

    /**
     * 口碑 同意退款 (with the refund password)
     */
    public void refundKoubeiAgree(String pwd) {
        Map<String, Object> params = koubeiParams();
        params.put("refundPsw", pwd);
        process(model.acceptRefund(params), 6, "agree", "退款成功");
    }

    /**
     * 口碑 处理中的订单退款
     */
    public void koubeiRefund(String reason, String pwd) {
        process(model.koubeiRefund(shopperId(), machineId(), order.getOrderNum(), pwd, reason), 6, "agree", "退款成功");
    }

    /**
     * 口碑 已完成订单按金额退款 (through the pay gateway).
     */
    public void koubeiRefundByPrice(String orderNum, String method, String bizContent, String price) {
        view.showDialog();
        addSubscription(model.pay(orderNum, method, bizContent), new SubscriberCallBack<PayResult>() {
            @Override
            protected void onSuccess(PayResult result) {
                if (view == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    refundSuccess(result);
                } else {
                    OrderDetailPresenterImpl.this.onFailure(result == null ? "退款失败" : result.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onFailure(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    OrderDetailPresenterImpl.this.onCompleted();
                }
            }
        });
    }

    @Override
    public void refundSuccess(PayResult result) {
        EventBus.getDefault().post(new BooleanEvent(true), "agree");
        ToastUtil.showShort("退款成功");
        view.closeOrderDetail();
    }

    /**
     * The order as it stands after an action.
     */
    @Override
    public void onSuccess(Orders orders) {
        view.hideDialog();
        if (orders != null && orders.getOrder() != null) {
            view.result(orders);
            order = orders.getOrder();
        }
    }

    @Override
    public void onSuccess(String message) {
        ToastUtil.showShort(message);
        Orders orders = new Orders();
        orders.setOrder(order);
        onSuccess(orders);
    }

    @Override
    public void onKoubeiSuccess(List<Order> koubeiList) {
    }

    @Override
    public void onCompleted() {
        view.hideDialog();
    }

    @Override
    public void onFailure(String message) {
        view.hideDialog();
        ToastUtil.showShort(message);
    }
}
