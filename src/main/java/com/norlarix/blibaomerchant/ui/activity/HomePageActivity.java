/*
 * Startup runs through initView, which registers on EventBus, adds the four tabs and calls
 * initData. initData sets push tags, posts the alias event, checks for a gray release and hooks
 * the home fragment's view creation. It then may reconnect the printer, starts the service, loads
 * menus and fetches the store count. Push registration goes through mHandler, and a 6002 result
 * re-sends the same message after 60 seconds while the network is up. Two back presses within two
 * seconds shut down Bluetooth, the service and the process. onDestroy drops pending messages,
 * clears push tags and alias, and unregisters from EventBus.
 */
package com.norlarix.blibaomerchant.ui.activity;

import android.arch.lifecycle.Lifecycle;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.controller.UpdateVersionController;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.service.bluetoot.BluetoothService;
import com.norlarix.blibaomerchant.ui.PermissionPresenter;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MainFragment_v2;
import com.norlarix.blibaomerchant.ui.fragment.mine.MineFragment_V2;
import com.norlarix.blibaomerchant.ui.fragment.report.BossReportFormsFragment;
import com.norlarix.blibaomerchant.ui.fragment.report.OrderFragment;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.MainNavigateTabBar;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.wxapi.WxUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页 (store and employee logins): tabs 首页 / 订单 / 报表 / 我的. Like HostStoreMainActivity it
 * registers push tags and alias, starts BlibaoService and reconnects a Bluetooth printer.
 */
public class HomePageActivity extends MVPActivity implements PermissionPresenter.PermissionView {

    @BindView(R.id.mainTabBar)
    MainNavigateTabBar mainTabBar;

    private static final String TAG_PAGE_HOME = "首页";
    private static final String TAG_PAGE_ORDER = "订单";
    private static final String TAG_PAGE_REPORT = "报表";
    private static final String TAG_PAGE_PERSON = "我的";
    /**
     * These are the message codes mHandler switches on. The alias and tag callbacks re-send the
     * same code on retry.
     */
    private static final int MSG_SET_ALIAS = 1001;//设置别名
    private static final int MSG_SET_TAGS = 1002;//设置标签
    private long exitTime;//上次按返回键的时间
    /**
     * mAdapter and mService stay null unless restartBlutTooth ran, which is why onKeyDown checks
     * both before use.
     */
    private BluetoothAdapter mAdapter;
    private PermissionPresenter permissionPresenter;
    private UpdateVersionController uvc;//版本更新检测
    private BluetoothService mService;//蓝牙打印服务
    private WxUtils wxUtils;

    @Override
    protected void setMainLayout() {
        this.setContentView(R.layout.activity_main);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older devices keep an opaque
            // status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The base class gets no presenter from this method; permissionPresenter is kept here and
        // tied to the lifecycle separately.
        permissionPresenter = new PermissionPresenter(this);
        return null;
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        // Only a presenter already created in createPresenter gets this screen as lifecycle owner
        // and joins the lifecycle as an observer.
        if (permissionPresenter != null) {
            permissionPresenter.setLifecycleOwner(this);
            lifecycle.addObserver(permissionPresenter);
        }
    }

