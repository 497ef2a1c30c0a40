/*
 * Routes each security row to its screen and keeps the gesture switch in step with the stored
 * loginway flag. Turning gesture login off happens here directly; turning it on, or changing the
 * pattern, opens the gesture screen for a result. When that screen returns, the switch is re-read
 * from storage whatever the result.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.securitysetting.CodeConfirmActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.securitysetting.GestureSettingActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.securitysetting.UpdatePwdActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

/**
 * 安全设置 (older form): change the login or pay password, forgotten password by SMS code, and
 * gesture login on/off (SpUtil "loginway", pattern "gesturepwd") with its change row.
 */
public class SettingActivity_V2 extends BaseActivity {

    /**
     * Request code for both gesture launches; onActivityResult refreshes on it alone.
     */
    private static final int REQUEST_GESTURE = 1;

    /**
     * Not looked up in this class; they must be set before initBeforeData and showGesture use
     * them.
     */
    TextView title_tv;
    SwitchCompat isstart;
    View security_setting_gesture_view;
    View security_setting_view5;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_setting_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("安全设置");
        showGesture();
    }

    /** The gesture change row shows only while gesture login is on. */
    private void showGesture() {
        // Reads the stored flag rather than the switch, so the display follows what was saved.
        boolean on = SpUtil.getBoolean("loginway");
        isstart.setChecked(on);
        security_setting_gesture_view.setVisibility(on ? View.VISIBLE : View.GONE);
        security_setting_view5.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.security_setting_view0://修改登录密码
                openActivity(UpdatePwdActivity.class);
                break;
            case R.id.security_setting_view1://修改支付密码
                // Same screen as the login password row; only the extra type 1 sets this launch
                // apart.
                Intent pay = new Intent(this, UpdatePwdActivity.class);
                pay.putExtra("type", 1);
                openActivityByIntent(pay);
                break;
            case R.id.security_setting_view2://手势登录开关
                // Off needs no confirmation and is saved at once; on is left to the gesture
                // screen, so the switch shows on only if that screen stored the flag.
                if (SpUtil.getBoolean("loginway")) {
                    SpUtil.putBoolean("loginway", false);
                    showGesture();
                } else {
                    openActivityForResult(new Intent(this, GestureSettingActivity_V2.class), REQUEST_GESTURE);
                }
                break;
            case R.id.security_setting_view3://忘记登录密码
                Intent forget = new Intent(this, CodeConfirmActivity.class);
                // Shop id and phone both come from storage.
                forget.putExtra("shopperId", SpUtil.getInt("shopperId"));
                forget.putExtra("mobile", SpUtil.getString("phone"));
                openActivityByIntent(forget);
                break;
            case R.id.security_setting_view5://修改手势密码
                Intent update = new Intent(this, GestureSettingActivity_V2.class);
                // isupdate 1 is what sets this launch apart from the switch-on launch.
                update.putExtra("isupdate", 1);
                openActivityForResult(update, REQUEST_GESTURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: a cancelled gesture screen also refreshes, which just shows
        // the unchanged flag.
        if (requestCode == REQUEST_GESTURE) {
            showGesture();
        }
    }
}
