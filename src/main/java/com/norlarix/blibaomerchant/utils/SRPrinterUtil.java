/*
 * Drives a receipt-printer service reached over AIDL to print payment, refund, order, kitchen,
 * coupon-redemption and statistics slips for a merchant app. One shared instance binds to the
 * printer service with connectPrinterService; the binder arrives later in the connection callback
 * and is kept in printerService, which every print path checks before use and which disconnecting
 * or losing the service sets back to null. The receipt entry points queue their work on a
 * one-thread executor, so jobs run in submission order off the caller's thread, while
 * print(JSONObject) and the test print write directly on the calling thread. The private
 * synchronized workers build each slip from small helpers that set alignment, text size and line
 * feeds. The front-desk, kitchen and Koubei tickets report their outcome by posting a BooleanEvent
 * tagged "print_finished" on the default EventBus: true on success, false when the service is
 * missing or printing throws.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HexiaoOrderDetailInfo;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.OrderH5;
import com.norlarix.blibaomerchant.entity.PrintTextBean;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.KoubeiEvent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import recieptservice.com.recieptservice.PrinterInterface;

public class SRPrinterUtil extends PrinterAidlUtil {

    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance always
     * returns this one object; the binder state and the print queue are therefore shared by all
     * callers.
     */
    private static SRPrinterUtil srPrinterUtil = new SRPrinterUtil();
    /**
     * Null until onServiceConnected delivers the binder, and set back to null by
     * onServiceDisconnected or disconnectPrinterService. The service can vanish between jobs, so
     * each helper checks this field again before making its remote calls.
     */
    private PrinterInterface printerService;
    /**
     * Stored by connectPrinterService; the bind and unbind calls themselves go through the
     * application context rather than this one.
     */
    private Context context;
    /**
     * True only while a bindService call has succeeded and not yet been undone, so
     * disconnectPrinterService unbinds at most once per successful bind. It is independent of
     * printerService, which may still be null while the binding is pending.
     */
    private boolean bound;

    private SRPrinterUtil() {
    }

    /**
     * Class initialization runs once, so no locking is needed to hand out the single instance.
     */
    public static SRPrinterUtil getInstance() {
        return srPrinterUtil;
    }

    /**
     * Binding is asynchronous: this returns before the service is ready, so isConnect stays false
     * and print calls show the disconnected toast until onServiceConnected has run.
     */
    public void connectPrinterService(Context context) {
        this.context = context;
        Intent service = new Intent();
        // The explicit package and class name target the printer app's service directly; if that
        // service is not installed, bindService returns false and bound stays false.
        service.setClassName("recieptservice.com.recieptservice", "recieptservice.com.recieptservice.service.PrinterService");
        // Binding through the application context keeps the connection independent of the caller's
        // lifecycle, and disconnectPrinterService unbinds through the same application context,
        // which Android requires to match. bound is raised only on success, so a failed bind is
        // never unbound.
        if (context.getApplicationContext().bindService(service, connService, Context.BIND_AUTO_CREATE)) {
            bound = true;
        }
    }

    /**
     * Unbinds whenever a binding is held, even before the binder has arrived or after
     * onServiceDisconnected has cleared it.
     */
    public void disconnectPrinterService(Context context) {
        if (bound) {
            context.getApplicationContext().unbindService(connService);
            bound = false;
        }
        // Cleared here because Android does not call onServiceDisconnected for an unbind the
        // client starts itself, so without this isConnect would keep reporting true for a released
        // binder.
        printerService = null;
    }

    /**
     * Reports only whether a binder is held, not whether the printer hardware is ready; for
     * example, it is false between connectPrinterService and the arrival of the callback.
     */
    public boolean isConnect() {
        if (printerService != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared by bindService and unbindService so both refer to the same binding; Android calls
     * both callbacks on the main thread.
     */
    private ServiceConnection connService = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service process dies. bound stays true because the binding itself
            // remains, and with BIND_AUTO_CREATE Android calls onServiceConnected again once the
            // service restarts.
            printerService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local implementation when the service lives in the same
            // process, or a proxy otherwise; every call through it can throw RemoteException.
            printerService = PrinterInterface.Stub.asInterface(service);
            // Prints a short confirmation at size 25 each time the binder arrives, reconnections
            // included. This gives a paper sign that the printer is reachable, and it runs on the
            // main thread rather than on the print queue.
            printTextTest("打印机已连接", 25);
        }
    };

    /**
     * Runs on the calling thread, outside the print queue and without the instance lock; it prints
     * msg at the given size and then feeds three lines.
     */
    public void printTextTest(String msg, float size) {
        if (null == printerService) {
            ToastUtil.showShort("打印服务已断开!");
            return;
        }
        try {
            // Text size is state held by the service, so it is set before printing, as every
            // helper in this class does.
            printerService.setTextSize(size);
            printerService.printText(msg);
            printerService.nextLine(3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes the raw binder so callers can issue commands not wrapped here; it returns null
     * whenever the service is not connected.
     */
    public PrinterInterface getPrinterService() {
        return printerService;
    }

    /**
     * Interprets a JSON layout in which data.spos is an array of commands keyed by "content-type".
     * Example: {"content-type":"txt","content":"Total 9.90","size":24,"align":1} sets alignment 1,
     * size 24, prints the text and one feed; {"content-type":"feed-line","content":"3"} feeds
     * three lines; {"content-type":"two-dimension","content":"abc","modulesize":6,"errorlevel":2}
     * prints a QR code. Other types are skipped.
     */
    public void print(JSONObject data) {
        if (null == printerService) {
            ToastUtil.showShort("打印服务已断开!");
            return;
        }
        // optJSONArray yields null when the key is missing or not an array, so a missing layout
        // and an empty one both print nothing.
        JSONArray spos = data.optJSONArray("spos");
        if (spos == null || spos.length() == 0) {
            return;
        }
        // Each element is handled in its own try, so a malformed entry or a remote failure is
        // logged and the loop carries on with the next element.
        for (int i = 0; i < spos.length(); i++) {
            try {
                JSONObject mObj = spos.getJSONObject(i);
                // optString yields "" for a missing key, which matches no branch, so an element
                // without a type is ignored.
                String contentType = mObj.optString("content-type");
                if ("txt".equals(contentType)) {
                    String content = mObj.optString("content");
                    // optInt yields 0 when a key is absent, so a missing size asks the service for
                    // size 0 and a missing align selects alignment 0.
                    int size = mObj.optInt("size");
                    int align = mObj.optInt("align");
                    // Alignment is applied even when content is empty, so an empty txt element can
                    // still change the alignment of the elements after it.
                    printerService.setAlignment(align);//设置对齐方式
                    if (!TextUtils.isEmpty(content)) {
                        printerService.setTextSize(size);
                        printerService.printText(content);
                        printerService.nextLine(1);
                    }
                } else if ("feed-line".equals(contentType)) {
                    // The line count arrives as a string here, not as a JSON number, and
                    // Integer.parseInt needs it to hold a plain integer such as "2".
                    int lines = Integer.parseInt(mObj.optString("content"));
                    printerService.nextLine(lines);
                } else if ("two-dimension".equals(contentType)) {
                    String dimension = mObj.optString("content");
                    int mSize = mObj.optInt("modulesize");
                    int errorlevel = mObj.optInt("errorlevel");
                    // Module size and error level are passed straight through, and absent values
                    // become 0.
                    printerService.printQRCode(dimension, mSize, errorlevel);
                    printerService.nextLine(1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One worker thread runs the queued receipts strictly in submission order, one at a time, so
     * the lines of two queued receipts never interleave.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);

    /**
     * 桌面收银回执单
     *
     * @param tradeResult
     */
    @Override
    public void desksideCashPayPrint(final TradeResult tradeResult) {
        // Queues the job and returns at once. The slip prints later on the worker thread, so the
        // caller must not change tradeResult after this call.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printDesksideCashPay(tradeResult);
            }
        });
    }

    /**
     * Runs on the print queue. The whole slip sits in one try block, so any exception shows its
     * message as a toast and still feeds three lines to finish the partial slip.
     */
    private synchronized void printDesksideCashPay(TradeResult tradeResult) {
        try {
            if (null == printerService) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            // alignMent throws when the binder is gone instead of returning, so a disconnect that
            // happens after the check above sends the slip into the catch block.
            alignMent(1);
            printText("付款回执单", 38);
            printText("(" + SpUtil.getString("shopName") + ")", 25);
            alignMent(0);
            printText("桌 台 号：" + tradeResult.getTableNum(), 25);
            printText("交易时间：" + tradeResult.getGmtPayment(), 25);
            printText("订 单 号：", 25);
            printText(TypeUtils.getString(tradeResult.getOrderNum()), 25);
            printText("付款方式：" + PayModelUtils.getPayModel(String.valueOf(tradeResult.getPayModel())), 25);
            printText("流 水 号：", 25);
            printText(tradeResult.getTradeNo(), 25);
            printText("-----------------------------", 25);
            printText("订单总金额：" + FormatUtils.formatDoubleStr(tradeResult.getTotalMoney()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(tradeResult.getShopPromotionAmount()), 25);
            // The platform discount line appears only for pay models 0 and 1; every other pay
            // model skips it.
            if (tradeResult.getPayModel() == 1 || tradeResult.getPayModel() == 0) {
                printText("支付宝优惠：" + FormatUtils.formatDoubleStr(tradeResult.getPayPlatformPromotionAmount()), 25);
            }
            // Received and paid amounts are printed at 38 to stand out from the 25-point body
            // text.
            printText("商户实收:" + FormatUtils.formatDoubleStr(tradeResult.getReceiptAmount()), 38);
            printText("-----------------------------", 25);
            printText("用户实付:" + FormatUtils.formatDoubleStr(tradeResult.getBuyerPayAmount()), 38);
            printText("-----------------------------", 25);
            printText("收银员:" + tradeResult.getCashier(), 25);
            printText("-----------------------------", 25);
            printText("备注: \n", 25);
            printText("星河示例商务热线：13800000000", 25);
            printText("Powered by:星河示例·好商铺", 25);
            // Three blank lines end the slip; the catch block feeds the same three lines, so a
            // failed slip still advances the paper.
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 支付宝退款回执单
     *
     * @param refundInfo
     */
    @Override
    public void printAlipayRefundOrder(final OrderDetailInfo refundInfo) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printAlipayRefund(refundInfo);
            }
        });
    }

    /**
     * Refund slip built from refundInfo.getData(). The refund amount shown is the order's
     * total_pay field, and the cashier comes from the stored "name" preference rather than from
     * the order.
     */
    private synchronized void printAlipayRefund(OrderDetailInfo refundInfo) {
        try {
            if (null == printerService) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            alignMent(1);
            printText("退款回执单", 38);//font size
            printText("(" + SpUtil.getString("shopName") + ")", 25);
            printLine(1);
            alignMent(0);//align left
            // The order date is converted by TimeUtil.date2Time before printing.
            printText("交易时间：" + TimeUtil.date2Time(refundInfo.getData().getOrder_date()), 25);
            printText("订 单 号：" + refundInfo.getData().getOrder_num(), 25);
            printText("付款方式：" + refundInfo.getData().getPay_mode_description(), 25);
            // The embedded newline puts the trade number on its own line under its label.
            printText("流 水 号：\n" + refundInfo.getData().getTrade_no(), 25);
            printText("-----------------------------", 25);
            printText("退款金额：" + refundInfo.getData().getTotal_pay(), 38);
            printText("-----------------------------", 25);
            printText("收银员：" + SpUtil.getString("name"), 25);
            printText("-----------------------------", 25);
            printText("示例云创商务热线：400-000-0000", 25);
            printText("Powerd by：示例云创·云收台POS", 25);
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 前厅打印小票
     *
     * @param order 订单数据
     */
    @Override
    public void frontPrint(final Order order) {
        // The three frontPrint overloads differ only in payload; each queues the printFront worker
        // for its type, which the compiler chooses from the argument's static type.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    @Override
    public void frontPrint(final List<PrintTextBean> order) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    public void frontPrint(final OrderH5 order) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    /**
     * 打印口碑订单
     *
     * @param koubeiEvent
     */
    @Override
    public void printKoubei(final KoubeiEvent koubeiEvent) {
        // The order and both flags are read when the job runs, not when it is queued, so any
        // change to koubeiEvent in between ends up on paper.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printKoubeiFront(koubeiEvent.getOrder(), koubeiEvent.isRepeat(), koubeiEvent.isFront());
            }
        });

    }

    /**
     * 口碑打印新订单
     *
     * @param order
     * @param isRepeat
     */
    private synchronized void printKoubeiFront(Order order, boolean isRepeat, boolean isFront) {
        // Koubei order ticket. Each run posts exactly one print_finished result: false here when
        // unbound, true after the last line, or false from the catch.
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(1);//align center
            // The pickup number prefers the external outTakeNo; when that is empty, the internal
            // orderSeq is formatted by OrderUtil.getOrderSeq. For example, outTakeNo "A12" prints
            // the label followed by A12.
            printText("取餐号：" + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 36);
            if (!TextUtils.isEmpty(order.getTableNum())) {
                printText("桌台 " + order.getTableNum(), 38);
            }
            printLine(1);
            // The literal "立即取餐" (immediate pickup) marks an order with no booked time; any other
            // value is printed as the pickup time.
            if (TextUtils.equals(order.getReachTime(), "立即取餐"))
                printText("立即取餐", 28);//font size
            else
                printText("取餐时间：" + order.getReachTime(), 28);//font size
            printLine(1);
            // A reprint always gets the reprint label. Otherwise immediate orders get the plain
            // label, and booked orders are labelled self-pickup when isOut is 1 and dine-in for
            // any other value.
            if (isRepeat) {
                printText("口碑点餐订单(重打)", 28);//font size
            } else {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    printText("口碑点餐订单", 28);//font size
                } else if (order.getIsOut() == 1) {
                    printText("口碑点餐订单(预约-自提)", 28);//font size
                } else {
                    printText("口碑点餐订单(预约-堂食)", 28);//font size
                }
            }
            printLine(1);
            alignMent(0);//align left
            printText("订 单 号：" + order.getOrderNum());
            // Pay models 10 and 9 get fixed labels for a held order and cash on delivery; others
            // are mapped by MyUtil.GETPAYMODEL, and the trailing newline adds a blank line.
            if (order.getPayModel() == 10) {
                printText("支付方式:挂单");
            } else if (order.getPayModel() == 9) {
                printText("支付方式:货到付款");
            } else {
                printText("支付方式:" + MyUtil.GETPAYMODEL(order.getPayModel() + "") + "\n");
            }
            printText("机 器 号：" + SpUtil.getLong("machineId"));
            printText("成交时间：" + order.getCreateTime());
            printText("就餐人数:" + order.getPeopleNumber());
            printText("-----------------------------");
            //商品
            List<Item> items = order.getItems();
            // The item list must be non-null; iterating over null throws into the catch, which
            // posts false.
            for (Item item : items) {
                //商品名称
                String sizeType = "";
                // When isNotshowSize is 0, a non-empty size type is appended in parentheses, e.g.
                // "Latte(Large)"; any other value prints the bare name.
                if (item.getIsNotshowSize() == 0) {
                    if (TextUtils.isEmpty(item.getType())) {
                        sizeType = item.getGoodsName();
                    } else {
                        sizeType = item.getGoodsName() + "(" + item.getType() + ")";
                    }
                } else {
                    sizeType = item.getGoodsName();
                }
                String goods_name = sizeType;
                //数量
                String num = String.valueOf(item.getBuyConut());
                //价格
                String price = String.valueOf(item.getOriginalPrice());
                String remark = item.getRemark();
                String desc = item.getGoodsDesc();
                String option = item.getPropdesc();
                //如果不是新增的商品不打印(其他状态订单)
                if (order.getOrderStatus() == 3) {
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        goods_name = goods_name + " （加菜）";
                        printThreeColumnsAndBigFont(new String[]{goods_name, num, price});
                        printInsideItem(item);
                    }
                    //跟单
                } else if (order.getOrderStatus() == 1) {
                    //原商品
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 0) {
                        printThreeColumnsAndBigFont(new String[]{goods_name, num, price});
                        printInsideItem(item);
                    } else if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        goods_name = goods_name + " （加菜）";
                        printThreeColumnsAndBigFont(new String[]{goods_name, num, price});
                        printInsideItem(item);
                    }

                } else {
                    printThreeColumnsAndBigFont(new String[]{goods_name, num, price});
                    printInsideItem(item);
                }

                // These detail lines sit outside the status filter, so they print for every item
                // in the list.
                if (!TextUtils.isEmpty(option)) {
                    printText(option);
                }
                if (!TextUtils.isEmpty(desc)) {
                    printText(desc);
                }
                if (!TextUtils.isEmpty(remark)) {
                    printText(remark);
                }
            }
            printText("-----------------------------");
            // The two sums print at 30 points, and the two promotion parts between them print at
            // the default size.
            printText("订单总价:" + FormatUtils.formatDouble2(order.getOriginalPrice()), 30);
            // DecimalUtils.add sums the platform and merchant promotions; e.g. 2.5 and 1.0 print
            // 3.50.
            printText("优惠金额:" + FormatUtils.formatDouble2(DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())), 30);
            printText("商家优惠:" + FormatUtils.formatDouble2(order.getThirdPromotionFee()));
            printText("平台优惠:" + FormatUtils.formatDouble2(order.getPayPlatformPromotionFee()));
            // The amount due is the original price minus both promotions, to two decimals.
            // For example, 50.0 - (5.0 + 3.0) prints "应付金额:42.00".
            printText("应付金额:" + FormatUtils.formatDouble2(order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())), 30);
            printLine(1);
            alignMent(1);
            // The stored shop-name preference takes precedence; the order's own shop name is used
            // only when that preference is empty.
            printText(TextUtils.isEmpty(SpUtil.getString("shopName")) ? order.getShopName() : SpUtil.getString("shopName"));
            alignMent(0);
            // A missing address prints a single space, so the line still appears.
            printText((order.getShopAddress() == null ? " " : "" + order.getShopAddress()));
            printText("-----------------------------");
            printText("买家姓名:" + (TextUtils.isEmpty(order.getBuyerNick()) ? "" : order.getBuyerNick()));
            printText("买家电话:" + (TextUtils.isEmpty(order.getBuyerPhone()) ? "" : order.getBuyerPhone()));
            printText("-----------------------------");
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()));
            // The advertising QR code prints only on tickets that are not front tickets, when the
            // "is_print_ad" preference is 0 and a "print_ad" payload is stored. It is centered,
            // encoded with module size 5 and error level 3, and followed by its description.
            if (!isFront) {
                if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {
                    alignMent(1);
                    printLine(1);
                    printerService.printQRCode(SpUtil.getString("print_ad"), 5, 3);
                    printLine(1);
                    printText(SpUtil.getString("print_ad_desc"));
                    alignMent(0);
                }
            }

            printLine(1);
            printText("打印时间:" + DateUtil.getDayHms());
            printText("Powered by 好商铺商家");
            printLine(3);
            // Success is posted only after the final feed, so true means that every remote call
            // returned without throwing.
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            // printLine handles its own RemoteException, so this catch block cannot throw again
            // after posting the failure.
            printLine(3);

        }

    }

    /**
     * Generic ticket from a flat list of text beans. A bean without subs becomes a text line or a
     * blank feed; a bean with subs becomes one table row whose columns come from the subs. A null
     * list prints only the closing feed and still reports success.
     */
    private synchronized void printFront(final List<PrintTextBean> orderFrontBeans) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            if (orderFrontBeans != null) {
                PrintTextBean lastPrintTextBean = null;
                for (PrintTextBean printTextBean : orderFrontBeans) {
                    // Bold is set for every bean, table rows included, and stays at the last
                    // bean's value after the loop.
                    this.printerService.setTextBold(printTextBean.isBold());
                    List<PrintTextBean> subs = printTextBean.getSubs();
                    if (subs == null) {
                        // Alignment is sent only when it differs from the previous plain bean's,
                        // which saves a remote call per line. Table rows never update
                        // lastPrintTextBean, so the comparison skips over them.
                        if (lastPrintTextBean == null || lastPrintTextBean.getAlignment() != printTextBean.getAlignment()) {
                            alignMent(printTextBean.getAlignment());
                        }
                        String text = printTextBean.getText();
                        // An empty text marks a spacer, and getLines() blank lines are fed
                        // instead.
                        if (TextUtils.isEmpty(text)) {
                            printLine(printTextBean.getLines());
                        } else {
                            // Size code mapping: 0 gives 38, 1 gives 45, and any other code gives
                            // the small 25.
                            int size = 25;//font size small
                            if (printTextBean.getSize() == 0) {
                                size = 38; //font size
                            } else if (printTextBean.getSize() == 1) {
                                size = 45; //font size
                            }
                            printText(text, size);

                        }
                        lastPrintTextBean = printTextBean;
                    } else {
                        // The three arrays are parallel, so column i takes its text, width and
                        // alignment from sub i. Example: subs ("Cola", width 20, align 0) and
                        // ("2", width 6, align 2) print Cola left in the first column and 2 right
                        // in the second.
                        String[] texts = new String[printTextBean.getSubs().size()];
                        int[] widths = new int[printTextBean.getSubs().size()];
                        int[] aligns = new int[printTextBean.getSubs().size()];
                        int size = 25;//font size small
                        if (printTextBean.getSize() == 0) {
                            size = 38;//font size
                        } else if (printTextBean.getSize() == 1) {
                            size = 45; //font size
                        }
                        for (int i = 0; i < printTextBean.getSubs().size(); i++) {
                            PrintTextBean printTextBean1 = printTextBean.getSubs().get(i);
                            texts[i] = printTextBean1.getText();
                            widths[i] = printTextBean1.getWidth();
                            aligns[i] = printTextBean1.getAlignment();
                        }
                        // The row's size is set before the table call and again after it.
                        this.printerService.setTextSize(size);
                        this.printerService.printTableText(texts, widths, aligns);
                        this.printerService.setTextSize(size);
                    }
                }
            }
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);

        }
    }

    /**
     * 小票前厅
     *
     * @param mtOrder
     */
    private synchronized void printFront(final Order mtOrder) {
        // Front-desk ticket for an Order. outerSupportId 101 selects the Koubei header with pickup
        // number, an optional refund banner and pickup time; every other source gets a takeout or
        // dine-in header chosen by isOut.
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(1);//align center
            if ((mtOrder.getOuterSupportId() == 101)) {
                // On a Koubei refund, a banner at 45 points comes before the pickup number.
                if (mtOrder.isKoubeiRefund()) {
                    printText("退单小票", 45);//font size
                }
                //口碑
                printText("取餐号: " + (TextUtils.isEmpty(mtOrder.getOutTakeNo()) ? OrderUtil.getOrderSeq(mtOrder.getOrderSeq()) : mtOrder.getOutTakeNo()), 38);
                if (!TextUtils.isEmpty(mtOrder.getTableNum())) {
                    printText("桌台 " + mtOrder.getTableNum(), 38);
                }
                // An empty reach time prints neither a time nor an order label.
                if (!TextUtils.isEmpty(mtOrder.getReachTime())) {
                    if (TextUtils.equals(mtOrder.getReachTime(), "立即取餐")) {
                        printText(mtOrder.getReachTime(), 38);
                        printText("口碑点餐订单", 38);
                    } else {
                        printText("取餐时间: " + mtOrder.getReachTime(), 38);
                        if (mtOrder.getIsOut() == 1) {
                            printText("口碑点餐订单(预约-自提)", 38);
                        } else {
                            printText("口碑点餐订单(预约-堂食)", 38);
                        }
                    }
                }
            } else {
                if (mtOrder.getIsOut() == 1) {
                    printText("外卖 " + (TextUtils.isEmpty(mtOrder.getOutTakeNo()) ? OrderUtil.getOrderSeq(mtOrder.getOrderSeq()) : mtOrder.getOutTakeNo()), 38);
                } else {
                    printText("堂食 " + (TextUtils.isEmpty(mtOrder.getOutTakeNo()) ? OrderUtil.getOrderSeq(mtOrder.getOrderSeq()) : mtOrder.getOutTakeNo()), 38);
                }
                if (!TextUtils.isEmpty(mtOrder.getTableNum())) {
                    printText("桌台 " + mtOrder.getTableNum(), 38);
                }
            }
            alignMent(0);//align left
            printText("订 单 号：" + mtOrder.getOrderNum(), 25);
            printText("订单来源：" + OrderUtil.getOrderFrom(mtOrder.getOuterSupportId()), 25);
            printText("机 器 号：" + SpUtil.getLong("machineId"), 25);
            printText("订单时间：" + mtOrder.getCreateTime());
            printText("-----------------------------");
            List<Item> items = mtOrder.getItems();
            for (Item item : items) {
                String name = "";
                // On a Koubei refund every name gets the "<退>" (refund) prefix; the size type is
                // appended as on the other tickets unless isNotshowSize is nonzero.
                if (item.getIsNotshowSize() == 0)
                    name = (mtOrder.isKoubeiRefund() ? "<退>" : "") + item.getGoodsName() + (TextUtils.isEmpty(item.getType()) ? "" : "(" + item.getType() + ")");
                else {
                    name = (mtOrder.isKoubeiRefund() ? "<退>" : "") + item.getGoodsName();
                }
                String num = String.valueOf(item.getBuyConut());
                // Package type 2 prints buyPrice and every other type prints originalPrice, both
                // formatted to two decimals.
                String price = FormatUtils.formatDouble2(item.getIsPackage() == 2 ? item.getBuyPrice() : item.getOriginalPrice());
                String remark = item.getRemark();
                String desc = item.getGoodsDesc();
                String proDesc = item.getPropdesc();
                String proValue = "";
                // propValue is formatted only when present; otherwise the value column stays
                // blank.
                if (item.getPropValue() != null) {
                    proValue = FormatUtils.formatDoubleStr(item.getPropValue());
                }

                // Unlike the Koubei ticket, the default branch here drops refunded items: status 3
                // prints added non-refunded items tagged as added, status 1 prints non-refunded
                // items and tags the added ones, and any other status prints every non-refunded
                // item.
                if (mtOrder.getOrderStatus() == 3) {
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        printThreeColumnsAndNormalFont(new String[]{name + " （加菜）", num, price});
                        printInsideItem(item);
                    }
                } else if (mtOrder.getOrderStatus() == 1) {
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 0) {
                        printThreeColumnsAndNormalFont(new String[]{name, num, price});
                        printInsideItem(item);
                    } else if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        printThreeColumnsAndNormalFont(new String[]{name + " （加菜）", num, price});
                        printInsideItem(item);
                    }
                } else {

                    if (item.getIsRefund() == 0) {
                        printThreeColumnsAndNormalFont(new String[]{name, num, price});
                        printInsideItem(item);
                    }
                }

                // Property description and value print in two columns; like desc and remark, they
                // sit outside the status filter.
                if (!TextUtils.isEmpty(proDesc)) {
                    printTwoColumnsAndNormalFont(new String[]{proDesc, proValue});
                }
                if (!TextUtils.isEmpty(desc)) {
                    printText(desc);
                }
                if (!TextUtils.isEmpty(remark)) {
                    printText(remark);
                }

            }
            printText("-----------------------------");
            // The totals block is right-aligned. The original price prints unformatted, while the
            // discount is summed and formatted to two decimals.
            alignMent(2);//align right
            printText("订单总价:" + mtOrder.getOriginalPrice());
            printText("优惠金额:" + FormatUtils.formatDouble2(DecimalUtils.add(mtOrder.getPayPlatformPromotionFee(), mtOrder.getThirdPromotionFee())));
            printText("餐 具 费:" + mtOrder.getOtherPrice());
            alignMent(0);
            // Unpaid orders (payStatus 0) print the computed amount due and paid orders print
            // totalPay as stored; e.g. original 30.0 with promotions 2.0 and 1.0 prints 27.00. The
            // shop name follows on the next line within the same 38-point call.
            if (mtOrder.getPayStatus() == 0) {
                printText("应付金额:" + FormatUtils.formatDouble2(mtOrder.getOriginalPrice() - DecimalUtils.add(mtOrder.getPayPlatformPromotionFee(), mtOrder.getThirdPromotionFee())) + "\n" + (mtOrder.getShopName() == null ? " " : mtOrder.getShopName()), 38);
            } else {
                printText("支付金额:" + mtOrder.getTotalPay() + "\n" + (mtOrder.getShopName() == null ? " " : mtOrder.getShopName()), 38);
            }
            printText((mtOrder.getShopAddress() == null ? " " : "" + mtOrder.getShopAddress()));
            printText("-----------------------------");
            printText("云收台技术支持 400-000-0000");
            printText("-----------------------------");
            printText("备注:" + (TextUtils.isEmpty(mtOrder.getNote()) ? "" : mtOrder.getNote()));
            // Same advertising QR rule as the Koubei ticket, but with no front flag; alignment
            // stays centered for the rest of this ticket.
            if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {
                alignMent(1);
                printLine(1);
                printerService.printQRCode(SpUtil.getString("print_ad"), 5, 3);
                printLine(1);
                printText(SpUtil.getString("print_ad_desc"));
            }
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }

    }

    /**
     * 小票前厅
     *
     * @param mtOrderH5
     */
    private synchronized void printFront(final OrderH5 mtOrderH5) {
        // H5 order ticket. The header always uses the internal sequence number and source code 5,
        // and a column heading row comes before the items.
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(0);//align left
            if (mtOrderH5.getIs_out() == 1) {
                printText("外卖 " + OrderUtil.getOrderSeq(mtOrderH5.getOrder_seq()), 38);
            } else {
                printText("堂食 " + OrderUtil.getOrderSeq(mtOrderH5.getOrder_seq()), 38);
            }
            if (!TextUtils.isEmpty(mtOrderH5.getTable_num())) {
                printText("桌台 " + mtOrderH5.getTable_num(), 38);
            }

            printText("订 单 号：" + mtOrderH5.getOrder_num(), 25);
            printText("订单来源：" + OrderUtil.getOrderFrom(5), 25);
            printText("机 器 号：" + SpUtil.getLong("machineId"), 25);
            printText("订单时间：" + mtOrderH5.getGmt_payment());
            printText("-----------------------------");
            printThreeColumnsAndNormalFont(new String[]{"商品名称", "数量", "价格"});
            // These hold the packaging and tableware fees found among the items. They stay empty
            // when no such item exists, and a later matching item overwrites an earlier one.
            String bagFee = "";
            String attFee = "";
            List<OrderH5.ItemsBean> items = mtOrderH5.getItems();
            for (OrderH5.ItemsBean item : items) {
                String goods_name = item.getGoods_name();
                String num = String.valueOf(item.getBuy_count());
                String price = String.valueOf(item.getBuy_price());
                String goods_desc = item.getGoods_desc();
                String pro_desc = item.getPro_desc();
                List<OrderH5.ItemsBean.ItemDetailsBean> item_details = item.getItem_details();
                // Branch order matters: an item with a description always prints as a row with the
                // description between asterisks, even when it is named like a fee. Otherwise the
                // packaging box (打包盒) and tableware fee (餐具费) items are taken out of the rows and
                // shown in the totals.
                if (!TextUtils.isEmpty(goods_desc)) {
                    goods_name = goods_name + " *" + goods_desc + "*";
                    printThreeColumnsAndNormalFont(new String[]{goods_name, num, price});
                } else if ("打包盒".equals(goods_name)) {
                    bagFee = String.valueOf(item.getBuy_price());
                } else if ("餐具费".equals(goods_name)) {
                    attFee = String.valueOf(item.getBuy_price());
                } else {
                    printThreeColumnsAndNormalFont(new String[]{goods_name, num, price});
                }
                // Sub-items print as indented rows with their count and no price.
                if (item_details != null && item_details.size() > 0) {
                    for (OrderH5.ItemsBean.ItemDetailsBean itemDetailsBean : item_details) {
                        printThreeColumnsAndNormalFont(new String[]{" *" + itemDetailsBean.getGoods_name(), "" + itemDetailsBean.getBuy_count(), ""});
                    }
                }
                if (!TextUtils.isEmpty(pro_desc)) {
                    printText(pro_desc, 25);
                }
            }
            printText("-----------------------------");
            alignMent(2);//align right
            printText("订单总价:" + mtOrderH5.getTotal_amount());
            double promotionFee = DecimalUtils.add(mtOrderH5.getShop_promotion_amount(), mtOrderH5.getPay_platform_promotion_amount());
            // The discount line appears only when the sum, formatted to two decimals, parses above
            // zero; e.g. 0.0 and 0.0 skip it, while 1.5 and 0.5 print 2.00.
            if (Double.parseDouble(FormatUtils.formatDouble2(promotionFee)) > 0) {
                printText("优惠金额:" + FormatUtils.formatDouble2(promotionFee));
            }
            // Each fee line appears only when the matching item was found above.
            if (!TextUtils.isEmpty(attFee)) {
                printText("餐 具 费:" + attFee);
            }
            if (!TextUtils.isEmpty(bagFee)) {
                printText("打 包 费:" + (bagFee));
            }
            alignMent(0);
            // The paid amount prints raw, followed on the next line by the stored "userName"
            // preference; the address comes from the "shop_address" preference rather than from
            // the order.
            printText("支付金额:" + mtOrderH5.getBuyer_pay_amount() + "\n" + SpUtil.getString("userName"), 38);
            printText("" + SpUtil.getString("shop_address"));
            printText("-----------------------------");
            printText("云收台技术支持 400-000-0000");
            printText("-----------------------------");
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }

    }


    /**
     * 里面有商品(指定套餐)打印
     *
     * @param item
     */

    private void printInsideItem(Item item) throws RemoteException {
        //打印套餐内的商品，指定套餐
        if (item.getIsPackage() == 2) {
            // Only items of package type 2 expand their contents, and getItemDetails must then be
            // non-null. Each inside item prints as an indented " *" row with its count and an
            // empty price column. Whether the size type is shown depends on the parent item's
            // isNotshowSize, not on the inside item's.
            for (Item.InsideItem insideItem : item.getItemDetails()) {
                String goodsName = "";
                if (item.getIsNotshowSize() == 0)
                    goodsName = TextUtils.isEmpty(insideItem.getSizeType()) ? insideItem.getGoodsName() : insideItem.getGoodsName() + "(" + insideItem.getSizeType() + ")" + "";
                else
                    goodsName = insideItem.getGoodsName();
                printThreeColumnsAndNormalFont(new String[]{" *" + goodsName, insideItem.getBuyCount() + "", ""});
            }
        }
    }

    /**
     * 核销券消息打印
     *
     * @param heXiaoQuanMsg
     */
    @Override
    public void HeXiaoQuanMsgPrint(HexiaoOrderDetailInfo.DataBean heXiaoQuanMsg) {
        // heXiaoQuanMsg is not declared final but is effectively final, which Java allows for
        // capture by the anonymous Runnable.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printHeXiaoQuanMsg(heXiaoQuanMsg);
            }
        });
    }

    /**
     * Coupon redemption slip from the detail record. The payment method is fixed text, the cancel
     * time is converted by TimeUtil.date2Time, and the print time comes from
     * TimeUtil.getTimeStamp2. Like the payment and statistics slips, it posts no print_finished
     * event.
     */
    private synchronized void printHeXiaoQuanMsg(HexiaoOrderDetailInfo.DataBean heXiaoQuanMsg) {
        try {
            if (null == printerService) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            alignMent(1);
            printText("核销小票", 38);//font size
            printLine(2);
            alignMent(0);//align left
            String timeStamp = TimeUtil.date2Time(heXiaoQuanMsg.getCancelTime());
            printText("日期：" + timeStamp, 25);
            printText("支付方式：支付宝", 25);
            printText("核销门店：" + heXiaoQuanMsg.getCancelShop(), 25);
            printText("核 销 码：" + heXiaoQuanMsg.getTicketCode(), 25);
            printText("订单编号：" + heXiaoQuanMsg.getOrderNo(), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("商品名称：" + heXiaoQuanMsg.getSubject(), 25);
            printText("金    额：" + FormatUtils.formatDoubleStr(heXiaoQuanMsg.getOriginalPrice()), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("订单金额：" + FormatUtils.formatDoubleStr(heXiaoQuanMsg.getNowPrice()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(heXiaoQuanMsg.getDiscountAmount()), 25);
            printText("支付宝优惠：" + FormatUtils.formatDoubleStr(heXiaoQuanMsg.getKoubeiAmount()), 25);
            printText("实收金额：" + FormatUtils.formatDoubleStr(heXiaoQuanMsg.getAmount()), 25);
            printText("备注：", 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("示例云创商务热线：400-000-0000", 25);
            printText("Powerd by：示例云创·云收台POS", 25);
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 核销券成功消息
     *
     * @param heXiaoQuanSuccessMsg
     */

    @Override
    public void HeXiaoQuanSuccessMsgPrint(HeXiaoTickicResultInfo heXiaoQuanSuccessMsg) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printHeXiaoQuanSuccessMsg(heXiaoQuanSuccessMsg);
            }
        });
    }

    /**
     * Same layout as the detail slip, fed from the redemption result; the use date prints as
     * received, with no conversion.
     */
    private synchronized void printHeXiaoQuanSuccessMsg(HeXiaoTickicResultInfo heXiaoQuanSuccessMsg) {
        try {
            if (null == printerService) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            alignMent(1);
            printText("核销小票", 38);//font size
            printLine(2);
            alignMent(0);//align left

            printText("日期：" + heXiaoQuanSuccessMsg.getUseDate(), 25);
            printText("支付方式：支付宝", 25);
            printText("核销门店：" + heXiaoQuanSuccessMsg.getUseShopName(), 25);
            printText("核 销 码：" + heXiaoQuanSuccessMsg.getTicketCode(), 25);
            printText("订单编号：" + heXiaoQuanSuccessMsg.getOrderNo(), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("商品名称：" + heXiaoQuanSuccessMsg.getItemName(), 25);
            printText("金    额：" + FormatUtils.formatDoubleStr(heXiaoQuanSuccessMsg.getOriginalPrice()), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("订单金额：" + FormatUtils.formatDoubleStr(heXiaoQuanSuccessMsg.getCurrentPrice()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(heXiaoQuanSuccessMsg.getDiscountAmount()), 25);
            printText("支付宝优惠：" + FormatUtils.formatDoubleStr(heXiaoQuanSuccessMsg.getKoubeiSubsidyAmount()), 25);
            printText("实收金额：" + FormatUtils.formatDoubleStr(heXiaoQuanSuccessMsg.getReceiptAmount()), 25);
            printText("备注：", 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("示例云创商务热线：400-000-0000", 25);
            printText("Powerd by：示例云创·云收台POS", 25);
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }


    /**
     * 刷卡支付成功消息
     *
     * @param mOrderBarcodeBean
     */
    @Override
    public void sweepPayPrint(final OrderBarcodeBean mOrderBarcodeBean) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printSweepPay(mOrderBarcodeBean);
            }
        });
    }

    /**
     * Barcode payment receipt. Unlike the desk receipt, the check sits outside the try, the catch
     * only feeds paper without a message, and the platform discount line prints for every pay
     * model.
     */
    private synchronized void printSweepPay(OrderBarcodeBean mOrderBarcodeBean) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            alignMent(1);
            printText("付款回执单", 38);//font size
            printText("(" + mOrderBarcodeBean.getShopName() + ")", 25);
            alignMent(0);//align left
            printText("桌 台 号：" + mOrderBarcodeBean.getTableNum(), 25);
            printText("交易时间：" + mOrderBarcodeBean.getCreateTime(), 25);
            printText("订 单 号：", 25);
            printText(TypeUtils.getString(mOrderBarcodeBean.getOrderNum()), 25);
            printText("付款方式：" + PayModelUtils.getPayModel(String.valueOf(mOrderBarcodeBean.getPayModel())), 25);
            printText("流 水 号：", 25);
            printText(mOrderBarcodeBean.getTradeNo(), 25);
            printText("-----------------------------", 25);
            printText("订单总金额：" + FormatUtils.formatDoubleStr(mOrderBarcodeBean.getOriginalPrice()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(mOrderBarcodeBean.getThirdPromotionFee()), 25);
            printText("支付宝优惠：" + FormatUtils.formatDoubleStr(mOrderBarcodeBean.getPayPlatformPromotionFee()), 25);
            printText("商户实收:" + FormatUtils.formatDoubleStr(mOrderBarcodeBean.getTotalPrices()), 38);
            printText("-----------------------------", 25);
            printText("用户实付:" + FormatUtils.formatDoubleStr(mOrderBarcodeBean.getTotalPay()), 38);
            printText("-----------------------------", 25);
            printText("收银员：" + SpUtil.getString("name"), 25);
            printText("-----------------------------", 25);
            printText("备注:" + (TextUtils.isEmpty(mOrderBarcodeBean.getNote()) ? "" : mOrderBarcodeBean.getNote()), 25);
            printText("星河示例商务热线：13800000000", 25);
            printText("Powered by:星河示例·好商铺", 25);
            printLine(3);
        } catch (Exception e) {
            printLine(3);
        }
    }


    /**
     * 后厨打印小票
     *
     * @param mtOrder 订单数据
     */
    public void backPrint(final Order mtOrder) {
        // Queues the kitchen ticket; it prints after any receipts already queued.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printBack(mtOrder);
            }
        });
    }

    /**
     * Kitchen ticket with no prices: item rows use the 38-point two-column layout, and the details
     * under them also print at 38.
     */
    private synchronized void printBack(Order mtOrder) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(0);//align left
            if (mtOrder.getIsOut() == 1) {
                printText("外卖 " + (TextUtils.isEmpty(mtOrder.getOutTakeNo()) ? OrderUtil.getOrderSeq(mtOrder.getOrderSeq()) : mtOrder.getOutTakeNo()), 38);
            } else {
                printText("堂食 " + (TextUtils.isEmpty(mtOrder.getOutTakeNo()) ? OrderUtil.getOrderSeq(mtOrder.getOrderSeq()) : mtOrder.getOutTakeNo()), 38);
            }
            if (!TextUtils.isEmpty(mtOrder.getTableNum())) {
                printText("桌台 " + (mtOrder.getTableNum()), 38);
            }
            // A pickup time prints only for Koubei source 101 orders whose reach time is
            // non-empty.
            if (mtOrder.getOuterSupportId() == 101) {
                if (!TextUtils.isEmpty(mtOrder.getReachTime())) {
                    printText("取餐时间 " + mtOrder.getReachTime(), 38);
                }
            }
            printText("订 单 号：" + mtOrder.getOrderNum());
            printText("订单来源：" + OrderUtil.getOrderFrom(mtOrder.getOuterSupportId()));
            printText("机 器 号：" + SpUtil.getLong("machineId"));
            printText("订单时间：" + mtOrder.getCreateTime());
            printText("********************************");
            List<Item> items = mtOrder.getItems();
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                String name = item.getGoodsName();
                String num = String.valueOf(item.getBuyConut());
                String remark = item.getRemark();
                String desc = item.getGoodsDesc();
                String propDesc = item.getPropdesc();
                // Kitchen filter: status 3 prints only added non-refunded items marked "(加菜)".
                // Statuses 1 and 2 print every item, with refunded ones marked "(退菜)" and shown
                // without details. Other statuses print non-refunded items only. Details are
                // printed inside the filter here, so skipped items print nothing at all.
                if (mtOrder.getOrderStatus() == 3) {
                    if (item.getIsAdd() == 1 && item.getIsRefund() == 0) {
                        printTwoColumnsAndBigFont(new String[]{name + "(加菜)", num});
                        if (!TextUtils.isEmpty(propDesc)) {
                            printText(propDesc, 38);
                        }
                        if (!TextUtils.isEmpty(desc)) {
                            printText(desc, 38);
                        }
                        if (!TextUtils.isEmpty(remark))
                            printText(remark, 38);
                    }
                    //跟单
                } else if (mtOrder.getOrderStatus() == 1 || mtOrder.getOrderStatus() == 2) {
                    //原商品
                    if (item.getIsRefund() == 1) {
                        printTwoColumnsAndBigFont(new String[]{name + "(退菜)", num});
                    } else {
                        printTwoColumnsAndBigFont(new String[]{name, num});
                        if (!TextUtils.isEmpty(propDesc)) {
                            printText(propDesc, 38);
                        }
                        if (!TextUtils.isEmpty(desc)) {
                            printText(desc, 38);
                        }
                        if (!TextUtils.isEmpty(remark))
                            printText(remark, 38);
                    }


                } else {
                    if (item.getIsRefund() == 0) {
                        printTwoColumnsAndBigFont(new String[]{name, num});
                        if (!TextUtils.isEmpty(propDesc)) {
                            printText(propDesc, 38);
                        }
                        if (!TextUtils.isEmpty(desc)) {
                            printText(desc, 38);
                        }
                        if (!TextUtils.isEmpty(remark))
                            printText(remark, 38);
                    }
                }
            }
            printText("********************************");
            printText("备注:" + (TextUtils.isEmpty(mtOrder.getNote()) ? "" : mtOrder.getNote()));
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }
    }

    //--------------------------------------------------------------
    private void alignMent(int align) throws RemoteException {
        // Unlike the text helpers, which show a toast and return, this throws when unbound. Each
        // slip calls it first, so a binder lost between jobs ends the slip in its catch block
        // instead of printing nothing.
        if (null == printerService) {
            throw new RemoteException("服务已断开!");
        }
        printerService.setAlignment(align);

    }

    /**
     * Two-column row with widths 27 and 6, aligned left and right, so names sit left and
     * quantities right; texts should hold two entries to match these arrays.
     */
    private void printTwoColumnsAndNormalFont(String[] texts) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        printerService.setTextSize(25); //font size
        int[] widths = new int[]{27, 6};
        int[] aligns = new int[]{0, 2};
        printerService.printTableText(texts, widths, aligns);
        printerService.setTextSize(25);
    }

    /**
     * Same layout at 38 points; the size is reset to 25 afterwards, so the plain text that follows
     * returns to the default.
     */
    private void printTwoColumnsAndBigFont(String[] texts) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        printerService.setTextSize(38); //font size
        int[] widths = new int[]{27, 6};
        int[] aligns = new int[]{0, 2};
        printerService.printTableText(texts, widths, aligns);
        printerService.setTextSize(25);//font size
    }

    /**
     * Three columns with widths 22, 5 and 9, aligned left, center and right for name, count and
     * price.
     */
    private void printThreeColumnsAndNormalFont(String[] texts) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        printerService.setTextSize(25); //font size
        int[] widths = new int[]{22, 5, 9};
        int[] aligns = new int[]{0, 1, 2};
        printerService.printTableText(texts, widths, aligns);
        printerService.setTextSize(25);

    }

    private void printThreeColumnsAndBigFont(String[] texts) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        printerService.setTextSize(38); //font size
        int[] widths = new int[]{22, 5, 9};
        int[] aligns = new int[]{0, 1, 2};
        printerService.printTableText(texts, widths, aligns);
        printerService.setTextSize(25);//font size
    }

    /**
     * Same three-column layout with a wider third column of 12, used for the amount rows on the
     * cash statistics slip.
     */
    private void printThreeColumnsAndNormalFontOther(String[] texts) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        printerService.setTextSize(25); //font size
        int[] widths = new int[]{22, 5, 12};
        int[] aligns = new int[]{0, 1, 2};
        printerService.printTableText(texts, widths, aligns);
        printerService.setTextSize(25);

    }

    /**
     * Body text at the default size of 25.
     */
    private void printText(String text) throws RemoteException {
        printText(text, 25);
    }

    /**
     * Each call sets the size, prints and ends with one feed, so every call yields its own line;
     * an embedded "\n" adds lines within a single call.
     */
    private void printText(String text, int size) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        printerService.setTextSize(size);
        printerService.printText(text);
        printerService.nextLine(1);

    }

    /**
     * Handles its own RemoteException, so catch blocks can call it to feed paper without another
     * try.
     */
    private void printLine(int lines) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            printerService.nextLine(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    //-----------------------------------------------------------

    /**
     * 收银统计小票
     *
     * @param mCashierStatistics
     */
    @Override
    public void cashStatisticMsgPrint(final CashierStatistics mCashierStatistics, final List<String> dateList) {
        // dateList must hold the start and end times at indexes 0 and 1 when the job runs.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printCashStatistic(mCashierStatistics, dateList);
            }
        });

    }

    /**
     * Cash statistics slip, with sections in this order: revenue, received by channel, promotions,
     * delivery commission, refunds, member top-ups, then averages and the period. Any exception,
     * such as a missing section, ends the slip with three feeds and no message.
     */
    private synchronized void printCashStatistic(CashierStatistics mCashierStatistics, List<String> dateList) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            alignMent(1);
            printText(SpUtil.getString("shopName"), 32);
            // The bold title uses the public overload, which leaves bold on, so the next line
            // switches it off for the text that follows.
            printText("*收银统计*", 32, true);
            printerService.setTextBold(false);
            alignMent(0);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("-----------------------------", 25);
            //营业额
            alignMent(1);
            printText("营业额  " + FormatUtils.formatDouble2(mCashierStatistics.getConsumOrderStatistic().getOriginalPrice()), 25);

            printText("-----------------------------", 25);

            //实收统计
            printText("实收统计  " + FormatUtils.formatDouble2(mCashierStatistics.getConsumOrderStatistic().getTotalPrice()), 25);
            alignMent(0);
            //实收统计内容
            for (int i = 0; i < mCashierStatistics.getOrderStatisticsList().size(); i++) {
                // One row per channel: description, count, and total formatted with "%.2f" in the
                // default locale, e.g. 12.5 becomes "12.50".
                String[] strings = new String[]{mCashierStatistics.getOrderStatisticsList().get(i).getDescript(), mCashierStatistics.getOrderStatisticsList().get(i).getTotalCount() + "", String.format("%.2f", mCashierStatistics.getOrderStatisticsList().get(i).getTotalPrice())};
                printThreeColumnsAndNormalFontOther(strings);
            }
            printText("-----------------------------", 25);

            //优惠统计
            alignMent(1);
            // The promotion total is the sum of the discount, rounding-off and merchant amounts,
            // e.g. 10.0 + 0.4 + 2.0 prints 12.40; each category row appears only when its count is
            // nonzero.
            printText("优惠统计  " + FormatUtils.formatDouble2(mCashierStatistics.getPromotionStatistics().getDiscountAmount()
                    + mCashierStatistics.getPromotionStatistics().getRidAmount()
                    + mCashierStatistics.getPromotionStatistics().getThirdPromotionAmount()), 25);
            alignMent(0);
            if (mCashierStatistics.getPromotionStatistics().getDiscountTotalCount() != 0)
                printThreeColumnsAndNormalFontOther(new String[]{"折扣优惠", mCashierStatistics.getPromotionStatistics().getDiscountTotalCount() + "", String.format("%.2f", mCashierStatistics.getPromotionStatistics().getDiscountAmount())});
            if (mCashierStatistics.getPromotionStatistics().getRidTotalCount() != 0)
                printThreeColumnsAndNormalFontOther(new String[]{"抹零优惠", mCashierStatistics.getPromotionStatistics().getRidTotalCount() + "", String.format("%.2f", mCashierStatistics.getPromotionStatistics().getRidAmount())});
            if (mCashierStatistics.getPromotionStatistics().getThirdPromotionTotalCount() != 0)
                printThreeColumnsAndNormalFontOther(new String[]{"商家优惠"
                        , mCashierStatistics.getPromotionStatistics().getThirdPromotionTotalCount() + ""
                        , String.format("%.2f", mCashierStatistics.getPromotionStatistics().getThirdPromotionAmount())});
            printText("-----------------------------", 25);

            //外卖统计
            alignMent(1);
            // The commission total sums promotionPrice over every delivery platform before
            // printing, e.g. 3.2 and 1.8 give 5.00; the per-platform rows follow only when the
            // list is not empty.
            double outerPromotionPrice = 0;
            for (int i = 0; i < mCashierStatistics.getOrderWaimaiStatisticsList().size(); i++) {
                outerPromotionPrice += mCashierStatistics.getOrderWaimaiStatisticsList().get(i).getPromotionPrice();
            }
            printText("外卖抽成  " + FormatUtils.formatDouble2(outerPromotionPrice), 25);
            if (mCashierStatistics.getOrderWaimaiStatisticsList().size() > 0) {
                alignMent(0);
                for (int i = 0; i < mCashierStatistics.getOrderWaimaiStatisticsList().size(); i++) {
                    String[] strings = new String[]{mCashierStatistics.getOrderWaimaiStatisticsList().get(i).getOuterSupportName()
                            , mCashierStatistics.getOrderWaimaiStatisticsList().get(i).getTotalCount() + ""
                            , String.format("%.2f", mCashierStatistics.getOrderWaimaiStatisticsList().get(i).getPromotionPrice())};
                    printThreeColumnsAndNormalFontOther(strings);
                }
            }
            alignMent(0);
            printText("-----------------------------", 25);

            //退款统计
            alignMent(1);
            // The refund total adds partial and whole refunds, and each kind's row appears only
            // when its count is nonzero.
            printText("退款统计  " + FormatUtils.formatDouble2(mCashierStatistics.getRefundStatistics().getPartTotalPay()
                    + mCashierStatistics.getRefundStatistics().getWholeTotalPay()), 25);
            alignMent(0);
            if (mCashierStatistics.getRefundStatistics().getPartTotalCount() != 0)
                printThreeColumnsAndNormalFontOther(new String[]{"部分退款", mCashierStatistics.getRefundStatistics().getPartTotalCount() + "", String.format("%.2f", mCashierStatistics.getRefundStatistics().getPartTotalPay())});
            if (mCashierStatistics.getRefundStatistics().getWholeTotalCount() != 0)
                printThreeColumnsAndNormalFontOther(new String[]{"整单退款", mCashierStatistics.getRefundStatistics().getWholeTotalCount() + "", String.format("%.2f", mCashierStatistics.getRefundStatistics().getWholeTotalPay())});
            printText("-----------------------------", 25);


            //会员充值
            alignMent(1);
            // The top-up total comes from sumRealMoney, and one row per payment method follows it.
            printText("会员充值统计  " + FormatUtils.formatDouble2(mCashierStatistics.getMemberPrepayRecordList().getSumRealMoney()), 25);
            alignMent(0);
            List<CashierStatistics.MemberPrepayRecordListBean.ResultListBean> resultList =
                    mCashierStatistics.getMemberPrepayRecordList().getResultList();
            int resultListSize = resultList.size();
            if (resultListSize > 0) {
                for (int i = 0; i < resultListSize; i++) {
                    printThreeColumnsAndNormalFontOther(new String[]{resultList.get(i).getPayModelDescription()
                            , "" + resultList.get(i).getCount()
                            , String.format("%.2f", resultList.get(i).getRealMoney())});

                }
            }
            printText("-----------------------------", 25);

            //总计
            printText("消费人数：" + mCashierStatistics.getConsumOrderStatistic().getPeopleNum() + " ", 25);
            printText("人均消费：" + String.format("%.2f", mCashierStatistics.getConsumOrderStatistic().getAvgPeople()), 25);
            printText("消费单数：" + mCashierStatistics.getConsumOrderStatistic().getTotalCount() + " ", 25);
            printText("单均消费：" + String.format("%.2f", mCashierStatistics.getConsumOrderStatistic().getAvgOrder()), 25);
            // Indexes 0 and 1 hold the start and end times; a shorter list throws into the catch
            // after most of the slip has printed.
            printText("开始时间：" + dateList.get(0), 25);
            printText("结束时间：" + dateList.get(1), 25);
            printText("-----------------------------", 25);
            printText("签字确认", 38);
            printLine(3);

        } catch (Exception e) {
            printLine(3);
        }
    }

    /**
     * 商品核销统计小票
     */
    @Override
    public void ProductStatisticMsgPrint(final int num, final double price, final List<String> dateList) {
        // Queues the product redemption slip; num and price are captured at call time.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printProductStatistic(num, price, dateList);
            }
        });

    }

    /**
     * 打印二维码
     *
     * @param bitmap 二维码图片
     */
    @Override
    public void QrPayPrint(final Bitmap bitmap) {
        // Not a synchronized worker, but it runs on the same single-thread queue, so the bitmap
        // still prints only after the receipts queued before it. The null check happens when the
        // job runs, not when it is queued.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (null == printerService) {
                    ToastUtil.showShort("服务已断开!");
                    return;
                }
                try {
                    printerService.printBitmap(bitmap);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Product redemption statistics slip, laid out like the cash statistics header and footer,
     * with the count and amount between them.
     */
    private synchronized void printProductStatistic(int num, double price, List<String> dateList) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            alignMent(1);
            printText(SpUtil.getString("shopName"), 32);
            printText("商品核销统计", 32, true);
            printerService.setTextBold(false);
            alignMent(0);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("-----------------------------", 25);
            printText("核销量：" + num, 25);
            // "%.2f" prints two decimals, e.g. 35.0 becomes "35.00".
            printText("实收金额：" + String.format("%.2f", price), 25);
            printText("开始时间：" + dateList.get(0), 25);
            printText("结束时间：" + dateList.get(1), 25);
            printText("-----------------------------", 25);
            printText("签字确认", 38);
            printLine(3);
        } catch (Exception e) {
            printLine(3);
        }
    }

    /**
     * Public bold-text helper. Unlike the private ones, it takes a float size and leaves bold set
     * afterwards, so each caller switches bold off again.
     */
    public void printText(String text, float size, boolean isBold) throws RemoteException {
        if (null == printerService) {
            ToastUtil.showShort("打印服务已断开!");
            return;
        }
        printerService.setTextBold(isBold);
        printerService.setTextSize(size);
        printerService.printText(text);
        printerService.nextLine(1);
    }


    /**
     * 口碑退款打印
     */
    @Override
    public void printKoubeiRefundFront(final String refund, final Order order) {
        // A null order is dropped here without queuing anything and without posting
        // print_finished.
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    printKoubeiRefund(refund, order);
                }
            });
        }
    }

    /**
     * Koubei refund slip. It posts one print_finished result per queued run, like the Koubei order
     * ticket.
     */
    private synchronized void printKoubeiRefund(String refund, Order order) {
        if (null == printerService) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(1);
            printText("退款小票", 45);//font size
            printText("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);

            if (!TextUtils.isEmpty(order.getTableNum())) {
                printText("桌台 " + order.getTableNum(), 38);
            }
            if (!TextUtils.isEmpty(order.getReachTime())) {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    printText(order.getReachTime(), 38);
                    printText("口碑点餐订单", 38);
                } else {
                    printText("取餐时间: " + order.getReachTime(), 38);
                    if (order.getIsOut() == 1) {
                        printText("口碑点餐订单(预约-自提)", 38);
                    } else {
                        printText("口碑点餐订单(预约-堂食)", 38);
                    }
                }
            }
            alignMent(0);
            printText("订 单 号：" + order.getOrderNum(), 25);
            printText("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()), 25);
            printText("机 器 号：" + SpUtil.getLong("machineId"), 25);
            printText("订单时间：" + order.getCreateTime());
            printText("-----------------------------");
            alignMent(0);
            // The refund value "ALL" prints the order's totalPay; any other value prints verbatim
            // as the partial amount, e.g. "12.50".
            if ("ALL".equals(refund))
                printText("退款金额:" + order.getTotalPay() + "\n" + (order.getShopName() == null ? " " : order.getShopName()), 38);
            else
                printText("退款金额:" + refund + "\n" + (order.getShopName() == null ? " " : order.getShopName()), 38);
            printText((order.getShopAddress() == null ? " " : "" + order.getShopAddress()));
            printText("-----------------------------");
            printText("云收台技术支持 400-000-0000");
            printText("-----------------------------");
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()));
            // Same advertising QR rule as the front ticket: "is_print_ad" must be 0 and a
            // "print_ad" payload must be stored.
            if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {
                alignMent(1);
                printLine(1);
                printerService.printQRCode(SpUtil.getString("print_ad"), 5, 3);
                printLine(1);
                printText(SpUtil.getString("print_ad_desc"));
            }
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }
    }
}
