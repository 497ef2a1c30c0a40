/*
 * Lets the user type a borrow/return code on an on-screen number pad and then opens the
 * return/cancel screen with that code. Digit keys append to a StringBuffer, which is then copied
 * into the EditText, so the buffer holds the code and the field only displays it. The system
 * keyboard and the cursor are hidden, so typing goes only through these keys. A true
 * "scancode_finish" event closes the screen, and the event-bus registration made in initBeforeData
 * is undone in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.BorrowRecordListActivity;
import com.norlarix.blibaomerchant.utils.InputMethodUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReturnBorrowOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.et_number)
    EditText et;
    /**
     * Holds the code typed so far; the clear key, the delete key and the return button all read or
     * change it.
     */
    private StringBuffer buffer = new StringBuffer();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_borrow_code);
    }

    @Override
    protected void initBeforeData(Bundle bundle) {
        title_tv.setText("信用借还码");
        title_right_ll.setVisibility(View.INVISIBLE);
        EventBus.getDefault().register(this);
        // With the soft keyboard suppressed and the cursor hidden, the field cannot be edited
        // directly and stays in step with buffer.
        InputMethodUtil.hideSystemSofeKeyboard(this, et);
        et.setCursorVisible(false);

    }

    @Override
    protected void initEvents() {
        findViewById(R.id.bt_0).setOnClickListener(this);
        findViewById(R.id.bt_1).setOnClickListener(this);
        findViewById(R.id.bt_2).setOnClickListener(this);
        findViewById(R.id.bt_3).setOnClickListener(this);
        findViewById(R.id.bt_4).setOnClickListener(this);
        findViewById(R.id.bt_5).setOnClickListener(this);
        findViewById(R.id.bt_6).setOnClickListener(this);
        findViewById(R.id.bt_7).setOnClickListener(this);
        findViewById(R.id.bt_8).setOnClickListener(this);
        findViewById(R.id.bt_9).setOnClickListener(this);
        findViewById(R.id.bt_clear).setOnClickListener(this);
        findViewById(R.id.bt_delete).setOnClickListener(this);
        findViewById(R.id.bt_return).setOnClickListener(this);
        findViewById(R.id.title_right_ll).setOnClickListener(this);
        findViewById(R.id.line_back).setOnClickListener(this);
    }

    @Subscriber(tag = "scancode_finish")
    public void resultOver(boolean isFinish) {
        // A false payload leaves the screen open.
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_0:
                setStringBufferValue("0");
                break;
            case R.id.bt_1:
                setStringBufferValue("1");
                break;
            case R.id.bt_2:
                setStringBufferValue("2");
                break;
            case R.id.bt_3:
                setStringBufferValue("3");
                break;
            case R.id.bt_4:
                setStringBufferValue("4");
                break;
            case R.id.bt_5:
                setStringBufferValue("5");
                break;
            case R.id.bt_6:
                setStringBufferValue("6");
                break;
            case R.id.bt_7:
                setStringBufferValue("7");
                break;
            case R.id.bt_8:
                setStringBufferValue("8");
                break;
            case R.id.bt_9:
                setStringBufferValue("9");
                break;
            case R.id.bt_clear:
                // Empties both the buffer and the field, so the two stay equal.
                buffer.setLength(0);
                et.setText("");
                break;
            case R.id.bt_delete:
                deleteBufferText();
                break;
            case R.id.bt_return:
                // An empty code shows a toast instead of opening the next screen; a non-empty code
                // is passed on in the "url" extra.
                if (0 != buffer.toString().length()) {
                    Intent intent = new Intent(this, ReturnCancelBorrowActivity.class);
                    intent.putExtra("url", buffer.toString());
                    openActivityByIntent(intent);
                } else {
                    showToastShort("归还码不能为空~");
                }
                break;
            case R.id.title_right_ll:
                openActivity(BorrowRecordListActivity.class);
                break;
            case R.id.line_back:
                closeActivity();
                break;
            default:
                break;
        }

    }

    private void setStringBufferValue(String value) {
        if (buffer != null) {
            buffer.append(value);
            et.setText(buffer.toString());
        } else {
            Log.e("keyboard buffer error ", "buffer is null");
        }
    }

    private void deleteBufferText() {
        if (buffer != null) {
            if (buffer.length() > 0) {
                // Removes only the last character, and does nothing when the buffer is empty.
                buffer.delete(buffer.length() - 1, buffer.length()); // 删除文本更新
                et.setText(buffer.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //APP实在哪个屏
    @Override
    public void onResume() {
        super.onResume();
        // These page-start and resume calls pair with the page-end and pause calls in onPause, so
        // analytics record this screen under one name.
        MobclickAgent.onPageStart("ReturnBorrowOrderActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReturnBorrowOrderActivity");
        MobclickAgent.onPause(this);
    }
}
