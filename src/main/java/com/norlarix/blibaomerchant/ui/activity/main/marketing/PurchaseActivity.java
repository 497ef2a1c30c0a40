/*
 * Edits the merchant announcement (type 1) or the purchase notes (type 2, a title plus details) of
 * a Koubei goods item. The texts start from the intent extras, and 完成 posts the result to the
 * "goodsItem" EventBus tag as event 12 or 13 before closing.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.PurchaseInfo;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 编辑商家公告 (type 1) or 购买须知 (type 2: a title and its details) of a Koubei goods item;
 * 完成 hands the text back to GoodsItemActivity ("goodsItem", event 12 or 13).
 */
public class PurchaseActivity extends BaseActivity {
    /**
     * Defaults to 1 when absent; any other value shows the purchase-notes form.
     */
    private int type;
    private EditText etContent;
    private EditText etDetails;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_purchase);
    }

    @Override
    protected void initEvents() {
        type = getIntent().getIntExtra("type", 1);
        etContent = findViewById(R.id.et_content);
        etDetails = findViewById(R.id.et_details);
        ((TextView) findViewById(R.id.title_tv)).setText(type == 1 ? "商家公告" : "购买须知");
        if (type == 1) {
            etContent.setText(getIntent().getStringExtra("merchants_announcement"));
            // The announcement is a single text, so the details field is hidden.
            etDetails.setVisibility(View.GONE);
        } else {
            etContent.setText(getIntent().getStringExtra("purchase_notes"));
            etDetails.setText(getIntent().getStringExtra("details"));
        }
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        findViewById(R.id.title_right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String content = etContent.getText().toString().trim();
        if (type == 1) {
            // The announcement is posted even when empty, which lets the user clear it.
            EventBus.getDefault().post(new DataEvent<>(12, content), "goodsItem");
        } else {
            String details = etDetails.getText().toString().trim();
            // Details without a title are rejected; when both are empty, a PurchaseInfo with two
            // empty strings is still posted.
            if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(details)) {
                ToastUtil.showShort("请输入须知标题");
                return;
            }
            EventBus.getDefault().post(new DataEvent<>(13, new PurchaseInfo(content, details)), "goodsItem");
        }
        closeActivity();
    }
}
