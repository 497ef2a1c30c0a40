/*
 * Formats receipts, back-printer tickets, refund slips, redemption slips and cashier statistics,
 * and streams them to a Bluetooth printer through BluetoothService as GBK text mixed with raw
 * printer command bytes. Each public entry point only submits a task to the application's shared
 * thread pool. That task calls a synchronized private routine, so whole tickets are written one at
 * a time and never interleave. Those routines share the mutable cmd buffer and the page-width
 * fields, and build each ticket by alternating formatting helpers (alignment, size, bold) with
 * sendMessage calls, so the order of calls decides how each line looks. Most routines report the
 * outcome by posting a BooleanEvent under the "print_finished" tag on EventBus.
 */
package com.norlarix.blibaomerchant.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HexiaoOrderDetailInfo;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.PrintTextBean;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.KoubeiEvent;
import com.norlarix.blibaomerchant.service.bluetoot.BluetoothService;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.simple.eventbus.EventBus;

/*蓝牙打印机*/

public class BluetoothPrinterUtils {

    /**
     * LEFT_LENGTH (20) and RIGHT_LENGTH (12) add up to LINE_BYTE_SIZE (32), the byte width
     * printThreeData pads a row to. LEFT_LENGTH is also the name-column width passed to
     * MyUtil.Fix_String_Lenth in the order item rows, where the widths 20 + 4 + 8 likewise sum to
     * 32.
     */
    private static final int LEFT_LENGTH = 20;
    /**
     * Counted in characters, not bytes: printThreeData cuts longer names to this many characters
     * and appends "..", so five Chinese characters become 10 GBK bytes plus 2 dots.
     */
    private static final int LEFT_TEXT_MAX_LENGTH = 5;
    private static final int RIGHT_LENGTH = 12;
    /**
     * Passed as the width to BluetoothPrintFormatUtil.printTitle for the shop-name line of the
     * receipt-style slips.
     */
    private static final int LINE_BYTE_SIZE = 32;

    /**
     * printTwoData pads the left text up to 24 bytes and the right value up to 7, giving 31-byte
     * rows.
     */
    private static final int LEFT_LENGTH_TWO = 24;   //两列数据左侧宽度
    private static final int RIGHT_LENGTH_TWO = 7;   //两列数据右侧宽度

    public static byte[] FONT_SIZE_1W1H = {0x1D, 0x21, 0x00};           //字体大小  宽1倍 高1倍(正常)
    public static byte[] FONT_SIZE_1W2H = {0x1D, 0x21, 0x01};           //字体大小  宽1倍 高2倍
    public static byte[] FONT_SIZE_2W1H = {0x1D, 0x21, 0x10};           //字体大小  宽2倍 高1倍
    public static byte[] FONT_SIZE_2W2H = {0x1D, 0x21, 0x11};           //字体大小  宽2倍 高2倍
    public static byte[] FONT_SIZE_3W3H = {0x1D, 0x21, 0x22};           //字体大小  宽3倍 高3倍
    public static byte[] FONT_SIZE_4W4H = {0x1D, 0x21, 0x33};           //字体大小  宽4倍 高4倍

    /**
     * Shared three-byte command buffer reused by the formatting helpers. Each helper rewrites the
     * first two bytes, then sets or masks the third before writing it. Because the same array is
     * mutated, two helpers must not run at once, and every routine that uses it is synchronized on
     * this instance. Whatever third byte the last helper left is the starting value for the bit
     * operations in isDoubleSize and commonWordMiddle.
     */
    byte[] cmd = new byte[3];
    /**
     * All output goes through this service: write for raw command bytes, sendMessage for text with
     * the "GBK" charset name or for a bitmap.
     */
    private BluetoothService mService = null;

    public static byte[] PRINT_AND_NEXT_LINE = {
            0x0A};// 打印并换行
    public static byte[] CUT_PAPER = {0x1D, 0x56, 0x30};        //切纸
    /**
     * Pool taken from MyApplicationLike; every public print method queues its work here and
     * returns at once.
     */
    private ExecutorService fixedThreadPool;
    /**
     * Overwritten from getFrontWidth at the start of printKoubeiFront and printFront(Order). "80"
     * selects the wide separators; any other value gives the narrow ones.
     */
    private String pageFontWidth = "57";     //前台打印纸宽度
    /**
     * Overwritten from getBackWidth at the start of printBack, with the same "80" rule as
     * pageFontWidth.
     */
    private String pageBackWidth = "57";      //后台打印纸宽度

    /**
     * 构造函数方法
     */
    public BluetoothPrinterUtils(BluetoothService service) {
        // Every later write goes to this service object, so whatever connection it holds when a
        // task runs is the one printed to.
        this.mService = service;
        // Pre-fills the buffer with the mode-set prefix. The third byte keeps Java's default of 0
        // until a helper sets it.
        cmd[0] = 0x1B;
        cmd[1] = 0x21;// 模式设置
        fixedThreadPool = MyApplicationLike.getExecutorThreadPool();    //获取线程池
    }

