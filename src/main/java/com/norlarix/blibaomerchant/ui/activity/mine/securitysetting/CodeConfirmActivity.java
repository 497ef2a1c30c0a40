/*
 * Runs the forgot-login-password check by SMS code for the mobile number passed in the intent. It
 * requests a code, blocks new requests during a two-minute countdown, then submits the typed code
 * and on success opens ResetPwdActivity. Both requests go through SecuritySettingModelImpl, and
 * their replies come back to the single onSuccess/onFailure pair. The type field records which
 * request was sent last, so that one callback can tell a send reply from a verify reply. The
 * countdown is built in initEvents and started only by a successful send reply.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.ui.view.dialog.WindowLoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记登录密码：获取并校验手机验证码，成功后跳转到重置密码页面
 */
public class CodeConfirmActivity extends BaseActivity implements BaseView<String>{

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.security_setting_code_obtain) TextView obtain_tv;//验证码获取
    @BindView(R.id.security_setting_code_et) EditText et;//验证码输入
    @BindView(R.id.security_setting_code_tel) TextView tel_tv;//提示的手机号码

    /**读秒计时器*/
    private CountDownTimer cTimer = null;
    /**验证码*/
    private String code = null;
    /**商家id*/
    private int shopperId;
    /**手机号码*/
    private String mobile = null;

    /**验证码操作Model*/
    private SecuritySettingModelImpl securitySettingModelImpl = null;
    /**加载*/
    private WindowLoadingDialog wDialog = null;

    /**
     * 0 means the last request was a send and 1 a verify. The value also picks the loading text in
     * showLoading.
     */
    private int type  = 0;//标记验证码操作类型

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.security_setting_code_confirm);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {

        title_tv.setText("忘记登录密码");

        Intent intent = getIntent();
        if(null != intent){
            // Falls back to -1 when the extra is absent. The value is passed unchanged to the
            // verify call and on to ResetPwdActivity.
            shopperId = intent.getIntExtra("shopperId",-1);
            mobile =  intent.getStringExtra("mobile");
            // telShow returns null for a missing number or one of six characters or fewer, leaving
            // the hint with null text.
            String tel = telShow(mobile);

            tel_tv.setText(tel);
        }

        // The guard limits creating the model, the dialog and the automatic first request to once
        // per instance. onDestroy sets the model back to null.
        if(null == securitySettingModelImpl){
            securitySettingModelImpl = SecuritySettingModelImpl.getInstance(this);
            wDialog = WindowLoadingDialog.getInstance(this);

            // A code is requested as soon as the screen opens, with type still at its initial 0.
            securitySettingModelImpl.codeSelect(mobile);
        }
    }

    @Override
    protected void initEvents() {
        // 120000 ms counted in 1000 ms steps.
        cTimer = new CountDownTimer(1000*120, 1000) {//设置两分钟倒计时
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 119600 ms left shows as 119.
                int second = (int) (millisUntilFinished/1000);
                obtain_tv.setText("\t"+second+" 秒\t");
                obtain_tv.setClickable(false);
            }

            public void onFinish() {
                obtain_tv.setText("重新获取");
                obtain_tv.setClickable(true);

                // Clearing code at expiry means a verify that succeeds after the countdown
                // forwards null as the "code" extra.
                code = null;
            }
        };
    }


    @OnClick({R.id.line_back,R.id.security_setting_code_obtain,R.id.next})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.line_back) {
            closeActivity();
        } else if (id == R.id.next) {//验证验证码
            // Trimmed first, so input made only of spaces counts as empty.
            String codeidt = et.getText().toString().trim();
            if (TextUtils.isEmpty(codeidt)) {
                ToastUtil.showShort("验证码不能为空");
            } else {
                // type is set before the call so both the reply handling and the loading text
                // treat it as a verify.
                type = 1;
                securitySettingModelImpl.verificationCode(mobile, codeidt, SpUtil.getInt("role"), shopperId);
            }

        } else if (id == R.id.security_setting_code_obtain) {//验证码发送
            type = 0;

            securitySettingModelImpl.codeSelect(mobile);
        }
    }

    @Override
    public void onSuccess(String data) {
        // The reply is JSON carrying msg, success and, for a send, code. Malformed JSON or a
        // missing key lands in the catch.
        try {
            JSONObject json = new JSONObject(data);
            showToastShort(json.getString("msg"));
            if(json.getBoolean("success")){
                if(type == 0) {
                    code = json.getString("code");
                    // Calling start again restarts the two minutes, so each successful send gives
                    // a full countdown.
                    cTimer.start();
                    hideLoading();
                }else{
                    Intent intent = new Intent(this, ResetPwdActivity.class);
                    intent.putExtra("code", code);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("istel", true);
                    intent.putExtra("shopperId", shopperId);
                    openActivityByIntent(intent);
                    // Finishing removes this screen, so backing out of the reset page does not
                    // return here.
                    finish();
                }
            }else{
                hideLoading();
                // A failed send closes the screen, while a failed verify leaves it open for
                // another try.
                if(type == 0) {
                    closeActivity();
                }
            }
        } catch (JSONException e) {
            // Parse errors go through onFailure so the dialog shows the error animation as well as
            // a toast.
            onFailure("验证失败,请检查当前网络!");

            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        showToastShort(msg);
        wDialog.errorAnimation(R.mipmap.login_error_v2,msg);
    }

    @Override
    public void showLoading() {
        wDialog.startAnimation(R.drawable.loading_frame,(type == 0?"验证码获取中...":"验证码验证中..."));
    }

    @Override
    public void hideLoading() {
        if(null != wDialog && wDialog.isShowing()){
            wDialog.dismiss();
        }
    }

    /**
     * 将对应手机进行隐藏显示
     */
    private String telShow(String tel){
        // Example: "12345678901" becomes "123****8901". For a seven-character number, positions 3
        // to 6 are all masked, leaving only the first three visible.
        if(TextUtils.isEmpty(tel) || tel.length() <= 6){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for(int i = 0;i<tel.length();i++){
            char c = tel.charAt(i);
            if(i>=3 && i<=6){
                sb.append('*');
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**销毁Model并停止计时*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != securitySettingModelImpl){
            securitySettingModelImpl.detachModel();
            securitySettingModelImpl = null;
        }

        // Cancelling stops onTick from writing to obtain_tv after the activity is destroyed.
        if(null != cTimer){
            cTimer.cancel();
        }
    }
}
