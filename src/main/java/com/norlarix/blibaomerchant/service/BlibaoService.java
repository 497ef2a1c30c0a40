/*
 * Runs as a started foreground service that turns EventBus events into printing, speech prompts,
 * order uploads and order polling. Print handlers send each job to the network printer (type 1),
 * the Bluetooth printer (type 2) or the built-in AIDL printer, based on the stored printer types
 * and the device flag. Uploads and exception-order checks each drain a deque one item at a time: a
 * model callback posts an event, the event handler polls the next item, and the model's result
 * leads to the following round. Two RxJava interval timers poll for unconfirmed online and koubei
 * orders. One-slot deques, guarded by the isUnderway and isProgress flags, keep at most one query
 * of each kind running. onCreate registers the service and builds the model, DAOs and speech
 * engine, onStartCommand sets up the printers, and onDestroy releases all of them.
 */
package com.norlarix.blibaomerchant.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.broadcast.MyJPullReceiver;
import com.norlarix.blibaomerchant.broadcast.TimeChangeReceiver;
import com.norlarix.blibaomerchant.dao.MineDao;
import com.norlarix.blibaomerchant.dao.PreOrderDao;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HexiaoOrderDetailInfo;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.OrderBarcodeBean;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.entity.OrderType;
import com.norlarix.blibaomerchant.entity.PrintTextBean;
import com.norlarix.blibaomerchant.entity.TradeResult;
import com.norlarix.blibaomerchant.entity.mine.AutoReceivingOrder;
import com.norlarix.blibaomerchant.entity.mine.OrderVoicePrompt;
import com.norlarix.blibaomerchant.entity.mine.ScanCodePayVoicePrompt;
import com.norlarix.blibaomerchant.entity.preorder.PreOrder;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderException;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.entity.statistics.PreOrderExecInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.CashEvent;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.event.KoubeiEvent;
import com.norlarix.blibaomerchant.event.ProductEvent;
import com.norlarix.blibaomerchant.event.QrEvent;
import com.norlarix.blibaomerchant.service.speak.ISpeak;
import com.norlarix.blibaomerchant.service.speak.SpeakFactory;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudPresenter;
import com.norlarix.blibaomerchant.utils.BluetoothPrinterUtils;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.HttpParamsUtils;
import com.norlarix.blibaomerchant.utils.ImageUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.NetPrinterUtil;
import com.norlarix.blibaomerchant.utils.NotificationUtils;
import com.norlarix.blibaomerchant.utils.PrinterAidlUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements IUpLoadListener so that UpLoadModelImpl, which is built with this service as its
 * argument, can report upload, exception-order and query outcomes back through the callbacks
 * below.
 */
public class BlibaoService extends Service implements UpLoadContract.IUpLoadListener {
    /**
     * Created in onStartCommand only while a slot uses printer type 2, and null otherwise; the
     * Bluetooth branch of every print handler checks for null before using it.
     */
    private BluetoothPrinterUtils bluetoothPrinterUtils;
    /**
     * Created in onStartCommand only while the front or back slot uses printer type 1, and set
     * back to null when neither does.
     */
    private NetPrinterUtil netPrinterUtil;
    private CompositeSubscription mCompositeSubscription;
    private TimeChangeReceiver receiver;
    private UpLoadModelImpl model;
    private MineDao dao;
    ISpeak iSpeak;
    /**
     * A reused holder that each lookup overwrites with the shopper id and status of the last row
     * returned by dao.selectByInfo.
     */
    private ScanCodePayVoicePrompt info;
    /**
     * Read from SpUtil once in onCreate, so the DAO lookups keep using this value even if the
     * stored id changes later; some handlers read SpUtil again instead.
     */
    private int shopperId;
    /**
     * Also read once in onCreate; a value of 1 sends prints that find no network or Bluetooth
     * printer to the built-in AIDL printer.
     */
    private int device;
    /**
     * A reused holder filled from the last OrderVoicePrompt row by the two voice-prompt methods.
     */
    private OrderVoicePrompt orderInfo;
    private AutoReceivingOrder autoReceivingOrder;
    private ArrayList<String> list;

    /**
     * A token queue for koubei queries: one OrderType is added and then polled straight away by
     * queryKoubeiOrder, so it normally stays empty between queries.
     */
    private Deque<OrderType> kouBeiOrderDeque = new ArrayDeque<>();
    /**
     * A token queue for online-order queries, used the same way as kouBeiOrderDeque through
     * queryOnLineOrder.
     */
    private Deque<OrderType> onLineOrderDeque = new ArrayDeque<>();

