package com.norlarix.blibaomerchant.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.command.EscCommand;
import com.norlarix.blibaomerchant.command.MyEsc;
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

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.simple.eventbus.EventBus;

/**
 * 网口连接打印机工具
 */

public class NetPrinterUtil {

    /**
     * 每行的字节宽度
     */
    private static final int LINE_BYTE_SIZE = 32;
    /**
     * 指定每一行的 左边，右边 的宽度
     * 左边是字符串
     * 右边是数字
     */
    private static final int LEFT_LENGTH = 20;
    /**
     * LEFT_LENGTH plus RIGHT_LENGTH equals the 32-byte LINE_BYTE_SIZE, so a printThreeData row
     * fills exactly one narrow line when its texts fit; the middle column is centred on the
     * boundary between the two widths.
     */
    private static final int RIGHT_LENGTH = 12;

    /*
     * 左侧文字最大长度，超过5个字符添加省略号处理
     * */
    private static final int LEFT_TEXT_MAX_LENGTH = 5;

    //两列打印时左右两边的宽度
    private static final int LEFT_LENGTH_TWO = 24;
    /**
     * printTwoData pads the left text out to 24 bytes and right-aligns the right text within 7
     * more bytes, 31 in all; a right text longer than 7 bytes gets no padding and simply follows
     * the left column.
     */
    private static final int RIGHT_LENGTH_TWO = 7;

    public final byte[] addCutPaper = new byte[]{0x1D, 0x56, 48};
    /**
     * Single MyEsc instance supplying every formatting byte sequence written by this class; all
     * workers of this NetPrinterUtil share it, and their synchronized modifiers keep two of them
     * from writing through it at the same time.
     */
    private MyEsc command = new MyEsc();
    /**
     * Executor obtained from MyApplicationLike; the queuing wrappers submit their print jobs here
     * so socket I/O stays off the calling thread, and the synchronized workers then run one at a
     * time per NetPrinterUtil instance.
     */
    private ExecutorService fixedThreadPool = MyApplicationLike.getExecutorThreadPool();

    private double propPrice;

