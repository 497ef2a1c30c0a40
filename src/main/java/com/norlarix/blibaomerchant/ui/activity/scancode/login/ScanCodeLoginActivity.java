/*
 * Confirms a web-page login from a scanned code. initBeforeData takes the page's uuid from the
 * "url" extra. A tap on web_txt sends that uuid with the stored shop, user and machine ids to the
 * server. A success reply shows a toast and closes the screen. A refusal, a failure or a reply
 * that is not JSON shows a toast and leaves the screen open, so the user can tap again.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.login;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页端扫码登录: opened by the scanner with the web page's login code ("url", its "uuid" parameter
 * naming the waiting page). Tapping web_txt confirms the login for this account.
 */
public class ScanCodeLoginActivity extends BaseActivity {

    TextView web_txt;

    private String uuid;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_scan_code_login);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // If url has no uuid parameter, the whole scanned text is sent as the uuid: "...?uuid=42"
        // gives 42, while a bare code abc123 gives abc123. A null url leaves uuid null.
        uuid = url == null ? null : Uri.parse(url).getQueryParameter("uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = url;
        }
        web_txt.setText("确认登录网页端");
        web_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.line_back) {
            closeActivity();
        }
    }

    private void confirm() {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        // shopperId and userId are read as ints and machineId as a long.
        params.put("shopperId", SpUtil.getInt("shopperId"));
        params.put("userId", SpUtil.getInt("user_id"));
        params.put("machineId", SpUtil.getLong("machineId"));
        // The loading indicator shown here is hidden again in onFinish below.
        showLoading();
        addSubscription(ApiManager.getSyncInstanceStr().scanCodeLoginCentralityWeb(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // optBoolean gives false when "success" is missing, so such a reply counts as
                    // a refusal. Its msg is shown, and optString gives an empty string if msg is
                    // absent.
                    if (json.optBoolean("success")) {
                        showToastShort("登录成功");
                        closeActivity();
                    } else {
                        showToastShort(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    showToastShort("登录失败");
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
