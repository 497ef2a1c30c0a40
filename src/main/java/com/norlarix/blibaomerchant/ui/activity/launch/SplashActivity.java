/*
 * Opening screen that shows the saved avatar, makes sure four runtime permissions are granted,
 * then fetches advert settings and starts a three-second timer. Advert entries are cached in
 * SpUtil by business type, and the launch advert URLs are held in fields. When the app has run
 * before and a launch advert exists, AdvertActivity opens one second after the request completes.
 * The three-second timer picks the next screen: the guide on a first run, otherwise gesture or
 * password login depending on the saved loginway flag. isPause and mPendingGoto hold navigation
 * back while the screen is paused, and the back key is swallowed.
 */
package com.norlarix.blibaomerchant.ui.activity.launch;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.event.AdvertEvent;
import com.norlarix.blibaomerchant.event.DataBean;
import com.norlarix.blibaomerchant.permission.PermissionListener;
import com.norlarix.blibaomerchant.permission.PermissionUtil;
import com.norlarix.blibaomerchant.ui.activity.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xutils.view.annotation.ViewInject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 描述: 开屏页面
 */

public class SplashActivity extends MVPActivity {
    @ViewInject(R.id.icon)
    private RoundSmartImageView imageView;

    /**
     * Read from the isFirstRun key; when false, gotoActivity chooses the guide screen and onFinish
     * never opens the launch advert.
     */
    private boolean mIsNotFirstRun;
    private ArrayList<DataBean> mData;
    /**
     * Requested together on every onStart; the denial dialog explains each of them that is
     * refused.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private String mAdvertCloudUrl;
    private String mAdvertJumpUrl;
    private boolean isPause = false;
    private boolean mPendingGoto = false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        mIsNotFirstRun = SpUtil.getBoolean("isFirstRun");
        String url = "http://img.merchant-cdn.example/" + SpUtil.getString("imgUrl");
        ImageLoader.getInstance().displayImage(url, imageView, OptionsUtils.getPersonOptions());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the system settings screen requests the
        // permissions again and, once all are granted, calls initData again.
        applyPermission();
    }

    private void applyPermission() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                LogUtil.LE("权限已经获取");
                initData();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                showDeniedDialog(getPermissionsExplain(deniedPermission));
            }
        });
    }

    /**
     * Adds one newline-terminated line per denied permission; a permission not listed in the
     * switch adds nothing.
     */
    private String getPermissionsExplain(List<String> deniedPermission) {
        StringBuffer sb = new StringBuffer();

        for (String permission : deniedPermission) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    sb.append("【定位权限】允许程序访问GPS信息\n");
                    break;

                case Manifest.permission.READ_PHONE_STATE:
                    sb.append("【读取手机状态权限】允许程序访问设备信息\n");
                    break;

                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    sb.append("【SD卡操作权限】用于图片缓存，便于图片流畅的显示\n");
                    break;
            }
        }

        return sb.toString();
    }

    private void showDeniedDialog(String explains) {
        // An empty explanation means no listed permission was denied, so loading continues as if
        // all had been granted.
        if (explains.length() > 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage(explains);
            dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens this app's details page in system settings, in a new task, where the
                    // permissions can be switched on.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });

            dialog.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Exit ends the whole app through SuperApplication, not only this screen.
                    SuperApplication.appExit();
                }
            });

            dialog.show();
        } else {
            initData();
        }
    }

    private void initData() {
        // The request carries the fixed platform value, the screen density from ScreenUtils and
        // the saved shopperId.
        final String dpi = ScreenUtils.getDensity(this);
        addSubscription(ApiManager.getSyncAdvert().getAdvertinfo("app_android",
                dpi, SpUtil.getInt("shopperId"))
                .filter(new Func1<AdvertEvent, Boolean>() {
                    @Override
                    public Boolean call(AdvertEvent advert) {
                        // Drops null responses and any whose code is not "10000", so a rejected
                        // reply emits no DataBean items.
                        return advert != null && "10000".equals(advert.getCode());
                    }
                })
                .flatMap(new Func1<AdvertEvent, Observable<DataBean>>() {
                    @Override
                    public Observable<DataBean> call(AdvertEvent advert) {
                        // Each accepted response is flattened into its DataBean entries, which
                        // reach onSuccess one at a time.
                        return Observable.from(advert.getData());
                    }
                })
                , new SubscriberCallBack<DataBean>() {

                    @Override
                    protected void onSuccess(DataBean dataBean) {
                        // Every received business type is first stored as an empty string, and
                        // matching types then overwrite it with their image URL. A type of
                        // home_icon_2, for example, ends up holding its cloudUrl.
                        // start_advertising stays empty, and its two URLs go into the fields
                        // instead.
                        SpUtil.putString(dataBean.getBusinessType(), "");
                        if ("start_advertising".equals(dataBean.getBusinessType())) {
                            mAdvertCloudUrl = dataBean.getCloudUrl();
                            mAdvertJumpUrl = dataBean.getJumpUrl();
                        } else if (dataBean.getBusinessType().contains("home_icon")) {
                            SpUtil.putString(dataBean.getBusinessType(), dataBean.getCloudUrl());
                        } else if (dataBean.getBusinessType().contains("main_banner")) {
                            SpUtil.putString(dataBean.getBusinessType(), dataBean.getCloudUrl());
                            // Only one jumpUrl key exists, so with several main_banner entries the
                            // last one received wins.
                            SpUtil.putString("jumpUrl", dataBean.getJumpUrl());
                        } else if (dataBean.getBusinessType().contains("tab_bar_center")) {
                            SpUtil.putString(dataBean.getBusinessType(), dataBean.getCloudUrl());
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {
                        // The advert opens only when the app has run before and a launch advert
                        // URL arrived; otherwise only the three-second timer decides the next
                        // screen.
                        if (mIsNotFirstRun && !TextUtils.isEmpty(mAdvertCloudUrl)) {
                            intoAdvert();
                        }
                    }
                });


        // Started alongside the advert request, not after it, so the three-second count runs from
        // initData however long the request takes.
        addSubscription(Observable.timer(3L, TimeUnit.SECONDS), new
                Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // A tick that arrives while paused is held back until onResume, which then
                        // moves on.
                        if (isPause) {
                            mPendingGoto = true;
                            return;
                        }
                        gotoActivity();
                    }
                });
    }

    private void intoAdvert() {
        addSubscription(Observable.timer(1L, TimeUnit.SECONDS), new
                Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // If the screen is paused when this fires, the advert is skipped and
                        // nothing is queued; navigation is left to the three-second timer.
                        if (isPause) return;
                        Intent intent = new Intent(SplashActivity.this, AdvertActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtra("advertCloudUrl", mAdvertCloudUrl);
                        intent.putExtra("advertJumpUrl", mAdvertJumpUrl);
                        intent.putExtras(bundle);
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation
                                (SplashActivity.this, android.R.anim.fade_in,
                                        android.R.anim.fade_out);
                        ActivityCompat.startActivity(SplashActivity.this, intent,
                                compat.toBundle());
                        // Finishing after the fade keeps the splash out of the back stack behind
                        // the advert.
                        ActivityCompat.finishAfterTransition(SplashActivity.this);
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void gotoActivity() {
        Intent intent = new Intent();
        // Flag false opens the guide; flag true opens gesture login when loginway is true and
        // password login when it is false.
        if (!mIsNotFirstRun) {
            intent.setClass(this, GuideActivity.class);
        } else {

            if (SpUtil.getBoolean("loginway")) {
                intent.setClass(this, GestureLoginActivity.class);
            } else {
                intent.setClass(this, LoginActivity.class);
            }
            // The start_type extra is passed on only to the two login screens, never to the guide.
            if (getIntent().getBundleExtra("start_type") != null)
                intent.putExtra("start_type", getIntent().getBundleExtra("start_type"));
        }

        if (mData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("dataBean", mData);
            intent.putExtras(bundle);
        }

        // The next screen fades in while the splash fades out, and the splash finishes once the
        // transition ends.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this,
                android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(this, intent, compat.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending flag is cleared before navigating so that a later resume cannot navigate a
        // second time.
        isPause = false;
        if (mPendingGoto) {
            mPendingGoto = false;
            gotoActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the splash cannot be left with the back key;
        // other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
    }
}
