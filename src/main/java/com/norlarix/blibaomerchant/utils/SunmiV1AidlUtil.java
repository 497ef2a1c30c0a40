/*
 * Formats store receipts, kitchen tickets, refund and voucher-redemption slips, and shift
 * statistics, then sends them to a bound built-in printer service. The service reference is the
 * shared state: the binding callback sets and clears it, and the print paths check it first.
 * connectPrinterService must run and the callback must fire before anything prints. Public entry
 * points pass work to a one-thread executor, so jobs run one at a time in submission order. The
 * synchronized private workers build each slip from helpers that set alignment, font size and
 * columns, feed three lines at the end or after an exception, and some post a true/false
 * "print_finished" event.
 */
package com.norlarix.blibaomerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;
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

/**
 * 使用的是商米v1版本打印机。
*/
public class SunmiV1AidlUtil extends PrinterAidlUtil {

    /**
     * 打印服务
     */
    private SunmiPrinterService woyouService;

    /**
     * Eagerly created single instance shared by every caller; the service reference and the
     * executor live on it, so all printing in the process goes through one queue.
     */
    private static SunmiV1AidlUtil sunmiV1AidlUtil = new SunmiV1AidlUtil();

    /**
     * One-thread pool that serializes print jobs, so two receipts queued at once come out one
     * after the other instead of interleaving on paper.
     */
    private ExecutorService fixedThreadPool;

    /**
     * Private so the static instance is the only one, which keeps a single service reference and a
     * single job queue.
     */
    private SunmiV1AidlUtil() {
        fixedThreadPool = Executors.newFixedThreadPool(1);
    }

    /**
     * Returns the eagerly built singleton; callers still need connectPrinterService before any
     * output appears.
     */
    public static SunmiV1AidlUtil getInstance() {
        return sunmiV1AidlUtil;
    }

