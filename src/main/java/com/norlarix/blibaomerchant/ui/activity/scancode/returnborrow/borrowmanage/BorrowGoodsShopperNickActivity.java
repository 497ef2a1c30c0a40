/*
 * A read-only screen set up entirely in initBeforeData, with views found by id rather than kept in
 * fields.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

/**
 * 适用门店: lists the stores a borrow item applies to ("store", names separated by commas), one per
 * line.
 */
public class BorrowGoodsShopperNickActivity extends BaseActivity {

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_borrow_goods_shopper_nick);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("适用门店");
        String store = getIntent().getStringExtra("store");
        ((TextView) findViewById(R.id.tv_content)).setText(store == null ? "" : store.replaceAll("\\s*[,，]\\s*", "\n"));
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }
}
