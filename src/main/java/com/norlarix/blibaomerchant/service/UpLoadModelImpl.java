/*
 * Runs the merchant client's background order work: uploading locally stored orders, checking
 * payment state, and auto-accepting new orders from the online and Koubei channels. Polls and
 * pushes fill two deques that are deduplicated by order number and drained one order per request,
 * with each request's finish callback starting the next. Results go out as EventBus posts under
 * string tags such as "print_front", "print_back", "print_koubei" and refresh tags, and as calls
 * on the attached listener. That listener gets onFailure(1) or onFailure(2) when the online or
 * Koubei queue is empty or a step fails. Accepted Koubei orders are routed by the store's
 * pre-order setting into immediate printing or scheduled pre-order rows, and each poll and accept
 * attempt is stored as a log record in the pre-order DAO. The dao, listener and service fields
 * used throughout are inherited from BaseModel.
 */
package com.norlarix.blibaomerchant.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver_v3;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.CloudPrinterApi;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.dao.PreOrderDao;
import com.norlarix.blibaomerchant.entity.AlipayResultV2;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderResult;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.PollList;
import com.norlarix.blibaomerchant.entity.PollOrder;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.entity.UpLoadResult;
import com.norlarix.blibaomerchant.entity.preorder.PreOrder;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderException;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.KoubeiEvent;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudPresenter;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.OrderUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.TypeUtils;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class UpLoadModelImpl extends BaseModel<UpLoadContract.IUpLoadListener>
        implements UpLoadContract.IUpLoadModel {

    /**
     * Koubei orders waiting to be accepted. getKoubeiUnconfirmedOrder merges new orders in without
     * duplicates, and processKoubeiOrder removes one order per accept request.
     */
    private Deque<Order> kouBeiOrderDeque = new ArrayDeque<>();
    /**
     * Online orders waiting to be accepted. autoReceingOrder and getUnconfirmedOrder fill it, and
     * processOrder drains it one order per request.
     */
    private Deque<Order> onLineOrderDeque = new ArrayDeque<>();
    /**
     * Stores scheduled Koubei pre-orders and poll/accept log records. It is created in the
     * constructor and set to null in detachModel, so it is only usable between the two. Settings
     * lookups elsewhere create their own PreOrderDao instead.
     */
    private PreOrderDao preOrderDao;

    /**
     * Hands the listener to the base model, then creates the pre-order DAO that the Koubei paths
     * need.
     */
    public UpLoadModelImpl(UpLoadContract.IUpLoadListener iUpLoadListener) {
        attachModel(iUpLoadListener);
        preOrderDao = new PreOrderDao();
    }

    /**
     * Prunes expired rows from both the upload-order store and the pre-order store; each DAO
     * decides what counts as expired.
     */
    @Override
    public void deleteOutDateOrders() {
        dao.deleteOutDate();
        preOrderDao.deleteOutDate();
    }

    /**
     * Diagnostic only: it serializes every pending upload order to the log and notifies no one.
     */
    @Override
    public void getAllOrders() {
        LogUtil.LI("所有要上传的订单： " + JSON.toJSONString(dao.selectUpLoadOrder()));
    }

    /**
     * Passes pending upload orders to listener.onSuccess. A null or empty list produces no
     * callback at all, so callers cannot wait on a reply.
     */
    @Override
    public void getUpLoadOrder() {
        List<EDEPOrder> orders = dao.selectUpLoadOrder();
        if (orders != null && orders.size() > 0) {
            LogUtil.LI("获取到了需要上传的订单！");
            listener.onSuccess(orders);
        }
    }

    /**
     * Uploads one order and decides whether the local copy survives. orderParam must hold
     * "orderNum" as a String. A null response is the only case that keeps the local row, with its
     * uploadCount raised by one so a later scan can try again. Any non-null response deletes the
     * row, whether or not the server accepted the order.
     */
    @Override
    public void updateOrSaveOrder(Map<String, Object> orderParam) {
        String orderNum = (String) orderParam.get("orderNum");
        addSubscription(uploadService.updateOrderAction_saveOrder(orderParam)
                .filter(new Func1<UpLoadResult, Boolean>() {
                    // Returning false drops the item, so the map step below never sees a null
                    // result. The failure has already been reported to the listener here with a
                    // fixed message.
                    @Override
                    public Boolean call(UpLoadResult t) {
                        if (t != null) {
                            return true;
                        } else {
                            //订单未传递成功 uploadCount+1 然后保存到数据库 下次任务扫描 判断
                            EDEPOrder ede = dao.selectByOrderNum(orderNum);
                            if (ede != null) {
                                ede.setUploadCount(ede.getUploadCount() + 1);
                                dao.update(ede);
                            }
                            listener.onUpLoadFailure("订单上传失败！");
                            return false;
                        }
                    }
                }).map(new Func1<UpLoadResult, Boolean>() {
                    // Both branches delete the local row. Only the returned Boolean differs, and
                    // it picks the success or failure callback in the subscriber.
                    @Override public Boolean call(UpLoadResult result) {
                        if (result.isSuccess()) {
                            LogUtil.LI("订单：" + orderNum + " 上传成功");
                            dao.delete(orderNum);
                            return true;
                        } else {
                            LogUtil.LI("订单：" + orderNum + " 上传失败    原因：" + result.getMsg());
                            dao.delete(orderNum);
                            return false;
                        }
                    }
                }), new SubscriberCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result) {
                if (result) {
                    listener.onUpLoadSuccess(orderNum);
                } else {
                    // This failure callback receives the order number, while onFailure below
                    // receives an error message, so listener code sees both kinds of string.
                    listener.onUpLoadFailure(orderNum);
                }
            }

            @Override
            protected void onFailure(String msg) {
                listener.onUpLoadFailure(msg);
            }

            @Override
            protected void onFinish() {
                listener.onUpLoadComplete();
            }
        });
    }

    /**
     * Same pattern as getUpLoadOrder, but for the orders the DAO selects for automatic exception
     * checking. Nothing is reported when there are none.
     */
    @Override
    public void disposeOrders() {
        List<EDEPOrder> orders = dao.selectExceptionAuto();
        if (orders != null && orders.size() > 0) {
            LogUtil.LI("获取到了需要校验的订单！");
            listener.onExceptionOrders(orders);
        }
    }

    /**
     * Reads the order number from "order_num", not "orderNum" as in updateOrSaveOrder, and sends
     * the whole map as JSON with method "blibao.trade.query". The local row is deleted only when
     * the status is TRADE_SUCCESS or TRADE_CLOSED and the response carries data; other states keep
     * it for later checks.
     */
    @Override
    public void queryAlipayOrderState(final Map<String, Object> orderParam) {
        final String orderNum = (String) orderParam.get("order_num");
        addSubscription(payService.pay(orderNum, "blibao.trade.query", JSON.toJSONString(orderParam)),
                new SubscriberCallBack<PayResult>() {
                    @Override
                    protected void onSuccess(PayResult result) {
                        if ("TRADE_SUCCESS".equals(result.getTrade_status())
                                || "TRADE_CLOSED".equals(result.getTrade_status())) {
                            if (result.getData() != null) {
                                LogUtil.LE("支付成功");
                                EDEPOrder edepOrder = dao.selectByOrderNum(orderNum);
                                if (edepOrder != null) {
                                    dao.delete(orderNum);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Posted on finish regardless of the trade state, with the tag spelled
                        // "disponse_alipay".
                        EventBus.getDefault().post(new BooleanEvent(true), "disponse_alipay");
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                });
    }

    /**
     * Posts the first finished order for the store under "print_front". An empty list posts
     * nothing, and failures are dropped because onFailure is empty.
     */
    public void getFinishOrder(final String orderNum, int storeId) {
        addSubscription(
                o2oService.getFinishedOrder(storeId, orderNum),
                new SubscriberCallBack<OrderResult>() {
                    @Override
                    protected void onSuccess(OrderResult result) {
                        if (result.isSuccess()) {
                            List<Order> orders = result.getOrders();
                            if (orders != null && orders.size() > 0) {
                                Order order = orders.get(0);
                                EventBus.getDefault().post(order, "print_front");
                            }
                        } else {
                            // Sends the server message down the single failure path, which does
                            // nothing here.
                            onFailure(result.getMsg());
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

    /**
     * Reads the store id from the "shopperId" preference and starts both the finished-order and
     * in-progress lookups without waiting on either. Each one posts "print_front" when it finds
     * the order, so the front ticket can be posted twice if both return it.
     */
    public void getH5PaySuccessOrder(final String orderNum) {
        final int shopperId = SpUtil.getInt("shopperId");
        getFinishOrder(orderNum, shopperId);
        getProcessOrder(shopperId, 0L, orderNum);
    }

    /**
     * Looks up the in-progress order by store and number and posts the first match under
     * "print_front"; failures are dropped.
     */
    public void getProcessOrder(int shopperId, long machineId, String orderNum) {
        addSubscription(o2oService.getProcessOrder(shopperId, orderNum),
                new SubscriberCallBack<OrderResult>() {
                    @Override
                    protected void onSuccess(OrderResult result) {
                        LogUtil.LI("进行中订单：" + JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            List<Order> orders = result.getOrders();
                            if (orders != null && orders.size() > 0) {
                                EventBus.getDefault().post(orders.get(0),
                                        "print_front");
                            }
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

    /**
     * Settles the order through the server with fixed arguments and treats any successful reply as
     * paid. Errors go to listener.onUpLoadFailure.
     */
    @Override
    public void getOrderPayStatus(final String orderNum) {
        addSubscription(o2oService.settleAccounts(orderNum, 9, 0.00,
                "", 0.00, "", ""),
                new SubscriberCallBack<Order>() {
                    @Override
                    protected void onSuccess(Order order) {
                        // Overwrites the number in the reply with the requested one, so the order
                        // posted to "pay_success_h5" always matches orderNum. getFinishOrder then
                        // posts it for front printing.
                        order.setOrderNum(orderNum);
                        EventBus.getDefault().post(order, "pay_success_h5");
                        getFinishOrder(orderNum, SpUtil.getInt("shopperId"));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onUpLoadFailure(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Store and machine ids come from preferences. Any onSuccess posts true under "hexiao" without
     * checking result.isSuccess(), unlike the private hexiao below, which does check it.
     */
    @Override
    public void getOrderHeXiaoStatus(final String orderNum, String outTakeNo) {
        addSubscription(
                o2oService.hexiao(SpUtil.getInt("shopperId"), SpUtil.getLong("machineId"), orderNum, outTakeNo),
                new SubscriberCallBack<ProcessingOrderResult>() {
                    @Override
                    protected void onSuccess(ProcessingOrderResult result) {
                        EventBus.getDefault().post(new BooleanEvent(true), "hexiao");
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onUpLoadFailure(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Push-driven entry for online orders. processOrder starts only when at least one unconfirmed
     * order came back, unlike getUnconfirmedOrder, which starts it after every reply.
     */
    @Override
    public void autoReceingOrder(final int shopperId, final long machineId, final String orderNum) {
        addSubscription(o2oService.getUnconfirmedOrder(shopperId, machineId, orderNum),
                new SubscriberCallBack<OrderResult>() {
                    @Override
                    protected void onSuccess(OrderResult result) {
                        LogUtil.LW("推送-未确认订单：" + JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            List<Order> orders = result.getOrders();
                            if (orders != null && orders.size() > 0) {
                                onLineOrderDeque.addAll(orders);
                                // A push and a poll can deliver the same order. Rebuilding the
                                // deque from removeDuplicte keeps one entry per number, so queued
                                // [A] plus fetched [A, B] becomes [A, B] and A is accepted once.
                                // The clear and addAll keep the same deque instance in the field.
                                Deque<Order> uniqueOrders = removeDuplicte(onLineOrderDeque);
                                onLineOrderDeque.clear();
                                onLineOrderDeque.addAll(uniqueOrders);
                                LogUtil.LW("推送-去接单");
                                processOrder();    //自动接单
                            }
                        } else {
                            onFailure(result.getMsg());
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

    /**
     * Write-off step for orders whose accept reply asks for it. On success it fetches the finished
     * order, which posts the front ticket and refreshes the finished list. A failure is shown as a
     * toast.
     */
    private void hexiao(final int shopperId, final long machineId, final String orderNum, String outTakeNo) {
        addSubscription(o2oService.hexiao(shopperId, machineId, orderNum, outTakeNo),
                new SubscriberCallBack<ProcessingOrderResult>() {
                    @Override
                    protected void onSuccess(ProcessingOrderResult result) {
                        if (result.isSuccess()) {
                            getFinishedOrder(shopperId, machineId, orderNum);
                        } else {
                            onFailure(result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * On success, posts the first finished order under "print_front" and a true BooleanEvent under
     * "refreshFinishOrder"; failures are dropped.
     */
    public void getFinishedOrder(int shopperId, long machineId, String orderNum) {
        addSubscription(o2oService.getFinishedOrder(shopperId, machineId, orderNum),
                new SubscriberCallBack<OrderResult>() {
                    @Override
                    protected void onSuccess(OrderResult result) {
                        LogUtil.LI("已完成订单：" + JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(result.getOrders().get(0), "print_front");
                            EventBus.getDefault().post(new BooleanEvent(true), "refreshFinishOrder");
                        } else {
                            onFailure(result.getMsg());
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

    /**
     * Copies the verified Alipay amounts, trade number, payment time and discount goods onto the
     * local order row, resets backPay to 0.00 and sets payStatus to 1. Promotion amounts go
     * through TypeUtils.getDouble. When no local row exists, it only logs.
     */
    private void updateEDEPOrder(AlipayResultV2 result, String orderNum) {
        final AlipayResultV2.ResultBean resultBean = result.getResult();
        EDEPOrder edepOrder = dao.selectByOrderNum(orderNum);
        if (edepOrder != null) {
            edepOrder.setTotalPrice(resultBean.getReceiptAmount()); // 总金额
            edepOrder.setTotalPay(resultBean.getBuyerPayAmount()); // 实付金额
            edepOrder.setPayPlatformPromotionFee(TypeUtils.getDouble(resultBean.getPayPlatformPromotionAmount())); // 支付平台优惠金额
            edepOrder.setThirdPromotionFee(TypeUtils.getDouble(resultBean.getShopPromotionAmount())); // 支付宝下商家优惠金额
            edepOrder.setBackPay(0.00);
            edepOrder.setTradeNo(resultBean.getTradeNo());
            edepOrder.setPayTime(resultBean.getGmtPayment());
            edepOrder.setGoodsDetail(resultBean.getDiscountGoodsDetail());
            edepOrder.setPayStatus(1);
            dao.update(edepOrder);
            LogUtil.LW("订单：" + edepOrder.getOrderNum() + "校验成功！");
        } else {
            LogUtil.LW("更新订单失败");
        }
    }

    /**
     * Poll-driven entry for online orders. processOrder runs after every successful callback, even
     * with an empty or failed result, so an empty queue still ends in listener.onFailure(1). A
     * transport failure reports onFailure(1) directly.
     */
    public void getUnconfirmedOrder(int shopperId, long machineId, String orderNum) {
        addSubscription(o2oService.getUnconfirmedOrder(shopperId, machineId, orderNum),
                new SubscriberCallBack<OrderResult>() {
                    @Override
                    protected void onSuccess(OrderResult result) {
                        LogUtil.LW("轮询到未确认订单：" + JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            List<Order> orders = result.getOrders();
                            onLineOrderDeque.addAll(orders);
                            Deque<Order> uniqueOrders = removeDuplicte(onLineOrderDeque);
                            onLineOrderDeque.clear();
                            onLineOrderDeque.addAll(uniqueOrders);
                        } else {
                            // A server-side failure calls onFailure(1) here, and processOrder
                            // below can report again.
                            onFailure(result.getMsg());
                        }
                        processOrder();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onFailure(1);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Poll-driven Koubei entry, fetching with fixed query arguments. Returned orders are merged
     * into kouBeiOrderDeque without duplicates, and processKoubeiOrder runs after every successful
     * callback.
     */
    @Override
    public void getKoubeiUnconfirmedOrder(int shopperId, long machineId, String orderNum) {
        addSubscription(koubeiService.getKoubeiOrder(shopperId, machineId, 0, 1, 20, ""),
                new SubscriberCallBack<KoubeiOrderResult>() {
                    @Override
                    protected void onSuccess(KoubeiOrderResult result) {
                        LogUtil.LW("推送-口碑未确认订单：" + JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            List<Order> orders = result.getOrders();
                            kouBeiOrderDeque.addAll(orders);
                            Deque<Order> uniqueOrders = removeDuplicte(kouBeiOrderDeque);
                            kouBeiOrderDeque.clear();
                            kouBeiOrderDeque.addAll(uniqueOrders);
                        } else {
                            onFailure(result.getMsg());
                        }
                        // The poll log record is written only when orders came back; savePreOrder
                        // also checks isSuccess itself.
                        if (result.getOrders() != null && result.getOrders().size() > 0) {
                            savePreOrder(result);
                        }
                        processKoubeiOrder();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        listener.onFailure(2);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Builds one log record for a successful Koubei poll, with ids from the "shopperPId",
     * "shopperId" and "machineId" preferences, and stores it via saveSetting. jsonInfo holds a map
     * whose "jsonInfo" key lists one entry per returned order.
     */
    private void savePreOrder(KoubeiOrderResult result) {
        if (result.isSuccess()) {
            PreOrderException exception = new PreOrderException();
            Map<String, Object> map = new HashMap<>();
            List<PollOrder> pollOrders = new ArrayList<>();
            PollList pollList = new PollList();
            // Each entry gets the order number, the current time and status "success", so a reply
            // with two orders gives a two-element list.
            for (Order order : result.getOrders()) {
                PollOrder pollOrder = new PollOrder();
                pollOrder.orderNum = order.getOrderNum();
                pollOrder.eventTime = new Date(System.currentTimeMillis());
                pollOrder.status = "success";
                pollOrders.add(pollOrder);
            }
            pollList.jsonInfo = pollOrders;
            map.put("jsonInfo", pollList.jsonInfo);
            exception.setShopId(SpUtil.getInt("shopperPId"));
            exception.setStoreId(SpUtil.getInt("shopperId"));
            exception.setMachineId(SpUtil.getLong("machineId"));
            exception.setOrderNum("");
            exception.setTradeNo("");
            exception.setResultCode("10000");
            exception.setResultMsg(result.getMsg());
            exception.setJsonInfo(JSONObject.toJSONString(map));
            exception.setDescription("轮询未接单接口");
            exception.setEventTime(TimeUtil.getTimeStamp2());
            exception.setCreateTime(new Date(System.currentTimeMillis()));
            exception.setOutSupportId(101);
            exception.setClientVersion(VersionUtils.getVerName(MyApplicationLike.getInstance()));
            exception.setLogType("poll_order");
            exception.setOrderType(4);
            exception.setSource("1600");
            preOrderDao.saveSetting(exception);
        }
    }

    /**
     * Returns a new deque with one order per order number, sorted ascending by String comparison
     * rather than kept in arrival order. When numbers repeat, the first one wins, because
     * TreeSet.add ignores an element that compares equal. For example, [B1, A, B2] gives [A, B1].
     * The input deque is left as it is, and every orderNum must be non-null for compareTo.
     */
    public Deque<Order> removeDuplicte(Deque<Order> list) {
        Set<Order> orders = new TreeSet<>(new Comparator<Order>() {
            @Override public int compare(Order o1, Order o2) {
                return o1.getOrderNum().compareTo(o2.getOrderNum());
            }
        });
        orders.addAll(list);
        return new ArrayDeque<>(orders);
    }

    /**
     * The identifying code is outTakeNo, or, when that is empty, the value OrderUtil.getOrderSeq
     * derives from orderSeq. After a successful verify, only type 1 orders whose reachTime is
     * "立即取餐" lead to a "print_koubei" post.
     */
    @Override public void koubeiVerify(int shopperId, long machineId, final Order order) {
        Map<String, Object> map = new HashMap<>();
        map.put("machineId", machineId);
        map.put("storeId", shopperId);
        map.put("orderNum", order.getOrderNum());
        map.put("identifyingCode", TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo());
        addSubscription(koubeiService.koubeiVerify(map),
                new SubscriberCallBack<ProcessingOrderResult>() {
                    @Override
                    protected void onSuccess(ProcessingOrderResult result) {
                        if (result.isSuccess()) {
                            if (order.getOrderType() == 1 && TextUtils.equals(order.getReachTime(), "立即取餐")) {
                                List<PreOrderSetting> orderSettings = new PreOrderDao().selectSettingByShopperId(SpUtil.getInt("shopperId"));
                                PreOrderSetting setting = null;
                                if (orderSettings != null && orderSettings.size() > 0) {
                                    setting = orderSettings.get(0);
                                }
                                // Prints when no setting is stored for the store, or when the
                                // first stored setting enables isPrintVerify; later rows are never
                                // consulted.
                                if (setting != null) {
                                    if (setting.isPrintVerify()) {
                                        EventBus.getDefault().post(new KoubeiEvent(order, false, false), "print_koubei");
                                    }
                                } else {
                                    EventBus.getDefault().post(new KoubeiEvent(order, false, false), "print_koubei");
                                }
                            }
                        } else {
                            onFailure(result.getMsg());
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

    /**
     * Accepts the head of kouBeiOrderDeque and moves to the next through onFinish; an empty deque
     * calls listener.onFailure(2). Every accept writes a log record whatever its outcome, and any
     * earlier record for that order is marked type 3.
     */
    @Override public void processKoubeiOrder() {
        final Order first = kouBeiOrderDeque.pollFirst();
        if (first != null) {
            addSubscription(
                    koubeiService.koubeiProcess(SpUtil.getInt("shopperId"),
                            SpUtil.getLong("machineId"), first.getOrderNum()),
                    new SubscriberCallBack<ProcessingOrderResult>() {
                        @Override
                        protected void onSuccess(ProcessingOrderResult result) {
                            if (result.isSuccess()) {
                                // On success, the order is routed for printing and scheduling by
                                // savePreOrder(Order) before the new-order list is refreshed.
                                savePreOrder(first);
                                EventBus.getDefault().post(new BooleanEvent(true), "refreshNewOrder");
                            } else {
                                onFailure(result.getMsg());
                            }
                            // Runs after both branches, so a rejected accept is still logged, as
                            // type 2.
                            savePreOrder(result, first.getOrderNum());
                            updatePreOrder(first.getOrderNum());
                        }

                        @Override
                        protected void onFailure(String msg) {
                            listener.onFailure(2);
                        }

                        @Override
                        protected void onFinish() {
                            // Calling itself from onFinish drains the queue one request at a time;
                            // without this call, processing would stop after the first order.
                            processKoubeiOrder();
                        }
                    });
        } else {
            listener.onFailure(2);
        }
    }

    /**
     * Logs one accept attempt with the full reply as JSON, its code and message, and orderType 1
     * when result.isSuccess() is true, else 2; tradeNo is left blank.
     */
    private void savePreOrder(ProcessingOrderResult result, String orderNum) {
        PreOrderException exception = new PreOrderException();
        exception.setShopId(SpUtil.getInt("shopperPId"));
        exception.setStoreId(SpUtil.getInt("shopperId"));
        exception.setMachineId(SpUtil.getLong("machineId"));
        exception.setOrderNum(orderNum);
        exception.setTradeNo("");
        exception.setResultCode(result.getCode());
        exception.setResultMsg(result.getMsg());
        exception.setJsonInfo(JSONObject.toJSONString(result));
        exception.setDescription("轮询自动接单");
        exception.setEventTime(TimeUtil.getTimeStamp2());
        exception.setCreateTime(new Date(System.currentTimeMillis()));
        exception.setOutSupportId(101);
        exception.setClientVersion(VersionUtils.getVerName(MyApplicationLike.getInstance()));
        exception.setLogType("poll_order");
        exception.setSource("1600");
        exception.setOrderType(result.isSuccess() ? 1 : 2);
        preOrderDao.saveSetting(exception);
    }

    /**
     * Sets orderType 3 on the record that selectByPreInfo finds for this order; nothing happens
     * when none is found.
     */
    private void updatePreOrder(String orderNum) {
        PreOrderException exception = preOrderDao.selectByPreInfo(orderNum);
        if (exception != null) {
            exception.setOrderType(3);
            preOrderDao.update(exception);
        }
    }

    /**
     * Marks a Koubei order as printed both in the local pre-order store and on the server.
     */
    @Override public void updateKoubeiPrint(String orderNum) {
        updateDbPrint(orderNum);
        updateNetPrint(orderNum);
    }

    /**
     * The reply is parsed as raw JSON, and when "success" is true every record in the pre-order
     * DAO is cleared with deleteAll. optBoolean gives false for a missing key, and a parse error
     * only prints the stack trace, so both cases leave the records in place.
     */
    @Override public void uploadExceptionInfoNew(Map<String, Object> map, List<PreOrderException> preOrders) {
        addSubscription(uploadServiceStr.uploadExceptionInfoNew(map), new SubscriberCallBack<String>() {
            @Override protected void onSuccess(String result) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if (object.optBoolean("success")) {
                        preOrderDao.deleteAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override protected void onFailure(String msg) {
            }

            @Override protected void onFinish() {
            }
        });
    }

    /**
     * Observable.just evaluates updateKoubeiPrint at once, on the calling thread. The subscription
     * only passes the already computed Boolean to the log.
     */
    private void updateDbPrint(String orderNum) {
            addSubscription(Observable.just(preOrderDao.updateKoubeiPrint(orderNum)),
                    new SubscriberCallBack<Boolean>() {
                        @Override protected void onSuccess(Boolean result) {
                            LogUtil.LE("air", "onSuccess: " + result + "");
                        }

                        @Override protected void onFailure(String msg) {
                        }

                        @Override protected void onFinish() {
                        }
                    });
    }

    /**
     * Goes through addRetrySubscription rather than addSubscription, always with type 1.
     */
    private void updateNetPrint(String orderNum) {
        addRetrySubscription(koubeiService.updateKoubeiPrint(orderNum, 1),
                new SubscriberCallBack<ProcessingOrderResult>() {
                    @Override protected void onSuccess(ProcessingOrderResult result) {
                        LogUtil.LE("air", "onSuccess: " + JSON.toJSONString(result));
                    }

                    @Override protected void onFailure(String msg) {
                    }

                    @Override protected void onFinish() {
                    }
                });
    }

    /**
     * Accepts the head of onLineOrderDeque and moves to the next through onFinish; an empty deque
     * calls listener.onFailure(1). A reply with hexiaoType 1 goes to the write-off chain. Any
     * other accepted order refreshes the new-order list, is printed, and is marked printed with
     * type 1.
     */
    private void processOrder() {
        final Order first = onLineOrderDeque.pollFirst();
        if (first != null) {
            addSubscription(
                    o2oService.processOrder(SpUtil.getInt("shopperId"),
                            SpUtil.getLong("machineId"), first.getOrderNum()),
                    new SubscriberCallBack<ProcessingOrderResult>() {
                        @Override
                        protected void onSuccess(ProcessingOrderResult result) {
                            LogUtil.LW("接单成功");
                            if (result.isSuccess()) {
                                if (1 == result.getHexiaoType()) {
                                    hexiao(SpUtil.getInt("shopperId"), SpUtil.getLong("machineId"), first.getOrderNum(), result.getIdentifyingCode());
                                } else {
                                    EventBus.getDefault().post(new BooleanEvent(true), "refreshNewOrder");
                                    // isCloudPrintHandler sends the cloud print requests itself
                                    // when cloud printing is on. The local print events are posted
                                    // only when it returns false, so each ticket takes one route.
                                    if (!isCloudPrintHandler(first)) {
                                        EventBus.getDefault().post(first, "print_front");
                                        EventBus.getDefault().post(first, "print_back");
                                    }
                                    updateKoubeiPrint(first.getOrderNum(), 1);
                                }
                            } else {
                                onFailure(result.getMsg());
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.showShort(msg);
                            listener.onFailure(1);
                        }

                        @Override
                        protected void onFinish() {
                            processOrder();
                        }
                    });
        } else {
            listener.onFailure(1);
        }
    }

    /**
     * When the "CTR_CLOUD_PRINT" preference is true (false if unset), sends front and back cloud
     * print requests with the deliverer phone and the app version name, then returns true.
     * Otherwise it sends nothing and returns false.
     */
    private boolean isCloudPrintHandler(Order order) {
        if (SpUtil.getBoolean("CTR_CLOUD_PRINT", false)) {
            String softVersion = VersionUtils.getVerName(MyApplicationLike.getInstance());
            print(softVersion, order.getOrderNum(), PrintCloudPresenter.FRONT, order.getDelivererPhone(), null, null);
            print(softVersion, order.getOrderNum(), PrintCloudPresenter.BACK, order.getDelivererPhone(), null, null);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Cloud-prints one ticket of the given type for an order, using the current version name and
     * no delivery address.
     */
    public void printCloud(Order order, int type) {
        print(VersionUtils.getVerName(MyApplicationLike.getInstance()), order.getOrderNum(), type, order.getDelivererPhone(), null, null);
    }

    /**
     * deliveryPhone and deliveryAddress are added only when non-empty; orderNum, type and
     * softVersion are always sent. The request runs on RxJava 2's io scheduler and is observed on
     * the main thread instead of going through addSubscription. Both result callbacks are empty,
     * so the outcome is never reported.
     */
    public void print(String softVersion, String orderNum, int type, String deliveryPhone, String deliveryAddress, Orders orders) {
        Map<String, Object> params = new HashMap<>(8);
        if (!TextUtils.isEmpty(deliveryPhone)) {
            params.put("deliveryPhone", deliveryPhone);
        }
        if (!TextUtils.isEmpty(deliveryAddress)) {
            params.put("deliveryAddress", deliveryAddress);
        }
        params.put("orderNum", orderNum);
        params.put("type", type);
        params.put("softVersion", softVersion);
        ServiceFactory.findApiService(CloudPrinterApi.class)
                .print(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver_v3<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
    }

    /**
     * Routes an accepted Koubei order. Front tickets are posted first; then whether the back
     * ticket prints and whether a pre-order row is stored depend on the order type, on whether
     * reachTime is "立即取餐", and on the first stored setting's pushType.
     */
    private void savePreOrder(Order order) {
        List<PreOrderSetting> orderSettings = new PreOrderDao().selectSettingByShopperId(SpUtil.getInt("shopperId"));
        PreOrderSetting setting = null;
        if (orderSettings != null && orderSettings.size() > 0) {
            setting = orderSettings.get(0);
        }
        if (setting != null) {
            if (setting.isPrintFront()) {
                // With a setting that enables front printing, one "print_koubei" event is posted
                // per copy in getPrintNum, so 2 gives two posts and 0 gives none. With no setting,
                // a single copy is posted.
                for (int index = 0; index < setting.getPrintNum(); index++) {
                    EventBus.getDefault().post(new KoubeiEvent(order, false), "print_koubei");
                }
            }
        } else {
            EventBus.getDefault().post(new KoubeiEvent(order, false), "print_koubei");
        }
        // Type 1 immediate orders only get the back ticket, skipped when pushType is 3, and no row
        // is stored.
        if (order.getOrderType() == 1 && TextUtils.equals(order.getReachTime(), "立即取餐")) {
            if (setting == null || setting.getPushType() != 3) {
                printKoubeiOrderBack(order, false);
            }
        } else {
            String json = JSON.toJSONString(order);
            // Other immediate orders also print the back ticket unless pushType is 3, and are
            // stored with push type 0, which savePreOrderDB marks as already pushed.
            if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                if (setting == null || setting.getPushType() != 3) {
                    printKoubeiOrderBack(order, false);
                }
                savePreOrderDB(json, DateUtil.getTime(order.getReachTime()), 0, order.getOrderNum(), 0);
            } else {
                // Scheduled orders: pushType 0 prints now and is stored as pushed; 2 and 3 are
                // stored with their own type; unknown values and a missing setting fall back to 3.
                // Only case 0 prints the back ticket here.
                if (setting != null) {
                    switch (setting.getPushType()) {
                        case 0:
                            printKoubeiOrderBack(order, false);
                            savePreOrderDB(json, DateUtil.getTime(order.getReachTime()), 0, order.getOrderNum(), 0);
                            break;
                        case 1:
                            // The push time is arrival minus preTime. For example, arrival at
                            // 1,000,000 ms with preTime 300,000 gives a push time of 700,000,
                            // stored with push type 1 and not yet pushed.
                            LogUtil.LE("到店时间：" + DateUtil.millis2String(DateUtil.getTime(order.getReachTime())));
                            LogUtil.LE("推送时间：" + DateUtil.millis2String(DateUtil.getTime(order.getReachTime()) - setting.getPreTime()));
                            //提前推送
                            savePreOrderDB(json, DateUtil.getTime(order.getReachTime()),
                                    DateUtil.getTime(order.getReachTime()) - setting.getPreTime(),
                                    order.getOrderNum(), 1);
                            break;
                        case 2:
                            savePreOrderDB(json, DateUtil.getTime(order.getReachTime()), 0, order.getOrderNum(), 2);
                            break;
                        case 3:
                            savePreOrderDB(json, DateUtil.getTime(order.getReachTime()), 0, order.getOrderNum(), 3);
                            break;
                        default:
                            savePreOrderDB(json, DateUtil.getTime(order.getReachTime()), 0, order.getOrderNum(), 3);
                            break;
                    }
                } else {
                    savePreOrderDB(json, DateUtil.getTime(order.getReachTime()), 0, order.getOrderNum(), 3);
                }
            }
        }
    }

    /**
     * Every caller here passes false. After the back ticket is posted, the order is marked printed
     * on the server with type 1.
     */
    private void printKoubeiOrderBack(Order order, boolean koubeiPrint) {
        order.setKoubeiPrint(koubeiPrint);
        EventBus.getDefault().post(order, "print_back");
        updateKoubeiPrint(order.getOrderNum(), 1);
    }

    /**
     * Reports a print state for the order to the server; the outcome is ignored.
     */
    public void updateKoubeiPrint(String orderNum, int type) {
        addSubscription(koubeiService.updateKoubeiPrint(orderNum, type),
                new SubscriberCallBack<ProcessingOrderResult>() {
                    @Override
                    protected void onSuccess(ProcessingOrderResult result) {
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * The shop id comes from the "shopperPId" preference as a String, and repeat starts false.
     * Only push type 0 is stored as pushed; every other type stays pending. The DAO write happens
     * right away, when the argument to Observable.just is evaluated.
     */
    public void savePreOrderDB(String orderDetailO2O, long reachtime,
                               long pushTime, String orderNum, int setPusType) {
        PreOrder preOrder = new PreOrder();
        preOrder.setArriveTime(reachtime);
        preOrder.setShopperId(SpUtil.getInt("shopperPId") + "");
        preOrder.setPushTime(pushTime == 0 ? 0 : pushTime);
        preOrder.setOrderDetail(orderDetailO2O);
        preOrder.setOrderNum(orderNum);
        preOrder.setPushType(setPusType);
        preOrder.setRepeat(false);
        if (setPusType == 0) {
            preOrder.setPushed(true);
        } else {
            preOrder.setPushed(false);
        }
        addSubscription(Observable.just(preOrderDao.update(preOrder)),
                new SubscriberCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean result) {
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Drops the pre-order DAO reference before the base class detaches.
     */
    @Override
    public void detachModel() {
        preOrderDao = null;
        super.detachModel();
    }
}
