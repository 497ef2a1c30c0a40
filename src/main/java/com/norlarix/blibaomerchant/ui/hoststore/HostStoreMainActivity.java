/*
 * Runs the main merchant screen. It builds a bottom tab bar whose tabs depend on whether the
 * cached login is an organization login. On startup it registers push tags and an alias, runs the
 * update check and may reconnect a Bluetooth printer, then starts BlibaoService and fetches shop
 * details followed by the shop count. Push registration goes through mHandler: setTag and setAlias
 * post messages, the handler calls JPush, and both callbacks requeue the same message after 60
 * seconds on code 6002 if the network is up. EventBus registration in initView must be matched by
 * the unregister in onDestroy, which also drops pending handler messages.
 */
package com.norlarix.blibaomerchant.ui.hoststore;

import android.arch.lifecycle.Lifecycle;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.controller.UpdateVersionController;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.service.bluetoot.BluetoothService;
import com.norlarix.blibaomerchant.ui.PermissionPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.BossReportFormsFragmentV2;
import com.norlarix.blibaomerchant.ui.hoststore.fragment.HostStoreFragment;
import com.norlarix.blibaomerchant.ui.hoststore.fragment.MineFragment;
import com.norlarix.blibaomerchant.ui.hoststore.fragment.OrganizationMineFragment;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.MainNavigateTabBar;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.wxapi.WxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HostStoreMainActivity extends MVPActivity implements PermissionPresenter.PermissionView {


    @BindView(R.id.mainTabBar)
    MainNavigateTabBar mainTabBar;
    private LinearLayout rootLayout;

    private static final String TAG_PAGE_HOME = "首页";
    private static final String TAG_PAGE_MESSAGE = "报表统计";
    private static final String TAG_PAGE_PERSON = "我的";
    /**
     * Handler message codes; the callbacks resend with the same code, so a retry goes back through
     * the matching JPush call.
     */
    private static final int MSG_SET_ALIAS = 1001;//设置别名
    private static final int MSG_SET_TAGS = 1002;//设置标签
    /**
     * Milliseconds of the last back press that showed the exit toast; it starts at zero, so the
     * first press always shows the toast because the current time minus 0 exceeds 2000.
     */
    private long exitTime;//上次按返回键的时间
    /**
     * Assigned only in restartBlutTooth, so it stays null when "isopen" is true, and onKeyDown
     * then skips disabling Bluetooth.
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
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

    }

    /**
     * Returns no MVP presenter; the permission presenter is kept in its own field and hooked into
     * the lifecycle in initLifecycleObserver.
     */
    @Override
    protected BasePresenter createPresenter() {
        permissionPresenter = new PermissionPresenter(this);
        return null;
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        // Skipped when the field is null, for example after onDestroy has cleared it.
        if (permissionPresenter != null) {
            permissionPresenter.setLifecycleOwner(this);
            lifecycle.addObserver(permissionPresenter);
        }
    }


    @Override
    protected void initView() {
        // A cached "login_info" is required here, because info is dereferenced below with no null
        // check.
        LoginInfo info = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        EventBus.getDefault().register(this);
        // Called as the tab bar creates each fragment; only the report fragment is given
        // setFrom(1).
        mainTabBar.setFragListener(new MainNavigateTabBar.IFragListener() {
            @Override
            public void onFragInit(Fragment frag) {
                if(frag instanceof BossReportFormsFragmentV2){
                    ((BossReportFormsFragmentV2)frag).setFrom(1);
                }
            }
        });
        //如果是总部登录，不显示首页
        if (!info.isOrganizationLogin()) {
            // With an organization login the bar has two tabs (report, mine); otherwise it has
            // three (home, report, mine).
            mainTabBar.addTab(HostStoreFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico0_v2, R.mipmap.homepage_ture_ico0_v2, TAG_PAGE_HOME));
        }
        mainTabBar.addTab(BossReportFormsFragmentV2.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico2_v2, R.mipmap.homepage_ture_ico2_v2, TAG_PAGE_MESSAGE));
        mainTabBar.addTab(info.isOrganizationLogin() ? OrganizationMineFragment.class : MineFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.homepage_false_ico3_v2, R.mipmap.homepage_ture_ico3_v2, TAG_PAGE_PERSON));


        // 门店切换后设置默认选中的标签
        boolean storeFlag = SpUtil.getBoolean("STORE_CHANGE_FLAG");
        if (storeFlag) {
            // The index points at the mine tab in both layouts: 2 when the home tab exists, 1 when
            // it does not.
            mainTabBar.setDefaultSelectedTab(info.isOrganizationLogin() ? 1 : 2);
        }

        initData();

        wxUtils = new WxUtils();
        wxUtils.regToWx(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The "alias" post below reaches setAlias in this activity only because initView
        // registered it with EventBus before calling initData.
        setTag();//设置标签
        EventBus.getDefault().post(new BooleanEvent(true), "alias");//设置别名
        chkGrayRelease();//检测灰度版本
        EventBus.getDefault().post(new BooleanEvent(true), "main_order");
        // The "noviceGuide" flag is set to true on the first run and left unchanged afterwards.
        if (!SpUtil.getBoolean("noviceGuide")) {
            SpUtil.putBoolean("noviceGuide", true);
        }
        // The Bluetooth printer reconnect is attempted only while the "isopen" flag is false.
        if (!SpUtil.getBoolean("isopen")) {
            restartBlutTooth();
        }

        //启动打印订单的服务
        Intent intent = new Intent(this, BlibaoService.class);
        startService(intent);
        permissionPresenter.findMenuByConditions();
        //请求门店信息
        initShopDetail();
    }


    /**
     * 获取门店信息，完成后判断门店数量
     */
    private void initShopDetail() {
        int shopperPId = SpUtil.getInt("shopperPId");
        long machineId = SpUtil.getLong("machineId");

        // getShopNum is called from onFinish, so the shop-count request is sent only after this
        // detail request ends.
        addSubscription(ApiManager.getSyncInstance().getShopperDetailStr(shopperPId, machineId), new SubscriberCallBack<ShopDetail>() {
            @Override
            protected void onSuccess(ShopDetail data) {
                // A null response leaves any previously cached SHOP_DETAIL in place.
                if(data!=null){
                    ACacheUtils.getInstance().saveObject("SHOP_DETAIL", data);
                }
            }

            @Override
            protected void onFailure(String msg) {
            }

            @Override
            protected void onFinish() {
                getShopNum();
            }
        });
    }


    /**
     * 判断门店数量
     */
    private void getShopNum() {
        GoodsServiceApi goodsServiceApi = ServiceFactory.findApiService(GoodsServiceApi.class);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Sends an empty parameter map as the request body.
        RequestBody requestBody = TokenUtils.parseMap2Body(paramsMap);
        goodsServiceApi.findStoreNum(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The response is parsed as an int: "3" stores false, while "1" or "0"
                        // stores true; a non-numeric string makes parseInt throw
                        // NumberFormatException.
                        if (Integer.parseInt(data)>1) {
                            SpUtil.putBoolean("is_single_shop", false);
                        } else {
                            SpUtil.putBoolean("is_single_shop", true);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {

                    }
                });
    }


    private void chkGrayRelease() {
        uvc = new UpdateVersionController();
        uvc.chkGrayRelease(this, this);
    }

    private void restartBlutTooth() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mService = MyApplicationLike.getService();
        int printerType = SpUtil.getInt("printer_type_front");
        int printerTypeBack = SpUtil.getInt("printer_type_back");
        // 但设置了蓝牙打印机，开启蓝牙连接
        if (printerType == 2 || printerTypeBack == 2) {
            // isEnabled short-circuits, so enable() is requested only while the adapter is off;
            // with no adapter or no service nothing happens.
            if (mAdapter != null && (mAdapter.isEnabled() || mAdapter.enable()) && mService != null) {
                String address = SpUtil.getString("bluetooth_address");
                // An empty stored address skips the connect.
                if (!TextUtils.isEmpty(address)) {
                    BluetoothDevice device = mAdapter.getRemoteDevice(address);
                    // Attempt to connect to the device
                    mService.connect(device);
                }
            }
        }
    }

    /**
     * 切换tab
     */
    public void setTab(int position) {
        // The position indexes the current tab list, which is one shorter for an organization
        // login.
        mainTabBar.setCurrentSelectedTab(position);
    }


    @Subscriber(tag = "start_print_service")
    public void startPrintService(BooleanEvent event) {
        // Starts BlibaoService again whenever a "start_print_service" event arrives.
        LogUtil.LI("BlibaoService restart!!!");
        Intent intent = new Intent(this, BlibaoService.class);
        startService(intent);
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
        // A shopperId of 0 shows a toast and sends no tags.
        int shopperId = SpUtil.getInt("shopperId");
        if (shopperId == 0) {
            ToastUtil.showShort("店铺ID为空，请重新登录");
            return;
        }
        // For shopperId 123 this gives {"123"}; any tag failing validation aborts the whole set,
        // and nothing is sent.
        String[] tags = String.valueOf(shopperId).split(",");
        Set<String> sets = new LinkedHashSet<>();
        for (String tag : tags) {
            if (FormatUtils.isValidTagAndAlias(tag)) {
                sets.add(tag);
            } else {
                ToastUtil.showShort("员工组标签格式不对");
                return;
            }
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, sets));

    }

    /**
     * 设置别名
     */
    @Subscriber(tag = "alias")
    public void setAlias(BooleanEvent event) {
        // A false event sends an empty alias; true builds shopperId_machineId, so shopperId 12
        // with machineId 34 gives "12_34".
        int shopperId = SpUtil.getInt("shopperId");
        long machineId = SpUtil.getLong("machineId");
        String aliasStr = "";
        if (event.getResult()) {
            aliasStr = shopperId + "_" +machineId;
        }
        LogUtil.LI("别名：" + aliasStr);
        // 调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, aliasStr));
    }

    /**
     * On code 0 it only logs; on 6002 it requeues the alias after 60000 ms if the network is
     * available and otherwise gives up; any other code is logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtil.LI("Set alias success");
                    break;
                case 6002:
                    LogUtil.LI("Failed to set alias due to timeout. Try again after 60s.");
                    // 延迟60秒来调用Handler设置别名
                    if (CheckNetworkUtil.isNetworkAvailable(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
                    } else {
                        LogUtil.LI("No network");
                    }
                    break;
                default:
                    LogUtil.LE("Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Same flow as mAliasCallback, but it requeues the returned tag set with MSG_SET_TAGS.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtil.LI("Set tag success");
                    break;
                case 6002:
                    LogUtil.LI("Failed to set tags due to timeout. Try again after 60s.");
                    // 延迟60秒来调用Handler设置标签
                    if (CheckNetworkUtil.isNetworkAvailable(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 60 * 1000);
                    } else {
                        LogUtil.LE("No network");
                    }
                    break;
                default:
                    LogUtil.LE("Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Each message sets only one of alias or tags, passing null for the other. The handler uses
     * the no-argument constructor, so it runs on the looper of the thread that constructs the
     * activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app; for example, presses at 10000 and 11500
        // are 1500 apart, so the second press exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出~");
                exitTime = System.currentTimeMillis();
            } else {
                // The printer service is stopped only when this screen had obtained an adapter and
                // Bluetooth is still enabled.
                if (mAdapter != null && mAdapter.isEnabled()) {
                    mAdapter.disable();
                    if (mService != null) {
                        mService.stop();
                    }
                }
                Intent intent = new Intent(this, BlibaoService.class);
                stopService(intent);
                MobclickAgent.onKillProcess(this);
                this.finish();
                // After the service is stopped, analytics is notified and the activity finishes,
                // System.exit(0) ends the whole process.
                System.exit(0);
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages keeps a pending 60-second tag or alias retry from firing after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        if(wxUtils!=null){
            wxUtils.clean();
        }
        if (permissionPresenter != null) {
            permissionPresenter.detachView();
            permissionPresenter = null;
        }
        super.onDestroy();
        // Clears the push tags and alias registered during startup.
        JPushInterface.cleanTags(this, 1003);
        JPushInterface.deleteAlias(this, 1004);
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
        // Only a true value clears "radio_btn_login", opens the login screen, stops BlibaoService
        // and closes this screen.
        if (isFromSelectActivity) {
            SpUtil.putBoolean("radio_btn_login", false);
            this.startActivity(new Intent(this, LoginActivity.class));
            //停止服务
            stopService(new Intent(this, BlibaoService.class));
            closeActivity();
        }
    }

    /**
     * Left empty, so this screen does not apply the white status bar.
     */
    @Override
    public void setWhiteStatusBar() {

    }
}
