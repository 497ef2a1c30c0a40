/*
 * Shows a gesture-unlock screen for a saved account and lets the user draw the stored pattern.
 * `initBeforeData` reads the role, name or job number, avatar path and saved gesture from SpUtil.
 * It displays them and hands the gesture to `GestureLoginView_V2`. The view reports each attempt
 * through a finish listener registered in `setListener`. A success code opens `HomePageActivity`.
 * A failure code spends one of five attempts, and when none are left a dialog offers another login
 * or closing the screen. Page analytics start in `onResume` and end in `onPause`.
 */
package com.norlarix.blibaomerchant.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.GestureLoginView_V2;
import com.norlarix.blibaomerchant.ui.view.dialog.DeleteOkDialog;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ImageSelectPopup;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

public class GestureLoginActivity extends BaseActivity {

    /**
     * Views are assigned by the generated `GestureLoginActivity_ViewBinding`, so these fields must
     * stay non-private.
     */
    @BindView(R.id.gesture_login_name)
    TextView mtipsTv;
    @BindView(R.id.icon)
    RoundSmartImageView imageView;
    @BindView(R.id.setting_gesture_pwd_gesture_view)
    GestureLoginView_V2 mGesturePwdView;

    //老板或者员工(role=0:老板；其他:员工)
    private int role;

    /**
     * The splash logo stands in while the avatar loads, when its URI is empty and when loading
     * fails; the loaded image is cached in memory and on disk.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.splash_logo)
            .showImageForEmptyUri(R.mipmap.splash_logo)
            .showImageOnFail(R.mipmap.splash_logo).resetViewBeforeLoading(false)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build();

    private Animation shakeAnimation = null;
    /**
     * Attempts left, starting at 5. Once `countGesture` brings it to 0 or below, even code 1004
     * shows the exceed dialog instead of the home page.
     */
    private int count = 5;
    private ImageSelectPopup loginpopup = null;
    /**
     * Saved gesture read from SpUtil key "gesturepwd"; the view receives it as a StringBuffer.
     */
    private String gesturePwdStr = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.gesture_login_layout);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        String imageUrl = "http://img.merchant.example/" + SpUtil.getString("imgUrl");

        role = SpUtil.getInt("role");
        // A role of 0 labels the tip "老板" with the stored name; any other role labels it "员工" with
        // the stored job number.
        String tips = role == 0 ? "老板:\t" + SpUtil.getString("name") : "员工:\t" + SpUtil.getString("jobNum");
        mtipsTv.setText(tips);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        gesturePwdStr = SpUtil.getString("gesturepwd");
        // The view is configured through its public fields before any gesture can be drawn;
        // `gesturePwdStr` must be non-null, since the StringBuffer constructor throws
        // NullPointerException on null.
        mGesturePwdView.validationStatus = 1003;
        mGesturePwdView.tempResString = new StringBuffer(gesturePwdStr);
    }

    @Override
    protected void initEvents() {
        setListener();
    }

    @OnClick({R.id.gesture_login_otheraccount})
    public void click(View view) {
        // Both role branches do the same thing: open `LoginActivity` and close this screen.
        if (view.getId() == R.id.gesture_login_otheraccount) {
            if (role == 0) {
                openActivity(LoginActivity.class);
                finish();
            } else {
                openActivity(LoginActivity.class);
                finish();
            }
        }
    }

    private void setListener() {
        // Loaded once here and reused by every failed attempt in `countGesture`.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mGesturePwdView.setOnGestureFinishListener(new GestureLoginView_V2.OnGestureFinishListener() {

            @Override
            public void OnGestureFinish(int resultCode, String tempResString, List<Integer> posIndex) {
                // 1004 goes to the home page while attempts are left, else reopens the dialog.
                // 1005 and 1006 both cost one attempt. Any other code is ignored.
                switch (resultCode) {
                    case 1004:
                        if (count > 0) {
                            openActivity(HomePageActivity.class);
                            finish();
                        } else {
                            showExceedTimes();
                        }
                        break;
                    case 1005:
                        countGesture();
                        break;
                    case 1006:
                        countGesture();
                        break;
                }
            }
        });
    }

    /**
     * Builds the exceed dialog through `DeleteOkDialog`. OK dismisses it, opens `LoginActivity`
     * and finishes; cancel dismisses it and calls `closeActivity`.
     */
    private final void showExceedTimes() {
        final DeleteOkDialog deleteOkDialog = DeleteOkDialog.getInstance(GestureLoginActivity.this).create(0);
        deleteOkDialog.setMsg("解锁超过5次!!!请使用使用其他方式登录?").btnOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOkDialog.dismiss();
                // As in `click`, the role makes no difference to where the user is sent.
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

    /**
     * 解锁错误时递减剩余次数，次数用完后提示使用其他方式登录
     */
    private void countGesture() {
        // Trace: from 5 the first failure leaves 4 and the tip shows 4. The fifth failure leaves 0
        // and shows the dialog. Later failures push the count negative and show the dialog again
        // each time.
        count -= 1;
        if (count > 0) {
            // Renders the message in white with the remaining count in red, then shakes the tip
            // text.
            mtipsTv.setText(Html.fromHtml("<font color='#ffffff'>手势错误，还有 </font><font color='#c70c1e'>" + count + "</font><font color='#ffffff'> 次机会</font>"));
            mtipsTv.startAnimation(shakeAnimation);
        } else {
           showExceedTimes();
        }
    }



    /**
     * Creates the popup and its listener only on the first call; every call then shows it anchored
     * to the avatar. Button 0 opens `LoginActivity`, button 1 opens `AuthCodeLoginActivity` with
     * the role, and both then finish. Button 2 only calls `showPopupWindow`.
     */
    private void alertDailog() {
        if (loginpopup == null) {
            loginpopup = ImageSelectPopup.getInstance(this);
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
                            // The role travels as the "role" extra so the code-login screen knows
                            // boss from employee.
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
        // The page name must match the one passed to `onPageEnd` in `onPause`.
        MobclickAgent.onPageStart("GestureLoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestureLoginActivity");
        MobclickAgent.onPause(this);
    }

}
