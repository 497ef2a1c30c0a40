package com.norlarix.blibaomerchant.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

/**
 * 排队叫号设置, opened from 我的 (queue_call_num). Nothing of its settings survives, so it shows its
 * title only.
 */
public class CallNumSetActivity extends BaseActivity {

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_call_num_set);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("排队叫号设置");
        findViewById(R.id.line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }
}
