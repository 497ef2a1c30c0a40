/*
 * Drives a gesture-password screen in one of three modes chosen by the "isupdate" extra: 0 sets a
 * new pattern, 1 changes it after the stored pattern is matched, and 2 only checks the stored
 * pattern. GestureLoginView_V2 reports each finished drawing as a status code to the listener
 * installed in setListener. That listener updates the hint, saves a completed pattern through
 * SpUtil, or counts a mismatch. After five mismatches, or via the confirm link, a dialog checks
 * the login password stored under "pwd" instead. Results reach the caller through setResult with a
 * boolean "result" extra.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.view.GestureLoginView_V2;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

/**
 * 手勢密碼設置、修改及驗證，手勢錯誤過多時改用登錄密碼驗證
 */
public class GestureSettingActivity_V2 extends BaseActivity {

    @BindView(R.id.title_right_ll)
    View title_right_ll;
    /**手勢密碼視圖*/
    @BindView(R.id.setting_gesture_pwd_gesture_view)
    GestureLoginView_V2 mGesturePwdView;
    /**標題*/
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.setting_gesture_pwdset_tv1)
    TextView setting_gesture_pwdset_tv1;
    @BindView(R.id.setting_gesture_pwdset_tv0)
    TextView mtipsTv;
    @BindView(R.id.setting_gesture_suggest_confirm)
    View verifypwd;

    /**
     * Indexed by isupade, so the "isupdate" extra must be 0, 1 or 2.
     */
    private final String[] title = {"设置手势密码","修改手势密码","手势密码验证"};
    /**抖動動畫*/
    private Animation shakeAnimation = null;
    /**手勢密碼*/
    private String gesturePwdStr = null;
    /**標記手勢密碼是修改狀態0:设置;1:修改;2:登录验证*/
    private int isupade = 0;
    private Intent intent = null;

    /**
     * Each mismatch decrements it, and at 0 every further matching gesture is routed to the
     * password dialog.
     */
    private int count = 5;//剩餘可錄入錯誤次數

    /**登錄密碼驗證對話框*/
    private MaterialDialog_V2 materialDialog_v2 = null;
    EditText et = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.security_setting_gesture_layout);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_right_ll.setVisibility(View.INVISIBLE);
        // Defaults to 0, the set-new-pattern mode, when the extra is absent.
        isupade = getIntent().getIntExtra("isupdate", 0);
        title_tv.setText(title[isupade]);
        if(isupade != 0){
            verifypwd.setVisibility(View.VISIBLE);
            mtipsTv.setText("请输入手势登录密码，以验证身份");
            // In modes 1 and 2 the stored pattern seeds the view's tempResString with
            // validationStatus 1003 before any drawing. gestureSuccess later switches the status
            // to 1001 so a new pattern can be drawn.
            gesturePwdStr  = SpUtil.getString("gesturepwd");

            mGesturePwdView.validationStatus = 1003;
            mGesturePwdView.tempResString = new StringBuffer(gesturePwdStr);
        }else{
            verifypwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        setListener();
    }

    /**点击事件监听*/
    @OnClick({R.id.line_back,R.id.setting_gesture_suggest_confirm})
    public void click(View view) {
        int rs_id = view.getId();
        if (rs_id == R.id.line_back) {
            closeActivity();
        } else if (rs_id == R.id.setting_gesture_suggest_confirm) {//登錄密碼驗證
            pwdVerify();
        }
    }

    /**
     *  设置手势监听事件
     */
    public void setListener(){
        // This one Intent is reused by both setResult calls, carrying the "result" flag.
        intent  = new Intent();
        shakeAnimation = AnimationUtils.loadAnimation(this,
                R.anim.shake);
        mGesturePwdView.setOnGestureFinishListener(new GestureLoginView_V2.OnGestureFinishListener() {

            @Override
            public void OnGestureFinish(int gestureStatus,String gesturePwd,
                                        List<Integer> gestureList) {
                switch (gestureStatus) {
                    case 1006://连接的点数不足
                        setting_gesture_pwdset_tv1.setText("最少连接四个点,请重新输入");
                        setting_gesture_pwdset_tv1.startAnimation(shakeAnimation);
                        break;
                    case 1002://设置手势密码第一次
                        setting_gesture_pwdset_tv1.setText("请再次绘制手势密码");
                        setting_gesture_pwdset_tv1.startAnimation(shakeAnimation);
                        break;
                    case 1007://设置手势密码第二次
                        setting_gesture_pwdset_tv1.setText("与上一次绘制不一致,请重新绘制");
                        setting_gesture_pwdset_tv1.startAnimation(shakeAnimation);
                        break;
                    case 1008://设置完成
                        // Only status 1008 stores anything: the new pattern, plus loginway set to
                        // true.
                        SpUtil.putString("gesturepwd", gesturePwd);
                        SpUtil.putBoolean("loginway", true);
                        showToastShort(isupade == 1 ? "修改成功":"设置成功");

                        intent.putExtra("result",true);
                        setResult(RESULT_OK,intent);
                        closeActivity();
                        break;
                    case 1004://手势密码匹配
                        // Once count has reached 0, even a matching gesture opens the password
                        // dialog instead of succeeding.
                        if (count > 0) {
                            gestureSuccess();
                        } else {
                            pwdVerify();
                        }
                        break;
                    case 1005://手势密码错误
                        countGesture();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**成功后处理*/
    private void gestureSuccess(){
        // Mode 2 returns RESULT_OK with result false, while a saved pattern returns result true.
        // This lets the caller tell a verification apart from a new pattern.
        if(isupade == 2){
            intent.putExtra("result",false);
            setResult(RESULT_OK, intent);
            closeActivity();
        }else{
            mGesturePwdView.validationStatus = 1001;
            setting_gesture_pwdset_tv1.setText("重新设置手势登录密码");
        }

        // Hides the confirm link once identity is confirmed, by gesture or by password.
        verifypwd.setVisibility(View.GONE);
    }

    private void pwdVerify(){
        // The dialog is built once and reused, and later calls only clear its text field.
        if(null == materialDialog_v2) {
            materialDialog_v2 = MaterialDialog_V2.getInstance(this);

            materialDialog_v2
                    .create(0)
                    .setTitle("忘记手势")
                    .setHint("请输入登录密码验证")
                    .setEtIsPwd(true)
                    .isVisibilityPositiveButton(false);

            // The negative button carries the confirm action because the positive one is hidden.
            materialDialog_v2.setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pwd = materialDialog_v2.getEtText();
                    if (TextUtils.isEmpty(pwd)) {
                        showToastShort("请输入登录密码验证~");
                    } else {
                        // Compared as plain text against the value stored under "pwd". A match
                        // goes through the same path as a matching gesture.
                        if (pwd.equals(SpUtil.getString("pwd"))) {
                            gestureSuccess();
                        } else {
                            showToastShort("密码输入有误~");
                        }
                    }

                    // Dismissed on every outcome, so after a wrong or empty entry the user must
                    // reopen the dialog. count is not reset.
                    materialDialog_v2.dismiss();
                }
            });
        }else{
            materialDialog_v2.setEtText("");
        }

        materialDialog_v2.show();
    }

    /**计算密码错误次数*/
    private void countGesture(){
        // Trace: mismatches one to four leave count at 4, 3, 2 and 1 with a shaking hint. The
        // fifth drops it to 0, shows the toast and opens the dialog.
        count--;
        if(count>0) {
            setting_gesture_pwdset_tv1.setText("手势错误~");
            setting_gesture_pwdset_tv1.startAnimation(shakeAnimation);
        }else{
            showToastShort("你输入的手势频繁,请输入登录密码验证");
            pwdVerify();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is paired between onPageStart here and onPageEnd in onPause, so the two
        // labels must stay identical.
        MobclickAgent.onPageStart("GestureSettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestureSettingActivity");
        MobclickAgent.onPause(this);
    }

}
