/*
 * Edits one text passed in as the "text" extra and keeps a live character count next to it. On
 * confirm it posts the edited string under the tag "data" and closes, while back closes without
 * posting.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

import org.simple.eventbus.EventBus;

/**
 * 功能：商品详情
 */
public class GoodsDetailTextActivity extends BaseActivity {

    @BindView(R.id.et_purchase)
    EditText text;

    @BindView(R.id.purchase_length)
    TextView textView;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_detail_text);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        String data = getIntent().getStringExtra("text");

        text.setText(data);
        // A missing extra leaves the field empty, so the count starts at 0.
        textView.setText(text.getText().length()+"");
    }

    @Override
    protected void initEvents() {
         text.addTextChangedListener(new TextWatcher() {

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void beforeTextChanged(CharSequence s, int start, int count,
                                           int after) {
             }

             @Override
             public void afterTextChanged(Editable editable) {
                 // The count is the length of the current text in chars; for example, "abc" shows
                 // "3".
                 textView.setText(editable.length()+"");

             }
        });

    }

    @OnClick({R.id.line_back,R.id.title_right_ll})
    public void click(View view) {
        switch (view.getId()){
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                String data=text.getText().toString();
                // Posts the plain string, not a wrapper event, so only subscribers on "data" that
                // take a String receive it.
                EventBus.getDefault().post(data,"data");
                closeActivity();
                break;
        }
    }

}
