/*
 * Lets the user tick front desk, kitchen, or both for a printer, and returns the choice as a
 * location code. The starting code comes from the intent extra "printer_type" and sets both check
 * boxes. Each row tap toggles its box and recolours the row. Save turns the two boxes back into a
 * code posted on EventBus with tag "printer_location", which PrinterDetailActivity_V2 subscribes
 * to. This screen only posts events and never registers as a subscriber.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 打印机位置选择
 */

public class PrinterLocationActivity_V2 extends BaseActivity {
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.title_right_ll) LinearLayout title_right_ll;
    @BindView(R.id.checkbox_front_layout) LinearLayout checkbox_front_layout;
    @BindView(R.id.checkbox_back_layout) LinearLayout checkbox_back_layout;
    @BindView(R.id.checkbox_front) CheckBox checkbox_front;
    @BindView(R.id.checkbox_back) CheckBox checkbox_back;
    /**
     * The initial 0 is replaced in initBeforeData; a missing extra gives -1, which falls into the
     * branch that clears both boxes.
     */
    private int printerType = 0;//0未选择,1前台,2后厨,3前台和后厨
    private String TAG = "PrinterLocationActivity_V2";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_printer_location_v2);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("选择前后厨");
        // INVISIBLE hides the right-hand title area but keeps its space, so the title stays where
        // it is.
        title_right_ll.setVisibility(View.INVISIBLE);
        if (getIntent() != null) {
            printerType = getIntent().getIntExtra("printer_type", -1);
            // The divider colour marks a checked row and white marks an unchecked one; every
            // branch keeps that pairing.
            if (printerType == 1) {
                checkbox_front_layout.setBackgroundResource(R.color.divider);
                checkbox_front.setChecked(true);
                checkbox_back_layout.setBackgroundResource(R.color.white);
                checkbox_back.setChecked(false);
            } else if (printerType == 2) {
                checkbox_front_layout.setBackgroundResource(R.color.white);
                checkbox_front.setChecked(false);
                checkbox_back_layout.setBackgroundResource(R.color.divider);
                checkbox_back.setChecked(true);
            }else if (printerType == 3) {
                checkbox_front_layout.setBackgroundResource(R.color.divider);
                checkbox_front.setChecked(true);
                checkbox_back_layout.setBackgroundResource(R.color.divider);
                checkbox_back.setChecked(true);
            } else {
                checkbox_front_layout.setBackgroundResource(R.color.white);
                checkbox_front.setChecked(false);
                checkbox_back_layout.setBackgroundResource(R.color.white);
                checkbox_back.setChecked(false);
            }
        }
    }


    @OnClick({R.id.line_back,R.id.checkbox_front_layout,R.id.checkbox_back_layout,R.id.save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;

            case R.id.checkbox_front_layout:
                // A tap flips the box and sets the matching background, so the row colour keeps
                // following the box state.
                if (checkbox_front.isChecked()){
                    checkbox_front_layout.setBackgroundResource(R.color.white);
                    checkbox_front.setChecked(false);
                }else {
                    checkbox_front_layout.setBackgroundResource(R.color.divider);
                    checkbox_front.setChecked(true);
                }

                break;
            case R.id.checkbox_back_layout:
                if (checkbox_back.isChecked()){
                    checkbox_back_layout.setBackgroundResource(R.color.white);
                    checkbox_back.setChecked(false);
                }else {
                    checkbox_back_layout.setBackgroundResource(R.color.divider);
                    checkbox_back.setChecked(true);
                }
                break;
            case R.id.save:
                // Later checks override earlier ones: front alone gives 1, back alone overwrites
                // it with 2, and both give 3; with neither ticked the code stays 0, a toast is
                // shown and the screen stays open.
                int setLoc = 0;
                if (checkbox_front.isChecked()) {
                    setLoc = 1;
                }
                if (checkbox_back.isChecked()) {
                    setLoc = 2;
                }
                if (checkbox_front.isChecked() && checkbox_back.isChecked()) {
                    setLoc = 3;
                }
                if (setLoc != 0) {
                    // PrinterDetailActivity_V2.resultLoc receives this code; the screen closes
                    // only after posting.
                    EventBus.getDefault().post(new IntegerEvent(setLoc), "printer_location");
                    closeActivity();
                }else {
                    ToastUtil.showShort("请选择前台/后厨打印机~");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Nothing is registered with EventBus here, so there is nothing to undo.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics tracking under this page name; onPause ends it with the same name.
        MobclickAgent.onPageStart("PrinterLocationActivity"); //统计页面，"PrinterLocationActivity"为页面名称
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrinterLocationActivity");
        MobclickAgent.onPause(this);
    }
}