    @Override
    protected void initView() {
        // Registration must come before initData. initData posts "alias", which this class itself
        // subscribes to, so a later registration would miss that event.
        EventBus.getDefault().register(this);
        // Index 2 is the reports tab: HomeAdapter's "more" calls setTab(2).
        mainTabBar.addTab(MainFragment_v2.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico0_v2, R.mipmap.homepage_ture_ico0_v2, TAG_PAGE_HOME));
        mainTabBar.addTab(OrderFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico1_v2, R.mipmap.homepage_ture_ico1_v2, TAG_PAGE_ORDER));
        mainTabBar.addTab(BossReportFormsFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico2_v2, R.mipmap.homepage_ture_ico2_v2, TAG_PAGE_REPORT));
        mainTabBar.addTab(MineFragment_V2.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico3_v2, R.mipmap.homepage_ture_ico3_v2, TAG_PAGE_PERSON));

        // 门店切换后默认选中"我的"
        if (SpUtil.getBoolean("STORE_CHANGE_FLAG")) {
            // Index 3 is the fourth tab added, 我的. The flag is only read here, not cleared.
            mainTabBar.setDefaultSelectedTab(3);
        }

        initData();

        // WxUtils is created after initData and released in onDestroy through clean.
        wxUtils = new WxUtils();
        wxUtils.regToWx(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setTag();//设置标签
        // This runs after setTag, so the tags message is already queued on mHandler. setAlias then
        // builds the alias from the true flag.
        EventBus.getDefault().post(new BooleanEvent(true), "alias");//设置别名
        chkGrayRelease();//检测灰度版本
        // The home fragment takes "main_order" (the Koubei order prompt) once its view, and with it
        // its subscriber, is there: the tab bar adds it only after this screen is attached.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // The false flag passed below limits the callback to fragments directly under this
                // activity's manager, so only a top-level MainFragment_v2 triggers the post.
                if (f instanceof MainFragment_v2) {
                    // The post fires on every view creation of that fragment, so recreating its
                    // view sends the prompt again.
                    EventBus.getDefault().post(new BooleanEvent(true), "main_order");
                }
            }
        }, false);
        // This only marks the guide flag as seen; nothing else in this method depends on it.
        if (!SpUtil.getBoolean("noviceGuide")) {
            SpUtil.putBoolean("noviceGuide", true);
        }
        // The printer reconnect runs only while isopen is false.
        if (!SpUtil.getBoolean("isopen")) {
            restartBlutTooth();
        }
        //启动打印订单的服务
        startService(new Intent(this, BlibaoService.class));
        permissionPresenter.findMenuByConditions();
        getShopNum();
    }

    /**
     * 判断门店数量 (as HostStoreMainActivity does): a login that sees one store is a single shop ("is_single_shop"),
     * which the goods and attribute screens let edit its own records.
     */
    private void getShopNum() {
        // An empty parameter map goes through TokenUtils.parseMap2Body. The work runs on the io
        // scheduler and the result is delivered on the main thread.
        ServiceFactory.findApiService(GoodsServiceApi.class).findStoreNum(TokenUtils.parseMap2Body(new HashMap<String, Object>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A count of 1 or less marks a single shop. For example, "1" stores true
                        // and "3" stores false.
                        SpUtil.putBoolean("is_single_shop", Integer.parseInt(data) <= 1);
                    }

                    // On failure nothing is written, so is_single_shop keeps whatever value it
                    // already had.
                    @Override
                    public void onFailed(String errorMessage) {
                    }
                });
    }

    private void chkGrayRelease() {
        // The controller is kept in uvc so onDestroy can close its dialog.
        uvc = new UpdateVersionController();
        uvc.chkGrayRelease(this, this);
    }

    private void restartBlutTooth() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mService = MyApplicationLike.getService();
        // The value 2 in either the front or the back printer type selects a Bluetooth printer and
        // triggers the reconnect.
        int printerType = SpUtil.getInt("printer_type_front");
        int printerTypeBack = SpUtil.getInt("printer_type_back");
        // 设置了蓝牙打印机，开启蓝牙连接
        if (printerType == 2 || printerTypeBack == 2) {
            // enable() is tried only when the adapter is off. A false return from it skips the
            // connect, and so does a null shared service.
            if (mAdapter != null && (mAdapter.isEnabled() || mAdapter.enable()) && mService != null) {
                String address = SpUtil.getString("bluetooth_address");
                // An empty saved address skips the connect. A non-empty one must be a valid
                // hardware address, because getRemoteDevice rejects others with
                // IllegalArgumentException.
                if (!TextUtils.isEmpty(address)) {
                    BluetoothDevice device = mAdapter.getRemoteDevice(address);
                    mService.connect(device);
                }
            }
        }
    }

    /**
     * 切换tab
     */
    public void setTab(int position) {
        // Positions follow the addTab order: 0 home, 1 orders, 2 reports, 3 mine.
        mainTabBar.setCurrentSelectedTab(position);
    }

    @Subscriber(tag = "start_print_service")
    public void startPrintService(BooleanEvent event) {
        LogUtil.LI("BlibaoService restart!!!");
        // Posting start_print_service lets other code restart BlibaoService. startService on a
        // running service only delivers another start command.
        startService(new Intent(this, BlibaoService.class));
    }

    /**
     * 收到关闭事件时结束当前界面
     */
    @Subscriber(tag = "homepage_finish")
    public void isFinishView(boolean result) {
        if (result) {
            finish();
        }
    }

    /**
     * 设置标签
     */
    private void setTag() {
        // A shopperId of 0 is treated as a missing login: a toast is shown and no tags are set.
        int shopperId = SpUtil.getInt("shopperId");
        if (shopperId == 0) {
            ToastUtil.showShort("店铺ID为空，请重新登录");
            return;
        }
        Set<String> sets = new LinkedHashSet<>();
        // The id becomes text and is split on commas, so one int gives one tag, e.g. 123 gives
        // {"123"}. Any invalid tag returns before a message is sent.
        for (String tag : String.valueOf(shopperId).split(",")) {
            if (FormatUtils.isValidTagAndAlias(tag)) {
                sets.add(tag);
            } else {
                ToastUtil.showShort("员工组标签格式不对");
                return;
            }
        }
        // The tag set travels on the message, and mHandler applies it with a null alias.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, sets));
    }

    /**
     * 设置别名
     */
    @Subscriber(tag = "alias")
    public void setAlias(BooleanEvent event) {
        // A false event gives an empty alias, which is sent on like any other. A true one gives
        // shopperId_machineId, e.g. 12_345.
        String aliasStr = "";
        if (event.getResult()) {
            aliasStr = SpUtil.getInt("shopperId") + "_" + SpUtil.getLong("machineId");
        }
        LogUtil.LI("别名：" + aliasStr);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, aliasStr));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success, and any code other than 0 or 6002 is only logged. A 6002 is
            // retried with the same alias after 60 seconds, but only when the network is
            // available.
            if (code == 0) {
                LogUtil.LI("Set alias success");
            } else if (code == 6002) {
                // 延迟60秒来调用Handler设置别名
                if (CheckNetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    // The retry goes back through mHandler as MSG_SET_ALIAS, so it keeps repeating
                    // while 6002 returns and the network stays up.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
                } else {
                    LogUtil.LI("No network");
                }
            } else {
                LogUtil.LE("Failed with errorCode = " + code);
            }
        }
    };

    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // This mirrors the alias callback, except the retry carries the tag set under
            // MSG_SET_TAGS.
            if (code == 0) {
                LogUtil.LI("Set tag success");
            } else if (code == 6002) {
                // 延迟60秒来调用Handler设置标签
                if (CheckNetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 60 * 1000);
                } else {
                    LogUtil.LE("No network");
                }
            } else {
                LogUtil.LE("Failed with errorCode = " + code);
            }
        }
    };

    /**
     * mHandler is where both push calls are made. An alias message passes null tags, and a tags
     * message passes a null alias.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SET_ALIAS) {
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
            } else if (msg.what == MSG_SET_TAGS) {
                // The cast relies on every MSG_SET_TAGS message carrying a Set<String>, as both
                // setTag and mTagsCallback send.
                JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, only shows a toast and
            // records the time. For example, presses at 0 and 1500 ms exit, while presses at 0 and
            // 2500 ms just toast twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出~");
                exitTime = System.currentTimeMillis();
            } else {
                // Bluetooth is turned off, and the printer service stopped, only when
                // restartBlutTooth found an adapter and that adapter is still on.
                if (mAdapter != null && mAdapter.isEnabled()) {
                    mAdapter.disable();
                    if (mService != null) {
                        mService.stop();
                    }
                }
                stopService(new Intent(this, BlibaoService.class));
                MobclickAgent.onKillProcess(this);
                this.finish();
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (wxUtils != null) {
            wxUtils.clean();
        }
        if (permissionPresenter != null) {
            permissionPresenter.detachView();
            permissionPresenter = null;
        }
        super.onDestroy();
        // Removing all messages drops any pending 60-second retry, so it cannot call JPush after
        // the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        // 1003 and 1004 are the sequence arguments of these two JPush calls, separate from the
        // 1001 and 1002 message codes.
        JPushInterface.cleanTags(this, 1003);
        JPushInterface.deleteAlias(this, 1004);
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        if (uvc != null) {
            uvc.closeDialog();
        }
    }

    /**
     * 重新登录
     */
    @Subscriber(tag = "login_again")
    public void resultFinish(boolean isFromSelectActivity) {
        // Only a true value logs out: the radio_btn_login flag is cleared, login opens, the print
        // service stops and this screen closes through closeActivity.
        if (isFromSelectActivity) {
            SpUtil.putBoolean("radio_btn_login", false);
            this.startActivity(new Intent(this, LoginActivity.class));
            //停止服务
            stopService(new Intent(this, BlibaoService.class));
            closeActivity();
        }
    }
}