    /**
     * True while an online-order query is in flight. It is read and written inside
     * synchronized(this) blocks, because the poll timer thread and event handlers both start
     * queries. Within this class only onFailure(1) sets it back to false.
     */
    private boolean isUnderway = false;
    /**
     * The koubei counterpart of isUnderway; onFailure with any order type other than 1 clears it.
     */
    private boolean isProgress = false;


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers before any prompt or print event can arrive, so all @Subscriber methods below
        // start receiving posts from here on.
        EventBus.getDefault().register(this);
        receiver = new TimeChangeReceiver();
        IntentFilter timeFilter = new IntentFilter();
        // ACTION_TIME_TICK is sent once a minute and can only be received through a receiver
        // registered at runtime like this one; onDestroy unregisters it.
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(receiver, timeFilter);
        model = new UpLoadModelImpl(this);
        dao = new MineDao();
        info = new ScanCodePayVoicePrompt();
        orderInfo = new OrderVoicePrompt();
        autoReceivingOrder = new AutoReceivingOrder();
        list = new ArrayList<>();
        this.shopperId = SpUtil.getInt("shopperId");
        device = SpUtil.getInt("device");
        List<AutoReceivingOrder> autoReceivingOrders = dao.selectByAutoReceivingOrderInfo(shopperId);
        if (autoReceivingOrders != null && autoReceivingOrders.size() > 0) {
            // The loop leaves the holder with the shopper id and status of the last row only. For
            // example, rows with status 0 and then 1 give status 1.
            for (int i = 0; i < autoReceivingOrders.size(); i++) {
                autoReceivingOrder.setShopperId(autoReceivingOrders.get(i).getShopperId());
                autoReceivingOrder.setStatus(autoReceivingOrders.get(i).getStatus());
            }
            // Starts online-order polling only when auto receiving is on and the stored device
            // flag is 1. timeTask is called directly here, not posted as an event.
            if (autoReceivingOrder.getStatus() == 1) {
                if (SpUtil.getInt("device") == 1) {
                    timeTask(new BooleanEvent<Boolean>(true));
                }
            }
        }
        // Koubei polling and the default pre-order setting are set up before the speech engine
        // exists.
        preSetting();
        // Builds the speech engine after the other fields. initData relies on it for every spoken
        // prompt.
        iSpeak = SpeakFactory.getSpeakInstance(getApplicationContext(), 0);
        iSpeak.init();
    }

    /**
     * Uses the first stored PreOrderSetting to decide on koubei polling. If the shopper has no
     * setting yet, it saves a default one with auto receive off, so later calls to
     * receivingKoubeiOrder find a row.
     */
    private void preSetting() {
        PreOrderDao preOrderDao = new PreOrderDao();
        List<PreOrderSetting> settings = preOrderDao.selectSettingByShopperId(SpUtil.getInt("shopperId"));
        if (settings != null && settings.size() > 0) {
            PreOrderSetting setting = settings.get(0);
            // Only device 1 polls koubei orders; passing the setting's auto-receive flag starts
            // the timer when true and cancels any running one when false.
            if (SpUtil.getInt("device") == 1)
                koubeiTimeTask(new BooleanEvent<>(setting.isAutoReceive()));
        } else {
            PreOrderSetting setting = new PreOrderSetting();
            setting.setShopperId(SpUtil.getInt("shopperId"));
            setting.setPrintNum(1);
            setting.setPrintFront(true);
            setting.setPrintVerify(true);
            setting.setOpenRefund(true);
            setting.setAutoReceive(false);
            setting.setPushType(2);
            preOrderDao.saveSetting(setting);
            if (SpUtil.getInt("device") == 1)
                koubeiTimeTask(new BooleanEvent<>(false));
        }
    }

    /**
     * Queues the text on the speech engine; every spoken prompt in this service goes through here.
     */
    private void initData(String content) {
        iSpeak.addText(content);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Created lazily so repeated start commands reuse one container; onDestroy unsubscribes
        // it.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Each start command first lets the model remove outdated orders and then load all orders.
        model.deleteOutDateOrders();
        model.getAllOrders();
        // A type-1 printer in either slot keeps one shared NetPrinterUtil; otherwise the reference
        // is dropped so the print handlers fall through to the next printer.
        if (SpUtil.getInt("printer_type_front") == 1
                || SpUtil.getInt("printer_type_back") == 1) {
            if (netPrinterUtil == null) {
                netPrinterUtil = new NetPrinterUtil();
            }
        } else {
            netPrinterUtil = null;
        }

        if (SpUtil.getInt("printer_type_front") == 2
                || SpUtil.getInt("printer_type_back") == 2) {
            // A type-2 printer needs Bluetooth, so the adapter is switched on if it exists and is
            // off; on devices without an adapter only the util is created.
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter(); //获取本地蓝牙适配器，即蓝牙设备
            if (mAdapter != null) {
                if (!mAdapter.isEnabled()) {
                    mAdapter.enable();
                }
            }
            if (bluetoothPrinterUtils == null) {
                bluetoothPrinterUtils = new BluetoothPrinterUtils(MyApplicationLike.getService());
            }
        } else {
            bluetoothPrinterUtils = null;
        }
        // Posting print_test reaches testPrint in this same service, which tests whichever printer
        // utils were just set up.
        EventBus.getDefault().post(new BooleanEvent<>(true), "print_test");
        LogUtil.LI("onStartCommand");
        // Promoting the service to the foreground with the notification below, and returning
        // START_STICKY, lets the system recreate it after killing it.
        startForeground(110, getNotification());

        return START_STICKY;
    }

    /**
     * Builds the ongoing notification; tapping it broadcasts the back2foreground action to
     * MyJPullReceiver through a PendingIntent with request code 0 and no flags.
     */
    private Notification getNotification() {
        NotificationUtils notificationUtils = new NotificationUtils(this);

        Intent intent = new Intent(this, MyJPullReceiver.class);
        intent.setAction("com.norlarix.blibaomerchant.back2foreground");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        Notification notification = notificationUtils.getNotification
                ("易店宝商家版", "服务进行中...", pendingIntent);
        return notification;
    }

    /**
     * The upload queue: onSuccess fills it with a batch from the model, and startUpLoad removes
     * one order per start_upload event.
     */
    Deque<EDEPOrder> arrayDeque = new ArrayDeque<>();


    /**
     * Asks the model for a new batch only when the previous queue is empty, so a new upload round
     * cannot start on top of one still running; the exception-order queue follows the same rule.
     */
    @Subscriber(tag = "uploadall")
    public void upLoadAllOrder(BooleanEvent event) {
        LogUtil.LI("待上传订单： " + JSON.toJSONString(arrayDeque));
        if (arrayDeque.size() == 0) {
            model.getUpLoadOrder();
        }
        LogUtil.LI("异常订单： " + JSON.toJSONString(exceptionOrders));
        if (exceptionOrders.size() == 0) {
            model.disposeOrders();
        }
    }

    /**
     * Takes one order per event and uploads it. When the model calls onUpLoadComplete, another
     * start_upload is posted, so a batch of three orders gives three uploads and then the
     * end-of-round log line when the queue is empty.
     */
    @Subscriber(tag = "start_upload")
    public void startUpLoad(BooleanEvent event) {
        EDEPOrder temporaryOrder = arrayDeque.pollFirst();
        if (temporaryOrder != null) {
            LogUtil.LI("订单：" + temporaryOrder.getOrderNum() + "开始上传");
            model.updateOrSaveOrder(HttpParamsUtils.getUpLoadParams(temporaryOrder));
        } else {
            LogUtil.LI("本轮上传结束！");
        }
    }

    /**
     * Orders that need checking. onExceptionOrders fills it, and disposeAlipayOrders removes one
     * entry per disponse_alipay event.
     */
    Deque<EDEPOrder> exceptionOrders = new ArrayDeque<>();
    private PreOrderDao preOrderDao = new PreOrderDao();

    /**
     * Checks one exception order per event by sending its order number, together with the stored
     * machine and store ids, to queryAlipayOrderState. An empty queue only logs the end of the
     * round.
     */
    @Subscriber(tag = "disponse_alipay")
    public void disposeAlipayOrders(BooleanEvent event) {
        EDEPOrder edepOrder = exceptionOrders.pollFirst();
        if (edepOrder != null) {
            LogUtil.LI("异常订单：" + edepOrder.getOrderNum() + "开始校验");
            Map<String, Object> map = new HashMap<>();
            map.put("order_num", edepOrder.getOrderNum());
            map.put("machine_id", SpUtil.getLong("machineId"));
            map.put("store_id", SpUtil.getInt("shopperId"));
            model.queryAlipayOrderState(map);
        } else {
            LogUtil.LI("本轮校验结束！");
        }
    }


    @Override
    public void onUpLoadSuccess(String msg) {
    }

    @Override
    public void onUpLoadFailure(String error) {
    }

    /**
     * Continues the upload chain by asking startUpLoad for the next queued order, whether or not
     * this upload succeeded.
     */
    @Override
    public void onUpLoadComplete() {
        LogUtil.LI("此订单上传结束");
        EventBus.getDefault().post(new BooleanEvent<>(true), "start_upload");
    }

    /**
     * Appends the batch to the queue and starts draining it straight away.
     */
    @Override
    public void onSuccess(List<EDEPOrder> edepOrderList) {
        arrayDeque.addAll(edepOrderList);
        EventBus.getDefault().post(new BooleanEvent<>(true), "start_upload");
    }

    /**
     * Queues the orders that need checking and starts checking the first one.
     */
    @Override
    public void onExceptionOrders(List<EDEPOrder> edepOrderList) {
        exceptionOrders.addAll(edepOrderList);
        EventBus.getDefault().post(new BooleanEvent<>(true), "disponse_alipay");
    }

    /**
     * Clears the busy flag for the failed query type: 1 means online orders, any other value means
     * koubei. The next poll tick or push can then start a new query.
     */
    @Override
    public void onFailure(int orderType) {
        if (orderType == 1) {//线上
            synchronized (this) {
                isUnderway = false;
            }
        } else {//口碑
            isProgress = false;
        }
    }


    /**
     * Uploads one order right away, without going through the upload queue.
     */
    @Subscriber(tag = "upload")
    public void upLoadOrder(EDEPOrder order) {
        LogUtil.LI("消费订单: " + order.getOrderNum() + "开始上传");
        model.updateOrSaveOrder(HttpParamsUtils.getUpLoadParams(order));
    }

    @Subscriber(tag = "pay_success")
    public void orderCondition(final OrderBarcodeBean barcode) {
        model.getOrderPayStatus(barcode.getOrderNum());

    }

    /**
     * Both strings are split on the double-quote character and then paired by index. Only order
     * numbers longer than 15 characters with codes of at least 6 characters are checked: a
     * 16-character number with a 6-character code is sent to the model, while a 15-character
     * number is skipped.
     */
    @Subscriber(tag = "hexiao_success")
    public void orderHeXiao(OrderBarcodeBean heXiao) {
        String[] orderNums = heXiao.getOrderNums().split("\"");
        String[] identifyingCodes = heXiao.getIdentifyingCodes().split("\"");
        for (int i = 0; i < orderNums.length; i++) {
            if (orderNums[i].length() > 15 && identifyingCodes[i].length() >= 6) {
                model.getOrderHeXiaoStatus(orderNums[i], identifyingCodes[i]);
            }
        }
    }


    /**
     * Tests every printer util that currently exists; types that are not configured are null and
     * are skipped.
     */
    @Subscriber(tag = "print_test")
    public void testPrint(BooleanEvent event) {
        if (netPrinterUtil != null) {
            netPrinterUtil.testPrinter();
        }
        if (bluetoothPrinterUtils != null) {
            bluetoothPrinterUtils.testPrinter();
        }
    }


    /**
     * The last list passed to commonPrint. It is compared by reference, so posting the same list
     * object twice prints it once, while a new list with equal content prints again.
     */
    private List<PrintTextBean> preData;

    @Subscriber(tag = "print_pay_sucess")
    public void commonPrint(List<PrintTextBean> list) {
        if (preData == list) {
            return;
        }
        preData = list;
        // On device 1 a job goes to the network printer if the front type is 1 and it exists, then
        // to Bluetooth if the type is 2 and it exists, and otherwise to the built-in AIDL printer.
        // Other devices have no built-in fallback and post print_finished instead.
        if (device == 1) {
            if (SpUtil.getInt("printer_type_front") == 1) {
                if (netPrinterUtil != null) {
                    netPrinterUtil.frontPrint(list);
                    return;
                }
            }
            if (SpUtil.getInt("printer_type_front") == 2) {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.frontPrint(list);
                    return;
                }
            }
            PrinterAidlUtil.getInstance().frontPrint(list);
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                if (netPrinterUtil != null) {
                    netPrinterUtil.frontPrint(list);
                    return;
                }
            }
            if (SpUtil.getInt("printer_type_front") == 2) {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.frontPrint(list);
                    return;
                }
            }
            EventBus.getDefault().post(new BooleanEvent<Boolean>(true), "print_finished");

        }

    }


    /**
     * Hands the order to the model's cloud printing with the front flag; the back handler below
     * does the same with the back flag.
     */
    @Subscriber(tag = "PRINT_FRONT_CLOUD")
    public void frontCloudPrint(Order order) {
        model.printCloud(order, PrintCloudPresenter.FRONT);
    }

    @Subscriber(tag = "PRINT_BACK_CLOUD")
    public void backCloudPrint(Order order) {
        model.printCloud(order, PrintCloudPresenter.BACK);
    }


    /**
     * Uses the same three-step routing as commonPrint, for an Order.
     */
    @Subscriber(tag = "print_front")
    public void frontPrint(Order order) {
        if (device == 1) {
            if (SpUtil.getInt("printer_type_front") == 1) {
                if (netPrinterUtil != null) {
                    netPrinterUtil.frontPrint(order);
                    return;
                }
            }
            if (SpUtil.getInt("printer_type_front") == 2) {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.frontPrint(order);
                    return;
                }
            }
            PrinterAidlUtil.getInstance().frontPrint(order);
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                if (netPrinterUtil != null) {
                    netPrinterUtil.frontPrint(order);
                    return;
                }
            }
            if (SpUtil.getInt("printer_type_front") == 2) {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.frontPrint(order);
                    return;
                }
            }
            EventBus.getDefault().post(new BooleanEvent<Boolean>(true), "print_finished");
        }

    }

    /**
     * Uses the same routing as commonPrint; the event carries a string and an Order as its data,
     * and both are passed to the printer.
     */
    @Subscriber(tag = "printKoubeiRefundFront")
    public void printKoubeiRefundFront(DataEvent event) {
        if (device == 1) {
            if (SpUtil.getInt("printer_type_front") == 1) {
                if (netPrinterUtil != null) {
                    netPrinterUtil.printKoubeiRefundFront(event.getStr(), (Order) event.getData());
                    return;
                }
            }
            if (SpUtil.getInt("printer_type_front") == 2) {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.printKoubeiRefundFront(event.getStr(), (Order) event.getData());
                    return;
                }
            }
            PrinterAidlUtil.getInstance().printKoubeiRefundFront(event.getStr(), (Order) event.getData());
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                if (netPrinterUtil != null) {
                    netPrinterUtil.printKoubeiRefundFront(event.getStr(), (Order) event.getData());
                    return;
                }
            }
            if (SpUtil.getInt("printer_type_front") == 2) {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.printKoubeiRefundFront(event.getStr(), (Order) event.getData());
                    return;
                }
            }
            EventBus.getDefault().post(new BooleanEvent<Boolean>(true), "print_finished");
        }

    }

    /**
     * A null event is ignored; otherwise it is routed the same way as commonPrint.
     */
    @Subscriber(tag = "print_koubei")
    public void printKoubei(KoubeiEvent info) {
        if (info != null) {
            if (device == 1) {
                if (SpUtil.getInt("printer_type_front") == 1) {
                    if (netPrinterUtil != null) {
                        netPrinterUtil.printKoubei(info);
                        return;
                    }
                }
                if (SpUtil.getInt("printer_type_front") == 2) {
                    if (bluetoothPrinterUtils != null) {
                        bluetoothPrinterUtils.printKoubei(info);
                        return;
                    }
                }
                PrinterAidlUtil.getInstance().printKoubei(info);
            } else {
                if (SpUtil.getInt("printer_type_front") == 1) {
                    if (netPrinterUtil != null) {
                        netPrinterUtil.printKoubei(info);
                        return;
                    }
                }
                if (SpUtil.getInt("printer_type_front") == 2) {
                    if (bluetoothPrinterUtils != null) {
                        bluetoothPrinterUtils.printKoubei(info);
                        return;
                    }
                }
                EventBus.getDefault().post(new BooleanEvent<Boolean>(true), "print_finished");

            }
        }
    }

    /**
     * Chooses the printer from the back slot's type and never checks the device flag, so there is
     * no AIDL fallback here. With no usable printer it posts print_finished.
     */
    @Subscriber(tag = "print_back")
    public void backPrint(Order order) {


        if (SpUtil.getInt("printer_type_back") == 1) {
            if (netPrinterUtil != null) {
                netPrinterUtil.backPrint(order);
                return;
            }
        }
        if (SpUtil.getInt("printer_type_back") == 2) {
            if (bluetoothPrinterUtils != null) {
                bluetoothPrinterUtils.backPrint(order);
                return;
            }
        }
        EventBus.getDefault().post(new BooleanEvent<Boolean>(true), "print_finished");
    }

    /**
     * Speaks any text posted under the RADIO tag.
     */
    @Subscriber(tag = "RADIO")
    public void speekVoice(String msg) {
        initData(msg);
    }

    @Subscriber(tag = "order_service")
    public void orderService(OrderBarcodeBean bl) {
        String msg = bl.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("正在催单")) {
                msg += ",请尽快处理";
            }
        }
    }

    /**
     * Speaks the new-order prompt first and then lets receivingOrder decide whether to query
     * unconfirmed orders automatically.
     */
    @Subscriber(tag = "new_order")
    public void newOrder(OrderBarcodeBean bl) {
        setOrderVoicePrompt(bl);
        receivingOrder(bl);
    }

    /**
     * Unlike newOrder, the pushed message is spoken unchanged, and only when it is not empty.
     */
    @Subscriber(tag = "unknow_order")
    public void unKnowOrder(OrderBarcodeBean bl) {
        hanlderVoicePrompt(bl);
        receivingOrder(bl);
    }


    /**
     * Device 1 goes through the koubei auto-receive settings. Other devices log the push and arm a
     * timer: for an order 60 s old, temp is 60000 ms, which is at most 269000, so the timer runs
     * (270000 - 60000) / 1000 = 210 s. Orders older than 269000 ms get no timer. A non-numeric
     * order time makes Long.parseLong throw.
     */
    @Subscriber(tag = "new_koubei_order")
    public void newKoubeiOrder(OrderBarcodeBean bl) {
        setOrderVoicePrompt(bl);
        if (SpUtil.getInt("device") == 1) {
            receivingKoubeiOrder(bl);
        } else {
            long temp = System.currentTimeMillis() - Long.parseLong(bl.getOrderTime());
            savePreOrder(bl);
            if (temp <= 4 * 60 * 1000 + 29000) {//4分29秒
                openTimer((4 * 60 * 1000 + 30000 - temp) / 1000);//相差的秒数
            }
        }


    }

    /**
     * Holds the most recent pre-order timeout timer so onDestroy can cancel it.
     */
    private Subscription preOrderExceptionSub;

    /**
     * Sets up a one-shot timer that fires after the given number of seconds on RxJava's default
     * timer scheduler and then posts queryWillTimeoutPreOrder.
     */
    private void openTimer(long time) {
        preOrderExceptionSub = Observable.timer(time, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        //查询即将超时的预订单
                        EventBus.getDefault().post(new BooleanEvent<Boolean>(true), "queryWillTimeoutPreOrder");
                    }
                });
    }


    /**
     * Records a pushed order as a PreOrderException row, using ids from SpUtil and the order time
     * parsed as epoch milliseconds. timeChange later reads these rows with selectAllPre and
     * uploads them.
     */
    private void savePreOrder(OrderBarcodeBean bl) {//保存异常信息
        PreOrderException orderException = new PreOrderException();
        orderException.setShopId(SpUtil.getInt("shopperPId"));
        orderException.setStoreId(SpUtil.getInt("shopperId"));
        orderException.setMachineId(SpUtil.getLong("machineId"));
        orderException.setOrderNum(bl.getOrderNum());
        orderException.setTradeNo(bl.getTradeNo());
        orderException.setResultCode("10000");
        orderException.setResultMsg(bl.getMsg());
        orderException.setJsonInfo(JSONObject.toJSONString(bl));
        orderException.setDescription("接收推送消息");
        orderException.setEventTime(TimeUtil.getTimeStamp2());
        orderException.setOrderTime(new Date(Long.parseLong(bl.getOrderTime())));
        orderException.setCreateTime(new Date(System.currentTimeMillis()));
        orderException.setOutSupportId(101);
        orderException.setClientVersion(VersionUtils.getVerName(MyApplicationLike.getInstance()));
        orderException.setLogType("receive_message");
        orderException.setSource("1600");
        preOrderDao.saveSetting(orderException);
    }


    /**
     * Only the first stored setting counts, and with no settings nothing happens. With auto
     * receive on, a query starts only when no koubei query is queued or in flight; with it off,
     * the push is recorded and the timeout timer is armed as in newKoubeiOrder.
     */
    private void receivingKoubeiOrder(OrderBarcodeBean bl) {
        PreOrderDao preOrderDao = new PreOrderDao();
        List<PreOrderSetting> preOrderSettings = preOrderDao.selectSettingByShopperId(this.shopperId);
        if (preOrderSettings != null && preOrderSettings.size() > 0) {
            if (preOrderSettings.get(0).isAutoReceive()) {
                if (kouBeiOrderDeque.size() < 1 && !isProgress) {
                    isProgress = true;
                    // The OrderType is only a token: queryKoubeiOrder polls it and queries all
                    // unconfirmed koubei orders for the store, without looking at its order
                    // number.
                    kouBeiOrderDeque.add(new OrderType(bl.getOrderNum(), "QUERY"));
                    queryKoubeiOrder("pollOrder");
                }
            } else {
                savePreOrder(bl);
                long temp = System.currentTimeMillis() - Long.parseLong(bl.getOrderTime());
                if (temp <= 4 * 60 * 1000 + 29000) {//4分29秒
                    openTimer((4 * 60 * 1000 + 30000 - temp) / 1000);//相差的秒数
                }
            }
        }
    }

    /**
     * Queries only when a token was queued, so a call on an empty deque does nothing; the action
     * string is passed on to the model.
     */
    private void queryKoubeiOrder(String action) {
        OrderType orderType = kouBeiOrderDeque.pollFirst();
        if (orderType != null) {
            model.getKoubeiUnconfirmedOrder(SpUtil.getInt("shopperId"), SpUtil.getLong("machineId"), action);
        }
    }

    /**
     * Consumes the online token and asks the model for unconfirmed orders with an empty action
     * string.
     */
    private void queryOnLineOrder() {
        OrderType orderType = onLineOrderDeque.pollFirst();
        if (orderType != null) {
            model.getUnconfirmedOrder(SpUtil.getInt("shopperId"), SpUtil.getLong("machineId"), "");
        }
    }

    /**
     * Auto acceptance is on when the stored switch is true or the last auto-receiving row has
     * status 1. The synchronized block shares isUnderway with the poll timer thread, so a push and
     * a tick cannot both start a query.
     */
    private void receivingOrder(OrderBarcodeBean bl) {
        boolean autoAccept = false;
        boolean switchState = SpUtil.getBoolean("CTR_SWEEP_AUTO_ACCEPT_ORDER", false);
        List<AutoReceivingOrder> autoReceivingOrders = dao.selectByAutoReceivingOrderInfo(shopperId);
        if (autoReceivingOrders != null && autoReceivingOrders.size() > 0) {
            for (int i = 0; i < autoReceivingOrders.size(); i++) {
                autoReceivingOrder.setShopperId(autoReceivingOrders.get(i).getShopperId());
                autoReceivingOrder.setStatus(autoReceivingOrders.get(i).getStatus());
            }
            if (autoReceivingOrder.getStatus() == 1) {
                autoAccept = true;
                LogUtil.LW("开启了自动接单");
            }
        }

        if (switchState || autoAccept) {
            synchronized (this) {
                if (onLineOrderDeque.size() < 1 && !isUnderway) {
                    isUnderway = true;
                    onLineOrderDeque.add(new OrderType("", "QUERY"));
                    queryOnLineOrder();
                }
            }
        }
    }

    /**
     * 进行语音合成和播报
     *
     * @param bl
     */
    private void hanlderVoicePrompt(OrderBarcodeBean bl) {
        // Uses the status of the last stored prompt row; status 1 turns on speaking the
        // unknown-order message.
        List<OrderVoicePrompt> orderVoices = dao.selectByOrderInfo(shopperId);
        if (orderVoices != null && orderVoices.size() > 0 && info != null) {
            for (int i = 0; i < orderVoices.size(); i++) {
                orderInfo.setShopperId(orderVoices.get(i).getShopperId());
                orderInfo.setStatus(orderVoices.get(i).getStatus());
            }
            int status = orderInfo.getStatus();
            if (status == 1) {
                if (!TextUtils.isEmpty(bl.getMsg())) {
                    initData(bl.getMsg());
                }
            }
        }
    }

    /**
     * Same lookup as hanlderVoicePrompt, but the message is spoken with a reminder appended, and
     * it is spoken even when empty.
     */
    private void setOrderVoicePrompt(OrderBarcodeBean bl) {
        List<OrderVoicePrompt> orderVoices = dao.selectByOrderInfo(shopperId);
        if (orderVoices != null && orderVoices.size() > 0 && info != null) {
            for (int i = 0; i < orderVoices.size(); i++) {
                orderInfo.setShopperId(orderVoices.get(i).getShopperId());
                orderInfo.setStatus(orderVoices.get(i).getStatus());
            }
            int status = orderInfo.getStatus();
            if (status == 1) {
                initData(bl.getMsg() + ",请及时接单");
            } else {
                status = orderInfo.getStatus();
            }
        }
    }

    @Subscriber(tag = "print_barcode")
    public void sweepPayPrint(OrderBarcodeBean orderBarcodeBean) {
        // Any exception from the voice prompt is caught so the receipt still prints.
        try {
            setScanCodePay(orderBarcodeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On device 1 the receipt always goes to the built-in AIDL printer. Otherwise a front type
        // of 1 uses the network printer and any other type uses Bluetooth when present.
        if (device == 1) {
            PrinterAidlUtil.getInstance().sweepPayPrint(orderBarcodeBean);
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.netPrint(orderBarcodeBean);
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.sweepPayPrint(orderBarcodeBean);
                }
            }
        }
    }

    private void setScanCodePay(OrderBarcodeBean orderBarcodeBean) {
        // The announcement needs the last stored row to have status 1 and to belong to the current
        // shopper. Pay models 5201/8001 share one message and
        // 5202/8002 share another. Any other pay model stays silent.
        List<ScanCodePayVoicePrompt> scanCodes = dao.selectByInfo(shopperId);
        if (scanCodes != null && scanCodes.size() > 0 && info != null) {
            for (int i = 0; i < scanCodes.size(); i++) {
                info.setShopperId(scanCodes.get(i).getShopperId());
                info.setStatus(scanCodes.get(i).getStatus());
            }
            // These values come from the last row of the loop above, so earlier rows are ignored.
            int i = info.getStatus();
            int id = info.getShopperId();
            if (i == 1 && id == shopperId) {

                // Pay model "1" gets a general scan-pay message with the total.
                if ("1".equals(orderBarcodeBean.getPayModel())) {
                    initData("扫码付订单到账" + orderBarcodeBean.getTotalPay() + "元");
                } else if ("5201".equals(orderBarcodeBean.getPayModel()) || "8001".equals(orderBarcodeBean.getPayModel())) {
                    initData("支付宝到账" + orderBarcodeBean.getTotalPay() + "元");
                } else if ("5202".equals(orderBarcodeBean.getPayModel()) || "8002".equals(orderBarcodeBean.getPayModel())) {
                    initData("微信到账" + orderBarcodeBean.getTotalPay() + "元");
                }
            }
        }
    }

    /**
     * Uses the same device-then-front-type routing as sweepPayPrint, for a deskside cash result.
     */
    @Subscriber(tag = "print_desksidecash")
    public void desksideCashPrint(TradeResult tradeResult) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().desksideCashPayPrint(tradeResult);
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.netDesksideCashPrint(tradeResult);
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.bluetoothDesksideCashPayPrint(tradeResult);
                }
            }
        }
    }

    /**
     * Same routing as sweepPayPrint; only the data part of the verification detail is printed.
     */
    @Subscriber(tag = "print_hexiaoquan")
    public void heXiaoQuanMsgPrint(HexiaoOrderDetailInfo heXiaoQuanMsg) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().HeXiaoQuanMsgPrint(heXiaoQuanMsg.getData());
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.netHeXiaoQuanMsgPrint(heXiaoQuanMsg.getData());
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.bluetoothHeXiaoQuanMsgPrint(heXiaoQuanMsg.getData());
                }
            }
        }
    }

    /**
     * Same routing as sweepPayPrint, for a coupon verification result.
     */
    @Subscriber(tag = "print_hexiaoquan_success")
    public void heXiaoQuanSuccessMsgPrint(HeXiaoTickicResultInfo info) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().HeXiaoQuanSuccessMsgPrint(info);
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.netHeXiaoQuanSuccessMsgPrint(info);
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.bluetoothHeXiaoQuanSuccessMsgPrint(info);
                }
            }
        }
    }


    /**
     * Same routing as sweepPayPrint, for a refund order detail.
     */
    @Subscriber(tag = "printAlipayRefundOrder")
    public void printAlipayRefundOrder(OrderDetailInfo orderInfo) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().printAlipayRefundOrder(orderInfo);
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.printAlipayRefundOrder(orderInfo);
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.printAlipayRefundOrder(orderInfo);
                }
            }
        }
    }

    /**
     * Same routing as sweepPayPrint, passing the cashier statistics together with their item list.
     */
    @Subscriber(tag = "print_cashstatistic")
    public void cashStatisticMsgPrint(CashEvent statistic) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().cashStatisticMsgPrint(statistic.getCashierStatistics(), statistic.getList());
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.netCashStatisticMsgPrint(statistic.getCashierStatistics(), statistic.getList());
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.bluetoothCashStatisticMsgPrint(statistic.getCashierStatistics(), statistic.getList());
                }
            }
        }
    }

    /**
     * Same routing as sweepPayPrint, passing the total count, total money and product list.
     */
    @Subscriber(tag = "print_productstatistic")
    public void productStatisticMsgPrint(ProductEvent info) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().ProductStatisticMsgPrint(info.getTotalCount(), info.getTotalMoney(), info.getList());
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.netProductStatisticMsgPrint(info.getTotalCount(), info.getTotalMoney(), info.getList());
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.bluetoothProductStatisticMsgPrint(info.getTotalCount(), info.getTotalMoney(), info.getList());
                }
            }
        }
    }

    /**
     * Each branch renders a QR bitmap from the event's URL data and size and prints it; the
     * network branch uses the network util's image method.
     */
    @Subscriber(tag = "print_receive_money")
    public void receiveMoneyQrPrint(QrEvent event) {
        if (device == 1) {
            PrinterAidlUtil.getInstance().QrPayPrint(ImageUtils.CreateQrPicture(getApplicationContext(), event.getUrl_data(), event.getWidth(), event.getHeight(), false));
        } else {
            if (SpUtil.getInt("printer_type_front") == 1) {
                netPrinterUtil.bluetoothQRImage(ImageUtils.CreateQrPicture(getApplicationContext(), event.getUrl_data(), event.getWidth(), event.getHeight(), false));
            } else {
                if (bluetoothPrinterUtils != null) {
                    bluetoothPrinterUtils.bluetoothQRImage(ImageUtils.CreateQrPicture(getApplicationContext(), event.getUrl_data(), event.getWidth(), event.getHeight(), false));
                }
            }
        }
    }


    /**
     * The online-order poll timer; a non-null value means polling is running.
     */
    private Subscription subscribe;


    /**
     * A true event starts polling 3 s later and then every 120 s. Any other call, including a true
     * event while the timer already runs, takes the else branch and cancels it.
     */
    @Subscriber(tag = "timeTask")
    public void timeTask(BooleanEvent event) {
        if (event.getResult() && subscribe == null) {
            subscribe = Observable.interval(3, 120, TimeUnit.SECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Ticks without a network are skipped. Ticks run on an RxJava
                            // scheduler thread, so the flag check locks the service object, the
                            // same lock receivingOrder uses.
                            if (CheckNetworkUtil.isNetworkAvailable(getApplication())) {
                                LogUtil.LW("去轮询新订单");
                                synchronized (BlibaoService.this) {
                                    if (onLineOrderDeque.size() < 1 && !isUnderway) {
                                        isUnderway = true;
                                        onLineOrderDeque.add(new OrderType("", "QUERY"));
                                        queryOnLineOrder();
                                    }
                                }
                            }
                        }
                    });
        } else {
            if (subscribe != null) {
                subscribe.unsubscribe();
                subscribe = null;
            }
        }
    }

    private Subscription koubeiSubscribe;

    /**
     * Works like timeTask but polls koubei orders: first after 3 s, then every 60 s. A true event
     * while it already runs also cancels it.
     */
    @Subscriber(tag = "koubei_timetask")
    public void koubeiTimeTask(BooleanEvent event) {
        if (event.getResult() && koubeiSubscribe == null) {
            koubeiSubscribe = Observable.interval(3, 60, TimeUnit.SECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (CheckNetworkUtil.isNetworkAvailable(getApplication())) {
                                LogUtil.LW("去轮询口碑新订单");
                                if (kouBeiOrderDeque.size() < 1 && !isProgress) {
                                    isProgress = true;
                                    kouBeiOrderDeque.add(new OrderType("", "QUERY"));
                                    queryKoubeiOrder("pollOrder");
                                }
                            }
                        }
                    });
        } else {
            if (koubeiSubscribe != null) {
                koubeiSubscribe.unsubscribe();
                koubeiSubscribe = null;
            }
        }
    }

    /**
     * Passes the order number to the model to update the koubei print record.
     */
    @Subscriber(tag = "update_koubei_print")
    public void updateKoubeiPrint(String orderNum) {
        model.updateKoubeiPrint(orderNum);
    }


    /**
     * Removes the pushed pre-orders from storage, parses each stored detail JSON into an Order and
     * posts it to print_back. It then uploads every stored PreOrderException in one body, whose
     * jsonExecInfo value is the JSON of a map with an exceptionInfo key.
     */
    @Subscriber(tag = "timeChange")
    public void timeChange(BooleanEvent event) {
        List<PreOrder> preOrders = preOrderDao.findAndDeletePushOrders();
        if (preOrders != null && preOrders.size() > 0) {
            for (PreOrder preOrder : preOrders) {
                Order order = JSON.parseObject(preOrder.getOrderDetail(), Order.class);
                Log.e("air", "timeChange: " + ((Item) order.getItems().get(0)).getGoodsName());
                EventBus.getDefault().post(order, "print_back");
            }
        }
        List<PreOrderException> preOrderExceptions = preOrderDao.selectAllPre();
        if (preOrderExceptions != null && preOrderExceptions.size() > 0) {
            Map<String, Object> body = new HashMap<>();
            Map<String, Object> paramMap = new HashMap<>();
            PreOrderExecInfo execInfo = new PreOrderExecInfo();
            execInfo.exceptionInfo = preOrderExceptions;
            paramMap.put("exceptionInfo", preOrderExceptions);
            body.put("jsonExecInfo", JSONObject.toJSONString(paramMap));


            model.uploadExceptionInfoNew(body, preOrderExceptions);
        }
    }

    /**
     * Tears down in order: speech engine, foreground state, EventBus and time-tick receiver, then
     * the composite and the three timers. Each reference is nulled so that a later call sees the
     * work as stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iSpeak != null) {
            iSpeak.clean();
            iSpeak = null;
        }
        stopForeground(true);
        LogUtil.LI("BlibaoService onDestroy");
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }

        if (koubeiSubscribe != null) {
            koubeiSubscribe.unsubscribe();
            koubeiSubscribe = null;
        }

        if (preOrderExceptionSub != null) {
            preOrderExceptionSub.unsubscribe();
            preOrderExceptionSub = null;
        }
    }


}