    /**
     * Binding callback passed to both bind and unbind; it is the only place outside
     * disconnectPrinterService that changes woyouService.
     */
    InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            // Once this runs, the null checks in the print helpers pass and queued jobs start
            // producing output.
            woyouService = service;
        }

        @Override
        protected void onDisconnected() {
            // Clearing the reference makes later print calls toast a disconnect message or throw
            // from alignMent instead of calling a dead service.
            woyouService = null;
        }
    };

    /**
     * Binding completes asynchronously through innerPrinterCallback, so isConnect can still return
     * false right after this returns; a bind failure is only logged.
     */
    public void connectPrinterService(Context context) {
        try {
            InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinds only when a service is currently held, so a second call or a call before connection
     * does nothing; the reference is cleared here as well as in onDisconnected.
     */
    public void disconnectPrinterService(Context context) {
        try {
            if (woyouService != null) {
                InnerPrinterManager.getInstance().unBindService(context, innerPrinterCallback);
                woyouService = null;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only between onConnected and a disconnect; it reflects the last callback, not a live
     * check of the printer.
     */
    public boolean isConnect() {
        return  woyouService != null;
    }

    /**
    *@param count  要打印的空行
    */
    private void printLine(int count) {
        // Feeds count blank lines; with no service it shows a toast and returns, so callers in
        // catch blocks can use it without further checks.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            // A remote failure is only logged, so a failed feed does not stop the caller.
            woyouService.lineWrap(count, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param content    string to be encoded by QRCode
     * @param moduleSize size of each QRCode module
     * @param errorLevel 0 <= error_level <= 3
     */
    private void printQr(String content, int moduleSize, int errorLevel) {
        // Same disconnect guard as the other helpers: the toast appears and nothing is sent.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            // Centers the code and leaves alignment centered afterwards, so a caller that wants
            // left-aligned text must reset it.
            woyouService.setAlignment(1, null);
            woyouService.printQRCode(content, moduleSize, errorLevel, null);
            woyouService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param text           要打印的文本
     */
    private void printText(String text) throws RemoteException {
        // Shorthand for body text at the default size 25, used by the order tickets for most plain
        // lines.
        printText(text, 25);
    }

    /**
     * @param text           要打印的文本
     * @param fontSize       字体大小
     */
    private void printText(String text, int fontSize) throws RemoteException {
        // Unlike alignMent, this returns quietly when disconnected, so a slip can keep running and
        // print nothing instead of aborting.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        // Each call is its own line: the text is printed and then one line is fed, so a "\n"
        // inside text adds an extra line.
        woyouService.printTextWithFont(text, null, fontSize, null);
        woyouService.lineWrap(1, null);
    }

    /**
     * @param bitmap 初始的位图
     */
    private void printPicture(Bitmap bitmap) throws RemoteException {
        // Sends the bitmap as given; there is no scaling here, so the caller must size it to the
        // paper width.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        woyouService.printBitmap(bitmap, null);
    }

    /**
     * @param type 0--左对齐 1--中间对齐 2--右对齐
     */
    private void alignMent(int type) throws RemoteException {
        // The only helper that throws when disconnected; inside the workers this jumps to their
        // catch block, which then posts a failure event or shows a toast.
        if (woyouService == null) {
            throw new RemoteException("服务已断开!");
        }
        woyouService.setAlignment(type, null);
    }
    /**
     * 打印文字
     * @param text      打印的文字
     * @param fontSize  打印字体的大小
     * @param isBold    是否为加粗体
     * @param isUnderline    是否有下划线
     */
    public void printText(String text, float fontSize, boolean isBold, boolean isUnderline) throws RemoteException {
        // Public text printer that sets bold and underline with raw command bytes before printing;
        // those states stay on the printer after the call, which is why callers send boldOff
        // afterwards.
        if (woyouService == null) {
            ToastUtil.showShort("打印服务已断开!");
            return;
        }
        // Both branches send a command, so each call sets bold explicitly instead of keeping
        // whatever the previous line left.
        if(isBold){
            woyouService.sendRAWData(ESCUtil.boldOn(),null);
        }else{
            woyouService.sendRAWData(ESCUtil.boldOff(),null);
        }
        if(isUnderline){
            woyouService.sendRAWData(ESCUtil.underlineWithOneDotWidthOn(),null);
        }else{
            woyouService.sendRAWData(ESCUtil.underlineOff(),null);
        }
        woyouService.printTextWithFont(text, null, fontSize, null);
        woyouService.lineWrap(1, null);
    }
    /**
     *返回当前的打印服务
     */
    public SunmiPrinterService getWoyouService() {
        // May return null while unbound; callers that use it directly must check for that.
        return woyouService;
    }

    /**
     * 按"spos"数组打印，content-type为txt时打印文本，为feed-line时走纸
     */
    public void print(JSONObject data) {
        // Prints a layout described by JSON; nothing is printed unless the object holds a
        // non-empty "spos" array.
        if (woyouService == null) {
            ToastUtil.showShort("打印服务已断开!");
            return;
        }
        JSONArray jsonArray = data.optJSONArray("spos");
        // A missing or empty "spos" array returns without printing and without feeding any paper.
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }

        // Each entry has its own try, so a bad entry is logged and skipped and the entries after
        // it still print.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jo = jsonArray.getJSONObject(i);
                String type = jo.optString("content-type");
                // Only "txt" and "feed-line" entries do anything; any other content-type is
                // ignored.
                if ("txt".equals(type)) {//content-type为txt表示打印的是文本
                    String content = jo.optString("content");//打印文本的内容
                    // optInt yields 0 when "size" or "align" is missing, so such an entry prints
                    // at font size 0 with alignment 0 (left).
                    int size = jo.optInt("size");//打印文本的字体大小
                    int align = jo.optInt("align");//打印文本的对其方式
                    // Alignment is set even when content is empty, so an empty entry still changes
                    // the alignment of later lines.
                    woyouService.setAlignment(align, null);//设置对其方式
                    if (!TextUtils.isEmpty(content)) {
                        woyouService.printTextWithFont(content, null, size, null);//打印文本,限定字体的大小
                        woyouService.lineWrap(1, null);//设置走纸一行
                    }
                } else if ("feed-line".equals(type)) {
                    // For example, content "3" feeds three lines. Content that is not an integer
                    // makes parseInt throw NumberFormatException, which neither catch clause
                    // handles, so it leaves the method.
                    int num = Integer.parseInt(jo.optString("content"));
                    woyouService.lineWrap(num, null);//设置走纸n行
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 打印桌边自助支付收款回执单
     */
    @Override
    public void desksideCashPayPrint(final TradeResult order) {
        // Queues the receipt on the single print thread and returns at once; the printing and any
        // toast happen later on that thread.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printDesksideCashPay(order);
            }
        });
    }

    /**
     * Synchronized on the singleton as well as serialized by the executor, so it cannot overlap
     * the other synchronized workers.
     */
    private synchronized void printDesksideCashPay(TradeResult order) {
        try {
            // This receipt posts no "print_finished" event, either on success or on failure.
            if (woyouService == null) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            // Header centered at size 38, then back to left alignment for the detail lines.
            alignMent(1);
            printText("付款回执单", 38);
            printText("(" + SpUtil.getString("shopName") + ")", 25);
            alignMent(0);
            printText("桌 台 号：" + order.getTableNum(), 25);
            printText("交易时间：" + order.getGmtPayment(), 25);
            printText("订 单 号：",25);
            printText(TypeUtils.getString(order.getOrderNum()),25);
            printText("付款方式：" + PayModelUtils.getPayModel(String.valueOf(order.getPayModel())), 25);
            printText("流 水 号：", 25);
            printText(order.getTradeNo(), 25);
            printText("-----------------------------", 25);
            printText("订单总金额：" + FormatUtils.formatDoubleStr(order.getTotalMoney()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(order.getShopPromotionAmount()), 25);
            // The platform-discount line appears only for payModel 0 or 1; other pay modes skip
            // it.
            if (order.getPayModel() == 1 || order.getPayModel() == 0) {
                printText("支付宝优惠：" + FormatUtils.formatDoubleStr(order.getPayPlatformPromotionAmount()), 25);
            }
            printText("商户实收:" + FormatUtils.formatDoubleStr(order.getReceiptAmount()), 38);
            printText("-----------------------------", 25);
            printText("用户实付:" + FormatUtils.formatDoubleStr(order.getBuyerPayAmount()), 38);
            printText("-----------------------------", 25);
            printText("收银员:" + order.getCashier(), 25);
            printText("-----------------------------", 25);
            printText("备注: \n", 25);
            printText("甲乙科技商务热线：13000000000", 25);
            printText("Powered by:甲乙科技·示例收银", 25);
            // Three blank lines at the end, and again in the catch below, so a partly printed slip
            // still comes out past the tear bar.
            printLine(3);
        } catch (Exception e) {
            // Any exception, including a disconnect thrown by alignMent or a null field, is shown
            // as a toast and the slip stops where it failed.
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 打印支付宝退款回执单
     */
    @Override
    public void printAlipayRefundOrder(final OrderDetailInfo info) {
        // Queues the refund receipt on the print thread; the work runs later, after any jobs
        // already waiting.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printAlipayRefund(info);
            }
        });
    }

    /**
     * Layout matches the payment receipt, but the amount shown is the order's total pay under a
     * refund heading.
     */
    private synchronized void printAlipayRefund(OrderDetailInfo info) {
        try {
            if (woyouService == null) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            alignMent(1);
            printText("退款回执单", 38);
            printText("(" + SpUtil.getString("shopName") + ")", 25);
            printLine(1);
            alignMent(0);
            // info.getData() is read for every field; a null data object throws and ends in the
            // toast below.
            printText("交易时间：" + TimeUtil.date2Time(info.getData().getOrder_date()), 25);
            printText("订 单 号：" + info.getData().getOrder_num(), 25);
            printText("付款方式：" + info.getData().getPay_mode_description(), 25);
            // The trade number goes on its own line through the embedded newline, because
            // printText already adds one line after the text.
            printText("流 水 号：" + "\n" + info.getData().getTrade_no(), 25);
            printText("-----------------------------", 25);
            printText("退款金额：" + info.getData().getTotal_pay(), 38);
            printText("-----------------------------", 25);
            printText("收银员：" + SpUtil.getString("name"), 25);
            printText("-----------------------------", 25);
            printText("丙丁科技商务热线：400-000-0000", 25);
            printText("Powerd by：丙丁科技·戊己POS", 25);
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 开启打印子线程，打印前台门店订单，
     */
    @Override
    public void frontPrint(final Order order) {
        // Queues the store-side order ticket; the worker reports its result with the
        // "print_finished" event.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    /**
     * 开启打印子线程，打印前台订单，
     *
     * @param order
     */
    @Override
    public void frontPrint(final List<PrintTextBean> order) {
        // Queues printing of a list of prebuilt lines, in which the caller decides text, size,
        // alignment and columns.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    /**
     * 开启打印子线程，打印前台订单，
     *
     * @param order
     */
    public void frontPrint(final OrderH5 order) {
        // Queues the ticket for an OrderH5 order, whose field names and item structure differ from
        // Order.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    /**
     * 开启打印子线程，打印前台订单，
     *
     * @param event
     */
    @Override
    public void printKoubei(final KoubeiEvent event) {
        // The order and flags are read from the event on the print thread, not when the call is
        // made.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Order order = event.getOrder();
                printKoubeiFront(order, event.isRepeat(), event.isFront());
            }
        });
    }

    /**
     * 打印口碑单子
     *
     * @param order
     */
    private synchronized void printKoubeiFront(Order order, boolean isRepeat, boolean isFront) {
        // With no service a failure event is posted at once, so listeners waiting on
        // "print_finished" are not left waiting.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(1);
            // The pickup number uses outTakeNo when present and otherwise the formatted orderSeq.
            printText("取餐号：" + (TextUtils.isEmpty(order.getOutTakeNo())
                    ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 36);
            if (!TextUtils.isEmpty(order.getTableNum())) {
                printText("桌台 " + order.getTableNum(), 38);
            }
            printLine(1);
            // The reach time is compared with the literal "立即取餐"; any other value, including null,
            // is printed after a "取餐时间" label.
            if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                printText("立即取餐",28);
            } else {
                printText("取餐时间：" + order.getReachTime(), 28);
            }
            printLine(1);
            // A reprint gets its own title; otherwise the title depends on reach time and, for
            // scheduled orders, on isOut == 1 for pickup versus dine-in.
            if (isRepeat) {//重打
                printText("口碑点餐订单(重打)", 28);
            } else {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    printText("口碑点餐订单",28);
                }else {
                    if (order.getIsOut() == 1) {
                        printText("口碑点餐订单(预约-自提)",28);
                    }else {
                        printText("口碑点餐订单(预约-堂食)",28);
                    }
                }
            }
            printLine(1);
            alignMent(0);
            printText("订 单 号：" + order.getOrderNum());
            // payModel 10 and 9 get fixed labels; any other value is mapped by MyUtil and followed
            // by a newline, which gives an extra blank line.
            if (order.getPayModel() == 10) {
                printText("支付方式:" + "挂单");
            } else if (order.getPayModel() == 9) {
                printText("支付方式:" + "货到付款");
            } else {
                printText("支付方式:" + MyUtil.GETPAYMODEL("" + order.getPayModel()) + "\n");
            }
            printText("机 器 号：" + SpUtil.getLong("machineId"));
            printText("成交时间：" + order.getCreateTime());
            printText("就餐人数:" + order.getPeopleNumber());
            printText("-----------------------------");
            // Each item goes through printOneItem, which applies the order-status filtering and
            // prints big-font rows.
            for (Item item : order.getItems()) {
                printOneItem(order, item);
            }
            printText("-----------------------------");

            printText("订单总价:" + FormatUtils.formatDouble2(order.getOriginalPrice()), 30);
            // The discount is the sum of platform and merchant promotion fees, computed with
            // DecimalUtils.add.
            printText("优惠金额:" + FormatUtils.formatDouble2(DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())), 30);
            printText("商家优惠:" + FormatUtils.formatDouble2(order.getThirdPromotionFee()));
            printText("平台优惠:" + FormatUtils.formatDouble2(order.getPayPlatformPromotionFee()));
            // The payable amount is the original price minus both promotions; for example 50 minus
            // (3 plus 2) prints 45.00, and it can go negative if the promotions exceed the price.
            printText("应付金额:" + FormatUtils.formatDouble2(order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())), 30);
            printLine(1);
            alignMent(1);
            // The shop name saved in SpUtil wins over the order's shop name when it is not empty.
            printText(TextUtils.isEmpty(SpUtil.getString("shopName")) ? order.getShopName() : SpUtil.getString("shopName"));
            alignMent(0);
            // A null address prints a single space so the line still takes up its place.
            printText(order.getShopAddress() == null ? " " : "" + order.getShopAddress());
            printText("-----------------------------");
            printText("买家姓名:" + (TextUtils.isEmpty(order.getBuyerNick()) ? "" : order.getBuyerNick()));
            printText("买家电话:" + (TextUtils.isEmpty(order.getBuyerPhone()) ? "" : order.getBuyerPhone()));
            printText("-----------------------------");
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()));
            // The advertising QR block is printed only when isFront is false and is_print_ad is 0
            // with a non-empty print_ad value.
            if(!isFront){
                if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {
                    alignMent(1);
                    printLine(1);
                    // Error level 3 with module size 5; the QR content is the stored print_ad
                    // string.
                    woyouService.printQRCode(SpUtil.getString("print_ad"), 5, 3, null);
                    printLine(1);
                    printText(SpUtil.getString("print_ad_desc"));
                    alignMent(0);
                }
            }
            printLine(1);
            printText("打印时间:" + DateUtil.getDayHms());
            printText("Powered by 示例收银商家");
            printLine(3);
            // Success is posted only after the final feed, so a listener sees it only once the
            // whole ticket has been sent.
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }
    }

    /**
     * 打印前台订单
     *
     * @param list
     */
    private synchronized void printFront(List<PrintTextBean> list) {
        // Disconnected: toast, failure event and return, the same pattern as the other order
        // tickets.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            // A null list prints nothing but still feeds three lines and posts success.
            if (list != null) {
                // Remembers the last single-column entry so alignment is sent only when it
                // changes.
                PrintTextBean lastPrint = null;
                for (PrintTextBean printTextBean : list) {
                    boolean isBold = printTextBean.isBold();
                    // Bold is switched on per entry and off again at the end of the same
                    // iteration, so it does not carry over to the next entry.
                    if (isBold) {
                        woyouService.sendRAWData(ESCUtil.boldOn(), null);
                    }
                    if (printTextBean.getSubs() == null) {//单列显示
                        // For example, three left-aligned lines in a row send one alignment
                        // command; multi-column rows do not update lastPrint, so the next single
                        // line is compared with the entry before them.
                        if (lastPrint == null || lastPrint.getAlignment() != printTextBean.getAlignment()) {
                            alignMent(printTextBean.getAlignment());//设置对齐方式
                        }
                        String printText = printTextBean.getText();
                        // An entry with empty text is a spacer that feeds getLines() blank lines
                        // instead of printing text.
                        if (TextUtils.isEmpty(printText)) {
                            printLine(printTextBean.getLines());
                        } else {
                            // Size code 0 maps to 38 and code 1 to 45; any other code prints at
                            // 25.
                            int size = 25;
                            if (printTextBean.getSize() == 0) {
                                size = 38;
                            } else if (printTextBean.getSize() == 1) {
                                size = 45;
                            }
                            printText(printText, size);
                        }
                        lastPrint = printTextBean;
                    } else {//多列显示
                        // The three arrays are built in parallel from the sub-entries: texts,
                        // column widths and per-column alignments, index for index.
                        String[] a = new String[printTextBean.getSubs().size()];
                        int[] b = new int[printTextBean.getSubs().size()];
                        int[] c = new int[printTextBean.getSubs().size()];
                        int size = 25;
                        if (printTextBean.getSize() == 0) {
                            size = 38;
                        } else if (printTextBean.getSize() == 1) {
                            size = 45;
                        }
                        for (int i = 0; i < a.length; i++) {
                            PrintTextBean printTextBeanSub = printTextBean.getSubs().get(i);
                            a[i] = printTextBeanSub.getText();
                            b[i] = printTextBeanSub.getWidth();
                            c[i] = printTextBeanSub.getAlignment();
                        }
                        // The same size is set before and after the row, so the font is not reset
                        // to 25 afterwards the way the fixed column helpers reset it.
                        woyouService.setFontSize(size, null);
                        //打印表格的一行数据
                        woyouService.printColumnsString(a, b, c, null);
                        woyouService.setFontSize(size, null);
                    }
                    // Closes the bold opened above even when the row was multi-column.
                    if (isBold) {
                        woyouService.sendRAWData(ESCUtil.boldOff(), null);
                    }
                }
            }
            // The feed and the success event come after the loop; an exception in any entry skips
            // the rest and goes to the catch.
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }
    }

    /**
     * 打印前台订单
     *
     * @param order
     */
    private synchronized void printFront(Order order) {
        // Disconnected: a failure event is posted so listeners are not left waiting.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(1);
            // outerSupportId 101 gets the pickup-style header with reach time; other sources get a
            // takeaway or dine-in header chosen by isOut.
            if (order.getOuterSupportId() == 101) {//口碑订单
                // A refund flag adds a big heading above the pickup number.
                if (order.isKoubeiRefund()) {
                    printText("退单小票", 45);
                }
                // As elsewhere, outTakeNo wins when present and the formatted orderSeq is the
                // fallback.
                printText("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo())
                        ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    printText("桌台 " + order.getTableNum(), 38);
                }
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                        printText(order.getReachTime(), 38);
                        printText("口碑点餐订单", 38);
                    } else {
                        printText("取餐时间: " + order.getReachTime(), 38);
                        printText(order.getIsOut() ==1?"口碑点餐订单(预约-自提)":"口碑点餐订单(预约-堂食)", 38);
                    }
                }
            } else {
                // Header text depends on isOut == 1; the number follows the same outTakeNo
                // fallback.
                if (order.getIsOut() == 1) {
                    printText("外卖 " + (TextUtils.isEmpty(order.getOutTakeNo())
                            ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);
                } else {
                    printText("堂食 " + (TextUtils.isEmpty(order.getOutTakeNo())
                            ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);
                }
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    printText("桌台 " + order.getTableNum(), 38);
                }
            }
            alignMent(0);
            printText("订 单 号：" + order.getOrderNum(),25);
            printText("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()),25);
            printText("机 器 号：" + SpUtil.getLong("machineId"),25);
            printText("订单时间：" + order.getCreateTime());
            printText("-----------------------------");
            // getItems() is read without a null check, so a null list throws here and ends in the
            // failure branch.
            for (Item item : order.getItems()) {
                String name = item.getGoodsName();
                // When isNotshowSize is 0 the type is appended in brackets if present; refunded
                // orders prefix each name with a marker in either case.
                if (item.getIsNotshowSize() == 0) {
                    name = (order.isKoubeiRefund() ? "<退>" : "") + item.getGoodsName() + (TextUtils.isEmpty(item.getType()) ? "" : "(" + item.getType() + ")");
                } else {
                    name = (order.isKoubeiRefund() ? "<退>" : "") + item.getGoodsName();
                }
                String number = String.valueOf(item.getBuyConut());
                // Items with isPackage == 2 show their buy price and all others their original
                // price, formatted to two decimals.
                String money =  FormatUtils.formatDouble2(item.getIsPackage()==2?item.getBuyPrice():item.getOriginalPrice());
                String remark = item.getRemark();
                String sub =  item.getGoodsDesc();
                String padding = item.getPropdesc();
                String paddingValue = "";
                // The property value is formatted only when present; otherwise its column stays
                // empty.
                if(item.getPropValue()!=null){
                   paddingValue = FormatUtils.formatDoubleStr(item.getPropValue());
                }
                // Status 3 prints only added, non-refunded items; status 1 prints non-refunded
                // items and labels added ones; any other status prints every non-refunded item.
                if (order.getOrderStatus() == 3) {//只打印加菜的商品
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        printThreeColumnsAndNormalFont(new String[]{name + " （加菜）", number, money});
                        printInsideItem(item);
                    }
                } else if (order.getOrderStatus() == 1) {
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 0) {
                        printThreeColumnsAndNormalFont(new String[]{name, number, money});
                        printInsideItem(item);
                    } else if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        printThreeColumnsAndNormalFont(new String[]{name + " （加菜）", number, money});
                        printInsideItem(item);
                    }
                } else {
                    if (item.getIsRefund() == 0) {
                        printThreeColumnsAndNormalFont(new String[]{name, number, money});
                        printInsideItem(item);
                    }
                }
                // The property, description and remark lines below print even when the filter
                // above skipped the item row.
                if(!TextUtils.isEmpty(padding)){
                    printTwoColumnsAndNormalFont(new String[]{padding,paddingValue});
                }
                if (!TextUtils.isEmpty(sub)) {
                    printText(sub);
                }
                if (!TextUtils.isEmpty(remark)) {
                    printText(remark);
                }

            }
            printText("-----------------------------");
            alignMent(2);
            // The order total is concatenated unformatted, unlike the two-decimal discount on the
            // next line.
            printText("订单总价:" + order.getOriginalPrice());
            printText("优惠金额:" + FormatUtils.formatDouble2(DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())));
            printText("餐 具 费:" + order.getOtherPrice());
            alignMent(0);
            // Unpaid orders (payStatus 0) show original price minus promotions; paid orders show
            // totalPay. The shop name follows on the same call after a newline.
            if (order.getPayStatus() == 0) {//当订单没有支付的时候打印应付金额
                printText("应付金额:" + FormatUtils.formatDouble2(order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())) + "\n" + (order.getShopName() == null ? " " : order.getShopName()), 38);
            } else {
                printText("支付金额:" + order.getTotalPay() + "\n" + (order.getShopName() == null ? " " : order.getShopName()), 38);
            }
            printText(order.getShopAddress() == null ? " " : "" + order.getShopAddress());
            printText("-----------------------------");
            printText("戊己技术支持 400-000-0000");
            printText("-----------------------------");
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()));
            // The advertising QR block uses the same settings check as the pickup ticket but has
            // no isFront condition.
            if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {
                alignMent(1);
                printLine(1);
                woyouService.printQRCode(SpUtil.getString("print_ad"), 5, 3, null);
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
     * 打印前台订单
     *
     * @param order
     */
    private synchronized void printFront(OrderH5 order) {
        // Disconnected: toast, failure event and early return.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            // This ticket sets left alignment for its header, so the takeaway or dine-in number
            // prints left-aligned.
            alignMent(0);
            if (order.getIs_out() == 1) {
                printText("外卖 " + OrderUtil.getOrderSeq(order.getOrder_seq()), 38);
            } else {
                printText("堂食 " + OrderUtil.getOrderSeq(order.getOrder_seq()), 38);
            }
            if (!TextUtils.isEmpty(order.getTable_num())) {
                printText("桌台 " + order.getTable_num(), 38);
            }
            printText("订 单 号：" + order.getOrder_num(),25);
            printText("订单来源：" + OrderUtil.getOrderFrom(5),25);
            printText("机 器 号：" + SpUtil.getLong("machineId"),25);
            printText("订单时间：" + order.getGmt_payment());
            printText("-----------------------------");

            // These hold the packaging and tableware amounts pulled out of the item list so they
            // print among the totals instead of as rows.
            String baozhuang = "";
            String canju = "";
            // Column titles printed as a three-column row before the items.
            printThreeColumnsAndNormalFont(new String[]{"商品名称", "数量", "价格"});
            for (OrderH5.ItemsBean item : order.getItems()) {
                String name = item.getGoods_name();
                String number = String.valueOf(item.getBuy_count());
                String money = String.valueOf(item.getBuy_price());
                String remark = item.getGoods_desc();
                String sub = item.getPro_desc();
                List<OrderH5.ItemsBean.ItemDetailsBean> details = item.getItem_details();
                // An item with a description prints with it between asterisks; this branch skips
                // the packaging and tableware check, so such an item prints as a normal row.
                if (!TextUtils.isEmpty(remark)) {
                    printThreeColumnsAndNormalFont(new String[]{name + " *" + remark + "*", number, money});
                } else {
                    // Items named "打包盒" or "餐具费" are not printed as rows; if several share a name,
                    // the last price wins.
                    if ("打包盒".equals(name)) {
                        baozhuang = String.valueOf(item.getBuy_price());
                    } else if ("餐具费".equals(name)) {
                        canju = String.valueOf(item.getBuy_price());
                    } else {
                        printThreeColumnsAndNormalFont(new String[]{name, number, money});
                    }

                }
                // Sub-items print as indented rows with a count and no price.
                if (details != null && details.size() > 0) {
                    for (OrderH5.ItemsBean.ItemDetailsBean item2 : details) {
                        printThreeColumnsAndNormalFont(new String[]{" *" + item2.getGoods_name(), "" + item2.getBuy_count(), ""});
                    }
                }

                // The property description is printed on its own line under the item and its
                // sub-items.
                if (!TextUtils.isEmpty(sub)) {
                    printText(sub,25);
                }
            }
            printText("-----------------------------");
            alignMent(2);
            printText("订单总价:" + order.getTotal_amount());
            // The discount line is printed only when the formatted sum of shop and platform
            // promotions is above zero; for example 0.004 formats to "0.00" and is skipped.
            if (Double.parseDouble(FormatUtils.formatDouble2(DecimalUtils.add(order.getShop_promotion_amount(), order.getPay_platform_promotion_amount()))) > 0) {
                printText("优惠金额:" + FormatUtils.formatDouble2(DecimalUtils.add(order.getShop_promotion_amount(), order.getPay_platform_promotion_amount())));
            }
            // The tableware and packaging fees print only if a matching item was found in the
            // loop.
            if (!TextUtils.isEmpty(canju)) {
                printText("餐 具 费:" + canju);
            }
            if (!TextUtils.isEmpty(baozhuang)) {
                printText("打 包 费:" + baozhuang);
            }
            alignMent(0);
            // The paid amount and the stored user name share one printText call separated by a
            // newline.
            printText("支付金额:" + order.getBuyer_pay_amount() + "\n" + SpUtil.getString("userName"), 38);
            printText("" + SpUtil.getString("shop_address"));
            printText("-----------------------------");
            printText("戊己技术支持 400-000-0000");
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
     * Item row for the pickup ticket: the same status filtering as the store ticket, but in big
     * font and with the price unformatted.
     */
    private void printOneItem(Order order, Item item) throws RemoteException {
        String name = item.getGoodsName();
        // The type is appended in brackets only when isNotshowSize is 0 and a type exists;
        // otherwise the plain name is used.
        if (item.getIsNotshowSize() == 0) {
            name = item.getGoodsName() + (TextUtils.isEmpty(item.getType()) ? "" : "(" + item.getType() + ")");
        }
        String number = String.valueOf(item.getBuyConut());
        // String.valueOf leaves the price unformatted, so 12.5 prints as "12.5".
        String money = String.valueOf(item.getOriginalPrice());
        String remark = item.getRemark();
        String sub = item.getGoodsDesc();
        String padding = item.getPropdesc();
        // Status 3 prints only added, non-refunded items; status 1 prints both normal and added
        // non-refunded items, labeling the added ones; any other status prints all non-refunded
        // items.
        if (order.getOrderStatus() == 3) {//只打印加菜的商品
            if (item.getIsAdd() == 1 && item.getIsRefund() == 0) {
                printThreeColumnsAndBigFont(new String[]{name + " （加菜）", number, money});
                printInsideItem(item);
            }
        } else if (order.getOrderStatus() == 1) {
            if (item.getIsAdd() == 0 && item.getIsRefund() == 0) {
                printThreeColumnsAndBigFont(new String[]{name , number, money});
                printInsideItem(item);
            }else if (item.getIsAdd() == 1 && item.getIsRefund() == 0) {
                printThreeColumnsAndBigFont(new String[]{name + " （加菜）", number, money});
                printInsideItem(item);
            }
        } else if (item.getIsRefund() == 0) {
            printThreeColumnsAndBigFont(new String[]{name, number, money});
            printInsideItem(item);
        }
        // These extra lines print even when the filter above skipped the item row, so a filtered
        // item can still leave its notes on paper.
        if(!TextUtils.isEmpty(padding)){
            printText(padding);
        }
        if (!TextUtils.isEmpty(sub)) {
            printText(sub);
        }
        if (!TextUtils.isEmpty(remark)) {
            printText(remark);
        }
    }

    /**
     * 套餐商品逐行打印其中的明细
     */
    private void printInsideItem(Item item) throws RemoteException {
        // Only items with isPackage == 2 expand into their inside items; other items print nothing
        // here.
        if (item.getIsPackage() == 2) {
            for (Item.InsideItem item2 : item.getItemDetails()) {
                String name = item2.getGoodsName();
                // Whether size types are shown is decided by the parent item's isNotshowSize flag,
                // not by each inside item.
                if (item.getIsNotshowSize() == 0) {
                    name = TextUtils.isEmpty(item2.getSizeType()) ? item2.getGoodsName() : item2.getGoodsName() + "(" + item2.getSizeType() + ")";
                }
                // Inside items are indented with " *" and print a count but an empty price column.
                printThreeColumnsAndNormalFont(new String[]{" *" + name, "" + item2.getBuyCount(), ""});
            }
        }
    }


    /**
     * 打印核销小票
     */
    @Override
    public void HeXiaoQuanMsgPrint(final HexiaoOrderDetailInfo.DataBean order) {
        // Queues the redemption slip built from the order detail data.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printHeXiaoQuanMsg(order);
            }
        });
    }

    /**
     * This slip posts no "print_finished" event; failures end in a toast and a trailing feed.
     */
    private synchronized void printHeXiaoQuanMsg(HexiaoOrderDetailInfo.DataBean order) {
        try {
            if (woyouService == null) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            alignMent(1);
            printText("核销小票", 38);
            printLine(2);
            alignMent(0);
            // The cancel time goes through TimeUtil.date2Time; the payment-method line is fixed
            // text.
            printText("日期：" + TimeUtil.date2Time(order.getCancelTime()), 25);
            printText("支付方式：支付宝", 25);
            printText("核销门店：" + order.getCancelShop(), 25);
            printText("核 销 码：" + order.getTicketCode(), 25);
            printText("订单编号：" + order.getOrderNo(), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("商品名称：" + order.getSubject(), 25);
            printText("金    额：" + FormatUtils.formatDoubleStr(order.getOriginalPrice()), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("订单金额：" + FormatUtils.formatDoubleStr(order.getNowPrice()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(order.getDiscountAmount()), 25);
            printText("支付宝优惠：" + FormatUtils.formatDoubleStr(order.getKoubeiAmount()), 25);
            printText("实收金额：" + FormatUtils.formatDoubleStr(order.getAmount()), 25);
            printText("备注：", 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("丙丁科技商务热线：400-000-0000", 25);
            printText("Powerd by：丙丁科技·戊己POS", 25);
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 打印核销成功小票
     */
    @Override
    public void HeXiaoQuanSuccessMsgPrint(final HeXiaoTickicResultInfo order) {
        // Queues the redemption slip built from the redemption result.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printHeXiaoQuanSuccessMsg(order);
            }
        });
    }

    /**
     * Same layout as printHeXiaoQuanMsg but filled from the result object's fields, such as the
     * use date and the subsidy amount.
     */
    private synchronized void printHeXiaoQuanSuccessMsg(HeXiaoTickicResultInfo order) {
        try {
            if (woyouService == null) {
                ToastUtil.showShort("服务已断开!");
                return;
            }
            alignMent(1);
            printText("核销小票", 38);
            printLine(2);
            alignMent(0);
            // The use date prints as it comes, with no conversion.
            printText("日期：" + order.getUseDate(), 25);
            printText("支付方式：支付宝", 25);
            printText("核销门店：" + order.getUseShopName(), 25);
            printText("核 销 码：" + order.getTicketCode(), 25);
            printText("订单编号：" + order.getOrderNo(), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("商品名称：" + order.getItemName(), 25);
            printText("金    额：" + FormatUtils.formatDoubleStr(order.getOriginalPrice()), 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("订单金额：" + FormatUtils.formatDoubleStr(order.getCurrentPrice()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(order.getDiscountAmount()), 25);
            printText("支付宝优惠：" + FormatUtils.formatDoubleStr(order.getKoubeiSubsidyAmount()), 25);
            printText("实收金额：" + FormatUtils.formatDoubleStr(order.getReceiptAmount()), 25);
            printText("备注：", 25);
            printText("-----------------------------", 25);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("丙丁科技商务热线：400-000-0000", 25);
            printText("Powerd by：丙丁科技·戊己POS", 25);
            printLine(3);
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }



    /**
     * 打印付款回执单
     */
    @Override
    public void sweepPayPrint(final OrderBarcodeBean order) {
        // Queues the payment receipt for a scanned-code order.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printSweepPay(order);
            }
        });
    }

    /**
     * The disconnect check is outside the try; on disconnect it returns with a toast and no feed.
     */
    private synchronized void printSweepPay(OrderBarcodeBean order) {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            alignMent(1);
            printText("付款回执单", 38);
            // An empty shop name on the order falls back to the stored shopName.
            if (TextUtils.isEmpty(order.getShopName()) || order.getShopName() == null) {
                printText("(" + SpUtil.getString("shopName") + ")", 25);
            } else {
                printText("(" + order.getShopName() + ")", 25);
            }
            alignMent(0);
            // An empty table number prints just the label.
            if (TextUtils.isEmpty(order.getTableNum()) || order.getTableNum() == null) {
                printText("桌 台 号：", 25);
            } else {
                printText("桌 台 号：" + order.getTableNum(), 25);
            }
            printText("交易时间：" + order.getCreateTime(), 25);
            printText("订 单 号：",25);
            printText(TypeUtils.getString(order.getOrderNum()),25);
            printText("付款方式：" + PayModelUtils.getPayModel(String.valueOf(order.getPayModel())), 25);
            printText("流 水 号：",25);
            printText(order.getTradeNo(),25);
            printText("-----------------------------", 25);
            printText("订单总金额：" + FormatUtils.formatDoubleStr(order.getOriginalPrice()), 25);
            printText("商家优惠：" + FormatUtils.formatDoubleStr(order.getThirdPromotionFee()), 25);
            printText("支付宝优惠：" + FormatUtils.formatDoubleStr(order.getPayPlatformPromotionFee()), 25);
            // Merchant received (totalPrices) and buyer paid (totalPay) are printed large at size
            // 38.
            printText("商户实收:" + FormatUtils.formatDoubleStr(order.getTotalPrices()), 38);
            printText("-----------------------------", 25);
            printText("用户实付:" + FormatUtils.formatDoubleStr(order.getTotalPay()), 38);
            printText("-----------------------------", 25);
            printText("收银员：" + SpUtil.getString("name"),25);
            printText("-----------------------------", 25);
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()), 25);
            printText("甲乙科技商务热线：13000000000", 25);
            printText("Powered by:甲乙科技·示例收银", 25);
            printLine(3);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }


    /**
     * 开启打印子线程，打印后厨订单
     *
     * @param order
     */
    public void backPrint(final Order order) {
        // Queues the kitchen ticket; its result is reported through "print_finished".
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printBack(order);
            }
        });
    }

    /**
     * 打印后厨订单
     *
     * @param order
     */
    private synchronized void printBack(Order order) {
        // Disconnected: toast, failure event and return, so waiting listeners are released.
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            // Kitchen header: takeaway or dine-in number, then table, plus reach time for source
            // 101 when set.
            alignMent(0);
            if (order.getIsOut() == 1) {
                printText("外卖 " + (TextUtils.isEmpty(order.getOutTakeNo())
                        ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);
            } else {
                printText("堂食 " + (TextUtils.isEmpty(order.getOutTakeNo())
                        ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);
            }
            if (!TextUtils.isEmpty(order.getTableNum())) {
                printText("桌台 " + order.getTableNum(), 38);
            }
            if (order.getOuterSupportId() == 101) {
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    printText("取餐时间 " + order.getReachTime(), 38);
                }
            }
            printText("订 单 号：" + order.getOrderNum());
            printText("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()));
            printText("机 器 号：" + SpUtil.getLong("machineId"));
            printText("订单时间：" + order.getCreateTime());
            // A row of asterisks frames the item list instead of the dashes used on customer
            // tickets.
            printText("********************************");
            List<Item> listItem = order.getItems();
            for (int i = 0; i < listItem.size(); i++) {
                Item item = listItem.get(i);
                String name = item.getGoodsName();
                String number = String.valueOf(item.getBuyConut());
                String remark = item.getRemark();
                String sub = item.getGoodsDesc();
                String padding = item.getPropdesc();
                // Status 3 prints only added, non-refunded items with their notes in big font.
                if (order.getOrderStatus() == 3) {//只打印加菜的商品
                    if (item.getIsAdd() == 1 && item.getIsRefund() == 0) {
                        printTwoColumnsAndBigFont(new String[]{name + "(加菜)", number});
                        if(!TextUtils.isEmpty(padding)){
                            printText(padding, 38);
                        }
                        if (!TextUtils.isEmpty(sub)) {
                            printText(sub, 38);
                        }
                        if (!TextUtils.isEmpty(remark)) {
                            printText(remark, 38);
                        }
                    }
                } else if (order.getOrderStatus() == 1 || order.getOrderStatus() == 2) {//退款的商品标记为退菜
                    // For status 1 or 2, refunded items print with a return label and no notes;
                    // other items print with their notes.
                    if (item.getIsRefund() == 1) {
                        printTwoColumnsAndBigFont(new String[]{name + "(退菜)", number});
                    } else {
                        printTwoColumnsAndBigFont(new String[]{name, number});
                        if(!TextUtils.isEmpty(padding)){
                            printText(padding, 38);
                        }
                        if (!TextUtils.isEmpty(sub)) {
                            printText(sub, 38);
                        }
                        if (!TextUtils.isEmpty(remark)) {
                            printText(remark, 38);
                        }
                    }
                } else {
                    // Any other status prints only non-refunded items, each followed by its notes
                    // at size 38.
                    if (item.getIsRefund() == 0) {
                        printTwoColumnsAndBigFont(new String[]{name, number});
                        if(!TextUtils.isEmpty(padding)){
                            printText(padding, 38);
                        }
                        if (!TextUtils.isEmpty(sub)) {
                            printText(sub, 38);
                        }
                        if (!TextUtils.isEmpty(remark)) {
                            printText(remark, 38);
                        }
                    }
                }
            }
            printText("********************************");
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()));
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            printLine(3);
        }
    }

    /**
     * Two-column row: a 27-wide left column for the name and a 6-wide right column, both at size
     * 25.
     */
    private void printTwoColumnsAndNormalFont(String[] data) throws RemoteException {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        woyouService.setFontSize(25, null);
        // The widths are passed to printColumnsString, and the alignments 0 and 2 are left and
        // right, following alignMent's codes.
        int[] d = {27, 6};
        int[] d1 = {0, 2};
        woyouService.printColumnsString(data, d, d1, null);
        // Resets to 25 so later printText calls are not affected by this row.
        woyouService.setFontSize(25, null);
    }

    /**
     * Same columns as the normal two-column row, but printed at size 38, as the kitchen ticket
     * uses for item rows.
     */
    private void printTwoColumnsAndBigFont(String[] data) throws RemoteException {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        woyouService.setFontSize(38, null);
        int[] d = {27, 6};
        int[] d1 = {0, 2};
        //打印表格的一行数据
        woyouService.printColumnsString(data, d, d1, null);
        // Back to 25 after the big row so later text returns to the normal size.
        woyouService.setFontSize(25, null);
    }

    /**
     * Three-column row of name, count and price with widths 22, 5 and 9, aligned left, center and
     * right.
     */
    private void printThreeColumnsAndNormalFont(String[] data) throws RemoteException {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        woyouService.setFontSize(25, null);
        int[] d = {22, 5, 9};
        int[] d1 = {0, 1, 2};
        //打印表格的一行数据
        woyouService.printColumnsString(data, d, d1, null);
        woyouService.setFontSize(25, null);
    }

    /**
     * Same three columns at size 38 for the pickup ticket's item rows, then back to 25.
     */
    private void printThreeColumnsAndBigFont(String[] data) throws RemoteException {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        woyouService.setFontSize(38, null);
        int[] d = {22, 5, 9};
        int[] d1 = {0, 1, 2};
        //打印表格的一行数据
        woyouService.printColumnsString(data, d, d1, null);
        woyouService.setFontSize(25, null);
    }

    /**
     * Variant with a wider 12-column amount field, used by the statistics slips.
     */
    private void printThreeColumnsAndNormalFontOther(String[] data) throws RemoteException {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        woyouService.setFontSize(25, null);
        int[] d = {22, 5, 12};
        int[] d1 = {0, 1, 2};
        woyouService.printColumnsString(data, d, d1, null);
        woyouService.setFontSize(25, null);
    }

    /**
     * 打印收银统计小票
     */
    @Override
    public void cashStatisticMsgPrint(final CashierStatistics msg, final List<String> time) {
        // Queues the cashier statistics slip; time must hold the start at index 0 and the end at
        // index 1.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printCashStatistic(msg, time);
            }
        });
    }

    /**
     * No "print_finished" event here; any exception, including a null section of msg, ends in a
     * toast and a feed.
     */
    private synchronized void printCashStatistic(CashierStatistics msg, List<String> time) {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            alignMent(1);
            printText(SpUtil.getString("shopName"), 32);
            // The bold print turns bold on, and the next line sends boldOff so the rest of the
            // slip is plain.
            printText("*收银统计*",32,true,false);
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            alignMent(0);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("-----------------------------", 25);
            alignMent(1);
            printText("营业额  " + FormatUtils.formatDouble2(msg.getConsumOrderStatistic().getOriginalPrice()), 25);
            printText("-----------------------------", 25);
            printText("实收统计  " + FormatUtils.formatDouble2(msg.getConsumOrderStatistic().getTotalPrice()), 25);
            alignMent(0);
            // One row per order-statistics entry: description, count, and total rounded to two
            // decimals with String.format.
            for (int i = 0; i < msg.getOrderStatisticsList().size(); i++) {
                printThreeColumnsAndNormalFontOther(new String[]{msg.getOrderStatisticsList().get(i).getDescript(), msg.getOrderStatisticsList().get(i).getTotalCount() + "", String.format("%.2f", msg.getOrderStatisticsList().get(i).getTotalPrice())});
            }
            printText("-----------------------------", 25);
            alignMent(1);
            // The discount total is the sum of discount, rounding and merchant promotion amounts;
            // for example 1.00 + 0.30 + 2.00 prints 3.30.
            printText("优惠统计  " + FormatUtils.formatDouble2(msg.getPromotionStatistics().getDiscountAmount() + msg.getPromotionStatistics().getRidAmount() + msg.getPromotionStatistics().getThirdPromotionAmount()), 25);
            alignMent(0);
            // A discount type with a zero count is left out of the breakdown.
            if (msg.getPromotionStatistics().getDiscountTotalCount() != 0) {
                printThreeColumnsAndNormalFontOther(new String[]{"折扣优惠", msg.getPromotionStatistics().getDiscountTotalCount() + "", String.format("%.2f", msg.getPromotionStatistics().getDiscountAmount())});
            }
            if (msg.getPromotionStatistics().getRidTotalCount() != 0) {
                printThreeColumnsAndNormalFontOther(new String[]{"抹零优惠", msg.getPromotionStatistics().getRidTotalCount() + "", String.format("%.2f", msg.getPromotionStatistics().getRidAmount())});
            }
            if (msg.getPromotionStatistics().getThirdPromotionTotalCount() != 0) {
                printThreeColumnsAndNormalFontOther(new String[]{"商家优惠", msg.getPromotionStatistics().getThirdPromotionTotalCount() + "", String.format("%.2f", msg.getPromotionStatistics().getThirdPromotionAmount())});
            }
            printText("-----------------------------", 25);
            alignMent(1);
            // The takeaway commission is the sum of promotionPrice over the takeaway list; for
            // example 1.5 and 2.25 give 3.75. The total prints even when the list is empty, as
            // 0.00.
            double waimaiCommission = 0;
            for (int i = 0; i < msg.getOrderWaimaiStatisticsList().size(); i++) {
                waimaiCommission = waimaiCommission + msg.getOrderWaimaiStatisticsList().get(i).getPromotionPrice();
            }
            printText("外卖抽成  " + FormatUtils.formatDouble2(waimaiCommission), 25);
            // The breakdown rows print only when there are takeaway entries.
            if (msg.getOrderWaimaiStatisticsList().size() > 0) {
                alignMent(0);
                for (int i = 0; i < msg.getOrderWaimaiStatisticsList().size(); i++) {
                    printThreeColumnsAndNormalFontOther(new String[]{msg.getOrderWaimaiStatisticsList().get(i).getOuterSupportName(), msg.getOrderWaimaiStatisticsList().get(i).getTotalCount() + "", String.format("%.2f", msg.getOrderWaimaiStatisticsList().get(i).getPromotionPrice())});
                }
            }
            alignMent(0);
            printText("-----------------------------", 25);
            alignMent(1);
            // The refund total adds the partial and whole refund amounts; each part prints only
            // when its count is not zero.
            printText("退款统计  " + FormatUtils.formatDouble2(msg.getRefundStatistics().getPartTotalPay() + msg.getRefundStatistics().getWholeTotalPay()), 25);
            alignMent(0);
            if (msg.getRefundStatistics().getPartTotalCount() != 0) {
                printThreeColumnsAndNormalFontOther(new String[]{"部分退款", msg.getRefundStatistics().getPartTotalCount() + "", String.format("%.2f", msg.getRefundStatistics().getPartTotalPay())});
            }
            if (msg.getRefundStatistics().getWholeTotalCount() != 0) {
                printThreeColumnsAndNormalFontOther(new String[]{"整单退款", msg.getRefundStatistics().getWholeTotalCount() + "", String.format("%.2f", msg.getRefundStatistics().getWholeTotalPay())});
            }
            printText("-----------------------------", 25);
            alignMent(1);
            printText("会员充值统计  " + FormatUtils.formatDouble2(msg.getMemberPrepayRecordList().getSumRealMoney()), 25);
            alignMent(0);
            // The member top-up rows come from getResultList(), which must not be null because
            // size() is called on it.
            List<CashierStatistics.MemberPrepayRecordListBean.ResultListBean> mem = msg.getMemberPrepayRecordList().getResultList();
            int length = mem.size();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    printThreeColumnsAndNormalFontOther(new String[]{mem.get(i).getPayModelDescription(), mem.get(i).getCount() + "", String.format("%.2f", mem.get(i).getRealMoney())});
                }
            }
            printText("-----------------------------", 25);
            printText("消费人数：" + msg.getConsumOrderStatistic().getPeopleNum() + " ", 25);
            printText("人均消费：" + String.format("%.2f", msg.getConsumOrderStatistic().getAvgPeople()), 25);
            printText("消费单数：" + msg.getConsumOrderStatistic().getTotalCount() + " ", 25);
            printText("单均消费：" + String.format("%.2f", msg.getConsumOrderStatistic().getAvgOrder()), 25);
            // Fewer than two time entries throw IndexOutOfBoundsException, which ends in a toast
            // after the lines already printed.
            printText("开始时间：" + time.get(0), 25);
            printText("结束时间：" + time.get(1), 25);
            printText("-----------------------------", 25);
            printText("签字确认", 38);
            printLine(3);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }

    /**
     * 打印商品统计小票
     */
    @Override
    public void ProductStatisticMsgPrint(final int mPartCount, final double mPartPay, final List<String> times) {
        // Queues the product redemption statistics slip with the count, amount and time range.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printProductStatistic(mPartCount, mPartPay, times);
            }
        });
    }

    /**
     * 打印二维码图片
     */
    @Override
    public void QrPayPrint(final Bitmap bitmap) {
        // Queues a single bitmap print, such as a payment QR code image.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printQrCodeBitMap(bitmap);
            }
        });
    }

    /**
     * Prints only the bitmap, with no alignment change and no trailing feed.
     */
    private synchronized void printQrCodeBitMap(Bitmap bitmap) {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            woyouService.printBitmap(bitmap, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Short statistics slip: header, count, amount to two decimals, then the time range from
     * times[0] and times[1].
     */
    private synchronized void printProductStatistic(int mPartCount, double mPartPay, List<String> times) {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            return;
        }
        try {
            alignMent(1);
            printText(SpUtil.getString("shopName"), 32);
            // Bold is turned on for the title only, and the next line turns it off.
            printText("商品核销统计", 32, true, false);
            woyouService.sendRAWData(ESCUtil.boldOff(), null);
            alignMent(0);
            printLine(1);
            printText("打印时间：" + TimeUtil.getTimeStamp2(), 25);
            printText("-----------------------------", 25);
            printText("核销量：" + mPartCount, 25);
            printText("实收金额：" + String.format("%.2f", mPartPay), 25);
            printText("开始时间：" + times.get(0), 25);
            printText("结束时间：" + times.get(1), 25);
            printText("-----------------------------", 25);
            printText("签字确认", 38);
            printLine(3);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(e.getMessage());
            printLine(3);
        }
    }


    /**
     * A null order is ignored: nothing is queued and no "print_finished" event is posted.
     */
    @Override
    public void printKoubeiRefundFront(final String type, final Order order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    printKoubeiRefund(type, order);
                }
            });
        }
    }

    /**
     * Disconnected: a failure event is posted and the method returns.
     */
    private synchronized void printKoubeiRefund(String type, Order order) {
        if (woyouService == null) {
            ToastUtil.showShort("服务已断开!");
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            return;
        }
        try {
            alignMent(1);
            // Refund heading at size 45, then the pickup number with the same outTakeNo fallback.
            printText("退款小票", 45);
            printText("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo())
                    ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), 38);
            if (!TextUtils.isEmpty(order.getTableNum())) {
                printText("桌台 " + order.getTableNum(), 38);
            }
            if (!TextUtils.isEmpty(order.getReachTime())) {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    printText(order.getReachTime(), 38);
                    printText("口碑点餐订单", 38);
                } else {
                    printText("取餐时间: " + order.getReachTime(), 38);
                    printText(order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)", 38);
                }
            }
            alignMent(0);
            printText("订 单 号：" + order.getOrderNum(), 25);
            printText("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()), 25);
            printText("机 器 号：" + SpUtil.getLong("machineId"), 25);
            printText("订单时间：" + order.getCreateTime());
            printText("-----------------------------");
            alignMent(0);
            // A type of "ALL" prints the order's totalPay; any other type string is printed
            // directly as the refunded amount.
            if ("ALL".equals(type)) {
                printText("退款金额:" + order.getTotalPay() + "\n" + (order.getShopName() == null ? " " : order.getShopName()), 38);
            } else {
                printText("退款金额:" + type + "\n" + (order.getShopName() == null ? " " : order.getShopName()), 38);
            }
            printText(order.getShopAddress() == null ? " " : "" + order.getShopAddress());
            printText("-----------------------------");
            printText("戊己技术支持 400-000-0000");
            printText("-----------------------------");
            printText("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()));
            // The advertising QR block uses the same settings check as the other order tickets.
            if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {
                alignMent(1);
                printLine(1);
                woyouService.printQRCode(SpUtil.getString("print_ad"), 5, 3, null);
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
