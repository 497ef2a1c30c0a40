/*
 * Shows and edits the shop's two voice-prompt settings stored through MineDao. On open it loads
 * the latest saved row of each kind for the shopperId, or a new object carrying only the shopperId
 * when none exists. Each switch is then set from that row's status. A tap computes the opposite
 * state, writes it through dao.update and moves the switch only when the write reports success.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.dao.MineDao;
import com.norlarix.blibaomerchant.entity.mine.OrderVoicePrompt;
import com.norlarix.blibaomerchant.entity.mine.ScanCodePayVoicePrompt;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

/**
 * 语音播报设置: open_printer switches the 扫码付到账 announcement (ScanCodePayVoicePrompt), and
 * open_order_printer the new-order announcement (OrderVoicePrompt). Each is the shop's row with
 * status 1 = on, which BlibaoService reads before it speaks.
 */
public class SpeechActivity extends BaseActivity {

    TextView title_tv;
    LinearLayout title_right_ll;
    SwitchCompat open_printer;
    SwitchCompat open_order_printer;

    /**
     * Local database access; the two prompt objects below are kept for the screen's life and
     * rewritten on each tap.
     */
    private final MineDao dao = new MineDao();
    private ScanCodePayVoicePrompt payPrompt;
    private OrderVoicePrompt orderPrompt;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_speech);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("语音播报");
        title_right_ll.setVisibility(View.INVISIBLE);
        int shopperId = SpUtil.getInt("shopperId");
        List<ScanCodePayVoicePrompt> payRows = dao.selectByInfo(shopperId);
        if (payRows != null && payRows.size() > 0) {
            // With several rows, the last one in the returned list is used.
            payPrompt = payRows.get(payRows.size() - 1);
        } else {
            payPrompt = new ScanCodePayVoicePrompt();
            payPrompt.setShopperId(shopperId);
        }
        List<OrderVoicePrompt> orderRows = dao.selectByOrderInfo(shopperId);
        if (orderRows != null && orderRows.size() > 0) {
            orderPrompt = orderRows.get(orderRows.size() - 1);
        } else {
            orderPrompt = new OrderVoicePrompt();
            // The order prompt keeps shopperId as a String, the pay prompt as an int.
            orderPrompt.setShopperId(String.valueOf(shopperId));
        }
        // Only status 1 shows as on; any other value shows as off.
        open_printer.setChecked(payPrompt.getStatus() == 1);
        open_order_printer.setChecked(orderPrompt.getStatus() == 1);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.open_printer_view:
                // The wanted state is the inverse of what the switch shows now; the switch itself
                // is not touched until the save succeeds.
                boolean payOn = !open_printer.isChecked();
                payPrompt.setStatus(payOn ? 1 : 0);
                if (dao.update(payPrompt)) {
                    open_printer.setChecked(payOn);
                } else {
                    // On failure the switch keeps its old state.
                    showToastShort("保存失败");
                }
                break;
            case R.id.open_order_printer_view:
                boolean orderOn = !open_order_printer.isChecked();
                orderPrompt.setStatus(orderOn ? 1 : 0);
                if (dao.update(orderPrompt)) {
                    open_order_printer.setChecked(orderOn);
                } else {
                    showToastShort("保存失败");
                }
                break;
        }
    }
}