    /**
     * Queues a test slip on the executor; unlike the order printers it takes no entity, and
     * printerTest posts no print_finished event, so callers get no completion signal.
     */
    public void testPrinter() {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                printerTest();
            }
        });
    }

    /**
     * Connects to whichever printer is enabled in preferences, preferring the back printer when
     * both are enabled, and prints a connected notice plus the configured paper width of each
     * enabled printer.
     */
    private synchronized void printerTest() {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            InetSocketAddress frontEndpoint = new InetSocketAddress("", 9100);
            InetSocketAddress backEndpoint = new InetSocketAddress("", 9100);

            // A printer counts as enabled only when its printer_type preference is exactly 1.
            boolean isfrontPrint = SpUtil.getInt("printer_type_front") == 1;
            boolean isbackPrint = SpUtil.getInt("printer_type_back") == 1;

            if (isfrontPrint) {
                frontEndpoint = new InetSocketAddress(SpUtil.getString("front_ip"), 9100);
            }
            if (isbackPrint) {
                backEndpoint = new InetSocketAddress(SpUtil.getString("back_ip"), 9100);
            }
            // The two-argument connect bounds only the connection attempt at 2000 ms; an
            // unreachable printer throws here and the catch merely logs it.
            socket.connect(isbackPrint ? backEndpoint : frontEndpoint, 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();
            // Text is encoded as GB2312 through this writer while command bytes bypass it on
            // socketOut, so every command sequence has to follow a flush of any pending text or
            // the text would print after the command and in the wrong style.
            out = new OutputStreamWriter(socketOut, "GB2312");
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
            socketOut.write(command.LineSpacing((byte) 90));
            out.write("\r\n");
            out.write("打印机已连接");
            out.write("\r\n");
            if (isfrontPrint) {
                // An empty paper preference is reported as 57; any stored value is echoed as it
                // is.
                if (TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                    out.write("前台打印纸宽度设置：57");
                } else {
                    out.write("前台打印纸宽度设置：" + SpUtil.getString("front_paper"));
                }
                out.write("\r\n");
            }
            if (isbackPrint) {
                if (TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                    out.write("后台打印纸宽度设置：57");
                } else {
                    out.write("后台打印纸宽度设置：" + SpUtil.getString("back_paper"));
                }
                out.write("\r\n");
            }

            out.write("\r\n");

            out.write("\r\n");
            // Flushing before the feed and cut pushes the buffered text onto the socket first;
            // without it the paper could be fed and cut before the last lines arrive.
            out.flush();
            socketOut.write(command.PrintAndFeedPaper((byte) 5));
            socketOut.write(command.addCutPaper);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Ignores a null order; otherwise the front paper width is read inside the task, so it
     * reflects the preference at the moment the job runs rather than when it was queued.
     */
    public void frontPrint(final Order order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    frontPrint(order, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Same queuing as the Order overload, but for a caller-built list of text beans, each carrying
     * its own size, alignment and bold flag.
     */
    public void frontPrint(final List<PrintTextBean> order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    frontPrint(order, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Takes the order and the repeat flag from the event; a true repeat flag switches the title to
     * the reprint wording in frontKoubeiPrint.
     */
    public void printKoubei(final KoubeiEvent event) {
        if (event != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    frontKoubeiPrint(event.getOrder(), SpUtil.getString("front_paper"), event.isRepeat());
                }
            });
        }
    }


    /**
     * Prints a front-desk ticket for an order on the front printer in one of two near-identical
     * layouts, chosen by whether width is "80", and posts print_finished true or false. The wide
     * branch uses 48-character rules and a 32-column name field, the narrow one 32-character rules
     * and an 18-column field. The wide branch lists set-meal contents right under each item row,
     * the narrow one after the description and property lines.
     */
    private synchronized void frontKoubeiPrint(Order order, String width, boolean repeat) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            // TextUtils.equals treats a null width as unequal to "80", so a missing preference
            // falls into the narrow branch.
            boolean is80Print = TextUtils.equals(width, "80");
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();
            out = new OutputStreamWriter(socketOut, "GB2312");

            // Read before the branch; a null item list would throw in the for-each loop below and
            // be reported as a failed print.
            List<Item> references = order.getItems();
            //如果是80毫米的,则打印如下

            if (is80Print) {
                socketOut.write(command.initial);
                // Triple width at double height for the pickup number, the largest size used on
                // the ticket.
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.CENTER); // center
                // Pickup number: the outside take number when present, otherwise the order
                // sequence as formatted by OrderUtil.getOrderSeq.
                out.write("取餐号：" + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()));
                out.write("\r\n");
                // Flushed before the next initial so the pickup number is printed at the large
                // size set above; the reset that follows returns the printer to defaults before
                // the next block sets its own size.
                out.flush();

                socketOut.write(command.initial);
                // Each block begins with initial and PrintAndFeedPaper(1) to separate it from the
                // previous one before applying its own size, spacing and alignment.
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.CENTER); // center
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    out.write("桌台 " + order.getTableNum() + "\r\n");
                }
                // A reach time equal to the immediate-pickup literal prints that literal alone;
                // any other value is printed after a time label, and a null one would print as the
                // word null.
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    out.write("立即取餐\r\n");
                } else {
                    out.write("取餐时间：" + order.getReachTime() + "\r\n");
                }

                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.CENTER); // center
                // Title precedence: the reprint label wins, then the immediate-pickup title, then
                // a reservation title chosen by getIsOut, where 1 gives the self-pickup wording
                // and any other value the dine-in wording.
                if (repeat) {
                    out.write("口碑点餐订单（重打)\r\n");
                } else if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    out.write("口碑点餐订单\r\n");
                } else {
                    out.write((order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)") + "\r\n");
                }
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                out.write("订单号:");
                out.write(order.getOrderNum() + "\n");

                // Pay models 10 and 9 have fixed labels; every other code is turned into text by
                // MyUtil.GETPAYMODEL from its decimal string.
                if (order.getPayModel() == 10) {
                    out.write("支付方式:挂单\n");
                } else if (order.getPayModel() == 9) {
                    out.write("支付方式:货到付款\n");
                } else {
                    out.write("支付方式:" + MyUtil.GETPAYMODEL(order.getPayModel() + "") + "\n");
                }
                out.write("机器号:");
                // The machine number comes from the locally stored machineId preference, not from
                // the order.
                out.write(SpUtil.getLong("machineId") + "\n");
                out.flush();
                out.write("成交时间:");
                out.write(order.getCreateTime() + "\n");
                out.write("就餐人数:" + order.getPeopleNumber() + "\n");
                // The 48-asterisk rule matches the 48 columns getCenter uses for 80 mm paper; the
                // narrow branch uses 32.
                out.write("************************************************\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                socketOut.write(command.LineSpacing((byte) 110));

                // One block per item: name with size type, quantity and original price on one row,
                // then set-meal contents, the description with any remark prefixed, and property
                // names.
                for (Item commodity : references) {
                    commodity.getPropPrice();//获取属性价格;

                    String tips = commodity.getRemark();//获取订单中的备注
                    String goodsname = "";
                    // A zero getIsNotshowSize shows the size type in parentheses after the name
                    // when there is one, so a name A with type L becomes A(L); any other value
                    // prints the bare name.
                    if (commodity.getIsNotshowSize() == 0) {
                        goodsname = TextUtils.isEmpty(commodity.getType()) ? commodity.getGoodsName() : commodity.getGoodsName() + "(" + commodity.getType() + ")";
                    } else {
                        goodsname = commodity.getGoodsName();
                    }

                    // The remark prefix is only printed together with the goods description, so a
                    // remark on an item without a description does not appear.
                    String tip = (tips == null ? "" : "(备注:" + tips + ") ");

                    // Wide row: the name gets a 32-column field, then an asterisk and the buy
                    // count, two spaces and the original price in a 4-column field.
                    out.write(MyUtil.Fix_String_Lenth(1, goodsname, 32) + "*" +
                            commodity.getBuyConut() + "  " +
                            MyUtil.Fix_String_Lenth(0, " " + String.valueOf(commodity.getOriginalPrice()), 4)
                            + "\n");

                    // For set meals (isPackage 2) this lists the inner items; other items print
                    // nothing here.
                    printInsideItem(commodity, out, width);
                    if ((commodity.getGoodsDesc()) != null && commodity.getGoodsDesc().length() > 0) {
                        out.write(tip + "*" + commodity.getGoodsDesc() + "*" + "\n");
                    }
                    if ((commodity.getPropName()) != null && commodity.getPropName().length() > 0) {
                        out.write(" " + commodity.getPropName() + "\n");
                    }
                }

                out.flush();
                socketOut.write(command.initial);
                // Dash rule under the items; it follows initial, so it prints at normal size.
                out.write("-----------------------------------------------\n");
                out.flush();

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                // Totals use double size; the discount shown is the platform fee plus the
                // third-party fee, so 3.00 and 5.00 give 8.00.
                out.write("订单总价：" + "  " + FormatUtils.formatDouble2(order.getOriginalPrice()) + "\n");
                double ticketTotal = DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee());
                out.write("优惠金额：" + "  " + FormatUtils.formatDouble2(ticketTotal) + "\n");

                out.flush();
                socketOut.write(command.initial);

                // Merchant and platform discount lines use double width at normal height, smaller
                // than the totals around them.
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_1));
                out.write("商家优惠：" + "  " + FormatUtils.formatDouble2(order.getThirdPromotionFee()) + "\n");
                out.write("平台优惠：" + "  " + FormatUtils.formatDouble2(order.getPayPlatformPromotionFee()) + "\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                // Settlement is the original price minus both promotion fees; an original price of
                // 50.00 with fees of 3.00 and 5.00 prints 42.00.
                out.write("实际结算:" + "   " +
                        FormatUtils.formatDouble2((order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee()))) + "\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.CENTER); // center
                // The shopName preference, when set, overrides the name carried by the order.
                out.write((TextUtils.isEmpty(SpUtil.getString("shopName")) ? order.getShopName() : SpUtil.getString("shopName")) + "\n");
                out.flush();
                socketOut.write(command.initial);
                // A null address still prints a single blank line so the rule below keeps its
                // position.
                out.write((order.getShopAddress() == null ? " \n" : order.getShopAddress() + "\n"));
                out.write("************************************************\n");
                out.flush();
                socketOut.write(command.initial);

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                out.write("买家姓名:" + (TextUtils.isEmpty(order.getBuyerNick()) ? "" : order.getBuyerNick()) + "\n");
                out.write("买家电话:" + (TextUtils.isEmpty(order.getBuyerPhone()) ? "" : order.getBuyerPhone()) + "\n");
                out.flush();
                socketOut.write(command.initial);
                out.write("************************************************\n");
                // Only a null note suppresses the line; an empty note prints the label with
                // nothing after it.
                if (order.getNote() != null) {
                    out.write("备注： " + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
                }
                out.flush();
                socketOut.write(command.initial); //复位打印机
                socketOut.write(command.PrintAndFeedPaper((byte) 1)); //打印并走纸

                out.flush();
                socketOut.write(command.initial); //复位打印机
                out.write("打印时间:" + DateUtil.getDayHms() + "\n");
                out.write("Powered by 易店宝商家\n");
                out.flush();

                // The final reset, feed of 5 and cut are written after a flush, so all ticket text
                // precedes the cut.
                socketOut.write(command.initial); //复位打印机
                socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
                socketOut.write(command.addCutPaper);
                out.flush();

            } else {
                // Narrow layout: same sections and order as the wide branch except for rule
                // widths, the 18-column name field and where set-meal contents appear.
                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.CENTER); // center
                out.write(
                        "取餐号：" + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()));
                out.write("\r\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.CENTER); // center
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    out.write("桌台 " + order.getTableNum() + "\r\n");
                }
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    out.write("立即取餐\r\n");
                } else {
                    out.write("取餐时间：" + order.getReachTime() + "\r\n");
                }

                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.CENTER); // center
                if (repeat) {
                    out.write("口碑点餐订单（重打)\r\n");
                } else if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    out.write("口碑点餐订单\r\n");
                } else {
                    out.write((order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)") + "\r\n");
                }
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                out.write("订单号:");
                out.write(order.getOrderNum() + "\n");

                if (order.getPayModel() == 10) {
                    out.write("支付方式:挂单\n");
                } else if (order.getPayModel() == 9) {
                    out.write("支付方式:货到付款\n");
                } else {
                    out.write("支付方式:" + MyUtil.GETPAYMODEL(order.getPayModel() + "") + "\n");
                }
                out.write("机器号:");
                out.write(SpUtil.getLong("machineId") + "\n");
                out.flush();
                out.write("成交时间:");
                out.write(order.getCreateTime() + "\n");
                out.write("就餐人数:" + order.getPeopleNumber() + "\n");
                // 32-asterisk rule for narrow paper, matching LINE_BYTE_SIZE.
                out.write("********************************\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                socketOut.write(command.LineSpacing((byte) 110));

                for (Item commodity : references) {
                    commodity.getPropPrice();//获取属性价格;

                    String tips = commodity.getRemark();//获取订单中的备注
                    String goodsname = "";
                    if (commodity.getIsNotshowSize() == 0) {
                        goodsname = TextUtils.isEmpty(commodity.getType()) ? commodity.getGoodsName() : commodity.getGoodsName() + "(" + commodity.getType() + ")";
                    } else {
                        goodsname = commodity.getGoodsName();
                    }

                    String tip = (tips == null ? "" : "(备注:" + tips + ") ");

                    // Narrow row: the name field shrinks to 18 columns; quantity and price keep
                    // the wide layout's format.
                    out.write(MyUtil.Fix_String_Lenth(1, goodsname, 18) + "*" +
                            commodity.getBuyConut() + "  " +
                            MyUtil.Fix_String_Lenth(0, " " + String.valueOf(commodity.getOriginalPrice()), 4)
                            + "\n");
                    if ((commodity.getGoodsDesc()) != null && commodity.getGoodsDesc().length() > 0) {
                        out.write(tip + "*" + commodity.getGoodsDesc() + "*" + "\n");
                    }
                    if ((commodity.getPropName()) != null && commodity.getPropName().length() > 0) {
                        out.write(" " + commodity.getPropName() + "\n");
                    }

                    // Set-meal contents come last here, after the description and property lines,
                    // unlike the wide layout.
                    printInsideItem(commodity, out, width);

                }

                out.flush();
                socketOut.write(command.initial);
                // Shorter dash rule for narrow paper, written after initial so it prints at normal
                // size.
                out.write("-----------------------------\n");
                out.flush();

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                out.write("订单总价：" + "  " + FormatUtils.formatDouble2(order.getOriginalPrice()) + "\n");
                double ticketTotal = DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee());
                out.write("优惠金额：" + "  " + FormatUtils.formatDouble2(ticketTotal) + "\n");

                out.flush();
                socketOut.write(command.initial);

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_1));
                out.write("商家优惠：" + "  " + FormatUtils.formatDouble2(order.getThirdPromotionFee()) + "\n");
                out.write("平台优惠：" + "  " + FormatUtils.formatDouble2(order.getPayPlatformPromotionFee()) + "\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
                out.write("实际结算:" + "   " +
                        FormatUtils.formatDouble2((order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee()))) + "\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.PrintAndFeedPaper((byte) 1));
                socketOut.write(command.LineSpacing((byte) 110));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.CENTER); // center
                out.write((TextUtils.isEmpty(SpUtil.getString("shopName")) ? order.getShopName() : SpUtil.getString("shopName")) + "\n");
                out.flush();
                socketOut.write(command.initial);
                out.write((order.getShopAddress() == null ? " \n" : order.getShopAddress() + "\n"));
                out.write("********************************\n");
                out.flush();
                socketOut.write(command.initial);

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                out.write("买家姓名:" + (TextUtils.isEmpty(order.getBuyerNick()) ? "" : order.getBuyerNick()) + "\n");
                out.write("买家电话:" + (TextUtils.isEmpty(order.getBuyerPhone()) ? "" : order.getBuyerPhone()) + "\n");
                out.flush();
                socketOut.write(command.initial);
                out.write("********************************\n");
                if (order.getNote() != null) {
                    out.write("备注： " + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
                }
                out.flush();
                socketOut.write(command.initial); //复位打印机
                socketOut.write(command.PrintAndFeedPaper((byte) 1)); //打印并走纸

                out.flush();
                socketOut.write(command.initial); //复位打印机
                out.write("打印时间:" + DateUtil.getDayHms() + "\n");
                out.write("Powered by 易店宝商家\n");
                out.flush();

                socketOut.write(command.initial); //复位打印机
                socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
                socketOut.write(command.addCutPaper);
                out.flush();
            }
            // Posted only after every write succeeded; subscribers to the print_finished tag
            // receive true here and false from the catch below.
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Queues a kitchen ticket for the back printer using the back paper width; a null order is
     * ignored.
     */
    public void backPrint(final Order order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    backPrint(order, SpUtil.getString("back_paper"));
                }
            });
        }
    }

    /**
     * Queues a payment receipt on the front printer by running the synchronous aLiPayPrint on the
     * executor; a null order is ignored.
     */
    public void netPrint(final OrderBarcodeBean order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    aLiPayPrint(order, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Prints caller-supplied beans in order on the front printer. Each bean is either a plain text
     * line styled by its size, bold flag and alignment, or a row built from its sub-beans; the job
     * ends with a feed of 5 and a cut and posts print_finished.
     */
    private synchronized void frontPrint(List<PrintTextBean> b, String width) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();

            out = new OutputStreamWriter(socketOut, "GB2312");
            for (PrintTextBean text : b) {
                // Size codes: 0 gives double width, 1 triple width, and any other value the normal
                // width.
                int size = text.getSize();

                EscCommand.WIDTH_ZOOM w = EscCommand.WIDTH_ZOOM.MUL_1;
                if (size == 0) {
                    w = EscCommand.WIDTH_ZOOM.MUL_2;//两倍大的字号
                } else if (size == 1) {
                    w = EscCommand.WIDTH_ZOOM.MUL_3;//最大的字号
                }

                // Height doubles together with both enlarged widths, so sizes 0 and 1 are both
                // double height and every other size is normal height.
                MyEsc.HEIGHT_ZOOM h = size == 0 || size == 1 ? MyEsc.HEIGHT_ZOOM.MUL_2 : MyEsc.HEIGHT_ZOOM.MUL_1;

                List<PrintTextBean> subs = text.getSubs();
                // A null sub list marks a plain line; a non-null one, even an empty one, takes the
                // row branch.
                if (subs == null) {

                    socketOut.write(command.initial);
                    socketOut.write(command.SetCharcterSize(w, h));
                    // Bold is applied per bean, and since each bean starts with initial, one
                    // bean's style never carries over to the next.
                    socketOut.write(command.TurnEmphasizedModeOnOrOff(text.isBold() ? MyEsc.ENABLE.ON : MyEsc.ENABLE.OFF));
                    socketOut.write(command.LineSpacing((byte) 110));

                    String value = text.getText();
                    // Right alignment is done with leading spaces, 26 on 80 mm paper and 13
                    // otherwise, instead of a printer alignment command.
                    if (text.getAlignment() == 2) //如果是居右边，那么增加空格
                    {
                        if ("80".equals(width)) {
                            out.write("                          ");
                        } else {
                            out.write("             ");
                        }
                    }
                    // An empty text turns the bean into vertical spacing of getLines blank lines;
                    // zero or a negative count prints nothing.
                    if (TextUtils.isEmpty(value)) {
                        int line = text.getLines();
                        for (int i = 0; i < line; i++) {
                            out.write("\r\n");
                        }
                    } else {
                        // Non-empty text always ends with CRLF, so consecutive beans never share a
                        // line.
                        out.write(text.getText() + "\r\n");
                    }
                    out.flush();
                } else {

                    socketOut.write(command.initial);
                    socketOut.write(command.SetCharcterSize(w, h));
                    socketOut.write(command.TurnEmphasizedModeOnOrOff(text.isBold() ? MyEsc.ENABLE.ON : MyEsc.ENABLE.OFF));
                    socketOut.write(command.LineSpacing((byte) 110));


                    // A row needs at least three subs, used as name, quantity and amount; a row
                    // bean with fewer subs prints nothing, and subs beyond the third are ignored.
                    if (subs.size() >= 3) {
                        if ("80".equals(width)) {
                            // The 80 mm row uses a 32-column name field and the narrow one 18,
                            // with the same quantity and amount format as the ticket item rows.
                            out.write(MyUtil.Fix_String_Lenth(1, subs.get(0).getText(), 32) + "*" +
                                    subs.get(1).getText() + "  " +
                                    MyUtil.Fix_String_Lenth(0, " " + subs.get(2).getText(), 4)
                                    + "\n");
                        } else {
                            out.write(MyUtil.Fix_String_Lenth(1, subs.get(0).getText(), 18) + "*" +
                                    subs.get(1).getText() + "  " +
                                    MyUtil.Fix_String_Lenth(0, " " + subs.get(2).getText(), 4)
                                    + "\n");
                        }
                    }

                    out.flush();
                }
            }

            // Every bean was flushed inside the loop, so the reset, feed and cut can follow
            // directly.
            socketOut.write(command.initial); //复位打印机
            socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
            socketOut.write(command.addCutPaper);
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the front printer connection and delegates the whole customer receipt to
     * pirntFrontOrder, reporting the outcome on print_finished.
     */
    private synchronized void frontPrint(Order order, String width) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();
            out = new OutputStreamWriter(socketOut, "GB2312");

            // Any IOException from the receipt body propagates here and becomes a false
            // print_finished event.
            pirntFrontOrder(order, width, socketOut, out);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bigAndBold(OutputStream socketOut) throws IOException {
        socketOut.write(command.initial);
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
    }


    /**
     * Writes a complete customer receipt on an already open connection: a header that depends on
     * the order source, order metadata, an item table, totals, buyer and shop details and a
     * centred footer, ending with feed and cut. The writer must be built on the same socketOut so
     * its flushes line up with the raw commands. It throws IOException instead of reporting
     * status, leaving the print_finished event to the caller.
     */
    private void pirntFrontOrder(Order order, String width, OutputStream socketOut, OutputStreamWriter out) throws IOException {
        List<Item> references = order.getItems();
        // Source id 101 gets a pickup-number header with table, reach time and order title; every
        // other source gets the checkout-slip header with table, dine-in or takeaway label,
        // sequence and head count.
        if (order.getOuterSupportId() == 101) {//口碑点餐订单
            socketOut.write(command.initial);
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            // The refund flag adds the refund-slip label to the header and also marks each item
            // name below with the refund tag.
            if (order.isKoubeiRefund()) {
                out.write("退单小票");
            }
            out.write("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()));
            if (!TextUtils.isEmpty(order.getTableNum())) {
                out.write("桌台 " + order.getTableNum() + "\r\n");
            }
            // An empty reach time omits both the time and the order title.
            if (!TextUtils.isEmpty(order.getReachTime())) {
                if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                    out.write(order.getReachTime() + "\r\n");
                    out.write("口碑点餐订单\r\n");
                } else {
                    out.write(order.getReachTime() + "\r\n");
                    out.write(order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)");
                }
            }
        } else {//其他来源的订单
            // The checkout header prints bold at triple width, then the table line bold at normal
            // width and double height, then the rest at normal size with bold off.
            socketOut.write(command.initial);
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
            socketOut.write(command.LineSpacing((byte) 110));
            out.flush();
            out.write("结账单(顾客联)\r\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
            socketOut.write(command.LineSpacing((byte) 110));

            out.flush();
            if (!TextUtils.isEmpty(order.getTableNum())) {
                out.write("桌台:" + order.getTableNum() + "\r\n");
            }

            out.flush();
            socketOut.write(command.initial);
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));

            out.flush();
            // Only getIsOut values 0 and 1 produce a dine-in or takeaway label; any other value
            // leaves the sequence unlabelled.
            if (order.getIsOut() == 0) {
                out.write("堂食:");
            } else if (order.getIsOut() == 1) {
                out.write("外卖:");
            }
            if (!"undefined".equals(order.getOrderSeq())) {
                out.write(OrderUtil.getOrderSeq(order.getOrderSeq()) + "\r\n");
            } else {
                out.write("\r\n");
            }
            out.write("人数:" + order.getPeopleNumber() + "\r\n");
        }
        out.flush();
        // From here both headers share the same metadata block, printed at normal size after a
        // reset.
        socketOut.write(command.initial);
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        out.flush();
        out.write("NO:");
        out.write(order.getOrderNum() + "\n");

        // OrderUtil.getOrderFrom turns the source id into the printed source name.
        out.write("订单来源:" + OrderUtil.getOrderFrom(order.getOuterSupportId()) + "\n");

        out.write("机器号:");
        out.write(SpUtil.getLong("machineId") + "\n");

        out.flush();
        out.write("下单时间:");
        out.write(order.getCreateTime() + "\n");

        // getLine gives a dash rule matching the paper width, drawn above and below the column
        // header.
        out.write(this.getLine(width) + "\n");
        out.flush();

        // Column header matching the item rows: a name field of 32 columns on 80 mm paper and 18
        // otherwise, then the quantity label and a 4-column amount label.
        out.write(MyUtil.Fix_String_Lenth(1, "商品名称", TextUtils.equals(width, "80") ? 32 : 18) + "数量  "
                + MyUtil.Fix_String_Lenth(0, "金额", 4) + "\n");
        out.write(this.getLine(width) + "\n");
        for (Item commodity : references) {
            // Set meals (isPackage 2) are priced by buy price, other items by original price,
            // formatted to two decimals.
            String prices = FormatUtils.formatDouble2((commodity.getIsPackage() == 2 ? commodity.getBuyPrice() : commodity.getOriginalPrice()));
            commodity.getPropPrice();
            String tips = commodity.getRemark();//获取订单中的备注
            String goodsname = "";
            String tip = (tips == null ? "" : "(备注:" + tips + ") ");
            // Items flagged refunded (isRefund 1) are left off the customer receipt entirely.
            if (commodity.getIsRefund() != 1) {
                if (commodity.getIsNotshowSize() == 0) {
                    goodsname = (order.isKoubeiRefund() ? "<退>" : "") + commodity.getGoodsName() + (TextUtils.isEmpty(commodity.getType()) ? "" : "(" + commodity.getType() + ")");
                } else {
                    goodsname = (order.isKoubeiRefund() ? "<退>" : "") + commodity.getGoodsName();
                }
                // The name, including the refund tag and size type when they apply, goes in the 32
                // or 18 column field, followed by an asterisk, the quantity, three spaces and the
                // price in a 4-column field.
                out.write(
                        MyUtil.Fix_String_Lenth(1, goodsname, (TextUtils.equals(width, "80") ? 32 : 18)) + "*" +
                                commodity.getBuyConut() + "   " +
                                MyUtil.Fix_String_Lenth(0, " " + prices, 4)
                                + "\n");
                // Set-meal contents follow their parent row directly, before the description and
                // property lines.
                printInsideItem(commodity, out, width);
                if ((commodity.getGoodsDesc()) != null && commodity.getGoodsDesc().length() > 0) {
                    out.write(tip + "*" + commodity.getGoodsDesc() + "*" + "\n");
                }
                if ((commodity.getPropName()) != null && commodity.getPropName().length() > 0) {
                    out.write(" " + commodity.getPropName() + "\n");
                }
                // propValue stays empty when getPropValue is null; otherwise it holds the value as
                // formatted by FormatUtils.formatDoubleStr.
                String propdesc = commodity.getPropdesc();
                String propValue = "";
                if (commodity.getPropValue() != null) {
                    propValue = FormatUtils.formatDoubleStr(commodity.getPropValue());
                }
                // The property row prints when there is a description or a value that does not
                // format to 0.00; printTwoData then puts the description on the left and the value
                // at the right edge of its 31 bytes.
                if (!TextUtils.isEmpty(propdesc) || (!TextUtils.isEmpty(propValue) && !"0.00".equals(propValue))) {
                    out.write(printTwoData(propdesc == null ? "" : propdesc, propValue + "\r\n"));
                }
            }
            out.flush();
        }
        // The packaging and tableware fee row appears only when the order's other price is
        // non-zero.
        if (0 != order.getOtherPrice()) {
            out.write(MyUtil.Fix_String_Lenth(1, "打包费/餐具费",
                    TextUtils.equals(width, "80") ? 32 : 18)
                    + "      " + FormatUtils.formatDouble2(order.getOtherPrice()) + "\n");
        }
        out.write(this.getLine(width) + "\n");
        out.flush();
        // The original price is concatenated as a raw double, unlike the formatted amounts below,
        // so 50 prints as 50.0.
        out.write("订单总价：" + order.getOriginalPrice() + "\n");
        // Pay status 0 means unpaid: the pay method reads as unpaid and the amount line below
        // shows what the customer still owes; any other status prints the pay model label.
        if (order.getPayStatus() == 0) {
            out.write("支付方式：" + "未支付" + "\n");
        } else {
            out.write("支付方式：" + MyUtil.GETPAYMODEL(order.getPayModel() + "") + "\n");
        }
        String promotionFee = FormatUtils.formatDouble2(DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee()));
        // The discount row is omitted when the combined promotion fees format to 0.00.
        if (!"0.00".equals(promotionFee)) {
            out.write("优惠金额：" + promotionFee + "\n");
        }
        // For an unpaid order the amount owed is the original price less both promotion fees, so
        // 50.00 with fees of 3.00 and 5.00 prints 42.00.
        if (order.getPayStatus() == 0) {
            out.write("顾客应付：" + FormatUtils.formatDouble2(
                    order.getOriginalPrice() - DecimalUtils.add(order.getPayPlatformPromotionFee(), order.getThirdPromotionFee())) + "\n");
        } else {
            // Paid orders show getTotalPay directly instead of recomputing it from the price and
            // fees.
            out.write("顾客实付：" + FormatUtils.formatDouble2(order.getTotalPay()) + "\n");
        }
        // The merchant's received amount prints for paid and unpaid orders alike.
        out.write("商家实收：" + FormatUtils.formatDouble2(order.getTotalPrices()) + "\n");
        out.flush();

        String buyerPhone = order.getBuyerPhone();
        String buyerNick = order.getBuyerNick();

        // The user line prefers the nickname and falls back to the phone, and is skipped when both
        // are empty; the phone line below appears whenever a phone exists.
        if (!TextUtils.isEmpty(buyerNick) || !TextUtils.isEmpty(buyerPhone)) {
            out.write("下单用户：" + (TextUtils.isEmpty(buyerNick) ? buyerPhone : buyerNick) + "\n");
        }

        if (!TextUtils.isEmpty(buyerPhone)) {
            out.write("下单电话：" + buyerPhone + "\n");
        }

        if (!TextUtils.isEmpty(order.getShopAddress())) {
            out.write("卖家地址：" + order.getShopAddress() + "\n");
        }

        if (!TextUtils.isEmpty(order.getNote())) {
            out.write("备注：" + order.getNote() + "\n");
        }
        out.write("\n");
        out.flush();
        // Footer lines are centred for the paper width by getCenter; the version string comes from
        // VersionUtils for the running application.
        out.write(getCenter("示例科技技术支持 10000000000", width) + "\n");
        out.write(getCenter("四川成都", width) + "\n");
        out.write(getCenter("易店宝商家 v" + VersionUtils.getVerName(MyApplicationLike.getInstance()), width) + "\n");
        out.flush();

        socketOut.write(command.initial); //复位打印机
        socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
        socketOut.write(command.addCutPaper);
        out.flush();
    }

    /**
     * Delegates centring to MyEsc.printTitle with 48 columns for 80 mm paper and LINE_BYTE_SIZE,
     * 32, for anything else.
     */
    private String getCenter(String showVoice, String width) {
        return MyEsc.printTitle(showVoice, TextUtils.equals(width, "80") ? 48 : LINE_BYTE_SIZE);
    }


    /**
     * Asterisk rule sized to the paper, 48 characters for "80" and 32 otherwise; paperType writes
     * the same strings straight to a writer.
     */
    private String getSplitLine(String width) {
        return TextUtils.equals(width, "80") ? "************************************************" : "********************************";
    }


    /**
     * Dash rule with the same widths as getSplitLine, used around item tables and totals.
     */
    private String getLine(String width) {
        return TextUtils.equals(width, "80") ? "------------------------------------------------" : "--------------------------------";
    }

    /**
     * Writes one indented row per inner item of a set meal (isPackage 2), the inner buy count
     * following a name field of 32 or 18 columns; other items produce no output, and a set meal
     * with a null detail list throws from the loop.
     */
    private void printInsideItem(Item item, Writer out, String width) throws IOException {
        if (item.getIsPackage() == 2) {
            List<Item.InsideItem> items = item.getItemDetails();
            for (Item.InsideItem i : items) {
                if (TextUtils.equals(width, "80")) {
                    out.write(MyUtil.Fix_String_Lenth(1, " *" + i.getGoodsName(), 32) + i.getBuyCount() + MyUtil.Fix_String_Lenth
                            (0, "",
                            4) + "\n");
                } else {
                    out.write(MyUtil.Fix_String_Lenth(1, " *" + i.getGoodsName(), 18) + i.getBuyCount()
                            + MyUtil.Fix_String_Lenth
                            (0, "",
                                    4) + "\n");
                }
            }
        }
    }

    /**
     * Kitchen-ticket variant of printInsideItem: it passes mode 2 with narrower 18 or 12 column
     * fields and ends each row with CRLF, matching the item rows of backPrint.
     */
    private void printInsideItemBack(Item item, Writer out, String width) throws IOException {
        if (item.getIsPackage() == 2) {
            List<Item.InsideItem> items = item.getItemDetails();
            for (Item.InsideItem i : items) {
                if (TextUtils.equals(width, "80")) {
                    out.write(MyUtil.Fix_String_Lenth(2, " *" + i.getGoodsName(), 18) + i.getBuyCount() + "\r\n");
                } else {
                    out.write(MyUtil.Fix_String_Lenth(2, " *" + i.getGoodsName(), 12) + i.getBuyCount
                            () + "\r\n");
                }
            }
        }
    }

    /**
     * Prints a kitchen ticket on the back printer listing only items not yet printed, with added
     * and returned dishes labelled, then the total quantity and the order note, and writes the
     * buzzer command before feeding and cutting. An order with no items returns before connecting,
     * and a ticket whose counted quantity is zero stops before the total; neither path posts
     * print_finished.
     */
    private synchronized void backPrint(Order order, String width) {
        List<Item> goods = order.getItems();
        if (goods.size() == 0)
            return;

        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("back_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();
            out = new OutputStreamWriter(socketOut, "GB2312");

            // Source id 101 gets the large pickup-number header; other sources get a farewell line
            // followed by a large dine-in or takeaway label with the sequence and the table.
            if (order.getOuterSupportId() == 101) {
                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                if (order.isKoubeiRefund()) {
                    out.write("退单小票");
                }
                // As on the customer receipt, the pickup number prefers the outside take number
                // and falls back to the formatted sequence.
                out.write("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo
                        ()));
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    out.write("桌台 " + order.getTableNum());
                }
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                        out.write(order.getReachTime());
                    } else {
                        out.write("取餐时间: " + order.getReachTime());
                    }
                }
                // The reprint wording is used only for a non-refund order whose isKoubeiPrint flag
                // is set; refunds and first prints use the plain dine-in or packed title.
                if (!order.isKoubeiRefund() && order.isKoubeiPrint()) {
                    if (order.getIsOut() == 0) {
                        out.write("口碑点餐订单（堂食-重打)");
                    } else if (order.getIsOut() == 1) {
                        out.write("口碑点餐订单（打包-重打)");
                    }
                } else {
                    if (order.getIsOut() == 0) {
                        out.write("口碑点餐订单（堂食)");
                    } else if (order.getIsOut() == 1) {
                        out.write("口碑点餐订单（打包)");
                    }
                }
            } else {
                // Non-101 header: a normal-size bold farewell line first, then a triple-width
                // label.
                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1,
                        MyEsc.HEIGHT_ZOOM.MUL_1));

                // Flushing the raw stream does not push text still held in the writer; only
                // out.flush does that.
                socketOut.flush();

                out.write("好吃再来!\r\n");
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));

                socketOut.flush();

                if (order.getIsOut() == 0) {
                    out.write("堂食");
                } else if (order.getIsOut() == 1) {
                    out.write("外卖");
                }
                // A sequence of 0 prints only the line break after the label; any other value is
                // formatted by OrderUtil.getOrderSeq.
                if (order.getOrderSeq() == 0) {
                    out.write("\r\n");
                } else {
                    out.write(OrderUtil.getOrderSeq(order.getOrderSeq()) + "\r\n");
                }

                if (!TextUtils.isEmpty(order.getTableNum())) {
                    out.write("桌台号:" + order.getTableNum() + "\r\n");
                }
            }


            // Both headers continue into the same metadata block, printed after a reset with bold
            // off.
            out.flush();
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));

            out.flush();
            out.write("订单号:");
            out.write(order.getOrderNum() + "\n");

            // Order source name via OrderUtil.getOrderFrom, as on the customer receipt.
            out.write("订单来源：" + OrderUtil.getOrderFrom(order.getOuterSupportId()) + "\n");

            out.write("订单时间:");
            out.write(order.getCreateTime() + "\n");

            // getSplitLine gives the asterisk rule for the paper width above the item rows.
            out.write(this.getSplitLine(width) + "\n");
            out.flush();
            // Kitchen rows use an 18-column name field on 80 mm paper and 12 otherwise.
            boolean is80 = TextUtils.equals(width, "80");

            double count = 0;
            for (Item commondity : goods) {
                // Only items whose isPrint flag is 0 are printed and counted.
                if (commondity.getIsPrint() == 0) {
                    String goodsname = (order.isKoubeiRefund() ? "<退>" : "") + commondity.getGoodsName() + (TextUtils.isEmpty(commondity.getType())
                            ? "" : "(" + commondity.getType() + ")");
                    String number = "*" + commondity.getBuyConut();
                    String propdesc = commondity.getPropdesc();//获取属性名字
                    String remark = commondity.getGoodsDesc();//获取商品描述
                    // Each item resets the printer and switches to bold double-height text before
                    // its row.
                    socketOut.write(command.initial);
                    socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                    socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                    socketOut.flush();

                    // Refund flag 1 prints the item with the returned label, but only while the
                    // order status is 1 or 2. Every other flag takes the default branch: added
                    // dishes always print with the added label, and ordinary dishes print only
                    // when the order status is 0 or the source id is 4.
                    switch (commondity.getIsRefund()) {
                        default:
                            if (commondity.getIsAdd() == 1) {
                                out.write(MyUtil.Fix_String_Lenth(2, goodsname + " (加菜)", is80 ? 18 : 12) +
                                        number + "\r\n");
                                printInsideItemBack(commondity, out, width);
                            } else if (order.getOrderStatus() == 0 || order.getOuterSupportId() == 4) {
                                out.write(
                                        MyUtil.Fix_String_Lenth(2, goodsname, is80 ? 18 : 12) +
                                                number
                                                + "\r\n");
                                printInsideItemBack(commondity, out, width);
                            }
                            break;
                        case 1:
                            if ((order.getOrderStatus()) == 1 || (order.getOrderStatus()) == 2)//如果是退菜
                            {
                                out.write(MyUtil.Fix_String_Lenth(2, goodsname + " (退菜)", is80 ? 18 : 12) +
                                        number + "\r\n");
                                printInsideItemBack(commondity, out, width);
                            }
                            break;
                    }

                    // The remark and property lines print for every counted item, even when the
                    // switch above printed no row for it.
                    if (remark != null && remark.length() > 0) {
                        out.write("*" + remark + "*" + "\r\n");
                    }
                    out.flush();

                    if (propdesc != null && propdesc.length() > 0) {
                        out.flush();
                        socketOut.write(command.initial);
                        socketOut.write(command.LineSpacing((byte) 110));
                        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                        out.write("  " + propdesc + "\r\n");
                        out.flush();
                    }

                    // Every item with isPrint 0 adds its buy count to the total whether or not its
                    // row was printed, so counts 2 and 1 give 3.
                    count = MyUtil.add(count, commondity.getBuyConut());
                }
            }
            out.flush();

            // Dash rule at normal size under the item rows, then the printer switches to double
            // size for the total.
            socketOut.write(command.initial);
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
            out.write(this.getLine(width) + "\n");
            out.flush();
            socketOut.write(command.initial);

            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));

            // 合计数量为0时不再打印合计、备注和切纸
            if (count == 0) {
                return;
            }
            // The total follows an empty name field of the same width the item rows use; because
            // count is a double, a total of 3 prints as 3.0.
            out.write(MyUtil.Fix_String_Lenth(2, "", is80 ? 18 : 12) + count + "\r\n");
            out.flush();
            socketOut.write(command.initial);
            // Asterisk rule above the note, at normal size after the reset just before it.
            out.write(this.getSplitLine(width) + "\n");

            if (order
                    .getNote() != null) {
                out.write("备注： " + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
            }
            out.flush();
            socketOut.write(command.initial); //复位打印机
            socketOut.write(command.BEL); //蜂鸣器
            socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
            socketOut.write(command.addCutPaper);
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        } finally {

            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Prints a payment receipt for a barcode order on the front printer, synchronously on the
     * calling thread; the netPrint overload for OrderBarcodeBean is the queued entry point. The
     * header comes from samePrintData, followed by the amounts, the cashier name preference, the
     * note and the footer, and the slip ends with five line breaks and no cut command.
     */
    public synchronized void aLiPayPrint(OrderBarcodeBean order, String composeFirstKey) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();
            // samePrintData creates the writer, so out must be replaced by its return value for
            // the finally block to close it.
            out = samePrintData(order, composeFirstKey, socketOut, out);
            // These amounts are concatenated as raw values, without FormatUtils formatting.
            out.write("订单总金额:" + order.getOriginalPrice() + "\n");
            out.write("不可打折金额:" + order.getActualAmount() + "\n");
            out.write("可打折金额:" + order.getAmount() + "\n");
            out.write("商家优惠:" + order.getThirdPromotionFee() + "\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            // The merchant's received amount prints at double height between two blocks at normal
            // height.
            out.write("商户实收:" + order.getTotalPrices() + "\r\n");

            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            // composeFirstKey holds the paper width; paperType draws the rule sized for it.
            paperType(composeFirstKey, out);

            // The platform discount is printed for every barcode order, whereas netPrint for trade
            // results limits it to pay models 0 and 1.
            out.write("支付宝优惠:" + order.getPayPlatformPromotionFee() + "\n");

            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            out.write("用户实付:" + order.getTotalPay() + "\r\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(composeFirstKey, out);

            // The cashier shown is the name preference, not a field of the order.
            out.write("收银员:" + SpUtil.getString("name") + "\r\n");
            paperType(composeFirstKey, out);
            out.write("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
            out.write("示例科技商务热线:10000000000\n");
            out.write("Powered by:示例科技·易店宝\n");

            out.write("\n\n\n\n\n");
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new GB2312 writer on socketOut, prints the large bold receipt title and the
     * shop-name line, then table, time, order number, pay method and trade number, and returns the
     * writer for the caller to keep using. The out argument is ignored and replaced. On narrow
     * paper the trade number moves to its own line below its label.
     */
    private OutputStreamWriter samePrintData(OrderBarcodeBean order, String composeFirstKey, OutputStream socketOut, OutputStreamWriter out) throws
            IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        // The title is shifted with leading spaces, 7 on 80 mm paper and 3 otherwise, since it is
        // printed at triple width.
        if (TextUtils.equals(composeFirstKey, "80")) {
            out.write("       付款回执单\r\n");
        } else {
            out.write("   付款回执单\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(composeFirstKey, "80")) {
            // The shop name in parentheses is passed to MyEsc.printTitle with 48 columns on 80 mm
            // paper and LINE_BYTE_SIZE otherwise.
            out.write(MyEsc.printTitle("(" + order.getShopName() + ")", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("(" + order.getShopName() + ")", LINE_BYTE_SIZE) + "\n\n");
        }

        out.write("桌 台 号：" + order.getTableNum() + "\n");
        out.write("交易时间:" + order.getCreateTime() + "\n");
        out.write("订 单 号:" + order.getOrderNum() + "\n");
        // PayModelUtils.getPayModel converts the pay model code, passed as a decimal string, into
        // its label.
        out.write("付款方式:" + PayModelUtils.getPayModel(order.getPayModel() + "") + "\n");
        if (TextUtils.equals(composeFirstKey, "80")) {
            out.write("流 水 号:" + order.getTradeNo() + "\n");
        } else {
            out.write("流 水 号:\n");
            out.write(order.getTradeNo() + "\n");
        }

        paperType(composeFirstKey, out);
        out.flush();
        return out;
    }

    /**
     * Same header as the OrderBarcodeBean overload, except that the shop name comes from the
     * shopName preference and the time is the trade's payment time.
     */
    private OutputStreamWriter samePrintData(TradeResult order, String composeFirstKey, OutputStream socketOut, OutputStreamWriter out) throws
            IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        if (TextUtils.equals(composeFirstKey, "80")) {
            out.write("       付款回执单\r\n");
        } else {
            out.write("   付款回执单\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(composeFirstKey, "80")) {
            SpUtil.getInt("role");
            out.write(MyEsc.printTitle("(" + SpUtil.getString("shopName") + ")", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("(" + SpUtil.getString("shopName") + ")", LINE_BYTE_SIZE) + "\n\n");
        }

        out.write("桌 台 号：" + order.getTableNum() + "\n");
        out.write("交易时间:" + order.getGmtPayment() + "\n");
        out.write("订 单 号:" + order.getOrderNum() + "\n");
        out.write("付款方式:" + PayModelUtils.getPayModel(order.getPayModel() + "") + "\n");
        if (TextUtils.equals(composeFirstKey, "80")) {
            out.write("流 水 号:" + order.getTradeNo() + "\n");
        } else {
            out.write("流 水 号:\n");
            out.write(order.getTradeNo() + "\n");
        }

        paperType(composeFirstKey, out);
        out.flush();
        return out;
    }

    /**
     * Writes an asterisk rule of 48 characters when name is "80" and 32 otherwise, without
     * flushing.
     */
    private void paperType(String name, OutputStreamWriter out) throws IOException {
        if (TextUtils.equals(name, "80")) {
            out.write("************************************************\n");
        } else {
            out.write("********************************\n");
        }
    }


    /**
     * Prints a refund receipt on the front printer on the calling thread: the shared payment
     * header, the refund amount at double height, the cashier, the note and the footer. Like
     * aLiPayPrint it ends with blank lines and no cut command.
     */
    public synchronized void refundPrint(OrderBarcodeBean order, String composeFirstKey) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();


            // The header carries the payment-receipt title from samePrintData; only the body lines
            // below identify the slip as a refund.
            out = samePrintData(order, composeFirstKey, socketOut, out);
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            // The refund amount is the barcode order's getTotalPay, printed at double height.
            out.write("退款金额:" + order.getTotalPay() + "\r\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(composeFirstKey, out);
            // The cashier here is the jobNum preference, whereas aLiPayPrint and refundPrints
            // print the name preference.
            out.write("收银员:" + SpUtil.getString("jobNum") + "\r\n");
            paperType(composeFirstKey, out);
            out.write("备注:" + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
            out.write("示例科技商务热线:10000000000\n");
            out.write("Powered by:示例科技·易店宝\n");

            out.write("\n\n\n\n\n");
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues a payment receipt built from a trade result; a null result is ignored.
     */
    public void netDesksideCashPrint(final TradeResult tradeResult) {
        if (tradeResult != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    netPrint(tradeResult, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Queues a redemption detail slip for a voucher record; a null record is ignored.
     */
    public void netHeXiaoQuanMsgPrint(final HexiaoOrderDetailInfo.DataBean result) {
        if (result != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    netHeXiaoDetailMsgPrint(result, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Queues a refund receipt for an order detail response; a null response is ignored.
     */
    public void printAlipayRefundOrder(final OrderDetailInfo order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    refundPrints(order, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Prints a refund receipt from an order detail response: samePrintDatas writes the refund
     * title and transaction header, then the refund amount, the cashier name preference and the
     * footer follow. Every value is read through getData, so a response without data fails the
     * print and posts false.
     */
    private synchronized void refundPrints(OrderDetailInfo order, String width) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();


            out = samePrintDatas(order, width, socketOut, out);
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            // The refund amount is the response's total pay, printed at double height.
            out.write("退款金额:" + order.getData().getTotal_pay() + "\r\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(width, out);
            out.write("收银员:" + SpUtil.getString("name") + "\r\n");
            paperType(width, out);
            out.write("示例科技商务热线:10000000000\n");
            out.write("Powered by:示例科技·易店宝\n");

            out.write("\n\n\n\n\n");
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prints a redemption slip for a voucher: the header from sameHexiaoPrintDatas, then item name
     * and price, the price breakdown, an empty note line, the print time and the footer, with no
     * cut command.
     */
    private synchronized void netHeXiaoDetailMsgPrint(HexiaoOrderDetailInfo.DataBean result, String width) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();


            // As with the other header helpers, the returned writer replaces out so finally can
            // close it.
            out = sameHexiaoPrintDatas(result, width, socketOut, out);
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));

            out.write("\n");
            out.write("商品名称:" + result.getSubject() + "\n");
            // The original price appears both as the item amount here and as the order amount
            // below, each formatted by FormatUtils.formatDoubleStr.
            out.write("金    额:" + FormatUtils.formatDoubleStr(result.getOriginalPrice()) + "\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(width, out);
            out.write("\n");
            // Breakdown lines: order amount, merchant discount, platform discount and received
            // amount.
            out.write("订单金额:" + FormatUtils.formatDoubleStr(result.getOriginalPrice()) + "\n");
            out.write("商家优惠:" + FormatUtils.formatDoubleStr(result.getDiscountAmount()) + "\n");
            out.write("支付宝优惠:" + FormatUtils.formatDoubleStr(result.getKoubeiAmount()) + "\n");
            out.write("实收金额:" + FormatUtils.formatDoubleStr(result.getAmount()) + "\n");
            out.write("备注:\n");

            paperType(width, out);

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            out.write("\n");
            // The print time comes from TimeUtil.getTimeStamp2 when the slip is built, not from
            // the record.
            out.write("打印时间:" + TimeUtil.getTimeStamp2() + "\n");
            out.write("示例科技商务热线:10000000000\n");
            out.write("Powered by:示例科技·易店宝\n");

            out.write("\n\n\n\n\n");
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the writer, prints the title in large bold type and a blank spacer from
     * MyEsc.printTitle sized to the paper, then the cancel time, store, voucher code and order
     * number, and returns the writer.
     */
    private OutputStreamWriter sameHexiaoPrintDatas(HexiaoOrderDetailInfo.DataBean order, String name, OutputStream socketOut, OutputStreamWriter out)
            throws IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        if (TextUtils.equals(name, "80")) {
            out.write("        核销小票\r\n");
        } else {
            out.write("    核销小票\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(name, "80")) {
            out.write(MyEsc.printTitle("", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("", LINE_BYTE_SIZE) + "\n\n");
        }

        // The cancel time is converted by TimeUtil.date2Time; the pay method line is fixed text.
        out.write("日期:" + TimeUtil.date2Time(order.getCancelTime()) + "\n");
        out.write("支付方式:支付宝" + "\n");
        out.write("核销门店:" + order.getCancelShop() + "\n");
        out.write("核 销 码:" + order.getTicketCode() + "\n");
        out.write("订单编号:" + order.getOrderNo() + "\n");
        paperType(name, out);
        out.flush();
        return out;
    }

    /**
     * Refund counterpart of samePrintData for an order detail response: refund title, shop name
     * from preferences, converted order date, order number, the response's own pay mode
     * description and the trade number, which moves to its own line on narrow paper.
     */
    private OutputStreamWriter samePrintDatas(OrderDetailInfo order, String name, OutputStream socketOut, OutputStreamWriter out) throws IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        if (TextUtils.equals(name, "80")) {
            out.write("       退款回执单\r\n");
        } else {
            out.write("   退款回执单\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(name, "80")) {
            out.write(MyEsc.printTitle("(" + SpUtil.getString("shopName") + ")", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("(" + SpUtil.getString("shopName") + ")", LINE_BYTE_SIZE) + "\n\n");
        }

        out.write("交易时间:" + TimeUtil.date2Time(order.getData().getOrder_date()) + "\n");
        out.write("订 单 号:" + order.getData().getOrder_num() + "\n");
        out.write("付款方式:" + order.getData().getPay_mode_description() + "\n");
        if (TextUtils.equals(name, "80")) {
            out.write("流 水 号:" + order.getData().getTrade_no() + "\n");
        } else {
            out.write("流 水 号:\n");
            out.write(order.getData().getTrade_no() + "\n");
        }
        paperType(name, out);
        out.flush();
        return out;
    }

    /**
     * Prints a payment receipt from a trade result with the shared header from samePrintData, the
     * amounts, the cashier carried by the trade and the footer, ending with blank lines and no cut
     * command.
     */
    private synchronized void netPrint(TradeResult order, String composeFirstKey) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();

            out = samePrintData(order, composeFirstKey, socketOut, out);
            // Every amount here goes through FormatUtils.formatDoubleStr, unlike aLiPayPrint,
            // which prints raw values.
            out.write("订单总金额:" + FormatUtils.formatDoubleStr(order.getTotalMoney()) + "\n");
            out.write("不可打折金额:" + FormatUtils.formatDoubleStr(order.getUndiscountableAmount()) + "\n");
            out.write("可打折金额:" + FormatUtils.formatDoubleStr(order.getDiscountableAmount()) + "\n");
            out.write("商家优惠:" + FormatUtils.formatDoubleStr(order.getShopPromotionAmount()) + "\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            out.write("商户实收:" + FormatUtils.formatDoubleStr(order.getReceiptAmount()) + "\r\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(composeFirstKey, out);
            // The platform discount line appears only for pay models 0 and 1; other payment
            // methods skip it.
            if ((order.getPayModel() == 1) || (order.getPayModel() == 0)) {
                out.write("支付宝优惠:" + FormatUtils.formatDoubleStr(order.getPayPlatformPromotionAmount()) + "\n");
            }
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
            socketOut.write(command.LineSpacing((byte) 110));
            out.write("用户实付:" + FormatUtils.formatDoubleStr(order.getBuyerPayAmount()) + "\r\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(composeFirstKey, out);
            // The cashier comes from the trade result, and the note line is printed empty.
            out.write("收银员:" + order.getCashier() + "\r\n");
            paperType(composeFirstKey, out);
            out.write("备注: \n");
            out.write("示例科技商务热线:10000000000\n");
            out.write("Powered by:示例科技·易店宝\n");

            out.write("\n\n\n\n\n");
            out.flush();
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the slip for a successful voucher redemption result; a null result is ignored.
     */
    public void netHeXiaoQuanSuccessMsgPrint(final HeXiaoTickicResultInfo tradeResult) {
        if (tradeResult != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    netHeXiaoSuccessDetailMsgPrint(tradeResult, SpUtil.getString("front_paper"));
                }
            });
        }
    }

    /**
     * Prints the same slip as netHeXiaoDetailMsgPrint from a redemption result, with the current
     * price as the order amount, and unlike it ends with a cut command written after the text is
     * flushed.
     */
    private synchronized void netHeXiaoSuccessDetailMsgPrint(HeXiaoTickicResultInfo result, String width) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();


            out = sameHexiaoSuccessPrintDatas(result, width, socketOut, out);
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));

            out.write("\n");
            out.write("商品名称:" + result.getItemName() + "\n");
            out.write("金    额:" + FormatUtils.formatDoubleStr(result.getOriginalPrice()) + "\n");
            out.flush();

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            paperType(width, out);
            out.write("\n");
            // The order amount is the current price, while the item amount above is the original
            // price.
            out.write("订单金额:" + FormatUtils.formatDoubleStr(result.getCurrentPrice()) + "\n");
            out.write("商家优惠:" + FormatUtils.formatDoubleStr(result.getDiscountAmount()) + "\n");
            out.write("支付宝优惠:" + FormatUtils.formatDoubleStr(result.getKoubeiSubsidyAmount()) + "\n");
            out.write("实收金额:" + FormatUtils.formatDoubleStr(result.getReceiptAmount()) + "\n");
            out.write("备注:\n");

            paperType(width, out);

            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
            out.write("\n");
            out.write("打印时间:" + TimeUtil.getTimeStamp2() + "\n");
            out.write("示例科技商务热线:10000000000\n");
            out.write("Powered by:示例科技·易店宝\n");

            out.write("\n\n\n\n\n");
            out.flush();
            socketOut.write(command.addCutPaper);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Header for a redemption result; the store line prints the result's item name, and the date
     * is printed as getUseDate returns it, with no TimeUtil conversion.
     */
    private OutputStreamWriter sameHexiaoSuccessPrintDatas(HeXiaoTickicResultInfo order, String name, OutputStream socketOut, OutputStreamWriter
            out) throws IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        if (TextUtils.equals(name, "80")) {
            out.write("        核销小票\r\n");
        } else {
            out.write("    核销小票\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(name, "80")) {
            out.write(MyEsc.printTitle("", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("", LINE_BYTE_SIZE) + "\n\n");
        }

        out.write("日期:" + order.getUseDate() + "\n");
        out.write("支付方式:支付宝" + "\n");
        out.write("核销门店:" + order.getItemName() + "\n");
        out.write("核 销 码:" + order.getTicketCode() + "\n");
        out.write("订单编号:" + order.getOrderNo() + "\n");
        paperType(name, out);
        out.flush();
        return out;
    }

    /**
     * Queues a cashier statistics slip; a null result is ignored, and time must hold the start and
     * end labels at indexes 0 and 1.
     */
    public void netCashStatisticMsgPrint(final CashierStatistics result, final List<String> time) {
        if (result != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    netCashStatisticPrint(result, SpUtil.getString("front_paper"), time);
                }
            });
        }
    }

    /**
     * Prints the cashier statistics report: sameCashStatisticPrintDatas writes the header and
     * every category section, then this adds people and order counts with their averages, the time
     * range and a signature line, and cuts. A time list with fewer than two entries throws and
     * posts false.
     */
    private synchronized void netCashStatisticPrint(CashierStatistics result, String width, List<String> time) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();


            out = sameCashStatisticPrintDatas(result, width, socketOut, out);
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));

            out.write("\n");
            // Counts and averages come from the consumption statistic; the averages are formatted
            // to two decimals with String.format, which follows the default locale.
            out.write("消费人数:" + result.getConsumOrderStatistic().getPeopleNum() + " \n");
            out.write("人均消费:" + String.format("%.2f", result.getConsumOrderStatistic().getAvgPeople()) + "\n");
            out.write("消费单数:" + result.getConsumOrderStatistic().getTotalCount() + " \n");
            out.write("单均消费:" + String.format("%.2f", result.getConsumOrderStatistic().getAvgOrder()) + "\n");
            out.write("开始时间:" + time.get(0) + "\n");
            out.write("结束时间:" + time.get(1) + "\n");

            paperType(width, out);
            out.write("签字确认:" + "\n\n");
            out.flush();
            // The cut follows the flush, so every statistics line reaches the printer before the
            // paper is cut.
            socketOut.write(command.addCutPaper);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the statistics header and its sections in a fixed order: turnover, received amounts
     * per order category, discounts, takeaway commission, refunds and member top-ups. Each section
     * prints its total and then one printThreeData row per entry of name, count and amount;
     * discount and refund rows whose counts are zero are left out.
     */
    private OutputStreamWriter sameCashStatisticPrintDatas(CashierStatistics order, String name, OutputStream socketOut, OutputStreamWriter out) throws
            IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        if (TextUtils.equals(name, "80")) {
            // The shop name is indented 8 spaces on 80 mm paper and 4 otherwise, as it prints at
            // double width.
            out.write("        " + SpUtil.getString("shopName") + "\r\n");
        } else {
            out.write("    " + SpUtil.getString("shopName") + "\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(name, "80")) {
            out.write(MyEsc.printTitle("*收银统计", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("*收银统计", LINE_BYTE_SIZE) + "\n\n");
        }

        out.write("打印时间:" + TimeUtil.getTimeStamp2() + "\n");
        paperType(name, out);
        socketOut.write(command.CENTER); // center
        out.write("营业额 " + FormatUtils.formatDouble2(order.getConsumOrderStatistic().getOriginalPrice()) + "\n");
        paperType(name, out);
        out.write("实收统计 " + FormatUtils.formatDouble2(order.getConsumOrderStatistic().getTotalPrice()) + "\n");
        out.flush();
        // One row per order category: description, order count and total price to two decimals.
        for (int i = 0; i < (order.getOrderStatisticsList().size() > 0 ? order.getOrderStatisticsList().size() : 0); i++) {
            out.write(printThreeData
                    (order.getOrderStatisticsList().get(i).getDescript(), order.getOrderStatisticsList().get(i).getTotalCount() +
                            "", String
                            .format("%.2f", order.getOrderStatisticsList().get(i).getTotalPrice())) + "\r\n");
        }
        paperType(name, out);
        socketOut.write(command.CENTER); // center
        // The discount total sums the discount, rid and third-party promotion amounts, so 10.00,
        // 0.50 and 5.00 print as 15.50.
        out.write("优惠统计 " + FormatUtils.formatDouble2(order.getPromotionStatistics().getDiscountAmount() + order.getPromotionStatistics()
                .getRidAmount() + order.getPromotionStatistics().getThirdPromotionAmount()) + "\n");
        out.flush();
        // Each discount kind gets a row, under a fixed label, only when its count is non-zero.
        if (order.getPromotionStatistics().getDiscountTotalCount() != 0) {
            out.write(printThreeData
                    ("折扣优惠", order.getPromotionStatistics().getDiscountTotalCount() +
                            "", String.format("%.2f", order.getPromotionStatistics().getDiscountAmount())) + "\r\n");
        }
        if (order.getPromotionStatistics().getRidTotalCount() != 0) {
            out.write(printThreeData
                    ("抹零优惠", order.getPromotionStatistics().getRidTotalCount() +
                            "", String.format("%.2f", order.getPromotionStatistics().getRidAmount()) + "\r\n"));
        }
        if (order.getPromotionStatistics().getThirdPromotionTotalCount() != 0) {
            out.write(printThreeData
                    ("商家优惠", order.getPromotionStatistics().getThirdPromotionTotalCount() +
                            "", String.format("%.2f", order.getPromotionStatistics().getThirdPromotionAmount()) + "\r\n"));
        }
        paperType(name, out);

        // The takeaway commission total is summed from each entry's promotion price before the
        // rows are printed, so 3.20 and 1.80 give 5.00.
        double waimaiCommission = 0;
        for (int i = 0; i < order.getOrderWaimaiStatisticsList().size(); i++) {
            waimaiCommission += order.getOrderWaimaiStatisticsList().get(i).getPromotionPrice();
        }
        socketOut.write(command.CENTER); // center
        out.write("外卖抽成 " + FormatUtils.formatDouble2(waimaiCommission) + "\n");
        out.flush();
        // One row per takeaway entry: its outer support name, order count and commission to two
        // decimals.
        for (int i = 0; i < (order.getOrderWaimaiStatisticsList().size() > 0 ? order.getOrderWaimaiStatisticsList().size() : 0); i++) {
            out.write(printThreeData(order.getOrderWaimaiStatisticsList().get(i).getOuterSupportName(),
                    "" + order.getOrderWaimaiStatisticsList().get(i).getTotalCount(), String.format("%.2f", order.getOrderWaimaiStatisticsList()
                            .get(i).getPromotionPrice())
                            + "\r\n"));
        }
        paperType(name, out);
        socketOut.write(command.CENTER); // center
        // The refund total is partial plus whole refunds; each kind gets a row only when its count
        // is non-zero.
        out.write("退款统计 " + FormatUtils.formatDouble2(order.getRefundStatistics().getPartTotalPay() + order.getRefundStatistics()
                .getWholeTotalPay()) + "\n");
        out.flush();
        if (order.getRefundStatistics().getPartTotalCount() != 0) {
            out.write(printThreeData
                            ("部分退款",
                                    order.getRefundStatistics().getPartTotalCount() + "",
                                    String.format("%.2f", order.getRefundStatistics().getPartTotalPay()))
                            + "\r\n");
        }
        if (order.getRefundStatistics().getWholeTotalCount() != 0) {
            out.write(printThreeData
                    ("整单退款",
                            order.getRefundStatistics().getWholeTotalCount() + "", String.format("%.2f", order.getRefundStatistics()
                                    .getWholeTotalPay())) + "\r\n");
        }
        paperType(name, out);
        socketOut.write(command.CENTER); // center
        out.write("会员充值统计 " + FormatUtils.formatDouble2(order.getMemberPrepayRecordList().getSumRealMoney()) + "\n");
        out.flush();
        // Member top-up rows come from the prepay record list, whose own sum of real money was
        // printed above as the section total instead of being added up here.
        List<CashierStatistics.MemberPrepayRecordListBean.ResultListBean> payRecordList = order.getMemberPrepayRecordList().getResultList();
        // An empty list prints only the section total; a null list would throw and fail the print.
        int memberCount = payRecordList.size();
        for (int i = 0; i < (memberCount > 0 ? memberCount : 0); i++) {
            out.write(printThreeData
                            (payRecordList.get(i).getPayModelDescription(), payRecordList.get(i).getCount() + "",
                                    String.format("%.2f", payRecordList.get(i).getRealMoney())) + "\r\n");
        }
        paperType(name, out);
        out.flush();
        return out;
    }

    /**
     * Lays out two columns by GBK byte width: the left text is padded to 24 bytes and the right
     * text padded on its left to 7 bytes. A 4-byte left text with the 6-byte right text 2.00 plus
     * CRLF gets 20 spaces, then 1 space, then the value. A left text of 24 bytes or more is split
     * after 12 characters, the first part followed by a space, the padding and the right text, and
     * the rest continuing on the next line.
     */
    public static String printTwoData(String leftText, String rightText) {
        StringBuilder sb = new StringBuilder();
        int leftTextLength = getBytesLength(leftText);
        int rightTextLength = getBytesLength(rightText);
        if (leftTextLength >= LEFT_LENGTH_TWO) {
            // The split counts characters while the threshold counts bytes; as GBK uses one or two
            // bytes per character, a text of 24 bytes has at least 12 characters to cut.
            String newLeft = leftText.substring(LEFT_LENGTH_TWO / 2);
            leftText = leftText.substring(0, LEFT_LENGTH_TWO / 2);
            sb.append(leftText + " ");
            leftTextLength = getBytesLength(leftText);
            int marginBetweenMiddleAndLeft = LEFT_LENGTH_TWO - leftTextLength;
            for (int i = 0; i < marginBetweenMiddleAndLeft; i++) {
                sb.append(" ");
            }
            int marginBetweenRightAndCenter = RIGHT_LENGTH_TWO - rightTextLength;
            for (int i = 0; i < marginBetweenRightAndCenter; i++) {
                sb.append(" ");
            }
            // The overflow part of the left text starts the next line and gets no padding or line
            // break of its own.
            sb.append(rightText + "\n" + newLeft);
        } else {
            sb.append(leftText);
            int marginBetweenMiddleAndLeft = LEFT_LENGTH_TWO - leftTextLength;
            for (int i = 0; i < marginBetweenMiddleAndLeft; i++) {
                sb.append(" ");
            }
            int marginBetweenRightAndCenter = RIGHT_LENGTH_TWO - rightTextLength;
            for (int i = 0; i < marginBetweenRightAndCenter; i++) {
                sb.append(" ");
            }
            sb.append(rightText);
        }
        return sb.toString();
    }

    /**
     * Builds one three-column row for a 32-byte line: a left label cut to 5 characters plus two
     * dots, a middle value centred on byte 20, and a right value ending at the line edge. A 4-byte
     * label, count 3 and amount 12.00 give the label, 16 spaces, 3, 6 spaces and 12.00, 32 bytes
     * in all.
     */
    public static String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder();
        int leftLength = leftText.length();
        // A label longer than 5 characters becomes its first 5 plus two dots, at most 12 bytes for
        // Chinese text.
        if (leftLength > LEFT_TEXT_MAX_LENGTH) {
            leftText = leftText.substring(0, LEFT_TEXT_MAX_LENGTH) + "..";
        }
        int leftTextLength = getBytesLength(leftText);
        int middleTextLength = getBytesLength(middleText);
        int rightTextLength = getBytesLength(rightText);
        sb.append(leftText);
        // Half the middle width is taken from each side, so a wider middle value stays centred on
        // the column boundary; a 2-byte count moves one byte left.
        int marginBetweenLeftAndMiddle = LEFT_LENGTH - leftTextLength - middleTextLength / 2;
        for (int i = 0; i < marginBetweenLeftAndMiddle; i++) {
            sb.append(" ");
        }
        sb.append(middleText);
        int marginBetweenMiddleAndRight = RIGHT_LENGTH - middleTextLength / 2 - rightTextLength;
        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }
        // Dropping the last padding space lets the right text end at byte 32 instead of 33.
        sb.delete(sb.length() - 1, sb.length()).append(rightText);
        return sb.toString();
    }

    /**
     * Counts GBK-encoded bytes, 2 for each Chinese character and 1 for ASCII, as the measure of
     * printed column width; a null message throws.
     */
    public static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName("GBK")).length;
    }

    /**
     * Renders the bitmap with PrintPic on a canvas of width 384 at horizontal offset 60 and
     * obtains its print data from printDraw, all on the executor.
     */
    public void bluetoothQRImage(final Bitmap bitmap) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                PrintPic printPic = new PrintPic();
                printPic.initCanvas(384);
                printPic.initPaint();
                printPic.drawImage(60, 0, bitmap);
                byte[] data = printPic.printDraw();
                ((EscCommand) null).addArrayToCommand(command.initial);
                ((EscCommand) null).addArrayToCommand(data);//打印图片
            }
        });
    }

    /**
     * Queues a product redemption statistics slip; there is no null check, and time must hold
     * start and end at indexes 0 and 1.
     */
    public void netProductStatisticMsgPrint(final int number, final double price, final List<String> time) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                netProductStatisticPrint(number, price, SpUtil.getString("front_paper"), time);
            }
        });
    }

    /**
     * Prints the redemption count, the received total to two decimals, the time range and a
     * signature line below the header from sameProductStatisticPrintDatas, then cuts.
     */
    private synchronized void netProductStatisticPrint(int number, double price, String width, List<String> time) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();


            // The header helper creates the writer; its return value must replace out for finally
            // to close it.
            out = sameProductStatisticPrintDatas(width, socketOut, out);
            socketOut.write(command.initial);
            socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));

            out.write("\n");
            out.write("核销量:" + number + "\n");
            out.write("实收金额:" + String.format("%.2f", price) + "\n");
            out.write("开始时间:" + time.get(0) + "\n");
            out.write("结束时间:" + time.get(1) + "\n");

            paperType(width, out);
            out.write("签字确认:" + "\n\n");
            out.flush();
            socketOut.write(command.addCutPaper);
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");
        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Header for the product statistics slip: the shop name from preferences at double size,
     * indented 8 spaces on 80 mm paper and 4 otherwise, then the title through MyEsc.printTitle
     * and a rule.
     */
    private OutputStreamWriter sameProductStatisticPrintDatas(String name, OutputStream socketOut, OutputStreamWriter out) throws
            IOException {
        out = new OutputStreamWriter(socketOut, "GB2312");
        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
        socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
        socketOut.write(command.LineSpacing((byte) 110));
        if (TextUtils.equals(name, "80")) {
            out.write("        " + SpUtil.getString("shopName") + "\r\n");
        } else {
            out.write("    " + SpUtil.getString("shopName") + "\r\n");
        }
        out.flush();

        socketOut.write(command.initial);
        socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
        if (TextUtils.equals(name, "80")) {
            out.write(MyEsc.printTitle("商品核销统计", 48) + "\n\n");
        } else {
            out.write(MyEsc.printTitle("商品核销统计", LINE_BYTE_SIZE) + "\n\n");
        }
        paperType(name, out);

        out.flush();
        return out;
    }

    /**
     * Queues a refund slip for an order; the refund amount string is passed on unchanged and the
     * paper width is read later by the worker.
     */
    public void printKoubeiRefundFront(final String refundAmount, final Order order) {
        if (order != null) {
            fixedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    printKoubeiRefund(refundAmount, order);
                }
            });
        }
    }

    /**
     * Prints a refund slip on the front printer with the pickup header, order details, the refund
     * amount, the shop name and address, a support line and the note, then feeds and cuts. The
     * paper width comes straight from the front_paper preference rather than a parameter.
     * refundAmount must be non-null: the literal ALL selects the order's total pay and any other
     * string is printed as given.
     */
    private synchronized void printKoubeiRefund(String refundAmount, Order order) {
        Socket socket = null;
        OutputStreamWriter out = null;
        OutputStream socketOut = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(SpUtil.getString("front_ip"), 9100), 2000);
            socket.setSendBufferSize(1024 * 32);   // 设置发送缓冲区大小，32KB
            socket.setSoLinger(true, 2);       // 关闭socket时，最多延迟2秒，直到数据传输完成
            socket.setSoTimeout(2000);         // 设置读取超时时间，2秒
            socketOut = socket.getOutputStream();
            out = new OutputStreamWriter(socketOut, "GB2312");

            order.getItems();
            // The width is read from the preference at print time, which is why the queued wrapper
            // passes none.
            boolean is80Print = TextUtils.equals(SpUtil.getString("front_paper"), "80");

            if (is80Print) {

                //如果是80毫米的,则打印如下
                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                out.write("退款小票");
                out.write("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()));
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    out.write("桌台 " + order.getTableNum() + "\r\n");
                }
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                        out.write(order.getReachTime() + "\r\n");
                        out.write("口碑点餐订单\r\n");
                    } else {
                        out.write(order.getReachTime() + "\r\n");
                        out.write(order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)");
                    }
                }
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                out.write("订单号:");
                out.write(order.getOrderNum() + "\n");
                if (order.getPayModel() == 10) {
                    out.write("支付方式:挂单\n");
                } else if (order.getPayModel() == 9) {
                    out.write("支付方式:货到付款\n");
                } else {
                    out.write("支付方式:" + MyUtil.GETPAYMODEL(order.getPayModel() + "") + "\n");
                }
                out.write("机器号:");
                out.write(SpUtil.getLong("machineId") + "\n");
                out.flush();
                out.write("下单时间:");
                out.write(order.getCreateTime() + "\n");
                out.write("************************************************\n");
                out.flush();

                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                // ALL prints getTotalPay; any other value is printed verbatim, so 12.50 prints as
                // 12.50. This line is bold because emphasis was switched on just above.
                if (refundAmount.equals("ALL")) {
                    out.write("退款金额:" + "   " + order.getTotalPay() + "\n");
                } else {
                    out.write("退款金额:" + "   " + refundAmount + "\n");
                }
                out.flush();

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                socketOut.write(command.LineSpacing((byte) 110));
                // The shop name comes from the order here, with no preference override as in the
                // ticket printers.
                out.write(order.getShopName() + "\r\n");

                out.flush();
                socketOut.write(command.initial);

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));

                // Kanji left and right spacing of 3 applies to the address block until a later
                // initial clears it.
                socketOut.write(command.SetKanjiLefttandRightSpace((byte) 3, (byte) 3));
                // The 80 mm branch prints getAddress and the narrow branch getShopAddress; a null
                // value here prints a single space without a line break.
                out.write((order.getAddress() == null ? " " : order.getAddress() + "\n"));
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                out.write("************************************************\n");

                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetKanjiLefttandRightSpace((byte) 3, (byte) 3));
                out.write("样例软件技术支持400-000-0000\n");

                socketOut.write(command.initial);
                out.write("************************************************\n");
                if (order.getNote() != null) {
                    out.write("备注： " + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
                }
                out.flush();
                socketOut.write(command.initial); //复位打印机
                socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
                socketOut.write(command.addCutPaper);
                out.flush();

            } else {
                socketOut.write(command.initial);
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.LineSpacing((byte) 110));
                out.write("退款小票");
                out.write("取餐号: " + (TextUtils.isEmpty(order.getOutTakeNo()) ? OrderUtil.getOrderSeq(order.getOrderSeq()) : order.getOutTakeNo()));
                if (!TextUtils.isEmpty(order.getTableNum())) {
                    out.write("桌台 " + order.getTableNum() + "\r\n");
                }
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    if (TextUtils.equals(order.getReachTime(), "立即取餐")) {
                        out.write(order.getReachTime() + "\r\n");
                        out.write("口碑点餐订单\r\n");
                    } else {
                        out.write(order.getReachTime() + "\r\n");
                        out.write(order.getIsOut() == 1 ? "口碑点餐订单(预约-自提)" : "口碑点餐订单(预约-堂食)");
                    }
                }
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                out.write("订单号:");
                out.write(order.getOrderNum() + "\n");
                out.flush();
                if (order.getPayModel() == 10) {
                    out.write("支付方式:挂单\n");
                } else if (order.getPayModel() == 9) {
                    out.write("支付方式:货到付款\n");
                } else {
                    out.write("支付方式:" + MyUtil.GETPAYMODEL(order.getPayModel() + "") + "\n");
                }
                out.write("机器号:");
                // This branch takes the machine number from the order, whereas the 80 mm branch
                // uses the machineId preference.
                out.write(order.getMachineId() + "\n");
                out.write("下单时间:");
                out.write(order.getCreateTime() + "\n");
                out.write("********************************\n");
                out.flush();

                // Same ALL rule as the wide branch, but not bold here because no emphasis command
                // precedes it in this branch.
                if (refundAmount.equals("ALL")) {
                    out.write("退款金额:" + "   " + order.getTotalPay() + "\n");
                } else {
                    out.write("退款金额:" + "   " + refundAmount + "\n");
                }
                out.flush();
                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                socketOut.write(command.LineSpacing((byte) 110));
                out.write(order.getShopName() + "\r\n");

                out.flush();
                socketOut.write(command.initial);

                socketOut.write(command.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));

                socketOut.write(command.SetKanjiLefttandRightSpace((byte) 3, (byte) 3));
                // The narrow branch prints getShopAddress, and a null address prints nothing at
                // all.
                out.write((order.getShopAddress() == null ? "" : order.getShopAddress() + "\n"));
                out.flush();

                socketOut.write(command.initial);
                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
                out.write("********************************\n");

                socketOut.write(command.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
                socketOut.write(command.SetKanjiLefttandRightSpace((byte) 3, (byte) 3));
                out.write("样例软件技术支持400-000-0000\n");

                socketOut.write(command.initial);
                out.write("********************************\n");
                if (order.getNote() != null) {
                    out.write("备注： " + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + "\n");
                }
                out.flush();
                socketOut.write(command.initial); //复位打印机
                socketOut.write(command.PrintAndFeedPaper((byte) 5)); //打印并走纸
                socketOut.write(command.addCutPaper);
                out.flush();

            }

            // Reached after either branch completes, so one success event covers both layouts.
            EventBus.getDefault().post(new BooleanEvent(true), "print_finished");

        } catch (Exception e) {
            EventBus.getDefault().post(new BooleanEvent(false), "print_finished");

            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
                if (socketOut != null)
                    socketOut.close();
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
