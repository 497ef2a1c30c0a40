/*
 * Tinker delegate that runs app startup on behalf of the Application it wraps.
 * onBaseContextAttached installs MultiDex and Tinker patch support before anything else. onCreate
 * then starts crash reporting, the xUtils and SpUtil helpers, the image loader and push. It
 * detects a built-in receipt printer service, creates the Bluetooth service with its state
 * handler, and adds a token interceptor whose loginCallback refreshes tokens or sends the user
 * back to login. Static fields expose the wrapped Application, the Bluetooth service and a thread
 * pool; they stay null until onCreate has run.
 */
package com.norlarix.blibaomerchant.base.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.token.api.ITokenInterceptor;
import com.norlarix.blibaomerchant.api.token.api.LoginCallback;
import com.norlarix.blibaomerchant.api.token.api.TokenApiService;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.api.token.bean.TokenBean;
import com.norlarix.blibaomerchant.base.config.AppConfig;
import com.norlarix.blibaomerchant.event.BluetoothEVent;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.bluetoot.BluetoothService;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SRPrinterUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.SunmiV1AidlUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

import org.apache.commons.collections.Bag;
import org.apache.commons.collections.bag.HashBag;
import org.simple.eventbus.EventBus;
import org.xutils.x;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;

/**
 * DefaultApplicationLike实现所有生命周期函数，实际上是对Application的转调
 */
public class MyApplicationLike extends DefaultApplicationLike {

    /**
     * Assigned in bindBluetooth; getService returns null until onCreate has reached that step.
     */
    public static BluetoothService mService;
    private static Handler mHandler;
    /**
     * Holds the wrapped Application, not this delegate, so it can start activities and serve as a
     * Context.
     */
    private static Application myApplication;
    private static ExecutorService fixedThreadPool;
    /**
     * Shared static multiset that counts repeated elements instead of dropping them.
     */
    public static Bag bag = new HashBag();

    public MyApplicationLike(Application application,
                             int tinkerFlags,
                             boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime,
                             long applicationStartMillisTime,
                             Intent tinkerResultIntent) {
        // Passes Tinker's launch arguments through unchanged; all setup waits for
        // onBaseContextAttached and onCreate.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 调试时，将第三个参数改为true
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);

        // Set before the interceptor and loginCallback need it; reLogin uses it to start
        // LoginActivity.
        myApplication = getApplication();
        x.Ext.init(getApplication());
        // Must precede discernDevice and bindBluetooth, which both write through SpUtil.
        SpUtil.init(getApplication());

        initImageLoader(getApplication());

        JPushInterface.init(getApplication());
        discernDevice();
        // The interceptor is given loginCallback, so token refresh and forced re-login for every
        // request built by ServiceFactory go through the callback below.
        ServiceFactory.addOkHttpInterceptor(ITokenInterceptor.Factory.newInstance(loginCallback, myApplication));
        // 请勿在“=”与appid之间添加空格及空转义符
        SpeechUtility.createUtility(myApplication, "appid=" + myApplication.getString(R.string.app_id));

    }


    /**
     * Checks the two printer service packages in order; the first one installed wins and sets
     * "device" to 1, otherwise "device" is 0. Only the second branch writes "device_name", so
     * other paths keep any earlier value. bindBluetooth runs in every case.
     */
    private void discernDevice() {
        if (AppConfig.isAppInstalled(getApplication(), "woyou.aidlservice.jiuiv5")) {
            SunmiV1AidlUtil.getInstance().connectPrinterService(getApplication());
            SpUtil.putInt("device", 1);
        } else if (AppConfig.isAppInstalled(getApplication(), "recieptservice.com.recieptservice")) {
            SRPrinterUtil.getInstance().connectPrinterService(getApplication());
            SpUtil.putInt("device", 1);
            SpUtil.putString("device_name", "SENRAISE");
        } else {
            SpUtil.putInt("device", 0);
        }
        bindBluetooth();

    }


    private void bindBluetooth() {
        // Bound to the looper of the thread running onCreate, the main thread, so the toasts and
        // preference writes below run there.
        mHandler = new Handler() {

            public void handleMessage(Message msg) {
                LogUtil.LW("蓝牙状态： " + msg.what);
                switch (msg.what) {
                    case 1:
                        // 已连接
                        if (msg.arg1 == 3) {
                            SpUtil.putBoolean("isopen", true);
                            // A pending "setting_bt" request saves this device into the printer
                            // settings once and is then cleared.
                            if (SpUtil.getBoolean("setting_bt")) {
                                BluetoothEVent event = new BluetoothEVent();
                                String blName = event.getName();
                                int types = event.getType();
                                String blAddress = event.getAddress();
                                String paper = event.getPaper();

                                SpUtil.putString("bluetooth_name", blName);
                                SpUtil.putString("bluetooth_address", blAddress);
                                SpUtil.putInt("bluetooth_type", types);
                                // Slot choice: 1 is front, 2 is back, 3 is both; other values save
                                // only name, address and type.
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
                            // These three posts happen on every connected message, not only after
                            // a save.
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
        // "isopen" is reset so a true value left from the last run does not persist before the
        // service reports a connection.
        mService = new BluetoothService(getApplication(), mHandler);
        SpUtil.putBoolean("isopen", false);

    }


    @Override
    public void onBaseContextAttached(Context base) {
        // Runs before onCreate, so MultiDex and Tinker are in place before any startup code that
        // depends on them.
        super.onBaseContextAttached(base);


        // you must install multiDex whatever tinker is installed!
        MultiDex.install(base);

        // 安装tinker
        Beta.installTinker(this);
        // Turns off Bugly's own restart prompt after a patch is applied.
        Beta.canNotifyUserRestart = false;//自定义重启
        Bugly.setIsDevelopmentDevice(getApplication(), false);
    }


    /**
     * The delegate is not itself an Application, so lifecycle callbacks are registered on the
     * wrapped one.
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public static Application getInstance() {
        return myApplication;
    }

    public static BluetoothService getService() {
        return mService;
    }

    /**
     * Static and created on the first call with 5 threads; later calls return the same pool.
     */
    public static ExecutorService getExecutorThreadPool() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(5);
        }
        return fixedThreadPool;
    }

    /**
     * 2 MB LRU memory cache, up to 50 MB and 100 files on disk named by MD5 of the URI; LIFO loads
     * the newest request first, and LocalServer.Images fetches the images.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(5)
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

    /**
     * Used only by the token interceptor: refreshToken supplies a new token, and reLogin is the
     * fallback when the session cannot continue.
     */
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void reLogin(final String msg) {
            //主线程进行UI操作:直接回到登录界面
            Handler mHandler = new Handler(Looper.getMainLooper());
            // reLogin may be called off the main thread, so the toast and activity start are
            // posted to the main looper.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(msg);
                    Intent intent = new Intent(myApplication, LoginActivity.class);
                    // NEW_TASK is required when starting from the Application context; CLEAR_TASK
                    // removes the existing back stack so the user cannot return to signed-in
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    myApplication.startActivity(intent);
                }
            });
        }

        @Override
        public Observable<CommonResult<TokenBean>> refreshToken(@Body RequestBody requestBody, @HeaderMap Map<String, String> headerMap) {
            // Builds the refresh call through ServiceFactory with the body and headers the
            // interceptor passes in; it returns the Observable without subscribing.
            return ServiceFactory.findApiService(TokenApiService.class).refreshToken(requestBody, headerMap);
        }
    };
}
