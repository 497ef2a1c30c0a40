/*
 * Runs the launch screen: on each start it requests four permissions, and once they are granted it
 * starts two tasks in `initData`. The first fetches advert data and stores each item in SpUtil by
 * business type, keeping the start advert in fields. When that fetch finishes, and the app has run
 * before and an advert image URL exists, `AdvertActivity` opens one second later. The second is a
 * three-second timer that routes to the guide, a login screen or a main screen in `gotoActivity`.
 * `isPause`, set by `onPause` and `onResume`, stops both timers from navigating while paused.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.event.AdvertEvent;
import com.norlarix.blibaomerchant.event.DataBean;
import com.norlarix.blibaomerchant.permission.PermissionListener;
import com.norlarix.blibaomerchant.permission.PermissionUtil;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 启动活动
 */
public class SplashActivity extends MVPActivity {

    /**
     * Avatar shown from the stored image path.
     */
    @BindView(R.id.icon)
    RoundSmartImageView imageView;

    /**
     * Read from SpUtil key "isFirstRun"; true means the guide is skipped and the start advert may
     * be shown.
     */
    private boolean mIsNotFirstRun;  //是否已经运行过
    private String mAdvertCloudUrl;  //广告图片链接
    private String mAdvertJumpUrl;   //广告的跳转链接
    private ArrayList<DataBean> mData;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        mIsNotFirstRun = SpUtil.getBoolean("isFirstRun");
        String imageUrl = "http://img.merchant.example/" + SpUtil.getString("imgUrl");
        ImageLoader.getInstance().displayImage(imageUrl, imageView, OptionsUtils.getPersonOptions());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen calls ApiManager itself.
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the settings screen requests the permissions
        // again.
        applyPermission();
    }

    /**
     * 权限申请
     * 存储空间：用于图片缓存
     * 手机状态：访问设备信息
     * 获取地址位置信息
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Granted leads to `initData`; denied builds an explanation from the denied list and shows it.
     */
    private void applyPermission() {
        new PermissionUtil(this).requestPermissions(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                LogUtil.LE("权限已经获取");
                initData();
            }

            @Override
            public void onDenied(List<String> deniedPermissionList) {
                String permissionsExplain = getPermissionsExplain(deniedPermissionList);
                showDeniedDialog(permissionsExplain);
            }
        });
    }

    /**
     * 对没有给程序授予的权限进行注释，提示用户去设置界面给程序授予权限
     */
    private String getPermissionsExplain(List<String> deniedPermissionList) {
        StringBuffer permissionsExplain = new StringBuffer();
        // Trace: if both storage permissions are denied, the SD card line is appended twice.
        // Permissions not listed here add nothing.
        for (String item : deniedPermissionList) {
            switch (item) {
                case Manifest.permission.ACCESS_FINE_LOCATION:    //定位权限
                    permissionsExplain.append("【定位权限】允许程序访问GPS信息\n");
                    break;
                case Manifest.permission.READ_PHONE_STATE:        //获取手机状态权限
                    permissionsExplain.append("【读取手机状态权限】允许程序访问设备信息\n");
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:   // 存储空间权限
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    permissionsExplain.append("【SD卡操作权限】用于图片缓存，便于图片流畅的显示\n");
                    break;
            }
        }

        return permissionsExplain.toString();
    }

    /**
     * 当点击拒绝或忽略时弹出提示对话框，引导用户去设置界面手动打开权限或退出
     */
    private void showDeniedDialog(String permissionsExplain) {
        // With an empty explanation (for example only unlisted permissions denied), the app
        // continues to `initData` as if all were granted.
        if (permissionsExplain.length() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(permissionsExplain);

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    // Opens this app's details page in system settings, where permissions can be
                    // switched on by hand.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });

            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Refusing any permission ends the whole app.
                    SuperApplication.appExit();
                }
            });

            builder.show();
        } else {
            initData();
        }
    }


    private void initData() {
        //获取分辨率密度
        String density = ScreenUtils.getDensity(this);
        //获取广告数据
        Observable<DataBean> advertinfo = ApiManager.getSyncAdvert()
                .getAdvertinfo("app_android", density, SpUtil.getInt("shopperId"))
                .filter(new Func1<AdvertEvent, Boolean>() {
                    @Override
                    public Boolean call(AdvertEvent advertEvent) {
                        // Only non-null responses whose code is "10000" pass. `flatMap` then emits
                        // each DataBean in the data list separately, so `onSuccess` runs once per
                        // item.
                        return advertEvent != null && "10000".equals(advertEvent.getCode());
                    }
                })
                .flatMap(new Func1<AdvertEvent, Observable<DataBean>>() {
                    @Override
                    public Observable<DataBean> call(AdvertEvent advertEvent) {
                        return Observable.from(advertEvent.getData());
                    }
                });

        addSubscription(
                advertinfo,
                new SubscriberCallBack<DataBean>() {
                    // Each item first blanks the value stored under its business type. Types are
                    // then matched by substring, so for example a "home_icon_1" item is stored
                    // under that full key. Every main_banner item also overwrites the single
                    // "jumpUrl" key, so the last banner's link wins.
                    @Override
                    protected void onSuccess(DataBean dataBean) {
                        //先将该类型已保存的链接清空
                        SpUtil.putString(dataBean.getBusinessType(), "");
                        //启动广告
                        if ("start_advertising".equals(dataBean.getBusinessType())) {
                            mAdvertCloudUrl = dataBean.getCloudUrl();
                            mAdvertJumpUrl = dataBean.getJumpUrl();

                        } else if (dataBean.getBusinessType().contains("home_icon")) {
                            //首页图标
                            SpUtil.putString(dataBean.getBusinessType(), dataBean.getCloudUrl());
                            //首页横幅
                        } else if (dataBean.getBusinessType().contains("main_banner")) {
                            SpUtil.putString(dataBean.getBusinessType(), dataBean.getCloudUrl());
                            SpUtil.putString("jumpUrl", dataBean.getJumpUrl());
                            //tabbar中间图标
                        } else if (dataBean.getBusinessType().contains("tab_bar_center")) {
                            SpUtil.putString(dataBean.getBusinessType(), dataBean.getCloudUrl());
                        }
                    }

                    @Override
                    protected void onFailure(String code) {
                    }

                    @Override
                    protected void onFinish() {
                        // The advert is skipped on a first run, so the guide is not preceded by an
                        // advert.
                        if (mIsNotFirstRun && !TextUtils.isEmpty(mAdvertCloudUrl)) {
                            intoAdvert();
                        }
                    }
                }
        );

        //闪屏页停留3秒后跳转
        Observable<Long> timer = Observable.timer(3, TimeUnit.SECONDS);
        // Starts alongside the advert request rather than after it. If the screen is paused when
        // it fires, no navigation happens.
        addSubscription(timer, new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isPause) {
                    gotoActivity();
                }
            }
        });

    }

    /**
     * 跳转到广告页
     */
    private void intoAdvert() {
        // Waits one second after the advert data finishes, then opens the advert with a fade. It
        // is skipped if the screen is paused at that moment.
        Observable<Long> advertTimer = Observable.timer(1, TimeUnit.SECONDS);   //带转换效果的跳转
        addSubscription(advertTimer, new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isPause) {
                    Intent intent = new Intent(SplashActivity.this, AdvertActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("advertCloudUrl", mAdvertCloudUrl);
                    intent.putExtra("advertJumpUrl", mAdvertJumpUrl);
                    intent.putExtras(bundle);
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(SplashActivity.this, android.R.anim.fade_in, android.R.anim.fade_out);
                    ActivityCompat.startActivity(SplashActivity.this, intent, options.toBundle());
                    // Finishes the splash once the fade transition completes, so back does not
                    // return here.
                    ActivityCompat.finishAfterTransition(SplashActivity.this);
                }
            }
        });
    }

    /**
     * 跳转带转场动画函数
     */
    private void gotoActivity() {
        // loginInfo is only used after the cache lookup below is checked again for null.
        LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        Intent intent = new Intent();
        // Trace: a first run goes to the guide. After that, a true "loginway" picks gesture login.
        // A non-empty token plus cached login_info picks the store group screen for organization
        // logins or the "parent_shop" user type, and the home page otherwise. Anything else goes
        // to `LoginActivity`.
        if (!mIsNotFirstRun) {
            //第一次运行
            intent.setClass(this, GuideActivity.class);
        } else {
            if (SpUtil.getBoolean("loginway")) {
                //手势登录
                intent.setClass(this, GestureLoginActivity.class);
            } else if (!TextUtils.isEmpty(TokenUtils.getDataFromSp().getToken()) && (ACacheUtils.getInstance().getObject("login_info")) != null) {
                //集团登录
                if (loginInfo.isOrganizationLogin()) {
                    intent.setClass(this, HostStoreMainActivity.class);
                    //判断是否为主店是主店则跳转到集团版主界面否则是主界面
                } else if(SpUtil.getString("user_type").equals("parent_shop")){
                    intent.setClass(this, HostStoreMainActivity.class);
                }else {
                    intent.setClass(this, HomePageActivity.class);
                    if (getIntent().getBundleExtra("start_type") != null) {
                        intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
                    }
                }
            } else {
                intent.setClass(this, LoginActivity.class);
            }
            // Every non-first-run target receives the incoming "start_type" bundle; for the home
            // page this puts the same bundle a second time.
            if (getIntent().getBundleExtra("start_type") != null) {
                intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
            }
        }
        // The advert list is attached only when non-null.
        if (mData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("dataBean", mData);
            intent.putExtras(bundle);
        }

        // Same fade transition as the advert path; the splash finishes after it.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(this, intent, options.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Checked by both timers so no screen opens while the splash is in the background.
     */
    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        //暂停时不再执行定时跳转
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复后允许定时跳转
        isPause = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so the splash cannot be left with the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
