/*
 * Unlocks the app with a saved gesture pattern. It shows who is logging in, hands the stored
 * pattern to the gesture view, and reacts to the status the view reports after each attempt. A
 * match opens the home page while attempts remain. Each mismatch spends one of five attempts and
 * shakes the remaining count on screen, and once none remain a dialog offers the password login
 * screen or closing. The other-account button also goes to the password login screen, and onResume
 * and onPause report the page to the analytics agent.
 */
package com.norlarix.blibaomerchant.ui.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.GestureLoginView_V2;
import com.norlarix.blibaomerchant.ui.view.dialog.DeleteOkDialog;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ImageSelectPopup;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 手势登录页面
 */
public class GestureLoginActivity extends BaseActivity {

    @ViewInject(R.id.setting_gesture_pwd_gesture_view)
    private GestureLoginView_V2 mGesturePwdView;
    @ViewInject(R.id.gesture_login_name)
    private TextView mtipsTv;
    @ViewInject(R.id.icon)
    private RoundSmartImageView imageView;

    /**
     * Read from saved preferences in initBeforeData; 0 selects the boss label, any other value
     * selects the staff label.
     */
    private int role;
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.splash_logo) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.splash_logo) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.splash_logo) // 设置图片加载或解码过程中发生错误显示的图片
            .resetViewBeforeLoading(false)
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
            .build();

    private Animation shakeAnimation = null;
    /**
     * Attempts left before the lockout dialog appears; only countGesture lowers it, and nothing on
     * this screen resets it.
     */
    private int count = 5;
    private ImageSelectPopup loginpopup = null;
    private String gesturePwdStr = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.gesture_login_layout);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // The avatar address is a fixed image host followed by the saved imgUrl value; the options
        // above show the splash logo while loading, when the address is empty and when loading
        // fails.
        String url = "http://img.merchant-cdn.example/" + SpUtil.getString("imgUrl");
        role = SpUtil.getInt("role");
        // Role 0 shows the boss prefix with the saved name, while role 1 or any other value shows
        // the staff prefix with the saved job number.
        String s = (role == 0 ? "老板:\t" + SpUtil.getString("name") : "员工:\t" + SpUtil.getString("jobNum"));
        mtipsTv.setText(s);
        ImageLoader.getInstance().displayImage(url, imageView, options);
        //处理手势密码数据
        gesturePwdStr = SpUtil.getString("gesturepwd");
        // The saved gesture string and a validation status are placed on the view here, before any
        // attempt is drawn.
        mGesturePwdView.validationStatus = 0x3EB;
        mGesturePwdView.tempResString = new StringBuffer(gesturePwdStr);
    }

    @Override
    protected void initEvents() {
        setListener();
    }

    @Event(R.id.gesture_login_otheraccount)
    private void click(View v) {
        switch (v.getId()) {
            case R.id.gesture_login_otheraccount: //其他登陆方式
                if (role == 0) {
                    openActivity(LoginActivity.class);
                    finish();
                } else {
                    openActivity(LoginActivity.class);
                    finish();
                }
                break;
        }
    }


    private void setListener() {
        // Loaded once and replayed on the tips text for every wrong attempt.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mGesturePwdView.setOnGestureFinishListener(new GestureLoginView_V2.OnGestureFinishListener() {

            @Override
            public void OnGestureFinish(int status, String key, List<Integer> linedCycles) {
                switch (status) {
                    case 0x3EC:  //手势正确时的 回调
                        // A correct gesture is still refused once count has reached 0, so the
                        // lockout dialog shows instead of the home page.
                        if (count > 0) {
                            openActivity(HomePageActivity.class);
                            finish();
                        } else {
                            showExceedTimes();
                        }
                        break;
                    // Two different statuses get the same handling: each spends one attempt.
                    case 0x3ED: //手势错误
                        countGesture();
                        break;
                    case 0x3EE: //手势错误
                        countGesture();
                        break;
                }
            }
        });
    }

    private final void showExceedTimes() {
        // OK dismisses the dialog, opens the password login screen and finishes this one; cancel
        // dismisses it and hands off to closeActivity.
        final DeleteOkDialog deleteOkDialog = DeleteOkDialog.getInstance(this).create(0);
        deleteOkDialog.setMsg("解锁超过5次!!!请使用使用其他方式登录?")
                .btnOnOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOkDialog.dismiss();
                        if (role == 0) {
                            openActivity(LoginActivity.class);
                            finish();
                        } else {
                            openActivity(LoginActivity.class);
                            finish();
                        }
                    }
                }).btnOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOkDialog.dismiss();
                closeActivity();
            }
        }).show();

    }

    //计算手势次数
    private void countGesture() {
        // Starting at 5, the fourth wrong gesture leaves 1 and the tip shows 1 in red. The fifth
        // brings count to 0 and opens the lockout dialog instead of the tip.
        --count;
        if (count > 0) {
            // Built from three font runs so that only the count is red and the words around it are
            // white.
            mtipsTv.setText(Html.fromHtml("<font color='#ffffff'>手势错误，还有 </font>" +
                    "<font color='#c70c1e'>" + count + "</font>" + "<font color='#ffffff'> 次机会</font>"));
            mtipsTv.startAnimation(shakeAnimation);
        } else {
            showExceedTimes();
        }
    }

    //弹出自定义对话框
    private void alertDailog() {
        if (loginpopup == null) {
            loginpopup = ImageSelectPopup.getInstance(GestureLoginActivity.this);
            loginpopup.isLogin();
            loginpopup.setBtnListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_photo_btn0:
                            openActivity(LoginActivity.class);
                            loginpopup.showPopupWindow(imageView);
                            finish();
                            break;
                        case R.id.dialog_photo_btn1:
                            Intent intent = new Intent(GestureLoginActivity.this, AuthCodeLoginActivity.class);
                            intent.putExtra("role", role);
                            openActivityByIntent(intent);
                            loginpopup.showPopupWindow(imageView);
                            finish();
                            break;
                        case R.id.dialog_photo_btn2:
                            loginpopup.showPopupWindow(imageView);
                            break;
                    }
                }
            });

        }
        loginpopup.showPopupWindow(imageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginpopup != null) {
            loginpopup = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are reported here and mirrored by page end and pause in onPause.
        MobclickAgent.onPageStart("GestureLoginActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestureLoginActivity");
        MobclickAgent.onPause(this);
    }
}
