/*
 * Binds a queue-number machine to the current shop and cashier machine. The code arrives as the
 * lineCall extra and is shown on screen. When confirm is tapped, it is sent with the stored
 * shopperId and machineId. Success shows a toast and closes the screen; failure shows a toast and
 * leaves the screen open so confirm can be tried again.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.QueueNumberMachineInfo;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 排队叫号机: opened by the scanner with the machine's code ("lineCall"); confirming binds the
 * queue-number machine to this shop and cashier machine.
 */
public class BindQueueNumberActivity extends BaseActivity {

    private String lineCall;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_bind_queue_number);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        lineCall = getIntent().getStringExtra("lineCall");
        ((TextView) findViewById(R.id.title_tv)).setText("排队叫号机");
        ((TextView) findViewById(R.id.tv_content)).setText(lineCall);
        // One listener serves both buttons. Confirm binds, and any other view the listener is set
        // on closes the screen; here that is only line_back.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_confirm) {
                    bind();
                } else {
                    closeActivity();
                }
            }
        };
        findViewById(R.id.line_back).setOnClickListener(listener);
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }

    private void bind() {
        Map<String, Object> params = new HashMap<>();
        // The stored shop and machine ids are what the queue-number machine is bound to.
        params.put("shopperId", SpUtil.getInt("shopperId"));
        params.put("machineId", SpUtil.getLong("machineId"));
        params.put("lineCall", lineCall);
        showLoading();
        addSubscription(ApiManager.getSyncInstance().getQueueNumberMachineInfo(params), new SubscriberCallBack<QueueNumberMachineInfo>() {
            @Override
            protected void onSuccess(QueueNumberMachineInfo info) {
                // The returned machine info is not read; any successful reply counts as bound.
                showToastShort("绑定成功");
                closeActivity();
            }

            @Override
            protected void onFailure(String msg) {
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {
                // Runs after both success and failure, so the loading view is hidden either way.
                hideLoading();
            }
        });
    }
}
