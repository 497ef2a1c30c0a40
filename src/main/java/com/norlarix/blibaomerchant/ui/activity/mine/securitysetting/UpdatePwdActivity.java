/*
 * Verifies the current password before ResetPwdActivity sets a new one. A login password is
 * compared with the copy saved under "pwd", which ResetPwdActivity writes after a successful
 * change, so no request is made. A pay password is sent to the server with shopperId and a
 * signature and must come back with "success". On a match, next hands type and the old password to
 * ResetPwdActivity and finishes this screen.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.securitysetting;

import android.content.Intent;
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

/**
 * 验证原密码: type 0 (default) the login password, checked against the one saved at login; type 1
 * the pay password, checked by the server. Then ResetPwdActivity takes the new one.
 */
public class UpdatePwdActivity extends BaseActivity {

    TextView title_tv;
    TextView updatepwd_tv0;
    TextView updatepwd_tv1;
    EditText updatepwd_et0;

    private int type;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_update_pwd);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Defaults to 0, so a missing extra means the login password.
        type = getIntent().getIntExtra("type", 0);
        title_tv.setText(type == 1 ? "修改支付密码" : "修改登录密码");
        updatepwd_tv0.setText(type == 1 ? "原支付密码" : "原登录密码");
        updatepwd_tv1.setText("请输入原密码，以验证身份");
    }

    /**
     * Only line_back and save do anything; other ids fall through the switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.save:
                // Trimmed, so whitespace-only input is rejected as empty.
                String old = updatepwd_et0.getText().toString().trim();
                if (TextUtils.isEmpty(old)) {
                    showToastShort("原密码不能为空~");
                } else if (type == 1) {
                    checkPayPassword(old);
                } else if (old.equals(SpUtil.getString("pwd"))) {
                    next(old);
                } else {
                    showToastShort("您输入的登录密码不对~");
                }
                break;
        }
    }

    private void checkPayPassword(final String old) {
        int shopperId = SpUtil.getInt("shopperId");
        // Same signature recipe as ResetPwdActivity: md5crypt of a fixed prefix, the shopperId and
        // a fixed suffix.
        String sign = MD5.md5crypt("YOUR_SIGN_KEY_PREFIX" + shopperId + "YOUR_SIGN_KEY_SUFFIX");
        showLoading();
        addSubscription(ApiManager.getSyncInstanceStr().checkValidatePay(shopperId, old, sign), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.optBoolean("success")) {
                        // Only a true "success" advances; otherwise the server's msg is shown and
                        // the user can retry.
                        next(old);
                    } else {
                        showToastShort(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    showToastShort("验证失败");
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

    private void next(String old) {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("type", type);
        // ResetPwdActivity sends this as oldPassword for a login change; "istel" is not set, so it
        // takes the old-password path.
        intent.putExtra("password", old);
        openActivityByIntent(intent);
        // Finishing here keeps this screen out of the back stack, so Back from the reset screen
        // skips it.
        finish();
    }
}
