/*
 * Sets a new password entered twice, and picks one of three requests from the launch extras. Type
 * 1 changes the pay password with a signed call. Otherwise the login password is reset, either by
 * the mobile and SMS code passed in (istel) or by the old password passed in. On a JSON "success"
 * the login password is cached locally, a "setting_finish" event is posted and the screen closes;
 * otherwise the server's "msg" is shown and the form stays.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 设置新密码, entered twice. After an SMS code check ("istel") the login password is reset by phone
 * and code; from UpdatePwdActivity it replaces the old login password (type 0) or pay password
 * (type 1).
 */
public class ResetPwdActivity extends BaseActivity {

    private EditText newPwd;
    private EditText confirmPwd;
    /**
     * isTel and type are read once from the intent and select which request save sends.
     */
    private boolean isTel;
    private int type;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_reset_pwd_host);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Both have defaults, so a bare intent means a login-password change checked by the old
        // password.
        isTel = getIntent().getBooleanExtra("istel", false);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title_tv)).setText(type == 1 ? "设置支付密码" : "设置登录密码");
        newPwd = (EditText) findViewById(R.id.security_setting_updatepwd_et0);
        confirmPwd = (EditText) findViewById(R.id.security_setting_updatepwd_et1);
        // One listener serves both buttons: any view other than line_back triggers save.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.line_back) {
                    closeActivity();
                } else {
                    save();
                }
            }
        };
        findViewById(R.id.line_back).setOnClickListener(listener);
        findViewById(R.id.save).setOnClickListener(listener);
    }

    private void save() {
        final String pwd = newPwd.getText().toString().trim();
        // Both fields are trimmed, so whitespace-only input counts as empty and "abc " matches
        // "abc".
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd.getText().toString().trim())) {
            showToastShort("新密码或确认密码不能为空~");
            return;
        }
        if (!pwd.equals(confirmPwd.getText().toString().trim())) {
            showToastShort("两次输入密码不一致");
            return;
        }
        // An explicit shopperId extra wins; otherwise the saved one is used.
        int shopperId = getIntent().getIntExtra("shopperId", SpUtil.getInt("shopperId"));
        Observable<String> call;
        if (type == 1) {
            // The sign is md5crypt over a fixed prefix, the shopperId in decimal and a fixed
            // suffix; for shop 42 the hashed text is the prefix, then "42", then the suffix.
            // UpdatePwdActivity builds its sign the same way.
            String sign = MD5.md5crypt("YOUR_SIGN_KEY_PREFIX" + shopperId + "YOUR_SIGN_KEY_SUFFIX");
            call = ApiManager.getSyncInstanceStr().updatePayowd(shopperId, pwd, sign);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("shopperId", shopperId);
            map.put("role", SpUtil.getInt("role"));
            map.put("password", pwd);
            // After SMS verification there is no old password, so the mobile and code from the
            // intent are sent in its place.
            if (isTel) {
                map.put("mobile", getIntent().getStringExtra("mobile"));
                map.put("code", getIntent().getStringExtra("code"));
                call = ApiManager.getSyncInstanceStr().securitySettingCodeUpdatePwd(map);
            } else {
                // The old password comes from the "password" extra that UpdatePwdActivity sets.
                map.put("oldPassword", getIntent().getStringExtra("password"));
                call = ApiManager.getSyncInstanceStr().securitySettingResetPwd(map);
            }
        }
        showLoading();
        addSubscription(call, new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optBoolean("success")) {
                        // Only the login password is cached under "pwd", because UpdatePwdActivity
                        // compares the next typed login password against it.
                        if (type != 1) {
                            SpUtil.putString("pwd", pwd);
                        }
                        showToastShort("修改成功");
                        // A tagged post, so any EventBus subscriber registered for
                        // "setting_finish" receives it.
                        EventBus.getDefault().post(true, "setting_finish");
                        closeActivity();
                    } else {
                        showToastShort(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    // The body was not valid JSON.
                    showToastShort("修改失败");
                }
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }
}
