/*
 * Lets the user send a templated text message to a phone number they type. initView requests the
 * template list from the presenter and reads the message count, optional allowance, template code
 * and purchase link from the launching intent. shortMsgTemplateCallBack picks the template whose
 * code equals that template code, and pReplace fills its ${...} placeholders before showing the
 * result. Clicking send checks the number and passes it with the displayed text to the presenter.
 * sendSuccess then closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ShortMsgTemplate;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MsgViewHelper;
import com.norlarix.blibaomerchant.utils.CountDownTimerUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WarnBossActivity extends MVPActivity<MsgPresenter> implements MsgContract.MsgView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_send)
    Button btnSend;

    String smsCode = "";
    private int count;
    private String canOwnCount;
    private String buyUrl;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_warn_boss);
    }

    @Override
    protected void initView() {
        btnSend.setEnabled(false);
        presenter.findMsgTemplate();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The button becomes usable only at 11 or more characters, so an 11-digit number
                // is the shortest accepted. The full number format is still checked on click.
                btnSend.setEnabled(length > 10);
            }
        });
        // A missing "count" extra gives 0, so ${msgCount} becomes "0". The string extras may be
        // null; the template callback allows for that.
        count = getIntent().getIntExtra("count", 0);
        canOwnCount = getIntent().getStringExtra("canOwnCount");
        smsCode = getIntent().getStringExtra("sms_code");
        buyUrl = getIntent().getStringExtra("buyUrl");
    }

    @OnClick(R.id.btn_send)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                String phone = etPhone.getText().toString();
                // An invalid number only shows a toast, so nothing reaches the presenter.
                if (CountDownTimerUtils.isMobileNO(phone)) {
                    // The message body is the displayed text, so it is exactly what pReplace last
                    // rendered.
                    presenter.sendMessage(phone, tvContent.getText().toString());
                } else {
                    ToastUtil.showShort("请输入正确的手机号码");
                }

                break;

        }
    }

    @Override
    public void sendSuccess() {
        MsgViewHelper.setInterruptNum();
        ToastUtil.showShort("发送短信成功");
        finish();
    }

    @Override
    public void shortMsgTemplateCallBack(ShortMsgTemplate shortMsgTemplate) {
        if (shortMsgTemplate.getTemplate_list() != null) {
            if (shortMsgTemplate.getTemplate_list().size() > 0) {
                for (ShortMsgTemplate.TemplateListBean template : shortMsgTemplate.getTemplate_list()) {
                    // A null template code matches nothing, so the content view is left unchanged.
                    // If several templates share the code, each is rendered in turn and the last
                    // one stays on screen.
                    if (smsCode != null && smsCode.equals(template.getTemplate_code())) {
                        String content = template.getTemplate_content();
                        Map<String, String> map = new HashMap<>();
                        // Each map key includes the ${ and } delimiters because pReplace looks up
                        // the whole matched token.
                        map.put("${month}", shortMsgTemplate.getMonth());
                        map.put("${day}", shortMsgTemplate.getDay());
                        map.put("${msgCount}", count + "");
                        map.put("${buyUrl}", buyUrl == null ? "https://web.merchant.example" : buyUrl);
                        map.put("${canOwnCount}", canOwnCount != null ? canOwnCount + "" : "");
                        pReplace(content, map);
                    }
                }
            }
        }
    }

    /**
     * Replaces each ${...} token in s that has a map entry and leaves unknown tokens as they are.
     */
    private void pReplace(String s, Map<String, String> m) {
        Pattern p = Pattern.compile("\\$\\{(.*?)\\}");
        // The loop bound is the number of "${" openers. For example, "a${x}b${y}" splits into 3
        // pieces, which gives 2 passes.
        int length = s.split("\\$\\{").length - 1;
        Matcher ma = p.matcher(s);
        for (int i = 0; i < length; i++) {
            // Each pass moves on to the next token of the original string.
            if(ma.find()){
                String key = ma.group(0);
                if (m.containsKey(key)) {
                    // String.replace swaps every copy of the token at once. The matcher still
                    // scans the original text, so repeated tokens cost extra passes but no further
                    // changes.
                    s = s.replace(key, m.get(key));
                }
            }else {
                break;
            }

        }
        tvContent.setText(s);
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }
}
