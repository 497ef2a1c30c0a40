/*
 * Collects merchant feedback on one screen. Typing in the content box updates an "n/200" counter.
 * Submit trims the text, requires it to be non-empty and no longer than MAX_LENGTH, then posts
 * shopperId, content and e-mail through the sync string API. A JSON reply with a true "success"
 * thanks the user and closes the screen; any other outcome shows a toast and leaves the form open
 * for another try.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
 * 意见反馈: the feedback text (with its length) and a contact e-mail go to feedBack; phone dials the
 * service line instead.
 */
public class SuggestionActivity_V2 extends BaseActivity {

    /**
     * Shared by the counter label and the submit check, so changing it moves both limits together.
     */
    private static final int MAX_LENGTH = 200;

    EditText suggest_et_email;
    EditText suggest_et_content;
    TextView currentLength;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_suggestion_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("意见反馈");
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // Seeds the label before any typing, because afterTextChanged only runs once the text
        // changes.
        currentLength.setText("0/" + MAX_LENGTH);
        suggest_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no input filter, so the label can read e.g. "205/200"; the limit is
                // only enforced in submit, and there on the trimmed text.
                currentLength.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.next:
                submit();
                break;
            case R.id.phone:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000")));
                break;
        }
    }

    private void submit() {
        // Trimming first makes whitespace-only input count as empty.
        String content = suggest_et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastShort("请输入反馈内容~");
            return;
        }
        // Checked on the trimmed text: 200 characters pass, 201 are rejected before any request is
        // made.
        if (content.length() > MAX_LENGTH) {
            showToastShort("反馈内容不能超过" + MAX_LENGTH + "字~");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", SpUtil.getInt("shopperId"));
        params.put("content", content);
        // The e-mail is trimmed but not checked, so an empty string may be sent.
        params.put("email", suggest_et_email.getText().toString().trim());
        showLoading();
        addSubscription(ApiManager.getSyncInstanceStr().feedBack(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    // optBoolean gives false when "success" is absent, so such a body takes the
                    // else branch and shows "msg", which is empty if that key is missing too.
                    JSONObject json = new JSONObject(s);
                    if (json.optBoolean("success")) {
                        showToastShort("感谢您的反馈~");
                        closeActivity();
                    } else {
                        showToastShort(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Reached when the body is not valid JSON.
                    showToastShort("提交失败");
                }
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {
                // Counterpart of the showLoading call before the request; nothing else in this
                // class hides it.
                hideLoading();
            }
        });
    }
}