    /**
     * 测试打印机
     */
    public void testPrinter() {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 打印并换行
     */
    private void nextline() {
        mService.write(PRINT_AND_NEXT_LINE);
    }

    /**
     * 文字对齐方式
     *
     * @param alignment
     */
    private void alignment(int alignment) {
        // Value 0 maps to left and 1 to centre. Every other value, including negatives, maps to
        // right. printFront(List) passes PrintTextBean alignment values straight through, so 2 and
        // any unexpected value both mean right.
        cmd[0] = 0x1B;
        cmd[1] = 0x61;
        if (alignment == 0) {
            cmd[2] = 0x00;//居左靠齐
        } else if (alignment == 1) {
            cmd[2] = 0x01;//居中靠齐
        } else {
            cmd[2] = 0x02;//居右靠齐
        }
        mService.write(cmd);
    }

    /**
     * 文字倍高
     *
     * @param isToBuod
     */
    private void isDoubleSize(boolean isToBuod) {
        // Sends the fixed size command first, then a mode-set command built on the current third
        // byte: true ORs in 0x10 and false masks it out with 0xEF. The third byte is whatever the
        // previous helper left. For example, after boldWord it is 1, so isDoubleSize(true) then
        // sends 0x11. Only commonWord and biggerTitleWord overwrite it outright.
        if (isToBuod) {
            mService.write(FONT_SIZE_1W2H);
        } else {
            mService.write(FONT_SIZE_1W1H);
        }
        cmd[0] = 0x1B;
        cmd[1] = 0x21;// 模式设置
        if (!isToBuod) {
            // 清除倍高指令
            cmd[2] &= 0xEF;
        } else {
            // 设置倍高指令
            cmd[2] |= 0x10;
        }
        mService.write(cmd);
    }

    /**
     * Heading style: writes the 2x2 size command, then sets the third byte to 0x30 outright,
     * discarding any bits left by earlier helpers.
     */
    private void biggerTitleWord() {
        mService.write(FONT_SIZE_2W2H);
        cmd[0] = 0x1B;
        cmd[1] = 0x21;// 模式设置
        // 设置倍宽倍高指令
        cmd[2] = 0x30;
        mService.write(cmd);
    }

    /**
     * 设置为普通的字体，保留倍宽倍高
     */
    private void commonWordMiddle() {
        // ANDs the third byte with 0x30, keeping only those bits from whatever the last helper
        // set. After biggerTitleWord the byte stays 0x30; after alignment(2) it becomes 0.
        cmd[0] = 0x1B;
        cmd[1] = 0x21;// 模式设置
        cmd[2] &= 0x30;
        mService.write(cmd);
    }

    /**
     * 设置为普通的字体，不加粗
     */
    private void commonWord() {
        // Full reset used between ticket sections. It writes the 1x1 size command, then zeroes the
        // third byte (AND with 0 gives 0 for any prior value) and sends the mode command, so the
        // next isDoubleSize starts from a clean byte.
        mService.write(FONT_SIZE_1W1H);
        cmd[0] = 0x1B;
        cmd[1] = 0x21;// 模式设置
        cmd[2] &= 0x00;
        // 清除所有模式
        mService.write(cmd);
    }

    /**
     * 加粗字体
     */
    private void boldWord() {
        // Bold on and off (see cancelBoldWord) reuse cmd with a different second byte. They leave
        // the third byte at 1 or 0, which the next isDoubleSize builds on.
        cmd[0] = 0x1B;
        cmd[1] = 0x45;
        cmd[2] = (byte) 0x01;
        mService.write(cmd);
    }

    /**
     * 取消加粗
     */
    private void cancelBoldWord() {
        cmd[0] = 0x1B;
        cmd[1] = 0x45;
        cmd[2] = (byte) 0x00;
        mService.write(cmd);
    }

    /**
     * 测试打印
     */
    private synchronized void printerTest() {
        isDoubleSize(false);
        mService.write(cmd);
        mService.sendMessage("\n", "GBK");
        mService.sendMessage("打印机已连接", "GBK");
        if (SpUtil.getInt("printer_type_front") == 2) {
            if (TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                mService.sendMessage("前台打印纸宽度设置：" + 57, "GBK");
            } else {
                mService.sendMessage("前台打印纸宽度设置：" + SpUtil.getString("front_paper"), "GBK");
            }
        }
        if (SpUtil.getInt("printer_type_back") == 2) {
            if (TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                mService.sendMessage("后台打印纸宽度设置：" + 57, "GBK");
            } else {
                mService.sendMessage("后台打印纸宽度设置：" + SpUtil.getString("back_paper"), "GBK");
            }
        }
        mService.sendMessage("\n", "GBK");
    }

    /**
     * Resolves the width for custom-layout printing. The front setting wins when
     * printer_type_front is 2; otherwise the back setting applies when printer_type_back is 2;
     * otherwise the result is "57". An empty saved value also yields "57". Example: front type 1,
     * back type 2 and back_paper "80" give "80". Front type 2 with an empty front_paper gives
     * "57", even when back_paper is "80".
     */
    private String getPageWidth() {
        if (SpUtil.getInt("printer_type_front") == 2) {
            if (TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                return "57";
            } else {
                return SpUtil.getString("front_paper");
            }
        } else if (SpUtil.getInt("printer_type_back") == 2) {
            if (TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                return "57";
            } else {
                return SpUtil.getString("back_paper");
            }
        } else {
            return "57";
        }
    }

    /**
     * Single-side version of getPageWidth. getFrontWidth reads printer_type_front and front_paper,
     * and getBackWidth reads the back keys. Each returns "57" when that printer type is not 2 or
     * the saved value is empty.
     */
    private String getFrontWidth() {
        if (SpUtil.getInt("printer_type_front") == 2) {
            if (TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                return "57";
            } else {
                return SpUtil.getString("front_paper");
            }
        } else {
            return "57";
        }
    }

    private String getBackWidth() {
        if (SpUtil.getInt("printer_type_back") == 2) {
            if (TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                return "57";
            } else {
                return SpUtil.getString("back_paper");
            }
        } else {
            return "57";
        }
    }

    /**
     * 打印口碑订单
     * 订单信息
     * 是否重复打印
     *
     * @param event
     */
    public void printKoubei(final KoubeiEvent event) {
        // A null event is dropped: nothing is queued and no "print_finished" event is posted. The
        // order and both flags are read from the event on the pool thread, when the task runs.
        if (event != null) {
            fixedThreadPool.execute(new Runnable() {   //开启线程打印
                @Override
                public void run() {
                    printKoubeiFront(event.getOrder(), event.isRepeat(), event.isFront());
                }
            });
        }
    }

    /**
     * 前台打印口碑
     *
     * @param order
     */
    private synchronized void printKoubeiFront(Order order, boolean isRepeat, boolean frontOrRear) {
        // Any exception while building the ticket, such as a null item list, stops output where it
        // is and posts false on "print_finished". Output already sent is not withdrawn.
        try {
            pageFontWidth = getFrontWidth();
            isDoubleSize(true);
            // 打印口碑订单类型-----------------------------------
            alignment(1);
            // The pickup number prefers the external take number and falls back to
            // OrderUtil.getOrderSeq on the sequence when that number is empty. The same choice
            // recurs in every order ticket in this class.
            mService.sendMessage("取餐号：" + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
            commonWord();
            printLine(1);
            // 打印配送，自提，预约时间--------------------------------
            isDoubleSize(true);
            if (!TextUtils.isEmpty(order.getTableNum())) {
                mService.sendMessage("桌台 " + order.getTableNum(), "GBK");
            }
            // The reach time is compared with a fixed literal. An exact match prints the literal
            // alone; anything else, including null, is printed after the pickup-time label.
            if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                mService.sendMessage("立即取餐", "GBK");
            } else {
                mService.sendMessage("取餐时间：" + order.getReachTime(), "GBK");
            }
            //分割线
            commonWord();
            printLine(1);
            // 打印配送，自提--------------------------------
            isDoubleSize(true);
            // Title precedence: the repeat flag wins. Otherwise the immediate-pickup literal gives
            // the plain title, and a scheduled order is labelled self-pickup when getIsOut() is 1
            // and dine-in for any other value.
            if (isRepeat) {    //是否重打
                mService.sendMessage("口碑点餐订单（重打)", "GBK");
            } else {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    mService.sendMessage("口碑点餐订单", "GBK");
                } else {
                    if (order.getIsOut() == 1) {
                        mService.sendMessage("口碑点餐订单(预约-自提)", "GBK");
                    } else {
                        mService.sendMessage("口碑点餐订单(预约-堂食)", "GBK");
                    }
                }
            }
            alignment(0);
            commonWord();
            printLine(1);
            // 打印订单编号--------------------------------
            mService.sendMessage("订 单 号：" + order.getOrderNum(), "GBK");
            // 打印支付方式
            if (order.getPayModel() == 10) {
                mService.sendMessage("支付方式:挂单", "GBK");
            } else if (order.getPayModel() == 9) {
                mService.sendMessage("支付方式:货到付款", "GBK");
            } else {
                mService.sendMessage("支付方式:" + MyUtil.GETPAYMODEL("" + order.getPayModel()), "GBK");
            }
            mService.sendMessage("机 器 号：" + SpUtil.getLong("machineId"), "GBK");
            mService.sendMessage("成交时间：" + order.getCreateTime(), "GBK");
            mService.sendMessage("就餐人数:" + order.getPeopleNumber(), "GBK");
            // Chosen from pageFontWidth, which was just set, so this ticket follows the front
            // printer's width setting. The same string is reused after the item list.
            String splitLine = getSplitLine(pageFontWidth);
            mService.sendMessage(splitLine, "GBK");

            String itemName = "";
            // 打印菜品--------------------------------
            for (Item item : order.getItems()) {
                if (item.getIsNotshowSize() == 0) {
                    if (TextUtils.isEmpty(item.getType())) {
                        itemName = item.getGoodsName();
                    } else {
                        itemName = item.getGoodsName() + "(" + item.getType() + ")";
                    }
                } else {
                    itemName = item.getGoodsName();
                }
                String num = String.valueOf(item.getBuyConut());
                String price = String.valueOf(item.getOriginalPrice());
                String remark = item.getRemark();
                String goodsDesc = item.getGoodsDesc();   //菜品描述
                String propdesc = item.getPropdesc();   //行业属性描述
                // Status 3 prints rows only for items that were added (isAdd 1) and not refunded
                // (isRefund 0). Other items get no row, but their property, description and remark
                // lines below still print, because those checks sit outside this branch.
                if (order.getOrderStatus() == 3) {     //售后中订单
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        // The byte limit here is 13 rather than 20 because the added-dish suffix
                        // is appended to the name before it goes into the 20-wide column. A longer
                        // name moves count and price to a second row, behind an empty 20-wide
                        // cell.
                        if (itemName.getBytes("GBK").length <= 13) {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, itemName + "" + " （加菜）", LEFT_LENGTH) +
                                            MyUtil.Fix_String_Lenth(3, num, 4) +
                                            MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                            printInsideItem(item);
                        } else {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, itemName + "" + " （加菜）", LEFT_LENGTH) +
                                            "\n" + MyUtil.Fix_String_Lenth(3, "", LEFT_LENGTH) +
                                            MyUtil.Fix_String_Lenth(3, num, 4) +
                                            MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                            printInsideItem(item);
                        }
                    }
                } else {    //非售后  正常
                    // Outside status 3 every item gets a row, refunded or not. A name of up to 20
                    // GBK bytes (ten Chinese characters) shares one row with count and price. A
                    // name of 21 bytes or more is sent on its own row, and count and price follow
                    // a blank 20-wide cell on the next row. printInsideItem then lists any package
                    // contents.
                    if (itemName.getBytes("GBK").length <= 20) {
                        mService.sendMessage(
                                MyUtil.Fix_String_Lenth(3, itemName, LEFT_LENGTH) +
                                        MyUtil.Fix_String_Lenth(3, num, 4) +
                                        MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                        printInsideItem(item);
                    } else {
                        mService.sendMessage(
                                MyUtil.Fix_String_Lenth(3, itemName, LEFT_LENGTH) + "\n" +
                                        MyUtil.Fix_String_Lenth(3, "", LEFT_LENGTH) +
                                        MyUtil.Fix_String_Lenth(3, num, 4) +
                                        MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                        printInsideItem(item);
                    }
                }
                if (!TextUtils.isEmpty(propdesc)) {
                    mService.sendMessage(propdesc, "GBK");
                }
                if (!TextUtils.isEmpty(goodsDesc)) {
                    mService.sendMessage(goodsDesc, "GBK");
                }
                if (!TextUtils.isEmpty(remark)) {
                    mService.sendMessage(remark, "GBK");
                }
            }
            String segmentationLine = getSplitLine(pageFontWidth);
            mService.sendMessage(segmentationLine, "GBK");
            // 打印计算--------------------------------
            isDoubleSize(true);
            mService.sendMessage("订单总价:" + FormatUtils.formatDouble2(order.getOriginalPrice()), "GBK");
            mService.sendMessage("优惠金额:" + FormatUtils.formatDouble2(DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())), "GBK");   //优惠金额=平台优惠+商家自己优惠
            // The breakdown lines print at normal size between two double-height blocks.
            // commonWord also zeroes the third command byte, so the following isDoubleSize(true)
            // sends exactly 0x10.
            commonWord();
            mService.sendMessage("商家优惠:" + FormatUtils.formatDouble2(order.getThirdPromotionFee()), "GBK");
            mService.sendMessage("平台优惠:" + FormatUtils.formatDouble2(order.getPayPlatformPromotionFee()), "GBK");
            isDoubleSize(true);
            // Amount due is the original price minus both promotions, so 50.00 - (5.00 + 3.00) =
            // 42.00, formatted to two decimals.
            double totalRmb = order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee()); //应付金额 = 总价 - 优惠总金额
            mService.sendMessage("应付金额:" + FormatUtils.formatDouble2(totalRmb), "GBK");
            // 打印底部--------------------------------
            alignment(1);
            commonWord();
            printLine(1);
            // The saved shopName setting takes precedence. The order's own shop name is printed
            // only when that setting is empty.
            mService.sendMessage(TextUtils.isEmpty(SpUtil.getString("shopName")) ? order.getShopName() : SpUtil.getString("shopName"), "GBK");
            alignment(0);
            // A null address prints a single space, so the line is still sent. A non-null address
            // is printed as is.
            mService.sendMessage(order.getShopAddress() == null ? " " : order.getShopAddress() + "", "GBK");
            mService.sendMessage(segmentationLine, "GBK");
            mService.sendMessage("买家姓名:" + (TextUtils.isEmpty(order.getBuyerNick()) ? "" : order.getBuyerNick()), "GBK");
            mService.sendMessage("买家电话:" + (TextUtils.isEmpty(order.getBuyerPhone()) ? "" : order.getBuyerPhone()), "GBK");
            mService.sendMessage(segmentationLine, "GBK");
            mService.sendMessage("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n", "GBK");
            // The QR advertisement prints only when frontOrRear is false, is_print_ad is 0 and the
            // print_ad text is non-empty. The QR bytes are built by ESCUtil.getPrintQRCode from
            // that text, and the caption comes from print_ad_desc.
            if (!frontOrRear) {
                if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {// 是否开启打印二维码 0开启 1 不开启
                    printLine(1);
                    alignment(1);
                    mService.write(ESCUtil.getPrintQRCode(SpUtil.getString("print_ad"), 6, 3));
                    mService.sendMessage(SpUtil.getString("print_ad_desc"), "GBK");
                    printLine(1);
                    alignment(0);
                }
            }
            mService.sendMessage("打印时间:" + DateUtil.getDayHms(), "GBK");
            mService.sendMessage("Powered by 示例科技·易店宝商家", "GBK");
            printLine(3);
            // Success is posted only after the last feed lines have been handed to the service, so
            // listeners on "print_finished" see it once this ticket's output is fully queued.
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * Produces blank output by sending a three-space string num times. A count of 0 or less sends
     * nothing.
     */
    private void printLine(int num) {
        for (int i = 0; i < num; i++) {
            mService.sendMessage("   ", "GBK");
        }
    }

    /**
     * Only the exact string "80" counts as wide paper. Values such as "80mm", " 80" or null all
     * fall back to the narrow layout.
     */
    private boolean isWidth80(String pageFontWidth) {
        if ("80".equals(pageFontWidth)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打印自定义格式
     */
    private synchronized void printFront(List<PrintTextBean> printTextBeanList) {
        // The width is resolved once per job through getPageWidth and applies to every bean in the
        // list.
        boolean isWidth80 = isWidth80(getPageWidth());
        try {
            // A null list prints nothing but still feeds three blank lines and posts success.
            if (printTextBeanList != null) {
                PrintTextBean lastPrintTextBean = null;
                for (PrintTextBean printTextBean : printTextBeanList) {
                    // Size codes: 0 resets to normal size and turns on double height, 1 sets the
                    // large title size, and any other value resets to normal without double
                    // height. Each case sets size from scratch, so the previous bean's size does
                    // not carry over.
                    switch (printTextBean.getSize()) {
                        case 0:
                            commonWord();
                            isDoubleSize(true);
                            break;
                        case 1:
                            biggerTitleWord();
                            break;
                        default:
                            commonWord();
                            isDoubleSize(false);
                            break;
                    }
                    boolean isBold = printTextBean.isBold();    //是否加粗
                    if (isBold) {
                        boldWord();
                    }
                    List<PrintTextBean> printTextBeanChilds = printTextBean.getSubs();    //解析为三段排版
                    if (printTextBeanChilds == null) {
                        // Alignment is sent only when it differs from the previous plain-text
                        // bean, so consecutive beans with the same alignment send the command
                        // once. lastPrintTextBean is null at the start and after a three-column
                        // bean, which forces the command to be resent.
                        if (lastPrintTextBean == null || lastPrintTextBean.getAlignment() != printTextBean.getAlignment()) {    //对齐方式有变化
                            alignment(printTextBean.getAlignment());
                        }
                        String text = printTextBean.getText();
                        // A bean with empty text acts as a spacer: it prints getLines() blank
                        // lines instead of text.
                        if (TextUtils.isEmpty(text)) {
                            printLine(printTextBean.getLines());   //打印空行
                        } else {
                            // On 80 mm paper, left-aligned text gets eight leading spaces and
                            // right-aligned text gets eight trailing spaces, moving it in from the
                            // edge. Centred text is left unchanged.
                            if (isWidth80) {  //80mm偏移
                                if (printTextBean.getAlignment() == 0) {    //左对齐且为80mm,偏移8个字
                                    text = "        " + text;
                                } else if (printTextBean.getAlignment() == 2) {    //右对齐
                                    text = text + "        ";
                                }
                            }
                            mService.sendMessage(text, "GBK");
                        }
                        lastPrintTextBean = printTextBean;
                    } else {
                        // Sub-lists with fewer than three entries print nothing, and entries after
                        // the third are ignored. The three-column row uses the same 20-byte name
                        // limit and second-row wrap as order items, with the 80 mm shift added
                        // before each physical row.
                        if (printTextBeanChilds.size() >= 3) {
                            alignment(0);
                            //三段排版：名称宽20、数量宽4、金额宽8
                            String itemName = printTextBeanChilds.get(0).getText();
                            if (itemName.getBytes("GBK").length <= 20) {
                                mService.sendMessage((isWidth80 ? "        " : "") +
                                        MyUtil.Fix_String_Lenth(3, itemName, LEFT_LENGTH) +
                                        MyUtil.Fix_String_Lenth(3, printTextBeanChilds.get(1).getText(), 4) +
                                        MyUtil.Fix_String_Lenth(3, printTextBeanChilds.get(2).getText(), 8), "GBK");
                            } else {
                                mService.sendMessage((isWidth80 ? "        " : "") +
                                        MyUtil.Fix_String_Lenth(3, itemName, LEFT_LENGTH) + "\n" +
                                        (isWidth80 ? "        " : "") +
                                        MyUtil.Fix_String_Lenth(3, "", LEFT_LENGTH) +
                                        MyUtil.Fix_String_Lenth(3, printTextBeanChilds.get(1).getText(), 4) +
                                        MyUtil.Fix_String_Lenth(3, printTextBeanChilds.get(2).getText(), 8), "GBK");
                            }
                        }
                        // Reset because either alignment(0) was just sent or nothing was sent, so
                        // the next plain bean must send its own alignment.
                        lastPrintTextBean = null;
                    }

                    // Bold is switched off at the end of each bean, so it never carries into the
                    // next one.
                    if (isBold) {
                        cancelBoldWord();
                    }
                }
            }
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            printLine(3);
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * 前台普通打印
     *
     * @param order
     */
    private synchronized void printFront(Order order) {
        try {
            pageFontWidth = getFrontWidth();
            // 口碑订单打印类型不一样--------------------------------
            alignment(0);
            // Orders with outerSupportId 101 get a header with an optional refund title, pickup
            // number, table, pickup time and order kind. Every other order gets the customer-copy
            // header. Both continue into the shared body below.
            if (order.getOuterSupportId() == 101) {     //口碑打印
                biggerTitleWord();
                if (order.isKoubeiRefund()) {
                    mService.sendMessage("退单小票", "GBK");
                }
                commonWord();
                isDoubleSize(true);
                mService.sendMessage("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    mService.sendMessage("桌台 " + order.getTableNum(), "GBK");
                }
                // An empty reach time skips both the time line and the order-kind line. A
                // non-empty value other than the immediate literal is treated as scheduled and
                // labelled self-pickup when getIsOut() is 1.
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                        mService.sendMessage(order.getReachTime(), "GBK");
                        mService.sendMessage("口碑点餐订单", "GBK");
                    } else {
                        mService.sendMessage("取餐时间: " + order.getReachTime(), "GBK");
                        mService.sendMessage(order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)", "GBK");
                    }
                }
            } else {    //普通打印
                // 打印配送，自提，预约时间--------------------------------
                biggerTitleWord();
                alignment(0);
                mService.sendMessage("结账单(顾客联)", "GBK");
                // Bold covers only the optional table line. The extra 1x2 size command enlarges
                // that line alone, and commonWord afterwards restores normal size before the
                // dine-in or takeaway line.
                boldWord();
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    mService.write(FONT_SIZE_1W2H);
                    mService.sendMessage("桌台：" + order.getTableNum(), "GBK");
                }
                cancelBoldWord();
                commonWord();
                // getIsOut() equal to 1 labels the number as takeaway; any other value labels it
                // dine-in.
                if (order.getIsOut() == 1) {
                    mService.sendMessage("外卖 " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
                } else {
                    mService.sendMessage("堂食 " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
                }
                mService.sendMessage("人数：" + order.getPeopleNumber(), "GBK");
            }
            // 打印订单编号--------
            commonWord();
            alignment(0);
            mService.sendMessage("NO：" + order.getOrderNum(), "GBK");
            mService.sendMessage("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()), "GBK");
            mService.sendMessage("下单时间：" + order.getCreateTime(), "GBK");
            // This ticket uses the dashed separator, while printKoubeiFront and the back ticket's
            // item area use asterisks. Both follow the same "80" width rule.
            String segmentationLine = getLine(pageFontWidth);
            mService.sendMessage(segmentationLine, "GBK");
            // 打印标题头
            mService.sendMessage(MyUtil.Fix_String_Lenth(3, "商品名称", LEFT_LENGTH) +
                    MyUtil.Fix_String_Lenth(3, "数量", 4) +
                    MyUtil.Fix_String_Lenth(3, "金额", 8), "GBK");
            mService.sendMessage(segmentationLine, "GBK");
            String itemName = "";

            // 打印菜品--------------------------------
            for (Item item : order.getItems()) {
                String price;
                if (item.getIsNotshowSize() == 0) {
                    itemName = (order.isKoubeiRefund() ? "<退>" : "") + item.getGoodsName() + (TextUtils.isEmpty(item.getType()) ? "" : ("(" + item.getType() + ")"));
                } else {
                    itemName = (order.isKoubeiRefund() ? "<退>" : "") + item.getGoodsName();
                }
                String num = "*" + String.valueOf(item.getBuyConut());
                // Package items (isPackage 2) show their buy price and all other items their
                // original price, each passed through FormatUtils.formatDouble2.
                if (item.getIsPackage() == 2) {     //套餐商品，使用套餐售价
                    price = "*" + FormatUtils.formatDouble2(item.getBuyPrice());
                } else {
                    price = "*" + FormatUtils.formatDouble2(item.getOriginalPrice());
                }
                String remark = item.getRemark();
                String goodsDesc = item.getGoodsDesc();   //菜品描述
                String propdesc = item.getPropdesc();   //行业属性描述
                // propValue stays empty when the item has none, so printTwoData then prints the
                // description with only padding to its right.
                String propValue = "";  //属性值
                if (item.getPropValue() != null) {
                    propValue = FormatUtils.formatDoubleStr(item.getPropValue());
                }
                if (order.getOrderStatus() == 3) {     //售后中订单
                    if (item.getIsRefund() == 0 && item.getIsAdd() == 1) {
                        if (itemName.getBytes("GBK").length <= 13) {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, itemName + "" + " （加菜）", LEFT_LENGTH) +
                                            MyUtil.Fix_String_Lenth(3, num, 4) +
                                            MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                            printInsideItem(item);
                        } else {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, itemName + "" + " （加菜）", LEFT_LENGTH) +
                                            "\n" + MyUtil.Fix_String_Lenth(3, "", LEFT_LENGTH) +
                                            MyUtil.Fix_String_Lenth(3, num, 4) +
                                            MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                            printInsideItem(item);
                        }
                    }
                } else {    //非售后  正常
                    // Outside status 3, refunded items (isRefund not 0) get no row. As with every
                    // item, their property, description and remark lines below still print.
                    if (item.getIsRefund() == 0) {
                        if (itemName.getBytes("GBK").length <= 20) {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, itemName, LEFT_LENGTH) +
                                            MyUtil.Fix_String_Lenth(3, num, 4) +
                                            MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                            printInsideItem(item);
                        } else {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, itemName, LEFT_LENGTH) + "\n" +
                                            MyUtil.Fix_String_Lenth(3, "", LEFT_LENGTH) +
                                            MyUtil.Fix_String_Lenth(3, num, 4) +
                                            MyUtil.Fix_String_Lenth(3, price, 8), "GBK");
                            printInsideItem(item);
                        }
                    }
                }
                // The property description goes through printTwoData with its value in the right
                // column. printKoubeiFront prints the description alone.
                if (!TextUtils.isEmpty(propdesc)) {
                    mService.sendMessage(printTwoData(propdesc, propValue), "GBK");
                }
                if (!TextUtils.isEmpty(goodsDesc)) {
                    mService.sendMessage(goodsDesc, "GBK");
                }
                if (!TextUtils.isEmpty(remark)) {
                    mService.sendMessage(remark, "GBK");
                }
            }


            // Any non-zero extra charge, negative ones included, adds a fee row with an empty
            // count cell.
            if (order.getOtherPrice() != 0) {   //显示打包费、餐具费
                mService.sendMessage(
                        MyUtil.Fix_String_Lenth(3, "打包费/餐具费", LEFT_LENGTH) +
                                MyUtil.Fix_String_Lenth(3, "", 4) +
                                MyUtil.Fix_String_Lenth(3, FormatUtils.formatDouble2(order.getOtherPrice()) + "", 8), "GBK");
            }

            String segmentationLine2 = getLine(pageFontWidth);
            mService.sendMessage(segmentationLine2, "GBK");

            // 打印计算--------------------------------
            alignment(0);
            // String.format with Locale.getDefault() renders two decimals using the device
            // locale's decimal mark.
            mService.sendMessage(String.format(Locale.getDefault(), "订单总价:%.2f", order.getOriginalPrice()), "GBK");
            mService.sendMessage(String.format(Locale.getDefault(), "支付方式:%s", order.getPayStatus() == 0 ? "未支付" : MyUtil.GETPAYMODEL("" + order.getPayModel())), "GBK");
            String totalFavorable = FormatUtils.formatDouble2(DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee()));  //总优惠金额
            // The discount line is hidden by comparing the formatted text with "0.00", so only
            // totals that format to exactly that string are omitted.
            if (!"0.00".equals(totalFavorable)) {   //有优惠
                mService.sendMessage("优惠金额:" + totalFavorable, "GBK");
            }
            // Unpaid orders (payStatus 0) show the original price minus both promotions; for
            // example, 30.00 - (2.00 + 1.50) = 26.50. Paid orders show getTotalPay() instead. The
            // payment-method line above uses the same test and prints an unpaid label in place of
            // the method.
            if (order.getPayStatus() == 0) {   //未支付  应付
                double totalRmb = DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee());
                mService.sendMessage("顾客应付:" + FormatUtils.formatDouble2(order.getOriginalPrice() - totalRmb), "GBK");
            } else {
                mService.sendMessage("顾客实付:" + FormatUtils.formatDouble2((order.getTotalPay())), "GBK");
            }
            mService.sendMessage("商家实收:" + FormatUtils.formatDouble2(order.getTotalPrices()), "GBK");
            String buyerPhone = order.getBuyerPhone();
            String buyerNick = order.getBuyerNick();
            // The buyer line uses the nickname, or the phone when the nickname is empty, and is
            // skipped when both are empty. A non-empty phone also gets its own line, so it can
            // appear twice.
            if (!TextUtils.isEmpty(buyerNick) || !TextUtils.isEmpty(buyerPhone)) {
                mService.sendMessage("下单用户:" + (TextUtils.isEmpty(buyerNick) ? buyerPhone : buyerNick), "GBK");
            }
            if (!TextUtils.isEmpty(buyerPhone)) {
                mService.sendMessage("下单电话:" + buyerPhone, "GBK");
            }
            if (!TextUtils.isEmpty(order.getShopAddress())) {
                mService.sendMessage("卖家地址:" + (order.getShopAddress()), "GBK");
            }
            if (!TextUtils.isEmpty(order.getNote())) {
                mService.sendMessage("备注:" + (order.getNote()), "GBK");
            }
            printLine(1);
            // 打印底部--------------------------------
            alignment(1);
            mService.sendMessage("示例科技技术支持 13000000000", "GBK");
            mService.sendMessage("示例城市", "GBK");
            mService.sendMessage("易店宝商家 v" + VersionUtils.getVerName(MyApplicationLike.getInstance()), "GBK");
            printLine(1);
            // There is no front/rear flag here, unlike printKoubeiFront: the QR ad prints whenever
            // is_print_ad is 0 and print_ad is non-empty.
            if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {// 是否开启打印二维码 0开启 1不开启
                printLine(1);
                alignment(1);
                mService.write(ESCUtil.getPrintQRCode(SpUtil.getString("print_ad"), 6, 3));
                mService.sendMessage(SpUtil.getString("print_ad_desc"), "GBK");
            }
            printLine(2);
            alignment(0);
            // Alignment is set back to left before success is posted, so the next job starts
            // left-aligned.
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * 获取57mm打印纸的分割线
     *
     * @return
     */
    private String getSplitLine() {
        // Always returns the narrow separator. The receipt-style slips, the statistics and the
        // refund slip use this one, so they ignore the 80 mm setting.
        return getSplitLine("57");
    }

    /**
     * 根据打印纸宽度获取分割线
     *
     * @param pageFontWidth
     * @return
     */
    private String getSplitLine(String pageFontWidth) {
        if (isWidth80(pageFontWidth)) {
            return "************************************************";
        } else {
            //57mm
            return "********************************";
        }
    }

    private String getLine(String pageFontWidth) {
        if (isWidth80(pageFontWidth)) {
            return "------------------------------------------------";
        } else {
            return "--------------------------------";
        }
    }

    /**
     * 打印套餐内的商品信息
     */
    private void printInsideItem(Item item) {
        // Only package items (isPackage 2) list their contents. The parent's isNotshowSize decides
        // whether each content's size type is appended. Each content row has its count in the
        // 4-wide cell and an empty 8-wide price cell. getItemDetails() must be non-null for such
        // items, or the loop throws and aborts the ticket.
        if (item.getIsPackage() == 2) {  //套餐内菜品
            String insideItemName;
            for (Item.InsideItem insideItem : item.getItemDetails()) {
                if (item.getIsNotshowSize() == 0) {
                    if (TextUtils.isEmpty(insideItem.getSizeType())) {
                        insideItemName = insideItem.getGoodsName();
                    } else {
                        insideItemName = insideItem.getGoodsName() + "(" + insideItem.getSizeType() + ")";
                    }
                } else {
                    insideItemName = insideItem.getGoodsName();
                }
                // This limit counts GBK bytes, so with the " *" prefix the name fits the 20-byte
                // column. A longer name puts the count on a second row.
                if (getBytesLength(insideItemName) <= 17) {
                    mService.sendMessage(
                            MyUtil.Fix_String_Lenth(3, " *" + insideItemName, LEFT_LENGTH) +
                                    MyUtil.Fix_String_Lenth(3, insideItem.getBuyCount() + "", 4) +
                                    MyUtil.Fix_String_Lenth(3, "", 8), "GBK");
                } else {
                    mService.sendMessage(
                            MyUtil.Fix_String_Lenth(3, " *" + insideItemName, LEFT_LENGTH) + "\n" +
                                    MyUtil.Fix_String_Lenth(3, "", LEFT_LENGTH) +
                                    MyUtil.Fix_String_Lenth(3, insideItem.getBuyCount() + "", 4) +
                                    MyUtil.Fix_String_Lenth(3, "", 8), "GBK");
                }
            }
        }
    }

    /*打印套餐内商品后台打印*/
    private void printInsideItemBack(Item item) throws UnsupportedEncodingException {
        // Back-ticket variant: switches to normal size for the contents and uses a 26-wide name
        // column plus a 4-wide count. Names of up to 23 GBK bytes fit on one row, since 23 + 2 for
        // " *" = 25. Longer names print whole, with the count on the next row. Double height is
        // restored afterwards to match the surrounding item rows.
        if (item.getIsPackage() == 2) {
            commonWord();  //套餐内菜品使用普通字体
            String insideItemName;
            for (Item.InsideItem insideItem : item.getItemDetails()) {
                if (item.getIsNotshowSize() == 0) {
                    if (TextUtils.isEmpty(insideItem.getSizeType())) {
                        insideItemName = insideItem.getGoodsName();
                    } else {
                        insideItemName = insideItem.getGoodsName() + "(" + insideItem.getSizeType() + ")";
                    }
                } else {
                    insideItemName = insideItem.getGoodsName();
                }
                if (insideItemName.getBytes("GBK").length <= 23) {
                    mService.sendMessage(
                            MyUtil.Fix_String_Lenth(3, " *" + insideItemName, 26) +
                                    MyUtil.Fix_String_Lenth(3, insideItem.getBuyCount() + "", 4), "GBK");
                } else {
                    mService.sendMessage(
                            " *" + insideItemName + "\n" +
                                    MyUtil.Fix_String_Lenth(3, "", 26) +
                                    MyUtil.Fix_String_Lenth(3, insideItem.getBuyCount() + "", 4), "GBK");
                }
            }
            isDoubleSize(true);
        }
    }


    /**
     * 前台普通打印
     *
     * @param order
     */
    public void frontPrint(final Order order) {
        // Returns immediately. The order is printed later on a pool thread, and the outcome
        // arrives only through "print_finished".
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }

    /**
     * 前台自定义格式打印（标签打印）
     *
     * @param order
     */
    public void frontPrint(final List<PrintTextBean> order) {
        // Overload for layouts already split into PrintTextBean lines. The list is read when the
        // task runs, so it must not be changed by the caller after this call.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printFront(order);
            }
        });
    }


    /**
     * 后台打印
     *
     * @param order
     */
    public void backPrint(final Order order) {
        // Queues printBack. Unlike the other routines, that one reports true on "print_finished"
        // even when it fails.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printBack(order);
            }
        });
    }

    /**
     * 后台打印，结束时总是发送打印完成事件
     *
     * @param order
     */
    private synchronized void printBack(Order order) {
        // Failures are only logged: the finally block posts true on "print_finished" even when an
        // exception stopped the ticket part way through.
        try {
            pageBackWidth = getBackWidth();
            // 口碑订单打印类型不一样--------------------------------
            alignment(0);
            // Header for outerSupportId 101: the repeat wording is used when the order is not a
            // refund and isKoubeiPrint() is true. getIsOut() values other than 0 and 1 get no
            // order-kind line.
            if (order.getOuterSupportId() == 101) { //口碑订单额外处理
                biggerTitleWord();
                if (order.isKoubeiRefund()) {
                    mService.sendMessage("退单小票", "GBK");
                }
                commonWord();
                isDoubleSize(true);
                mService.sendMessage("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    mService.sendMessage("桌台 " + order.getTableNum(), "GBK");
                }
                // 打印配送，自提--------------------------------
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                        mService.sendMessage(order.getReachTime(), "GBK");
                    } else {
                        mService.sendMessage("取餐时间: " + order.getReachTime(), "GBK");
                    }
                }

                if (!order.isKoubeiRefund() && order.isKoubeiPrint()) {
                    if (order.getIsOut() == 0) {
                        mService.sendMessage("口碑点餐订单（堂食-重打)", "GBK");
                    } else if (order.getIsOut() == 1) {
                        mService.sendMessage("口碑点餐订单（打包-重打)", "GBK");
                    }
                } else {
                    if (order.getIsOut() == 0) {
                        mService.sendMessage("口碑点餐订单（堂食)", "GBK");
                    } else if (order.getIsOut() == 1) {
                        mService.sendMessage("口碑点餐订单（打包)", "GBK");
                    }
                }
            } else {    //普通打印
                // Header for other orders: a bold greeting, then the takeaway or dine-in number
                // and the table in the large title size. cancelBoldWord ends bold before the
                // shared body.
                alignment(0);
                commonWord();
                boldWord();
                mService.sendMessage("好吃再来!", "GBK");
                biggerTitleWord();
                if (order.getIsOut() == 1) {
                    mService.sendMessage("外卖" + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
                } else {
                    mService.sendMessage("堂食" + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
                }
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    mService.sendMessage("桌台号:" + order.getTableNum(), "GBK");
                }
                cancelBoldWord();
            }
            // 打印订单编号--------------------------------
            commonWord();
            alignment(0);
            mService.sendMessage("订 单 号：" + order.getOrderNum(), "GBK");
            mService.sendMessage("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()), "GBK");
            mService.sendMessage("机 器 号：" + SpUtil.getLong("machineId"), "GBK");
            mService.sendMessage("订单时间：" + order.getCreateTime(), "GBK");
            String splitLine = getSplitLine(pageBackWidth);
            mService.sendMessage(splitLine, "GBK");
            // 打印标题头------
            isDoubleSize(true);
            boldWord();
            List<Item> itemList = order.getItems();
            double buyCount = 0;
            for (int i = 0; i < itemList.size(); i++) {
                Item item = itemList.get(i);

                // The size type is appended whenever it is non-empty; unlike the front tickets,
                // isNotshowSize is not checked for the parent row here.
                String goodName = (order.isKoubeiRefund() ? "<退>" : "") +
                        item.getGoodsName() +
                        (TextUtils.isEmpty(item.getType()) ? "" : ("(" + item.getType() + ")"));
                String goodCount = "*" + String.valueOf(item.getBuyConut());
                String remark = item.getRemark();  //打印备注
                String goodsDesc = item.getGoodsDesc();   //打印菜品描述
                String propdesc = item.getPropdesc();   //打印行业属性描述
                // Status 3 prints only added, non-refunded items, marked " (加菜)". The 19-byte
                // limit plus the 7-byte suffix fills the 26-wide column exactly. Longer names
                // print whole with the suffix, and the count moves to the next row.
                if (order.getOrderStatus() == 3) {     //售后中订单
                    if (item.getIsAdd() == 1 && item.getIsRefund() == 0) {  //加菜,未退菜
                        if (goodName.getBytes("GBK").length <= 19) {
                            mService.sendMessage(
                                    MyUtil.Fix_String_Lenth(3, goodName + " (加菜)", 26) +
                                            MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                            printInsideItemBack(item);
                            if (!TextUtils.isEmpty(propdesc)) {
                                mService.sendMessage(propdesc, "GBK");
                            }
                            if (!TextUtils.isEmpty(goodsDesc)) {
                                mService.sendMessage(goodsDesc, "GBK");
                            }
                            if (!TextUtils.isEmpty(remark)) {
                                mService.sendMessage(remark, "GBK");
                            }
                        } else {
                            mService.sendMessage(
                                    goodName + " (加菜)\n" +
                                            MyUtil.Fix_String_Lenth(3, "", 26) +
                                            MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                            printInsideItemBack(item);
                            if (!TextUtils.isEmpty(propdesc)) {
                                mService.sendMessage(propdesc, "GBK");
                            }
                            if (!TextUtils.isEmpty(goodsDesc)) {
                                mService.sendMessage(goodsDesc, "GBK");
                            }
                            if (!TextUtils.isEmpty(remark)) {
                                mService.sendMessage(remark, "GBK");
                            }
                        }
                    }
                } else {    //非售后  正常
                    // Statuses other than 1, 2 and 3 print only non-refunded items, with a 26-byte
                    // name limit. Statuses 1 and 2 also print refunded items, tagged " (退菜)" with
                    // the same 19 + 7 = 26 sizing, but without their property, description and
                    // remark lines.
                    if (order.getOrderStatus() != 1 && order.getOrderStatus() != 2) {
                        if (item.getIsRefund() == 0) {
                            if (goodName.getBytes("GBK").length <= 26) {
                                mService.sendMessage(
                                        MyUtil.Fix_String_Lenth(3, goodName, 26) +
                                                MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                                printInsideItemBack(item);
                                if (!TextUtils.isEmpty(propdesc)) {
                                    mService.sendMessage(propdesc, "GBK");
                                }

                                if (!TextUtils.isEmpty(goodsDesc)) {
                                    mService.sendMessage(goodsDesc, "GBK");
                                }
                                if (!TextUtils.isEmpty(remark)) {
                                    mService.sendMessage(remark, "GBK");
                                }
                            } else {
                                mService.sendMessage(
                                        goodName + "\n" +
                                                MyUtil.Fix_String_Lenth(3, "", 26) +
                                                MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                                printInsideItemBack(item);
                                if (!TextUtils.isEmpty(propdesc)) {
                                    mService.sendMessage(propdesc, "GBK");
                                }

                                if (!TextUtils.isEmpty(goodsDesc)) {
                                    mService.sendMessage(goodsDesc, "GBK");
                                }
                                if (!TextUtils.isEmpty(remark)) {
                                    mService.sendMessage(remark, "GBK");
                                }
                            }
                        }
                    } else {
                        if (item.getIsRefund() == 1) {
                            if (goodName.getBytes("GBK").length <= 19) {
                                mService.sendMessage(
                                        MyUtil.Fix_String_Lenth(3, goodName + " (退菜)", 26) +
                                                MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                                printInsideItemBack(item);
                            } else {
                                mService.sendMessage(
                                        goodName + " (退菜)\n" +
                                                MyUtil.Fix_String_Lenth(3, "", 26) +
                                                MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                                printInsideItemBack(item);
                            }
                        } else {
                            if (goodName.getBytes("GBK").length <= 26) {
                                mService.sendMessage(
                                        MyUtil.Fix_String_Lenth(3, goodName, 26) +
                                                MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                                printInsideItemBack(item);
                                if (!TextUtils.isEmpty(propdesc)) {
                                    mService.sendMessage(propdesc, "GBK");
                                }

                                if (!TextUtils.isEmpty(goodsDesc)) {
                                    mService.sendMessage(goodsDesc, "GBK");
                                }
                                if (!TextUtils.isEmpty(remark)) {
                                    mService.sendMessage(remark, "GBK");
                                }
                            } else {
                                mService.sendMessage(
                                        goodName + "\n" +
                                                MyUtil.Fix_String_Lenth(3, "", 26) +
                                                MyUtil.Fix_String_Lenth(3, goodCount, 4) + "\r\n", "GBK");
                                printInsideItemBack(item);
                                if (!TextUtils.isEmpty(propdesc)) {
                                    mService.sendMessage(propdesc, "GBK");
                                }

                                if (!TextUtils.isEmpty(goodsDesc)) {
                                    mService.sendMessage(goodsDesc, "GBK");
                                }
                                if (!TextUtils.isEmpty(remark)) {
                                    mService.sendMessage(remark, "GBK");
                                }
                            }
                        }
                    }
                }
                // The total counts every item in the list, including those skipped above. Because
                // it is a double, items of 2 and 1 print as "3.0" in the total row.
                buyCount = MyUtil.add(buyCount, item.getBuyConut());
            }
            cancelBoldWord();
            // After cancelBoldWord the third command byte is 0, so this sends a plain mode byte
            // and the total row prints at normal height.
            isDoubleSize(false);
            // 打印计算--------
            mService.sendMessage(getLine(pageBackWidth), "GBK");
            // 打印商品总数量
            mService.sendMessage(MyUtil.Fix_String_Lenth(3, "", 26) +
                    MyUtil.Fix_String_Lenth(3, buyCount + "", 4) + "\r\n", "GBK");
            // 打印底部-----
            alignment(0);
            // The footer is sent as one message: a separator, the note (empty when there is none)
            // and six newlines that feed the paper.
            String footer = getSplitLine(pageBackWidth) +
                    "\n备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n\n\n\n\n\n";
            mService.sendMessage(footer, "GBK");
            // For an order with outerSupportId 101 and isKoubeiPrint() false, the order number is
            // posted under "update_koubei_print" after the footer has been sent.
            if (order.getOuterSupportId() == 101 && !order.isKoubeiPrint()) {
                EventBus.getDefault().post(order.getOrderNum(), "update_koubei_print");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        }
    }

    /**
     * 扫码打印
     *
     * @param order
     */
    public void sweepPayPrint(final OrderBarcodeBean order) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printSweepPay(order);
            }
        });

    }

    /**
     * Payment receipt for a scanned order. The layout alternates BluetoothService.byteCommands
     * entries with blocks of label/value pairs in a LinkedHashMap, whose insertion order is the
     * print order. The map is cleared between blocks, which lets the empty "" key be used once per
     * block. BluetoothPrintFormatUtil.printMsg or printRight turns each map into text.
     */
    private synchronized void printSweepPay(OrderBarcodeBean order) {
        try {
            // The StringBuffer carries only the title and shop-name text. The later setLength(0)
            // calls just leave it empty, since the map blocks do not use it.
            StringBuffer stringBuffer = new StringBuffer();
            // The byteCommands entries follow a fixed pattern on every slip: index 5 before the
            // title, 4 before the multi-row blocks and 6 before the single-amount blocks.
            byte[] printTitle = BluetoothService.byteCommands[5];
            mService.write(printTitle);
            stringBuffer.append("付款回执单 ");
            String text = BluetoothPrintFormatUtil.printTitle(stringBuffer, 17);
            mService.sendMessage(text, "GBK");
            stringBuffer.setLength(0);

            isDoubleSize(false);
            // A null shop name prints as "(null)" because of string concatenation.
            stringBuffer.append("(" + order.getShopName() + ")");
            String shopName = BluetoothPrintFormatUtil.printTitle(stringBuffer, LINE_BYTE_SIZE);
            mService.sendMessage("\n" + shopName, "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize = BluetoothService.byteCommands[4];
            mService.write(centerSize);
            LinkedHashMap infoMap = new LinkedHashMap<>();
            // Only the table number is null-guarded here; a null becomes an empty value.
            infoMap.put("桌 台 号", order.getTableNum() == null ? "" : order.getTableNum());
            infoMap.put("交易时间", order.getCreateTime());
            infoMap.put("订 单 号", order.getOrderNum());
            infoMap.put("付款方式", PayModelUtils.getPayModel(order.getPayModel()));
            // The trade number starts with a newline so it sits below its label, and the narrow
            // separator is attached to it to close the block.
            infoMap.put("流 水 号", "\n" + order.getTradeNo() + "\n" + getSplitLine());
            // These amounts go into the map unformatted, exactly as the getters return them.
            // printDesksideCashPay formats each one through FormatUtils.formatDoubleStr.
            infoMap.put("订单总金额", order.getOriginalPrice());
            infoMap.put("不可打折金额", order.getActualAmount());
            infoMap.put("可打折金额", order.getAmount());
            infoMap.put("商家优惠", order.getThirdPromotionFee());
            String info = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage("\n" + info, "GBK");
            stringBuffer.setLength(0);

            // The received amount gets a map of its own so it can be sent after byteCommands[6];
            // byteCommands[4] is written again before the next block.
            byte[] doubleSize = BluetoothService.byteCommands[6];
            mService.write(doubleSize);
            infoMap.clear();
            infoMap.put("商户实收", order.getTotalPrices()); //商户实收
            String allmegStr2 = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage(allmegStr2, "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize2 = BluetoothService.byteCommands[4];
            mService.write(centerSize2);
            infoMap.clear();
            infoMap.put("", getSplitLine());
            infoMap.put("支付宝优惠:", order.getPayPlatformPromotionFee());
            String allmegStr3 = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(allmegStr3, "GBK");
            stringBuffer.setLength(0);

            byte[] doubleSize2 = BluetoothService.byteCommands[6];
            mService.write(doubleSize2);
            infoMap.clear();

            infoMap.put("用户实付", order.getTotalPay()); //用户实付
            String allmegStr6 = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage(allmegStr6, "GBK");
            stringBuffer.setLength(0);


            byte[] centerSize6 = BluetoothService.byteCommands[4];
            mService.write(centerSize6);
            infoMap.clear();
            infoMap.put("", getSplitLine());
            // The cashier name comes from the saved "name" setting, not from the order.
            infoMap.put("收银员:", SpUtil.getString("name") + "\n" + getSplitLine());
            infoMap.put("备注:", (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
            infoMap.put("示例科技商务热线:", "13000000000");
            infoMap.put("Powered by:", "示例科技·易店宝" + "\n\n\n");
            String allmegStr5 = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(allmegStr5, "GBK");
            stringBuffer.setLength(0);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * 前台桌边支付打印
     */
    public void bluetoothDesksideCashPayPrint(final TradeResult order) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printDesksideCashPay(order);
            }
        });
    }

    /***
     * 桌边码 - 现金 - 前台打印
     * @params  order 订单信息
     */
    private synchronized void printDesksideCashPay(TradeResult order) {
        // Same layout as printSweepPay, filled from a TradeResult: the shop name comes from
        // settings, the time from getGmtPayment(), and every amount is formatted with
        // FormatUtils.formatDoubleStr.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            byte[] printTitle = BluetoothService.byteCommands[5];
            mService.write(printTitle);
            stringBuffer.append("付款回执单 ");
            String text = BluetoothPrintFormatUtil.printTitle(stringBuffer, 17);
            mService.sendMessage(text, "GBK");
            stringBuffer.setLength(0);
            isDoubleSize(false);
            stringBuffer.append("(" + SpUtil.getString("shopName") + ")");
            String shopName = BluetoothPrintFormatUtil.printTitle(stringBuffer, LINE_BYTE_SIZE);
            mService.sendMessage("\n" + shopName, "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize = BluetoothService.byteCommands[4];
            mService.write(centerSize);
            LinkedHashMap infoMap = new LinkedHashMap<>();
            infoMap.put("桌 台 号", order.getTableNum());
            infoMap.put("交易时间", order.getGmtPayment());
            infoMap.put("订 单 号", order.getOrderNum());
            infoMap.put("付款方式", PayModelUtils.getPayModel(String.valueOf(order.getPayModel())));
            infoMap.put("流 水 号", "\n" + order.getTradeNo() + "\n" + getSplitLine());
            infoMap.put("订单总金额", FormatUtils.formatDoubleStr(order.getTotalMoney()));
            infoMap.put("不可打折金额", FormatUtils.formatDoubleStr(order.getUndiscountableAmount()));
            infoMap.put("可打折金额", FormatUtils.formatDoubleStr(order.getDiscountableAmount()));
            infoMap.put("商家优惠", FormatUtils.formatDoubleStr(order.getShopPromotionAmount()));
            // The platform promotion row is added only for pay models 1 and 0; for any other model
            // that row is absent.
            if ((order.getPayModel() == 1) || (order.getPayModel() == 0)) {
                infoMap.put("支付宝优惠", FormatUtils.formatDoubleStr(order.getPayPlatformPromotionAmount()));
            }
            String info = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage("\n" + info, "GBK");
            stringBuffer.setLength(0);

            byte[] doubleSize = BluetoothService.byteCommands[6];
            mService.write(doubleSize);
            infoMap.clear();
            infoMap.put("商户实收", FormatUtils.formatDoubleStr(order.getReceiptAmount())); //商户实收
            String allmegStr2 = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage(allmegStr2, "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize2 = BluetoothService.byteCommands[4];
            mService.write(centerSize2);
            infoMap.clear();
            infoMap.put("", getSplitLine());
            String allmegStr3 = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(allmegStr3, "GBK");
            stringBuffer.setLength(0);

            byte[] doubleSize2 = BluetoothService.byteCommands[6];
            mService.write(doubleSize2);
            infoMap.clear();
            infoMap.put("用户实付", FormatUtils.formatDoubleStr(order.getBuyerPayAmount())); //用户实付
            String allmegStr6 = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage(allmegStr6, "GBK");
            stringBuffer.setLength(0);


            byte[] centerSize6 = BluetoothService.byteCommands[4];
            mService.write(centerSize6);
            infoMap.clear();
            infoMap.put("", getSplitLine());
            infoMap.put("收银员:", order.getCashier() + "\n" + getSplitLine());
            // The remark is a fixed space and newline, so the label line prints without a note.
            infoMap.put("备注:", " " + "\n");
            infoMap.put("示例科技商务热线:", "13000000000");
            infoMap.put("Powered by:", "示例科技·易店宝" + "\n\n\n");
            String allmegStr5 = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(allmegStr5, "GBK");
            stringBuffer.setLength(0);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");

        }

    }

    /**
     * 核销适用--到店打印
     */
    public void bluetoothHeXiaoQuanMsgPrint(final HexiaoOrderDetailInfo.DataBean order) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printHeXiaoQuanMsg(order);
            }
        });

    }

    /***
     * 核销小票
     * 到店
     * @params  order 订单信息
     */
    private synchronized void printHeXiaoQuanMsg(HexiaoOrderDetailInfo.DataBean order) {
        // Redemption slip. The second printTitle call gets an empty buffer, so only what
        // printTitle produces for empty text appears before the block.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            byte[] printTitle = BluetoothService.byteCommands[5];
            mService.write(printTitle);
            stringBuffer.append("核销小票 ");
            String text = BluetoothPrintFormatUtil.printTitle(stringBuffer, 17);
            mService.sendMessage(text, "GBK");
            stringBuffer.setLength(0);
            isDoubleSize(false);
            stringBuffer.append("");
            String shopName = BluetoothPrintFormatUtil.printTitle(stringBuffer, LINE_BYTE_SIZE);
            mService.sendMessage("\n" + shopName, "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize = BluetoothService.byteCommands[4];
            mService.write(centerSize);
            LinkedHashMap infoMap = new LinkedHashMap<>();
            // Every row goes into one map passed to printRight, so each key must be unique; a
            // repeated key would replace the earlier value. The single "" key carries a separator,
            // and the amount and remark values include their own separators.
            infoMap.put("日期:", TimeUtil.date2Time(order.getCancelTime()));
            infoMap.put("支付方式:", "支付宝");
            infoMap.put("核销门店:", order.getCancelShop());
            infoMap.put("核 销 码:", order.getTicketCode());
            infoMap.put("订单编号:", order.getOrderNo());
            infoMap.put("", getSplitLine() + "\n");
            infoMap.put("商品名称:", order.getSubject());
            infoMap.put("金    额:", FormatUtils.formatDoubleStr(order.getOriginalPrice()) + "\n" + getSplitLine() + "\n");
            infoMap.put("订单金额:", FormatUtils.formatDoubleStr(order.getNowPrice()));
            infoMap.put("商家优惠:", FormatUtils.formatDoubleStr(order.getDiscountAmount()));
            infoMap.put("支付宝优惠:", FormatUtils.formatDoubleStr(order.getKoubeiAmount()));
            infoMap.put("实收金额:", FormatUtils.formatDoubleStr(order.getAmount()));
            infoMap.put("备注:", " " + "\n" + getSplitLine() + "\n");
            infoMap.put("打印时间:", TimeUtil.getTimeStamp2());
            infoMap.put("示例科技商务热线:", "13000000000");
            infoMap.put("Powered by:", "示例科技·易店宝" + "\n\n\n");
            String info = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(info, "GBK");
            stringBuffer.setLength(0);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * 售后款项打印
     *
     * @param orderDetailInfo
     */
    public void printAlipayRefundOrder(final OrderDetailInfo orderDetailInfo) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printAlipayRefund(orderDetailInfo);
            }
        });
    }

    /**
     * 支付宝退款小票
     *
     * @param order
     */
    private synchronized void printAlipayRefund(OrderDetailInfo order) {
        // Refund receipt built from OrderDetailInfo.getData(). A null data object throws on the
        // first access, which is caught and reported as false.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            byte[] printTitle = BluetoothService.byteCommands[5];
            mService.write(printTitle);
            stringBuffer.append("退款回执单 ");
            String text = BluetoothPrintFormatUtil.printTitle(stringBuffer, 17);
            mService.sendMessage(text, "GBK");
            stringBuffer.setLength(0);

            isDoubleSize(false);
            stringBuffer.append("(" + SpUtil.getString("shopName") + ")");
            String shopName = BluetoothPrintFormatUtil.printTitle(stringBuffer, LINE_BYTE_SIZE);
            mService.sendMessage(shopName + "\n", "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize = BluetoothService.byteCommands[4];
            mService.write(centerSize);
            LinkedHashMap infoMap = new LinkedHashMap<>();
            infoMap.put("交易时间", TimeUtil.date2Time(order.getData().getOrder_date()));
            infoMap.put("订 单 号", order.getData().getOrder_num());
            infoMap.put("付款方式", order.getData().getPay_mode_description());
            infoMap.put("流 水 号", "\n" + order.getData().getTrade_no() + "\n" + getSplitLine());
            String info = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage(info, "GBK");
            stringBuffer.setLength(0);

            byte[] doubleSize = BluetoothService.byteCommands[6];
            mService.write(doubleSize);
            infoMap.clear();
            // The refund amount is the order's total pay, unformatted, printed in its own block
            // after byteCommands[6].
            infoMap.put("退款金额", order.getData().getTotal_pay()); // 退款金额
            String allmegStr6 = BluetoothPrintFormatUtil.printMsg(infoMap);
            mService.sendMessage(allmegStr6, "GBK");
            stringBuffer.setLength(0);


            byte[] centerSize6 = BluetoothService.byteCommands[4];
            mService.write(centerSize6);
            infoMap.clear();
            infoMap.put("", getSplitLine());
            infoMap.put("收银员:", SpUtil.getString("name") + "\n" + getSplitLine());
            infoMap.put("示例科技商务热线:", "13000000000");
            infoMap.put("Powered by:", "示例科技·易店宝" + "\n\n\n");
            String allmegStr5 = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(allmegStr5, "GBK");
            stringBuffer.setLength(0);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * 核销适用--到店打印
     */
    public void bluetoothHeXiaoQuanSuccessMsgPrint(final HeXiaoTickicResultInfo order) {
        fixedThreadPool.execute(new Runnable() {//开启线程打印
            @Override
            public void run() {
                printHeXiaoQuanSuccessMsg(order);
            }
        });

    }

    /***
     * 核销成功小票
     * 到店
     * @params  order 订单信息
     */
    private synchronized void printHeXiaoQuanSuccessMsg(HeXiaoTickicResultInfo order) {
        // Same slip as printHeXiaoQuanMsg, filled from a HeXiaoTickicResultInfo. The date is
        // printed as given instead of going through TimeUtil.date2Time, and the shop, item and
        // amount fields come from that result's getters.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            byte[] printTitle = BluetoothService.byteCommands[5];
            mService.write(printTitle);
            stringBuffer.append("核销小票 ");
            String text = BluetoothPrintFormatUtil.printTitle(stringBuffer, 17);
            mService.sendMessage(text, "GBK");
            stringBuffer.setLength(0);
            isDoubleSize(false);
            stringBuffer.append("");
            String shopName = BluetoothPrintFormatUtil.printTitle(stringBuffer, LINE_BYTE_SIZE);
            mService.sendMessage("\n" + shopName, "GBK");
            stringBuffer.setLength(0);

            byte[] centerSize = BluetoothService.byteCommands[4];
            mService.write(centerSize);
            LinkedHashMap infoMap = new LinkedHashMap<>();
            infoMap.put("日期:", order.getUseDate());
            infoMap.put("支付方式:", "支付宝");
            infoMap.put("核销门店:", order.getUseShopName());
            infoMap.put("核 销 码:", order.getTicketCode());
            infoMap.put("订单编号:", order.getOrderNo());
            infoMap.put("", getSplitLine() + "\n");
            infoMap.put("商品名称:", order.getItemName());
            infoMap.put("金    额:", FormatUtils.formatDoubleStr(order.getOriginalPrice()) + "\n" + getSplitLine() + "\n");
            infoMap.put("订单金额:", FormatUtils.formatDoubleStr(order.getCurrentPrice()));
            infoMap.put("商家优惠:", FormatUtils.formatDoubleStr(order.getDiscountAmount()));
            infoMap.put("支付宝优惠:", FormatUtils.formatDoubleStr(order.getKoubeiSubsidyAmount()));
            infoMap.put("实收金额:", FormatUtils.formatDoubleStr(order.getReceiptAmount()));
            infoMap.put("备注:", " " + "\n" + getSplitLine() + "\n");
            infoMap.put("打印时间:", TimeUtil.getTimeStamp2());
            infoMap.put("示例科技商务热线:", "13000000000");
            infoMap.put("Powered by:", "示例科技·易店宝" + "\n\n\n");
            String info = BluetoothPrintFormatUtil.printRight(infoMap);
            mService.sendMessage(info, "GBK");
            stringBuffer.setLength(0);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * 显示商品名称，数量，金额
     *
     * @param name
     * @param gnum
     * @param money
     * @return
     */
    public static String printThreeData(String name, String gnum, String money) {
        // Builds one row of name, count and amount padded toward LINE_BYTE_SIZE. Example: a
        // six-character Chinese name is cut to five characters plus "..", which is 12 GBK bytes.
        // With count "3" and amount "12.50", the first pad is 20 - 12 - 1/2 = 8 spaces, because
        // integer division makes 1/2 zero. The second pad is 12 - 0 - 5 = 7 spaces, and the delete
        // below drops one, giving 12 + 8 + 1 + 6 + 5 = 32 bytes.
        StringBuilder addSpaceLeest = new StringBuilder();
        int nameLength = name.length();//得到名称的长度
        if (nameLength > LEFT_TEXT_MAX_LENGTH) {
            name = name.substring(0, LEFT_TEXT_MAX_LENGTH) + "..";
        }
        int leftTextLength = getBytesLength(name);
        int gnumTextLength = getBytesLength(gnum);
        int moneyTextLength = getBytesLength(money);
        addSpaceLeest.append(name);//把名称放入第一行
        // Half the count's width is taken from each side, so the count straddles the column
        // boundary. A negative result adds no padding and nothing is truncated, so the row then
        // grows past 32 bytes.
        int i = LEFT_LENGTH - leftTextLength - gnumTextLength / 2;
        for (int j = 0; j < i; j++) {
            addSpaceLeest.append(" ");//向第一行追加空格补全
        }
        addSpaceLeest.append(gnum);//向第一行追加数量
        int l = RIGHT_LENGTH - gnumTextLength / 2 - moneyTextLength;//计算需要补几个空格
        for (int j = 0; j < l; j++) {
            addSpaceLeest.append(" ");
        }
        // Removes the last character appended so far. That is a pad space when l is at least 1;
        // otherwise it is the last character of gnum.
        int index = addSpaceLeest.length() - 1;
        addSpaceLeest.delete(index, index + 1);
        addSpaceLeest.append(money);
        return addSpaceLeest.toString();
    }

    /**
     * 两个数据的情况
     *
     * @param name
     * @param price
     * @return
     */
    public static String printTwoData(String name, String price) {
        // Name/value row used for property descriptions. Short case: a 4-byte name and the value
        // "1" give 20 spaces, then 6 more, for 4 + 20 + 6 + 1 = 31 bytes. Long case (24 bytes or
        // more): the first 12 characters plus one space start the row, padding brings it to 24
        // bytes of name, 7 minus the value width follows, and the value ends the row. The rest of
        // the name goes on the next line.
        StringBuilder addSpaceLeest = new StringBuilder();
        int leftTextLength = getBytesLength(name);
        int rightTextLength = getBytesLength(price);
        if (leftTextLength >= 24) {       //物品名称较长
            // The split counts characters while the threshold counts bytes. For a 30-character
            // ASCII name, characters 0 to 11 stay on the first row and characters 12 to 29 move to
            // the second.
            String name1 = name.substring(12);
            name = name.substring(0, 12);
            addSpaceLeest.append(name + " ");
            int lenghtTemp = getBytesLength(name);
            for (int m = 0; m < 24 - lenghtTemp; m++) {
                addSpaceLeest.append(" ");
            }
            int l = 7 - rightTextLength;//计算需要补几个空格
            for (int j = 0; j < l; j++) {
                addSpaceLeest.append(" ");
            }
            addSpaceLeest.append(price + "\n" + name1);
        } else {       //物品名称正常长度
            addSpaceLeest.append(name);
            int m = LEFT_LENGTH_TWO - leftTextLength;
            for (int j = 0; j < m; j++) {
                addSpaceLeest.append(" ");//向第一行追加空格补全
            }
            int l = RIGHT_LENGTH_TWO - rightTextLength;//计算需要补几个空格
            for (int j = 0; j < l; j++) {
                addSpaceLeest.append(" ");
            }
            addSpaceLeest.append(price);
        }
        return addSpaceLeest.toString();
    }


    /**
     * Width in GBK bytes, the measure used for every column in this class: a Chinese character
     * counts 2 and an ASCII character 1. A null message throws NullPointerException.
     */
    private static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName("GBK")).length;
    }

    /**********
     * 以下为打印收银统计和商品统计
     ***/

    public void bluetoothCashStatisticMsgPrint(final CashierStatistics result, final List<String> timeData) {
        fixedThreadPool.execute(new Runnable() {//开启线程打印
            @Override
            public void run() {
                printCashStatistic(result, timeData);
            }
        });

    }

    /**
     * 打印收银统计-到店
     *
     * @param cashierStatistics
     */
    private synchronized void printCashStatistic(CashierStatistics cashierStatistics, List<String> strings) {
        // Cashier statistics slip. Sections cover revenue, received totals with per-method rows,
        // promotions, takeaway commission, refunds and member top-ups; each has a centred total
        // followed by left-aligned printThreeData rows. Per-customer figures and the time range
        // come last. Any null section or list throws and is reported as false.
        try {
            isDoubleSize(true);
            alignment(1);
            mService.sendMessage(SpUtil.getString("shopName"), "GBK");  //打印门店名

            boldWord();
            mService.sendMessage("*收银统计*" + "\n", "GBK");
            cancelBoldWord();

            alignment(0);
            isDoubleSize(false);
            String line = getSplitLine();
            mService.sendMessage("打印时间：" + TimeUtil.getTimeStamp2(), "GBK");   //打印当前时间
            mService.sendMessage(line, "GBK");  //添加分割线
            alignment(1);   //居中

            //营业额
            mService.sendMessage("营业额 " + FormatUtils.formatDouble2(cashierStatistics.getConsumOrderStatistic().getOriginalPrice()), "GBK");
            mService.sendMessage(line, "GBK");  //添加分割线
            //实收金额
            mService.sendMessage("实收统计 " + FormatUtils.formatDouble2(cashierStatistics.getConsumOrderStatistic().getTotalPrice()), "GBK");
            List<CashierStatistics.OrderStatisticsListBean> orderStatisticsListBeans = cashierStatistics.getOrderStatisticsList();
            // Detail rows print only when the list is non-empty. String.format is called without a
            // locale, so the decimal mark follows the device's default locale.
            if (cashierStatistics.getOrderStatisticsList().size() > 0) {    //有实收金额明细时打印
                alignment(0);
                for (int i = 0; i < cashierStatistics.getOrderStatisticsList().size(); i++) {
                    mService.sendMessage(printThreeData(orderStatisticsListBeans.get(i).getDescript(), orderStatisticsListBeans.get(i).getTotalCount() + "", String.format("%.2f", orderStatisticsListBeans.get(i).getTotalPrice())), "GBK");
                }
            }

            mService.sendMessage(line, "GBK");  //添加分割线
            alignment(1);   //居中
            CashierStatistics.PromotionStatisticsBean promotionStatisticsBean = cashierStatistics.getPromotionStatistics();
            // The promotion total adds all three amounts even when their counts are zero, while
            // each detail row appears only when its count is non-zero.
            double allDiscountAmountTemp = promotionStatisticsBean.getDiscountAmount() + promotionStatisticsBean.getRidAmount() + promotionStatisticsBean.getThirdPromotionAmount();
            mService.sendMessage("优惠统计 " + FormatUtils.formatDouble2(allDiscountAmountTemp), "GBK");
            alignment(0);   //左对齐
            if (promotionStatisticsBean.getDiscountTotalCount() != 0) {
                mService.sendMessage(printThreeData("折扣优惠", promotionStatisticsBean.getDiscountTotalCount() + "", String.format("%.2f", promotionStatisticsBean.getDiscountAmount())), "GBK");
            }
            if (promotionStatisticsBean.getRidTotalCount() != 0) {
                mService.sendMessage(printThreeData("抹零优惠", promotionStatisticsBean.getRidTotalCount() + "", String.format("%.2f", promotionStatisticsBean.getRidAmount())), "GBK");
            }
            if (promotionStatisticsBean.getThirdPromotionTotalCount() != 0) {
                mService.sendMessage(printThreeData("商家优惠", promotionStatisticsBean.getThirdPromotionTotalCount() + "", String.format("%.2f", promotionStatisticsBean.getThirdPromotionAmount())), "GBK");
            }

            mService.sendMessage(line, "GBK");  //添加分割线
            alignment(1);   //居中
            List<CashierStatistics.OrderWaimaiStatisticsListBean> orderWaimaiStatisticsListBeans = cashierStatistics.getOrderWaimaiStatisticsList();
            // The commission total is summed from the list entries, e.g. 3.20 + 1.80 = 5.00. The
            // list is then walked again for the detail rows.
            double waimaiCommission = 0.00;    //计算所有外卖抽成
            for (int i = 0; i < cashierStatistics.getOrderWaimaiStatisticsList().size(); i++) {
                waimaiCommission += orderWaimaiStatisticsListBeans.get(i).getPromotionPrice();
            }
            mService.sendMessage("外卖抽成 " + FormatUtils.formatDouble2(waimaiCommission), "GBK");
            if (cashierStatistics.getOrderWaimaiStatisticsList().size() > 0) {
                alignment(0);   //左对齐
                for (int i = 0; i < cashierStatistics.getOrderWaimaiStatisticsList().size(); i++) {
                    mService.sendMessage(printThreeData(orderWaimaiStatisticsListBeans.get(i).getOuterSupportName(), orderWaimaiStatisticsListBeans.get(i).getTotalCount() + "", String.format("%.2f", orderWaimaiStatisticsListBeans.get(i).getPromotionPrice())), "GBK");
                }
            }

            mService.sendMessage(line, "GBK");  //添加分割线
            alignment(1);   //居中
            CashierStatistics.RefundStatisticsBean refundStatisticsBean = cashierStatistics.getRefundStatistics();
            // The refund total is the partial-refund amount plus the whole-order refund amount,
            // e.g. 10.00 + 25.00 = 35.00 for the header.
            double allRefundAmount = refundStatisticsBean.getPartTotalPay() + refundStatisticsBean.getWholeTotalPay();   //所有的退款金额
            mService.sendMessage("退款统计 " + FormatUtils.formatDouble2(allRefundAmount), "GBK");
            alignment(0);   //左对齐
            if (refundStatisticsBean.getPartTotalCount() != 0) {
                mService.sendMessage(printThreeData("部分退款", refundStatisticsBean.getPartTotalCount() + "", String.format("%.2f", refundStatisticsBean.getPartTotalPay())), "GBK");
            }
            if (refundStatisticsBean.getWholeTotalCount() != 0) {
                mService.sendMessage(printThreeData("整单退款", refundStatisticsBean.getWholeTotalCount() + "", String.format("%.2f", refundStatisticsBean.getWholeTotalPay())), "GBK");
            }

            mService.sendMessage(line, "GBK");  //添加分割线
            alignment(1);   //居中
            // getMemberPrepayRecordList() must be non-null: its sum is the section header and its
            // result list supplies the detail rows.
            mService.sendMessage("会员充值统计 " + FormatUtils.formatDouble2(cashierStatistics.getMemberPrepayRecordList().getSumRealMoney()), "GBK");
            alignment(0);   //左对齐
            List<CashierStatistics.MemberPrepayRecordListBean.ResultListBean> resultList = cashierStatistics.getMemberPrepayRecordList().getResultList();
            int vipChongzhiSize = resultList.size();
            if (vipChongzhiSize > 0) {
                for (int i = 0; i < vipChongzhiSize; i++) {
                    mService.sendMessage(printThreeData(resultList.get(i).getPayModelDescription(), resultList.get(i).getCount() + "", String.format("%.2f", resultList.get(i).getRealMoney())), "GBK");
                }
            }

            mService.sendMessage(line, "GBK");  //添加分割线
            mService.sendMessage("消费人数：" + cashierStatistics.getConsumOrderStatistic().getPeopleNum() + " ", "GBK");
            mService.sendMessage("人均消费：" + String.format("%.2f", cashierStatistics.getConsumOrderStatistic().getAvgPeople()), "GBK");
            mService.sendMessage("消费单数：" + cashierStatistics.getConsumOrderStatistic().getTotalCount() + " ", "GBK");
            mService.sendMessage("单均消费：" + String.format("%.2f", cashierStatistics.getConsumOrderStatistic().getAvgOrder()), "GBK");


            // strings must hold the start time at index 0 and the end time at index 1. A shorter
            // list throws after most of the slip has printed, and the failure is reported as
            // false.
            mService.sendMessage("开始时间：" + strings.get(0), "GBK");
            mService.sendMessage("结束时间：" + strings.get(1), "GBK");
            mService.sendMessage(line, "GBK");  //添加分割线
            mService.sendMessage("签字确认：", "GBK");
            mService.sendMessage("\n", "GBK");
            mService.sendMessage("\n", "GBK");
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    public void bluetoothProductStatisticMsgPrint(final int hexiaoNum, final double money, final List<String> timeData) {
        fixedThreadPool.execute(new Runnable() {//开启线程打印
            @Override
            public void run() {
                printProductStatistic(hexiaoNum, money, timeData);
            }
        });
    }

    /**
     * 打印商品统计-到店
     *
     * @param hexiaoNum
     * @param money
     * @params strings 开始和结束时间
     */
    private synchronized void printProductStatistic(int hexiaoNum, double money, List<String> strings) {
        // Product redemption summary: the shop name is centred after byteCommands[6], then come a
        // bold title, the redeemed count, the amount in two decimals and the time range. strings
        // needs two entries here as well.
        try {
            isDoubleSize(false);// 设置打印文体大小 宽一倍 高一倍为否
            byte[] centerSize = BluetoothService.byteCommands[6];
            mService.write(centerSize);
            alignment(1);
            mService.sendMessage(SpUtil.getString("shopName"), "GBK");  //打印门店名

            boldWord();
            mService.sendMessage("商品核销统计" + "\n", "GBK");
            cancelBoldWord();

            alignment(0);
            commonWord();
            mService.sendMessage("打印时间：" + TimeUtil.getTimeStamp2(), "GBK");   //打印当前时间
            String line = getSplitLine();
            mService.sendMessage(line, "GBK");  //添加分割线
            mService.sendMessage("核券量：" + hexiaoNum, "GBK");
            mService.sendMessage("实收金额：" + String.format("%.2f", money), "GBK");

            mService.sendMessage("开始时间：" + strings.get(0), "GBK");
            mService.sendMessage("结束时间：" + strings.get(1), "GBK");
            mService.sendMessage(line, "GBK");  //添加分割线
            mService.sendMessage("签字确认：", "GBK");
            mService.sendMessage("\n", "GBK");
            mService.sendMessage("\n", "GBK");
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }

    /**
     * The bitmap goes straight to the service's image overload. Success is posted after that call
     * returns; an exception would end the task with no event posted.
     */
    public void bluetoothQRImage(final Bitmap qrImage) {
        fixedThreadPool.execute(new Runnable() {//开启线程打印
            @Override
            public void run() {
                mService.sendMessage(qrImage, "GBK");
                EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
            }
        });
    }

    /**
     * 退款打印小票
     * 口碑退款
     *
     * @param type  全额退款("ALL")或部分退款金额
     * @param order
     */
    public void printKoubeiRefundFront(final String type, final Order order) {
        // A null order queues nothing and posts no event. In the task, type "ALL" prints the
        // order's total pay and any other string is printed as the refunded amount. A null type
        // throws there and is reported as false.
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {//开启线程打印
                @Override
                public void run() {
                    printKoubeiRefund(type, order);
                }
            });
        }
    }

    /**
     * 前台打印口碑退款
     *
     * @param order
     */
    private synchronized void printKoubeiRefund(String type, Order order) {
        try {
            // 打印口碑订单类型-----------------------------------
            alignment(1);
            mService.sendMessage("退款小票", "GBK");// 退货标识
            commonWord();
            isDoubleSize(true);
            mService.sendMessage("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()), "GBK");
            // 打印配送，自提，预约时间--------------------------------
            if (!TextUtils.isEmpty(order.getTableNum())) {
                mService.sendMessage("桌台 " + order.getTableNum(), "GBK");
            }
            if (!TextUtils.isEmpty(order.getReachTime())) {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    mService.sendMessage(order.getReachTime(), "GBK");
                    if (order.getIsOut() == 0) {
                        mService.sendMessage("口碑点餐订单", "GBK");
                    } else if (order.getIsOut() == 1) {
                        mService.sendMessage("口碑点餐订单", "GBK");
                    }
                } else {
                    mService.sendMessage("取餐时间: " + order.getReachTime(), "GBK");
                    mService.sendMessage(order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)", "GBK");
                }
            }
            commonWord();
            alignment(0);
            // 打印订单信息--------------------------------
            mService.sendMessage("订 单 号：" + order.getOrderNum() + "", "GBK");// 订单编号
            mService.sendMessage("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()), "GBK");// 订单来源
            mService.sendMessage("机 器 号：" + SpUtil.getLong("machineId") + "", "GBK");
            mService.sendMessage("订单时间：" + order.getCreateTime(), "GBK");
            String line = getSplitLine();
            mService.sendMessage(line, "GBK");
            isDoubleSize(true);
            if (type.equals("ALL")) {   //全额退款
                // The shop name is sent in the same message after a newline, so it also prints
                // double height; a null name prints a space.
                mService.sendMessage("退款金额:" + order.getTotalPay() + "\n" + (order.getShopName() == null ? " " : order.getShopName()), "GBK");
            } else {
                mService.sendMessage("退款金额:" + type + "\n" + (order.getShopName() == null ? " " : order.getShopName()), "GBK");
            }
            // 打印计算--------------------------------
            isDoubleSize(false);
            mService.sendMessage((order.getShopAddress() == null ? " " : order.getShopAddress() + ""), "GBK");
            // The footer uses the narrow separator whatever the paper setting, and puts the note
            // after a leading space.
            String footer = getSplitLine() + "\n样例科技技术支持 400-000-0000\n" + getSplitLine() + "\n 备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote() + "");
            mService.sendMessage(footer, "GBK");
            printLine(1);
            // 打印底部--------------------------------
            if (SpUtil.getInt("is_print_ad") == 0 && !TextUtils.isEmpty(SpUtil.getString("print_ad"))) {// 是否开启打印二维码 0开启 1 不开启
                printLine(1);
                alignment(1);
                mService.write(ESCUtil.getPrintQRCode(SpUtil.getString("print_ad"), 6, 3));
                mService.sendMessage(SpUtil.getString("print_ad_desc"), "GBK");
            }
            printLine(2);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        }
    }
}
