/*
 * Verifies a Koubei identifying code with the server and then drives printing. On success it reads
 * the shop's first pre-order setting and prints the verification slip when that setting allows it
 * or when no setting exists. It may also request a back print for scheduled pre-orders, and it
 * broadcasts an order refresh. Printing happens elsewhere: this presenter only posts KoubeiEvent
 * or Order objects on the EventBus under "print_koubei" and "print_back", and only when a printer
 * is configured. After a back print is posted, it reports the order as printed via
 * updateKoubeiPrint.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.koubei;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.dao.PreOrderDao;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.entity.preorder.PreOrder;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.KoubeiEvent;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class KoubeiPresenter extends BasePresenter<KoubeiContract.IView, KoubeiModel> {
    private int type;

    public KoubeiPresenter(KoubeiContract.IView view) {
        this.type=type;
        attachView(view);

    }

    @Override
    protected KoubeiModel createModel() {
        return new KoubeiModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 口碑核销
     *
     * @param identifyingCode
     */
    public void koubeiVerify(String identifyingCode) {
        // The dialog opened here is closed in onFinish.
        view.showDialog();
        Map<String, Object> params = new HashMap<>();
        // storeId is filled from the stored shopperId; machineId and identifyingCode go to the
        // server as given.
        params.put("machineId", SpUtil.getLong("machineId"));
        params.put("storeId", SpUtil.getInt("shopperId"));
        params.put("identifyingCode", identifyingCode);
        addSubscription(model.koubeiVerify(params), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order order) {
                if (view != null) {
                    view.verifySuccess();
                    PreOrderDao preOrderDao = new PreOrderDao();
                    // Only the first setting row for the shop is used. With no rows, setting stays
                    // null and printing is not suppressed.
                    List<PreOrderSetting> preOrderSettingList = preOrderDao.selectSettingByShopperId(SpUtil.getInt("shopperId"));
                    PreOrderSetting setting = null;
                    if (preOrderSettingList != null && preOrderSettingList.size() > 0) {
                        setting = preOrderSettingList.get(0);
                    }
                    // When a local PreOrder exists, its isRepeat value is passed as printKoubei's
                    // isPrint flag; otherwise true is passed.
                    PreOrder preOrder = preOrderDao.selectByInfo(order.getOrderNum());
                    if (preOrder != null) {
                        if (setting != null) {
                            if (setting.isPrintVerify()) {
                                printKoubei(order, preOrder.isRepeat(), false);
                            }
                        } else {
                            printKoubei(order, preOrder.isRepeat(), false);
                        }

                        // A back print is requested only when all three hold: the reach time is
                        // not the literal "立即取餐", the pre-order has not been pushed, and its push
                        // type is not 3.
                        if (!TextUtils.equals(order.getReachTime(), "立即取餐")
                                && !preOrder.isPushed()&&preOrder.getPushType()!=3) {
                            printBack(order);
                        }
                        // The local row is deleted after handling, so a later verification of the
                        // same order number takes the no-PreOrder branch.
                        preOrderDao.delete(order.getOrderNum());
                    } else {
                        if (setting != null) {
                            if (setting.isPrintVerify()) {
                                printKoubei(order, true, false);
                            }
                        } else {
                            printKoubei(order, true, false);
                        }
                    }
                    // Posted on every successful verification, whether or not anything was
                    // printed.
                    EventBus.getDefault().post(new BooleanEvent(true), "order_refresh");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideDialog();
                }
            }
        });
    }

    /**
     * A printer counts as available when device is 1 or either the front or back printer type is
     * non-zero. Otherwise a toast is shown and no event is posted.
     */
    public void printKoubei(Order order,boolean isPrint,boolean reOrder) {
        if (SpUtil.getInt("device") == 1
                || SpUtil.getInt("printer_type_front") != 0
                || SpUtil.getInt("printer_type_back") != 0) {
            EventBus.getDefault().post(new KoubeiEvent(order,isPrint,reOrder),"print_koubei");
        } else {
            ToastUtil.showShort("未连接打印机！");
        }
    }

    /**
     * Asks the server whether the order was already printed and passes the answer to
     * printKoubeiOrderBack. A failed query posts nothing, so no back print happens.
     */
    private void printBack(final Order order) {
        addSubscription(model.getIsPrint(order.getOrderNum()), new SubscriberCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean isPrint) {
                if (view != null) {
                    printKoubeiOrderBack(order, isPrint);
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

    private void printKoubeiOrderBack(Order order, boolean koubeiPrint) {
        if (SpUtil.getInt("device") == 1
                || SpUtil.getInt("printer_type_front") != 0
                || SpUtil.getInt("printer_type_back") != 0) {
            // The server's print flag is stored on the Order before posting, so the "print_back"
            // subscriber can read it.
            order.setKoubeiPrint(koubeiPrint);
            EventBus.getDefault().post(order, "print_back");
            // The order is marked as printed on the server only after the print event was posted.
            // With no printer, the server flag is left unchanged.
            updateKoubeiPrint(order.getOrderNum());
        } else {
            ToastUtil.showShort("未连接打印机！");
        }
    }

    /**
     * Sends print state 1 for the order. Only a success reaches the view; failures are dropped.
     */
    public void updateKoubeiPrint(String orderNum) {
        addSubscription(model.updateKoubeiPrint(orderNum, 1), new SubscriberCallBack<ProcessingOrderResult>() {
            @Override
            protected void onSuccess(ProcessingOrderResult processingOrderResult) {
                if (view != null) {
                    view.updateKoubeiPrintSucc(processingOrderResult);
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
