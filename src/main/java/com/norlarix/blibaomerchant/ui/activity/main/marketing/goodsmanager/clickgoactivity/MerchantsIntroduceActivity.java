/*
 * Edits a free-text introduction capped at 100 characters, showing the current character count as
 * the user types. Saving posts the text, even if empty, through EventBus with code 3 under the tag
 * "data" and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;

import org.simple.eventbus.EventBus;

/**
 * 编辑介绍内容
 */

public class MerchantsIntroduceActivity extends BaseActivity {
    @BindView(R.id.store_et)
    FilterEditText editText;
    @BindView(R.id.currentLength)
    TextView currentLength;//EditText当前字数
    /**
     * Fed to the LengthFilter below. The filter drops any input beyond this many characters.
     */
    private int maxLength = 100;//EditText最多能输入的字数


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_merchants_introduce);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // The filter is installed before setText, so incoming text longer than the limit is also
        // cut to 100 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        String text = getIntent().getStringExtra("text");
        // A missing "text" extra becomes an empty field instead of a null text.
        editText.setText(text == null ? "" : text);


    }

    @Override
    protected void initEvents() {
        // Puts the cursor at the end and sets the counter from whatever text the field holds at
        // this point.
        editText.setSelection(editText.getText().length());
        currentLength.setText(editText.getText().length() + "");
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts chars, the same unit LengthFilter limits, so the counter never goes above
                // 100.
                int length = editable.length();
                currentLength.setText(length + ""); //currentLength实时显示当前已输入的字数
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
            }
        });

    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                String s = editText.getText().toString();
                //EventBus通知描述内容
                EventBus.getDefault().post(new DataEvent(3, s), "data");
                closeActivity();
                break;

        }
    }


}
