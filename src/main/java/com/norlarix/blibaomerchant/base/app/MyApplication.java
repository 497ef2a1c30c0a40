/*
 * Sets up app-wide services at startup: the xUtils and SpUtil helpers, the image loader, push
 * messaging, a once-a-minute upload signal and a Bluetooth service whose state messages are
 * handled here. Status reaches the rest of the app in two ways: flags and printer settings written
 * through SpUtil, and EventBus posts under string tags such as "alias", "connect" and "uploadall".
 * Other code reaches the instance and the Bluetooth service through the static getters, which
 * return null until onCreate has run.
 */
package com.norlarix.blibaomerchant.base.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.event.BluetoothEVent;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.bluetoot.BluetoothService;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.Bag;
import org.apache.commons.collections.bag.HashBag;
import org.simple.eventbus.EventBus;
import org.xutils.x;

import rx.Observable;
import rx.functions.Action1;

public class MyApplication extends SuperApplication {

    private Handler mHandler;
    /**
     * Set once in onCreate; getService returns null before that.
     */
    public static BluetoothService mService;
    public static MyApplication myApplication;
    private ExecutorService fixedThreadPool;
    /**
     * Shared static multiset: adding the same element twice keeps one entry with a count of 2.
     */
    public static Bag bag = new HashBag();//数据集合


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because the timer callback passes this instance to the network check.
        myApplication = this;
        x.Ext.init(this);
        // Must come before any SpUtil read or write, including the reset of "isopen" at the end of
        // onCreate and the handler below.
        SpUtil.init(this);
        LogUtil.setDebugMode(true);//打开日志开关

        initImageLoader(getApplicationContext());

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);



        timeTask();

        // A Handler built with no Looper binds to the calling thread's looper; onCreate runs on
        // the main thread, so the toasts and writes below happen there.
        mHandler = new Handler() {

            public void handleMessage(Message msg) {
                LogUtil.LW("蓝牙状态： " + msg.what);
                switch (msg.what) {
                    case 1:
                        // 已连接
                        if (msg.arg1 == 3) {
                            SpUtil.putBoolean("isopen", true);
                            // "setting_bt" marks a pending request to save this device as a
                            // printer; it is cleared after saving, so later connects skip this
                            // block until it is set again.
                            if (SpUtil.getBoolean("setting_bt")) {
                                BluetoothEVent event = new BluetoothEVent();
                                String blName = event.getName();
                                int types = event.getType();
                                String blAddress = event.getAddress();
                                String paper = event.getPaper();

                                SpUtil.putString("bluetooth_name", blName);
                                SpUtil.putString("bluetooth_address", blAddress);
                                SpUtil.putInt("bluetooth_type", types);
                                // types picks the printer slot: 1 is front only, 2 is back only, 3
                                // is both. Any other value still saves the name, address and type,
                                // but fills no slot.
                                if (types == 1) {
                                    SpUtil.putInt("printer_type_front", 2);
                                    SpUtil.putString("front_ip", blName);
                                    SpUtil.putString("front_paper", paper);
                                } else if (types == 2) {
                                    SpUtil.putInt("printer_type_back", 2);
                                    SpUtil.putString("back_ip", blName);
                                    SpUtil.putString("back_paper", paper);
                                } else if (types == 3) {
                                    SpUtil.putInt("printer_type_front", 2);
                                    SpUtil.putInt("printer_type_back", 2);
                                    SpUtil.putString("front_ip", blName);
                                    SpUtil.putString("back_ip", blName);
                                    SpUtil.putString("front_paper", paper);
                                    SpUtil.putString("back_paper", paper);
                                }
                                EventBus.getDefault().post(new BooleanEvent(types, true), "connect");  //刷新打印机设置
                                SpUtil.putBoolean("setting_bt", false);
                            }
                            //写入别名到蓝牙秤
                            EventBus.getDefault().post(new BooleanEvent(true), "alias");  //可以创建新号别名
                            // These three posts happen on every connected message, whether or not
                            // "setting_bt" was set.
                            EventBus.getDefault().post(new BooleanEvent(true), "start_print_service");  //配件已连接
                            EventBus.getDefault().post(new BooleanEvent(true), "set_printer");  //可以测试打印机

                        }
                        break;
                    case 5:
                        // 连接断开
                        ToastUtil.showShort("蓝牙已断开连接");
                        SpUtil.putBoolean("isopen", false);
                        EventBus.getDefault().post(new BooleanEvent(false), "alias");  //不可以创建新号别名
                        break;
                    case 6:
                        // 无法连接
                        SpUtil.putBoolean("isopen", false);
                        ToastUtil.showShort("无法连接蓝牙设备");
                        break;
                }
            }
        };
        // The service reports its state back through mHandler; "isopen" is then reset so a true
        // value from a previous run does not persist until a connected message arrives.
        mService = new BluetoothService(this, mHandler);
        SpUtil.putBoolean("isopen", false);

    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }


    public static BluetoothService getService() {
        return mService;
    }

    /**
     * Created on the first call with 5 threads; later calls return the same pool.
     */
    public ExecutorService getExecutorThreadPool() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(5);
        }
        return fixedThreadPool;
    }


    /*
    * 定时任务 上传所有信息
    * */
    public void timeTask() {
        // First tick 3 seconds after subscribing, then every 60 seconds (3 s, 63 s, 123 s, …). The
        // subscription is not stored, so nothing here stops it.
        Observable.interval(3, 60, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // With no network the tick is skipped and not retried; the next attempt
                        // waits for the following tick.
                        boolean isNetwork = CheckNetworkUtil.isNetworkAvailable(myApplication);
                        if (isNetwork) {
                            EventBus.getDefault().post(new BooleanEvent(true), "uploadall");
                        }

                    }
                });
    }

    /**
     * Memory cache is a 2 MB LRU; disk cache allows up to 50 MB and 100 files, named by MD5 of the
     * URI. LIFO order loads the most recently requested image first, and LocalServer.Images
     * fetches the images.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(5
        )
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13
        )  // 图片缓存百分比
                .discCacheSize(50 * 1024 * 1024)  //缓存空间最大值
                .discCacheFileCount(100  //缓存的文件数量
        )
                //将保存的时候的URI名称用MD5 加密
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO
        )
                .imageDownloader(new LocalServer.Images(context))
                .writeDebugLogs()
                .build();
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }
}
